// Stand-in for JSR-184 (Mobile 3D Graphics), which no registry serves: only the members the game calls.
package javax.microedition.m3g;

public class PolygonMode
{
	public static final int CULL_BACK = 160;

	public void setCulling(int mode)
	{
	}
}
