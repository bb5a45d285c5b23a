// Stand-in for JSR-184 (Mobile 3D Graphics), which no registry serves: only the members the game calls.
package javax.microedition.m3g;

public class Appearance
{
	private Texture2D texture;

	public void setTexture(int index, Texture2D texture)
	{
		this.texture = texture;
	}
	public Texture2D getTexture(int index)
	{
		return texture;
	}
	public void setMaterial(Material material)
	{
	}
	public void setPolygonMode(PolygonMode polygonMode)
	{
	}
}
