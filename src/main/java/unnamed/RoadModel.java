/*
 * Loads the road model from /models/road/: 24 vertices and 6 strips.
 */
package unnamed;

public final class RoadModel extends TexturedModel 
{
	public RoadModel (String files[])
	{
		load(files, "road", 24, 6);
	}
}
