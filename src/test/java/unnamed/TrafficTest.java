/*
 * Checks traffic and pick-ups by driving the paused game by hand with step or RoadObjects.update.
 * place puts an object in a lane at a distance ahead, with x = (lane - 2) * 1.56 as ItemSpawner
 * uses. A passed vehicle must score 25 with the combo on at 4, show "25" on the hud, start a
 * screen effect and leave the road one step later. A car with turn chance 100 must hold while
 * another car is near the player or its target lane is blocked, then blink, move into lane 1 and
 * switch its lights off. A magnet the bike reaches must start the timer and pull a coin in.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class TrafficTest
{
	private Vector objects;
	
	@Before
	public void start() throws Exception
	{
		Host.start();
		objects = GameState.roadObjects.objects;
	}
	@After
	public void restore()
	{
		// Puts back the default speed and combo flag, which some tests change.
		GameState.scrollSpeed = -1.0f;
		GameWorld.instance.comboActive = false;
	}
	// An object in the lane, the given distance ahead of the player
	private RoadObject place(TexturedModel model, int kind, int lane, float ahead, int steer)
	{
		RoadObject object = new RoadObject(model, 0, 0, kind, lane, steer);
		MeshUtil.translate(object.transform, (lane - 2) * 1.56f, 0, GameState.player.getPosition() - ahead);
		GameState.roadObjects.addObject(object);
		return object;
	}
	
	@Test
	public void aPassedVehicleScoresRisesOnTheHudAndGoes()
	{
		// Faster than -1, so the car 2 units ahead is passed within two steps.
		GameState.scrollSpeed = -1.37f;
		GameWorld.instance.comboActive = true;
		GameWorld.instance.comboCount = 4;
		int score = GameState.score;
		RoadObject car = place(RoadObjects.suv2Model, 208, 1, 2, 0);
		for (int i = 0; i < 2; i++)
			GameWorld.instance.step();
		assertEquals(score + 25, GameState.score);
		FloatingText text = (FloatingText)GameWorld.hud.floatingTexts.lastElement();
		assertEquals("25", text.text);
		assertTrue(ScreenEffects.frames > 0);
		assertTrue(objects.contains(car));
		
		int y = text.y;
		GameWorld.instance.step();
		assertFalse(objects.contains(car));
		// The text rises 2 pixels a step, the speed it is expected to have.
		assertEquals(y - 2, text.y);
		for (int i = 0; i < 20; i++)
			GameWorld.instance.step();
		assertFalse(GameWorld.hud.floatingTexts.contains(text));
	}
	
	@Test
	public void aCarBlinksAndTurnsIntoAFreeLaneOnlyAndNotNearThePlayer() throws Exception
	{
		// Every random draw returns 0, so the cars' turn chance of 100 decides.
		Host.randomAlways(0);
		RoadObject near = place(RoadObjects.car1Model, 201, 3, 5, 100);
		RoadObject car = place(RoadObjects.car1Model, 201, 2, 15, 100);
		// A truck in lane 1 just past the car blocks that lane, while near stays 5 units ahead in
		// lane 3; both cars are expected to be in state 502.
		RoadObject blocker = place(RoadObjects.truckModel, 211, 1, 16, 0);
		GameState.roadObjects.update();
		assertEquals(502, near.state);
		assertEquals(502, car.state);
		
		// With near and the blocker gone, the car is expected to go to state 501.
		objects.removeElement(near);
		objects.removeElement(blocker);
		GameState.roadObjects.update();
		assertEquals(501, car.state);
		boolean lit = false;
		// Updates until the state leaves 501 or 100 tries have passed, sleeping 40 ms as the loop
		// does, and notes whether the lights were ever on.
		for (int i = 0; i < 100 && car.state == 501; i++)
		{
			GameState.roadObjects.update();
			lit |= java.util.Arrays.equals(RoadObjects.lightsOnImage, Host.lightPatch(car));
			Thread.sleep(40);
		}
		assertTrue(lit);
		assertEquals(1, car.lane);
		// Lane 1's x is -1.56; the car must end within 0.05 of it.
		assertEquals(-1.56f, MeshUtil.getX(car.transform), 0.05f);
		assertArrayEquals(RoadObjects.lightsOffImage, Host.lightPatch(car));
	}
	
	@Test
	public void aCarLeftBehindMidTurnSwitchesItsLightsOff() throws Exception
	{
		Host.randomAlways(0);
		RoadObject car = place(RoadObjects.truckModel, 211, 2, 15, 100);
		GameState.roadObjects.update();
		GameState.roadObjects.update();
		assertArrayEquals(RoadObjects.lightsOnImage, Host.lightPatch(car));
		// Forward is -z, so moving the player 20 units on leaves the truck, once 15 ahead, 5 units
		// behind.
		GameState.player.z -= 20;
		GameState.roadObjects.update();
		assertFalse(objects.contains(car));
		assertArrayEquals(RoadObjects.lightsOffImage, Host.lightPatch(car));
	}
	
	@Test
	public void theMagnetPullsCoinsAndCollectedItemsDriftOff()
	{
		// The magnet is 3 ahead in the middle lane where the bike rides; the coin is 8 ahead in
		// lane 1, at x -1.56.
		RoadObject magnet = place(RoadObjects.magnetModel, 223, 2, 3, -1);
		RoadObject coin = place(RoadObjects.coinModel, 222, 1, 8, -1);
		for (int i = 0; i < 3; i++)
			GameWorld.instance.step();
		assertEquals(99, magnet.subtype);
		assertTrue(GameState.magnetTimer > 0);
		
		GameWorld.instance.step();
		// The coin has moved from lane 1's x toward the bike.
		assertTrue(MeshUtil.getX(coin.transform) > -1.56f);
		for (int i = 0; i < 20; i++)
			GameWorld.instance.step();
		// Pulled to the bike, the coin is collected too, and both collected items must be off the
		// road within 20 steps.
		assertEquals(99, coin.subtype);
		assertFalse(objects.contains(magnet));
		assertFalse(objects.contains(coin));
	}
}
