/*
 * Checks start-up and the model choices RoadObjects makes. After Host.start, loading must have
 * reached 90, the player must have moved, and every model must have strips and one textured
 * appearance per texture file; the two light images must be 6 by 8 RGB patches that differ. Model
 * sizes are compared with a truck loaded fresh. The second test expects night, tunnel and bike2 to
 * keep the road and pick the other bike and shadow, and an unknown bike type to keep the loaded
 * bike. restore puts the flags back and builds RoadObjects again for later tests.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;

import com.renderedideas.game.GameMIDlet;

public class StartTest
{
	@After
	public void restore()
	{
		GameState.instance.nightMode = false;
		GameWorld.instance.tunnelMode = false;
		GameConfig.bikeType = "bike1";
		// Rebuilds the models with the default flags so later tests see the day models and
		// Bike1Model.
		new RoadObjects();
	}
	
	@Test
	public void hostStartsTheGameThatLoadsEveryModel() throws Exception
	{
		Host.start();
		assertSame(GameWorld.instance, GameMIDlet.instance.gameCanvas);
		assertEquals(90, GameConfig.loadProgress);
		// Below 0 shows the loop ran at least one frame, since each step adds scrollSpeed, -1, to
		// z.
		assertTrue(GameState.player.getPosition() < 0);
		TexturedModel models[] = {RoadObjects.car1Model, RoadObjects.car3Model, RoadObjects.suv1Model, RoadObjects.suv2Model, RoadObjects.suv3Model, RoadObjects.suv4Model, RoadObjects.truckModel, RoadObjects.bikeModel, RoadObjects.roadModel, RoadObjects.treeModel, RoadObjects.shadowModel, RoadObjects.tunnelModel, RoadObjects.tunnelSidesModel, RoadObjects.coinModel, RoadObjects.magnetModel};
		for (int i = 0; i < models.length; i++)
		{
			assertNotNull(models[i].stripArray);
			assertEquals(models[i].textureFiles.length, models[i].appearances.length);
			assertNotNull(models[i].appearances[models[i].appearances.length - 1].getTexture(0).getImage());
		}
		assertEquals(4, RoadObjects.car1Model.appearances.length);
		assertEquals(6 * 8 * 3, RoadObjects.lightsOnImage.length);
		assertFalse(RoadObjects.lightsOnImage[0] == RoadObjects.lightsOffImage[0]);
		assertTrue(RoadObjects.bikeModel instanceof Bike1Model);
		assertTrue(RoadObjects.shadowModel instanceof ShadowModel);
		
		// The truck is 2.3 times, the magnet 0.3 times its data's size
		float size[] = new TruckModel(new String[] {"/textures/truck/white"}).vertexScale;
		// The truck in play is expected 2.3 times the fresh truck's data along z; coin, tunnel and
		// magnet are compared with factors of the same raw size.
		assertEquals(size[2] * 2.3f, RoadObjects.truckModel.vertexScale[2], 0.001f);
		assertEquals(size[0] * 0.3f, RoadObjects.magnetModel.vertexScale[0], 0.001f);
		assertEquals(size[2] * 0.8f, RoadObjects.coinModel.vertexScale[2], 0.001f);
		assertEquals(size[2] * 2.0f, RoadObjects.tunnelModel.vertexScale[2], 0.001f);
	}
	
	@Test
	public void nightTunnelAndBikeTypeTakeTheirBranches() throws Exception
	{
		Host.start();
		GameState.instance.nightMode = true;
		GameWorld.instance.tunnelMode = true;
		GameConfig.bikeType = "bike2";
		TexturedModel road = RoadObjects.roadModel;
		// With tunnel mode on, a new RoadObjects is expected to keep the road model it had.
		new RoadObjects();
		assertSame(road, RoadObjects.roadModel);
		assertTrue(RoadObjects.bikeModel instanceof BikePlayerModel);
		assertTrue(RoadObjects.shadowModel instanceof ShadowModel2);
		// At night the coin's z size is expected to equal the truck's z size over 2.3, its raw
		// data size.
		assertEquals(RoadObjects.truckModel.vertexScale[2] / 2.3f, RoadObjects.coinModel.vertexScale[2], 0.001f);
		
		// Another bike type keeps the bike that was loaded
		GameConfig.bikeType = "bike3";
		TexturedModel bike = RoadObjects.bikeModel;
		GameWorld.instance.tunnelMode = false;
		// With tunnel mode off the road is loaded anew, while the unknown bike type leaves the
		// bike as it was.
		new RoadObjects();
		assertSame(bike, RoadObjects.bikeModel);
		assertNotSame(road, RoadObjects.roadModel);
	}
}
