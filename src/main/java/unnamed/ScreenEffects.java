package unnamed;

/**
 * The effect the hud shows, and for how many more frames.
 */
final class ScreenEffects 
{
	static int effect;
	static int frames;
	
	static void play(int effect)
	{
		ScreenEffects.effect = effect;
		frames = 15;
	}
}
