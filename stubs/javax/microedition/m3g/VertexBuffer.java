// Stand-in for JSR-184 (Mobile 3D Graphics), which no registry serves: only the members the game calls.
package javax.microedition.m3g;

public class VertexBuffer
{
	public void setPositions(VertexArray positions, float scale, float bias[])
	{
	}
	public void setNormals(VertexArray normals)
	{
	}
	public void setTexCoords(int index, VertexArray texCoords, float scale, float bias[])
	{
	}
}
