/*
 * Loads the magnet model from /models/magnet/: 24 vertices and 6 strips.
 */
package unnamed;

public final class MagnetModel extends TexturedModel 
{
	public MagnetModel (String files[])
	{
		load(files, "magnet", 24, 6);
	}
}
