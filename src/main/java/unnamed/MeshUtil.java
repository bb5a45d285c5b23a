package unnamed;

import javax.microedition.m3g.Transform;

final class MeshUtil 
{
	static float getX(Transform t)
	{
		return get(t, 3);
	}
	static float getZ(Transform t)
	{
		return get(t, 11);
	}
	private static float get(Transform t, int index)
	{
		float matrix[] = new float[16];
		t.get(matrix);
		return matrix[index];
	}
	static void translate(Transform t, float x, float y, float z)
	{
		t.postTranslate(x, y, z);
	}
	static void move(Transform t, float x, float y, float z)
	{
		translate(t, x, y, z);
	}
	/**
	 * Returns a new size; the given one is left as it was.
	 */
	static float[] scale(float f, float size[])
	{
		return tint(f, f, f, size);
	}
	/**
	 * Returns a new size with its three components times r, g and b.
	 */
	static float[] tint(float r, float g, float b, float size[])
	{
		return new float[] {size[0] * r, size[1] * g, size[2] * b};
	}
}
