/*
 * Loads the suv4 model from /models/suv4/: 24 vertices and 6 strips.
 */
package unnamed;

public final class Suv4Model extends TexturedModel 
{
	public Suv4Model (String files[])
	{
		load(files, "suv4", 24, 6);
	}
}
