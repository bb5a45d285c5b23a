/*
 * Loads the car1 model from /models/car1/: 24 vertices and 6 strips.
 */
package unnamed;

public final class Car1Model extends TexturedModel 
{
	public Car1Model (String files[])
	{
		load(files, "car1", 24, 6);
	}
}
