/*
 * Loads the tree model from /models/tree/: 24 vertices and 6 strips.
 */
package unnamed;

public final class TreeModel extends TexturedModel 
{
	public TreeModel (String files[])
	{
		load(files, "tree", 24, 6);
	}
}
