package unnamed;

import java.lang.reflect.Field;
import java.util.Random;

import javax.microedition.m3g.Image2D;

import org.microemu.app.Headless;

import com.renderedideas.game.GameMIDlet;

/**
 * Starts the game through MicroEmulator, in this JVM, as a player starts it.
 */
final class Host
{
	/**
	 * Starts the MIDlet (again after an exit), waits until it has loaded and run a frame, then
	 * pauses its loop and clears the road, so that a test moves the game alone.
	 */
	static void start() throws Exception
	{
		if (GameMIDlet.instance == null || GameMIDlet.instance.gameCanvas.running == false)
		{
			GameState.playerBike = null;
			Headless.main(new String[] {"--appclassloader", "system", GameMIDlet.class.getName()});
			float z = GameState.player.getPosition();
			for (int i = 0; i < 200 && (GameState.playerBike == null || GameState.player.getPosition() == z); i++)
				Thread.sleep(50);
		}
		GameWorld.instance.hideNotify();
		Thread.sleep(100);
		GameState.roadObjects.objects.removeAllElements();
		GameMIDlet.instance.random = new Random();
	}
	// Random numbers that are all the given value
	static void randomAlways(final int value)
	{
		GameMIDlet.instance.random = new Random()
		{
			public int nextInt(int range)
			{
				return value;
			}
		};
	}
	// The pixels of the 6 by 8 light patch an object shows
	static byte[] lightPatch(RoadObject object) throws Exception
	{
		Image2D image = object.mesh.getAppearance(0).getTexture(0).getImage();
		Field field = Image2D.class.getDeclaredField("pixels");
		field.setAccessible(true);
		byte pixels[] = (byte[])field.get(image);
		byte patch[] = new byte[6 * 8 * 3];
		for (int row = 0; row < 8; row++)
			System.arraycopy(pixels, ((object.getImageY() + row) * 128 + object.getImageX()) * 3, patch, row * 18, 18);
		return patch;
	}
}
