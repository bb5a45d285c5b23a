// Stand-in for JSR-184 (Mobile 3D Graphics), which no registry serves: only the members the game calls.
package javax.microedition.m3g;

public class VertexArray
{
	public VertexArray(int numVertices, int numComponents, int componentSize)
	{
	}
	public void set(int firstVertex, int numVertices, short values[])
	{
	}
	public void set(int firstVertex, int numVertices, byte values[])
	{
	}
}
