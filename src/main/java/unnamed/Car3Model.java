/*
 * Loads the car3 model from /models/car3/: 24 vertices and 6 strips.
 */
package unnamed;

public final class Car3Model extends TexturedModel 
{
	public Car3Model (String files[])
	{
		load(files, "car3", 24, 6);
	}
}
