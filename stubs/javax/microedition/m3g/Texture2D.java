// Stand-in for JSR-184 (Mobile 3D Graphics), which no registry serves: only the members the game calls.
package javax.microedition.m3g;

public class Texture2D
{
	public static final int FILTER_BASE_LEVEL = 208;
	public static final int FILTER_NEAREST = 210;
	public static final int WRAP_CLAMP = 240;
	public static final int FUNC_REPLACE = 228;
	private final Image2D image;

	public Texture2D(Image2D image)
	{
		this.image = image;
	}
	public Image2D getImage()
	{
		return image;
	}
	public void setFiltering(int levelFilter, int imageFilter)
	{
	}
	public void setWrapping(int wrapS, int wrapT)
	{
	}
	public void setBlending(int func)
	{
	}
}
