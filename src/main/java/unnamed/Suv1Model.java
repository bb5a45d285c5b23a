/*
 * Loads the suv1 model from /models/suv1/: 24 vertices and 6 strips.
 */
package unnamed;

public final class Suv1Model extends TexturedModel 
{
	public Suv1Model (String files[])
	{
		load(files, "suv1", 24, 6);
	}
}
