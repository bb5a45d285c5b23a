package unnamed;

final class ModelBounds 
{
	/**
	 * Size along x, y and z of positions stored as x, y, z triples, in the units the positions
	 * get (value x 2/255).
	 */
	static float[] compute(short xyz[])
	{
		float size[] = new float[3];
		for (int axis = 0; axis < 3; axis++)
		{
			int min = xyz[axis];
			int max = min;
			for (int i = axis; i < xyz.length; i += 3)
			{
				min = Math.min(min, xyz[i]);
				max = Math.max(max, xyz[i]);
			}
			size[axis] = (max - min) * 2.0f / 255.0f;
		}
		return size;
	}
}
