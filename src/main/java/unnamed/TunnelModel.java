/*
 * Loads the tunnel model from /models/tunnel/: 24 vertices and 6 strips.
 */
package unnamed;

public final class TunnelModel extends TexturedModel 
{
	public TunnelModel (String files[])
	{
		load(files, "tunnel", 24, 6);
	}
}
