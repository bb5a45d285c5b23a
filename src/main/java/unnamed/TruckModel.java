/*
 * Loads the truck model from /models/truck/: 24 vertices and 6 strips.
 */
package unnamed;

public final class TruckModel extends TexturedModel 
{
	public TruckModel (String files[])
	{
		load(files, "truck", 24, 6);
	}
}
