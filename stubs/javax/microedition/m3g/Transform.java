// Stand-in for JSR-184 (Mobile 3D Graphics), which no registry serves: only the members the game calls.
// It keeps a real 4x4 matrix, row by row; only translations are applied to it.
package javax.microedition.m3g;

public class Transform
{
	private final float matrix[] = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};

	public void postTranslate(float tx, float ty, float tz)
	{
		for (int row = 0; row < 4; row++)
			matrix[row * 4 + 3] += matrix[row * 4] * tx + matrix[row * 4 + 1] * ty + matrix[row * 4 + 2] * tz;
	}
	public void get(float matrix[])
	{
		System.arraycopy(this.matrix, 0, matrix, 0, 16);
	}
}
