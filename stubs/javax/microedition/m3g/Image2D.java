// Stand-in for JSR-184 (Mobile 3D Graphics), which no registry serves: only the members the game calls.
// It keeps its RGB pixels, so edits of a region are real.
package javax.microedition.m3g;

public class Image2D
{
	public static final int RGB = 99;
	private final int width;
	private final byte pixels[];

	public Image2D(int format, int width, int height)
	{
		this.width = width;
		this.pixels = new byte[width * height * 3];
	}
	public void set(int x, int y, int width, int height, byte image[])
	{
		for (int row = 0; row < height; row++)
			System.arraycopy(image, row * width * 3, pixels, ((y + row) * this.width + x) * 3, width * 3);
	}
}
