package unnamed;

/**
 * The state of a run. Forward is -z, so scrollSpeed is negative.
 */
public final class GameState 
{
	public static GameState instance = new GameState();
	public boolean nightMode;
	
	public static Player player = new Player();
	public static RoadObject playerBike;
	public static RoadObjects roadObjects;
	public static float scrollSpeed = -1.0f;
	public static float baseSpeed = 0.5f;
	public static float itemLateralOffset;
	public static int magnetTimer;
	public static int score;
	
	// The player's place along the road
	public static final class Player
	{
		float z;
		
		public float getPosition()
		{
			return z;
		}
	}
}
