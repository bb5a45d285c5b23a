/*
 * Loads the shadow model from /models/shadow/: 24 vertices and 6 strips.
 */
package unnamed;

public final class ShadowModel extends TexturedModel 
{
	public ShadowModel (String files[])
	{
		load(files, "shadow", 24, 6);
	}
}
