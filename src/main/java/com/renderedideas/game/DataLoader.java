package com.renderedideas.game;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Reads big-endian values from class-path resources. A read error prints its trace and leaves
 * the rest of the array zero.
 */
public final class DataLoader
{
	public static byte[] loadBytes(String name, int count)
	{
		byte data[] = new byte[count];
		try
		{
			DataInputStream in = new DataInputStream(DataLoader.class.getResourceAsStream(name));
			in.readFully(data);
			in.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		return data;
	}
	public static short[] loadShorts(String name, int count)
	{
		byte data[] = loadBytes(name, count * 2);
		short values[] = new short[count];
		for (int i = 0; i < count; i++)
			values[i] = (short)((data[i * 2] << 8) | (data[i * 2 + 1] & 0xff));
		return values;
	}
	public static int[] loadInts(String name, int count)
	{
		byte data[] = loadBytes(name, count * 4);
		int values[] = new int[count];
		for (int i = 0; i < count * 4; i++)
			values[i / 4] = (values[i / 4] << 8) | (data[i] & 0xff);
		return values;
	}
	/**
	 * Rows of cols bytes each, stored row by row; the grid is indexed [col][row].
	 */
	public static byte[][] loadGrid(String name, int rows, int cols)
	{
		byte data[] = loadBytes(name, rows * cols);
		byte grid[][] = new byte[cols][rows];
		for (int i = 0; i < data.length; i++)
			grid[i % cols][i / cols] = data[i];
		return grid;
	}
}
