package com.renderedideas.game;

import java.io.IOException;

import javax.microedition.lcdui.Image;

/**
 * An image decoded from a resource, whatever its name ends with.
 */
public final class RawImage
{
	private final Image image;

	public RawImage(String path)
	{
		try
		{
			image = Image.createImage(path);
		}
		catch (IOException e)
		{
			throw new RuntimeException(path + ": " + e);
		}
	}
	public int getWidth()
	{
		return image.getWidth();
	}
	public int getHeight()
	{
		return image.getHeight();
	}
	/**
	 * RGB bytes, 3 a pixel, row by row, as Image2D.RGB takes them.
	 */
	public static byte[] getPixels(RawImage img)
	{
		int argb[] = new int[img.getWidth() * img.getHeight()];
		img.image.getRGB(argb, 0, img.getWidth(), 0, 0, img.getWidth(), img.getHeight());
		byte rgb[] = new byte[argb.length * 3];
		for (int i = 0; i < argb.length; i++)
		{
			rgb[i * 3] = (byte)(argb[i] >> 16);
			rgb[i * 3 + 1] = (byte)(argb[i] >> 8);
			rgb[i * 3 + 2] = (byte)argb[i];
		}
		return rgb;
	}
}
