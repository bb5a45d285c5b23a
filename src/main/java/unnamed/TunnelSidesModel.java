/*
 * Loads the tunnelsides model from /models/tunnelsides/: 24 vertices and 6 strips.
 */
package unnamed;

public final class TunnelSidesModel extends TexturedModel 
{
	public TunnelSidesModel (String files[])
	{
		load(files, "tunnelsides", 24, 6);
	}
}
