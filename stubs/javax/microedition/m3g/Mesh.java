// Stand-in for JSR-184 (Mobile 3D Graphics), which no registry serves: only the members the game calls.
package javax.microedition.m3g;

public class Mesh
{
	private final Appearance appearance;

	public Mesh(VertexBuffer vertices, TriangleStripArray submesh, Appearance appearance)
	{
		this.appearance = appearance;
	}
	public Appearance getAppearance(int index)
	{
		return appearance;
	}
	public void setPickingEnable(boolean enable)
	{
	}
}
