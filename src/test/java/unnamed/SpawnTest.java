/*
 * Checks how SpawnGrid turns the road map into objects. The test reads the same map with
 * DataLoader.loadGrid as 1000 rows of 4 columns, indexed [column][row], to find rows that hold
 * given values, then advances the grid by 10 units per row and spawns. Expected: value 4 in column
 * 0 gives one kind 204 car in lane 1, 60 units ahead, and only once; the next row spawns after the
 * current one has; values 15 to 17 give 5, 10 and 15 coins; and each kind gets its model, speed
 * and turn chance.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

import com.renderedideas.game.DataLoader;

public class SpawnTest
{
	private final byte grid[][] = DataLoader.loadGrid("/maps/road.map", 1000, 4);
	private SpawnGrid spawnGrid;
	
	@Before
	public void start() throws Exception
	{
		Host.start();
		spawnGrid = GameWorld.instance.spawnGrid;
		spawnGrid.loadMap("/maps/road.map");
	}
	// The first row at or after from with the value in the column
	private int find(int value, int column, int from)
	{
		// With no such row after from, the loop runs off the column and throws
		// ArrayIndexOutOfBoundsException.
		int row = from;
		while (grid[column][row] != value)
			row++;
		return row;
	}
	private int count(int kind)
	{
		int n = 0;
		Vector objects = GameState.roadObjects.objects;
		for (int i = 0; i < objects.size(); i++)
			if (((RoadObject)objects.elementAt(i)).kind == kind)
				n++;
		return n;
	}
	
	@Test
	public void aMapRowSpawnsOnceInItsColumnsLane()
	{
		int row = find(4, 0, 0);
		// 10 units a row: advancing row * 10 reaches the row found in column 0.
		spawnGrid.advance(row * 10);
		spawnGrid.spawnItems();
		int spawned = GameState.roadObjects.objects.size();
		assertEquals(1, count(204));
		RoadObject car = (RoadObject)GameState.roadObjects.objects.elementAt(0);
		assertEquals(1, car.lane);
		assertEquals(-1.56f, MeshUtil.getX(car.transform), 0.001f);
		// Lane 1 sits at x = (1 - 2) * 1.56 = -1.56, and the car 60 units ahead of the player.
		assertEquals(GameState.player.getPosition() - 60, MeshUtil.getZ(car.transform), 0.001f);
		
		// A second spawn without advancing must add nothing.
		spawnGrid.spawnItems();
		assertEquals(spawned, GameState.roadObjects.objects.size());
	}
	
	@Test
	public void theNextRowIsReachedWhenTheCurrentOneHasSpawned()
	{
		int row = 1;
		// Starts at row 1 so that row * 10 - 10 is not negative, and looks for two non-empty rows
		// in a row.
		while (grid[0][row] == 0 || grid[0][row + 1] == 0)
			row++;
		// Spawns the earlier row, then clears the road so that only the next row's objects are
		// looked at.
		spawnGrid.advance(row * 10 - 10);
		spawnGrid.spawnItems();
		Vector objects = GameState.roadObjects.objects;
		objects.removeAllElements();
		spawnGrid.advance(10);
		spawnGrid.spawnItems();
		boolean inLane1 = false;
		for (int i = 0; i < objects.size(); i++)
			inLane1 |= ((RoadObject)objects.elementAt(i)).lane == 1;
		assertTrue(inLane1);
	}
	
	@Test
	public void coinRowsGiveTheirCount()
	{
		for (int value = 15; value <= 17; value++)
		{
			// Clearing the road and reloading the map makes each value start from the first row.
			GameState.roadObjects.objects.removeAllElements();
			spawnGrid.loadMap("/maps/road.map");
			spawnGrid.advance(find(value, 0, 0) * 10);
			spawnGrid.spawnItems();
			// (value - 14) * 5: 15 gives 5 coins, 16 gives 10 and 17 gives 15.
			assertEquals((value - 14) * 5, count(222));
		}
	}
	
	@Test
	public void rowsSpawnAgainAfterTheWrap()
	{
		// Searches column 2 from row 420 for value 16, a row of 10 coins.
		int row = find(16, 2, 420);
		spawnGrid.advance(row * 10);
		spawnGrid.spawnItems();
		assertEquals(10, count(222));
		// Brings the total advance to 9990 units; the same row is expected to spawn its 10 coins
		// again.
		spawnGrid.advance(9990 - row * 10);
		spawnGrid.spawnItems();
		assertEquals(20, count(222));
	}
	
	@Test
	public void kindsTakeTheirModelSpeedAndTurnChance()
	{
		// Kind 203 is expected as car1 with mesh index 2, 221 as a still tree and 223 as a magnet.
		ItemSpawner.spawn(1, 203);
		ItemSpawner.spawn(4, 221);
		ItemSpawner.spawn(2, 223);
		RoadObject car = (RoadObject)GameState.roadObjects.objects.elementAt(0);
		assertSame(RoadObjects.car1Model, car.model);
		assertEquals(2, car.meshIndex);
		assertTrue(car.speed > 0 && car.speed < -GameState.scrollSpeed);
		assertTrue(car.turnChance >= 0 && car.turnChance <= 100);
		RoadObject tree = (RoadObject)GameState.roadObjects.objects.elementAt(1);
		assertSame(RoadObjects.treeModel, tree.model);
		assertEquals(0, tree.speed, 0);
		assertEquals(-1, tree.turnChance);
		assertSame(RoadObjects.magnetModel, ((RoadObject)GameState.roadObjects.objects.elementAt(2)).model);
	}
}
