/*
 * Loads the bikeplayer model from /models/bikeplayer/: 24 vertices and 6 strips.
 */
package unnamed;

public final class BikePlayerModel extends TexturedModel 
{
	public BikePlayerModel (String files[])
	{
		load(files, "bikeplayer", 24, 6);
	}
}
