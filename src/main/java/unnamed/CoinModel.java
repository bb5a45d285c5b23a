/*
 * Loads the coin model from /models/coin/: 24 vertices and 6 strips.
 */
package unnamed;

public final class CoinModel extends TexturedModel 
{
	public CoinModel (String files[])
	{
		load(files, "coin", 24, 6);
	}
}
