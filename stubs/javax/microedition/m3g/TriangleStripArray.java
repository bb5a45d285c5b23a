// Stand-in for JSR-184 (Mobile 3D Graphics), which no registry serves: only the members the game calls.
package javax.microedition.m3g;

public class TriangleStripArray
{
	public TriangleStripArray(int firstIndex, int stripLengths[])
	{
	}
}
