/*
 * Loads the suv3 model from /models/suv3/: 24 vertices and 6 strips.
 */
package unnamed;

public final class Suv3Model extends TexturedModel 
{
	public Suv3Model (String files[])
	{
		load(files, "suv3", 24, 6);
	}
}
