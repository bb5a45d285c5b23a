/*
 * Maps distance travelled onto rows of a four-lane grid loaded from a file, one row per 10 units.
 * spawnItems spawns each nonzero cell near the current row once, through ItemSpawner. The spawned
 * flags are cleared by loadMap and whenever advance wraps the distance from 9990 back to 4200, so
 * that stretch of the map plays again.
 */
package unnamed;

import com.renderedideas.game.DataLoader;

final class SpawnGrid 
{
	private byte grid[][];
	/**
	 * Static and shared by every instance, and each constructor allocates it again.
	 */
	private static boolean spawned[][];
	private float distance;	
	private float timer;
	
	SpawnGrid ()
	{
		spawned  = new boolean[4][1000];
	}	
	final boolean loadMap (String filename)
	{
		grid = DataLoader.loadGrid(filename, 1000, 4);
		
		// reset spawn flags
		for (int column = 0; column < 4; column++)
		{
			for (int row = 0; row < 1000; row++)
			{
				spawned[column][row] = false;
			}
		}
		
		timer = 0;
		distance = 0;
		return true;
	}
	
	final void advance (float distance)
	{
		// Increase distance counter by moved
		this.distance += distance;
		// The wrap sends 9990 back to 4200, so rows 420 onward replay with fresh flags.
		if (this.distance >= 9990.0f)
		{
			this.distance = 4200.0f;
			
			// reset spawn flags
			for (int column = 0; column < 4; column++)
			{
				for (int row = 0; row < 1000; row++)
				{
					spawned[column][row] = false;
				}
			}
		}
	}
	
	final void spawnItems ()
	{
		int start = (int) this.distance;
		int end = (int) this.distance + 10;
		int q = 0;
		
		// Spawn the grid entries of each lane that have not been spawned yet
		for (int i = 1; i <= 4; i++)
		{
			// Lane i uses grid column q equal to i minus 1. The inner loop runs twice, so a
			// distance of 1234.5 checks rows 123 and 124.
			int l = (int) this.distance / 10;
			for (int j = start; j <= end; j += 10)
			{
				if (spawned[q][l] == false)
				{
					// Codes 1 to 11 spawn types 201 to 211, 12 gives 217, 13 gives 218, 14 gives
					// 221, 15 to 17 give 222 with 5, 10 or 15, and 18 gives 223. Any other value
					// spawns nothing and is not flagged.
					if (grid[q][l] == 1)
					{
						spawned[q][l] = true;
						ItemSpawner.spawn(i, 201);
					}
					else if (grid[q][l] == 2)
					{
						spawned[q][l] = true;
						ItemSpawner.spawn(i, 202);
					}
					else if (grid[q][l] == 3)
					{
						spawned[q][l] = true;
						ItemSpawner.spawn(i, 203);
					}
					else if (grid[q][l] == 4)
					{
						spawned[q][l] = true;
						ItemSpawner.spawn(i, 204);
					}
					else if (grid[q][l] == 5)
					{
						spawned[q][l] = true;
						ItemSpawner.spawn(i, 205);
					}				
					else if (grid[q][l] == 6)
					{
						spawned[q][l] = true;
						ItemSpawner.spawn(i, 206);
					}				
					else if (grid[q][l] == 7)
					{
						spawned[q][l] = true;
						ItemSpawner.spawn(i, 207);
					}
					else if (grid[q][l] == 8)
					{
						spawned[q][l] = true;
						ItemSpawner.spawn(i, 208);
					}
					else if (grid[q][l] == 9)
					{
						spawned[q][l] = true;
						ItemSpawner.spawn(i, 209);
					}
					else if (grid[q][l] == 10)
					{
						spawned[q][l] = true;
						ItemSpawner.spawn(i, 210);
					}
					else if (grid[q][l] == 11)
					{
						spawned[q][l] = true;
						ItemSpawner.spawn(i, 211);
					}
					else if (grid[q][l] == 12)
					{
						spawned[q][l] = true;
						ItemSpawner.spawn(i, 217);
					}
					else if (grid[q][l] == 13)
					{
						spawned[q][l] = true;
						ItemSpawner.spawn(i, 218);
					}
					else if (grid[q][l] == 14)
					{
						spawned[q][l] = true;
						ItemSpawner.spawn(i, 221);
					}
					else if (grid[q][l] == 15)
					{
						spawned[q][l] = true;
						ItemSpawner.spawn(i, 222, 5);
					}
					else if (grid[q][l] == 16)
					{
						spawned[q][l] = true;
						ItemSpawner.spawn(i, 222, 10);
					}					
					else if (grid[q][l] == 17)
					{
						spawned[q][l] = true;
						ItemSpawner.spawn(i, 222, 15);
					}
					else if (grid[q][l] == 18)
					{
						spawned[q][l] = true;
						ItemSpawner.spawn(i, 223);
					}
				}
				l++;
			}
			q++;
		}
	}
}
