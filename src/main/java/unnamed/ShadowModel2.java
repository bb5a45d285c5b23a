/*
 * Loads the shadow2 model from /models/shadow2/: 24 vertices and 6 strips.
 */
package unnamed;

public final class ShadowModel2 extends TexturedModel 
{
	public ShadowModel2 (String files[])
	{
		load(files, "shadow2", 24, 6);
	}
}
