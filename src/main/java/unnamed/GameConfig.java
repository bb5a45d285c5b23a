package unnamed;

public final class GameConfig 
{
	// Raised from 20 to 90 while the models load
	public static int loadProgress;
	// "bike1" or "bike2"
	public static String bikeType = "bike1";
	public static int screenWidth;
}
