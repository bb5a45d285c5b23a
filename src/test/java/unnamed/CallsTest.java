/*
 * Checks the game's calls out to the display and the network, each test starting from Host.start
 * with the loop paused and the road empty. A confirm must offer Yes then No, and either one must
 * bring the canvas back; opening a URL must leave the game paused; postScore must return the
 * server's reply, and null once the server is stopped or answers 500, closing its socket in that
 * case. Refreshing textures must switch a car's lights off and clear the road, and exit must stop
 * the loop and end the MIDlet.
 */
package unnamed;

import static org.junit.Assert.*;

import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;

import com.renderedideas.game.GameMIDlet;
import com.sun.net.httpserver.HttpServer;

import server.ScoreServer;

public class CallsTest
{
	@Before
	public void start() throws Exception
	{
		Host.start();
	}
	/**
	 * Waits so that a pending setCurrent has taken effect before the shown screen is read.
	 */
	private Displayable current() throws Exception
	{
		Thread.sleep(100);
		return Display.getDisplay(GameMIDlet.instance).getCurrent();
	}
	
	@Test
	public void showConfirmAsksYesOrNoAndEitherGoesBackToTheGame() throws Exception
	{
		for (int answer = 0; answer < 2; answer++)
		{
			RoadObject.showConfirm("Quit", "Leave the game?");
			Alert alert = (Alert)current();
			assertEquals("Quit", alert.getTitle());
			assertEquals("Leave the game?", alert.getString());
			// Reflection reads the commands the alert holds; index 0 is expected to be Yes and 1
			// No, the order they were added.
			Method commands = Displayable.class.getDeclaredMethod("getCommands");
			commands.setAccessible(true);
			Command command = (Command)((Vector)commands.invoke(alert)).elementAt(answer);
			assertEquals(answer == 0 ? "Yes" : "No", command.getLabel());
			// Calls the listener as a press of that command would, then expects the game canvas
			// shown again.
			GameMIDlet.instance.commandAction(command, alert);
			assertSame(GameWorld.instance, current());
		}
	}
	
	@Test
	public void openUrlPausesTheGame()
	{
		// Host.start left paused set, so it is cleared first; the assertion then shows that
		// openUrl set it.
		GameWorld.instance.showNotify();
		RoadObject.openUrl("http://localhost/");
		assertTrue(GameWorld.instance.paused);
	}
	
	@Test
	public void postScoreSendsNameAndScoreAndGivesNullOnError() throws Exception
	{
		// Port 0 asks for any free port, and the URL is built from the port actually bound.
		HttpServer server = ScoreServer.start(0);
		String url = "http://localhost:" + server.getAddress().getPort() + "/";
		// An empty name is expected back as Player; each reply carries the rank the server gives
		// that post.
		assertEquals("Player rank 1", RoadObject.postScore(url, "", "120"));
		assertEquals("Ann B rank 2", RoadObject.postScore(url, "Ann B", "50"));
		// With the server stopped the connection fails, and postScore must return null instead of
		// throwing.
		server.stop(0);
		assertNull(RoadObject.postScore(url, "Ann B", "50"));
	}
	
	@Test
	public void postScoreClosesItsConnectionWhenTheServerFails() throws Exception
	{
		// A bare loopback socket with a backlog of 1 plays a server that answers 500 to whatever
		// request arrives.
		final ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		final boolean closed[] = new boolean[1];
		// The thread answers at once, then reads until the client closes; closed is set only if
		// read returns -1 within the 2 second timeout, since a timeout throws and skips it.
		Thread thread = new Thread()
		{
			public void run()
			{
				try
				{
					Socket socket = server.accept();
					socket.getOutputStream().write("HTTP/1.1 500 Server Error\r\nContent-Length: 2\r\n\r\nno".getBytes());
					socket.setSoTimeout(2000);
					while (socket.getInputStream().read() != -1)
						;
					closed[0] = true;
				}
				catch (Exception e)
				{
				}
			}
		};
		thread.start();
		assertNull(RoadObject.postScore("http://localhost:" + server.getLocalPort() + "/", "Ann", "50"));
		// Joining first makes sure the thread has finished reading, so closed[0] holds its final
		// value.
		thread.join();
		server.close();
		assertTrue(closed[0]);
	}
	
	@Test
	public void refreshTexturesAndRemoveFinishedClearTheRoad() throws Exception
	{
		// Every random draw returns 0, and only the car gets turn chance 100; after two updates
		// its light patch is expected to show lights on.
		Host.randomAlways(0);
		TexturedModel models[] = {RoadObjects.car3Model, RoadObjects.treeModel, RoadObjects.coinModel, RoadObjects.magnetModel};
		int kinds[] = {205, 221, 222, 223};
		RoadObject placed[] = new RoadObject[4];
		for (int i = 0; i < 4; i++)
		{
			placed[i] = new RoadObject(models[i], 0, 0, kinds[i], 2, i == 0 ? 100 : -1);
			// Each object stands 15 units ahead of the player in the middle lane.
			MeshUtil.translate(placed[i].transform, 0, 0, GameState.player.getPosition() - 15);
			GameState.roadObjects.addObject(placed[i]);
		}
		GameState.roadObjects.update();
		GameState.roadObjects.update();
		assertArrayEquals(RoadObjects.lightsOnImage, Host.lightPatch(placed[0]));
		
		// refreshTextures is expected to put the lights-off patch back and leave the road empty.
		GameState.roadObjects.refreshTextures();
		assertArrayEquals(RoadObjects.lightsOffImage, Host.lightPatch(placed[0]));
		assertTrue(GameState.roadObjects.objects.isEmpty());
		
		// The same four are added again; removeFinished is expected to keep only the coin and the
		// magnet, in that order.
		for (int i = 0; i < 4; i++)
			GameState.roadObjects.addObject(placed[i]);
		GameState.roadObjects.removeFinished();
		assertEquals(2, GameState.roadObjects.objects.size());
		assertSame(placed[2], GameState.roadObjects.objects.elementAt(0));
		assertSame(placed[3], GameState.roadObjects.objects.elementAt(1));
	}
	
	@Test
	public void exitEndsTheMIDlet()
	{
		// Keeps this instance, since a later Host.start makes a new one once the loop has stopped.
		GameMIDlet midlet = GameMIDlet.instance;
		midlet.exit();
		assertFalse(midlet.gameCanvas.running);
		// After notifyDestroyed the emulator's current MIDlet must no longer be this one.
		assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
	}
}
