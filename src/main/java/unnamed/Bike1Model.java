/*
 * Loads the bike1 model from /models/bike1/: 24 vertices, 6 strips, given textures.
 */
package unnamed;

public final class Bike1Model extends TexturedModel 
{
	public Bike1Model (String files[])
	{
		load(files, "bike1", 24, 6);
	}
}
