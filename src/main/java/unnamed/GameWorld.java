package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.m3g.Graphics3D;

/**
 * The game's canvas and loop. While loading it paints GameConfig.loadProgress; then, frame after
 * frame, the player moves, the map spawns, the road objects update and the bike collects items.
 */
public final class GameWorld extends Canvas implements Runnable
{
	public static GameWorld instance;
	static Hud hud = new Hud();
	public boolean tunnelMode;
	public boolean comboActive;
	public int comboCount;
	public volatile boolean running = true;
	volatile boolean paused;
	SpawnGrid spawnGrid = new SpawnGrid();
	private int frameCount;
	
	public GameWorld()
	{
		instance = this;
		GameConfig.screenWidth = getWidth();
	}
	public void run()
	{
		GameState.roadObjects = new RoadObjects();
		spawnGrid.loadMap("/maps/road.map");
		// The bike rides in the middle lane; loading ends when it is there
		GameState.playerBike = new RoadObject(RoadObjects.bikeModel, 0, 0, 0, 2, -1);
		
		while (running)
		{
			if (paused == false)
				step();
			repaint();
			serviceRepaints();
			RoadObject.sleep(40);
		}
	}
	synchronized void step()
	{
		GameState.player.z += GameState.scrollSpeed;
		MeshUtil.move(GameState.playerBike.transform, 0, 0, GameState.scrollSpeed);
		spawnGrid.advance(-GameState.scrollSpeed);
		spawnGrid.spawnItems();
		GameState.roadObjects.update();
		
		// Items the bike reaches are collected; a magnet starts the magnet timer
		float bikeX = MeshUtil.getX(GameState.playerBike.transform);
		for (int i = 0; i < GameState.roadObjects.objects.size(); i++)
		{
			RoadObject item = (RoadObject)GameState.roadObjects.objects.elementAt(i);
			if ((item.kind == 222 || item.kind == 223) && item.subtype != 99
					&& MeshUtil.getZ(item.transform) + 1.0f > GameState.player.getPosition()
					&& Math.abs(MeshUtil.getX(item.transform) - bikeX) < 0.78f)
			{
				item.subtype = 99;
				if (item.kind == 223)
					GameState.magnetTimer = 300;
			}
		}
		
		// Items bob by the shared offset
		frameCount++;
		GameState.itemLateralOffset = (float)Math.sin(frameCount / 4.0) * 0.1f;
		if (GameState.magnetTimer > 0)
			GameState.magnetTimer--;
		hud.update();
	}
	protected synchronized void paint(Graphics g)
	{
		g.setColor(0x000000);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(0xffffff);
		if (GameState.playerBike == null)
		{
			g.drawString("Loading " + GameConfig.loadProgress + "%", getWidth() / 2, getHeight() / 2, Graphics.BOTTOM | Graphics.HCENTER);
			g.fillRect(10, getHeight() / 2 + 4, (getWidth() - 20) * GameConfig.loadProgress / 100, 6);
			// Nothing else repaints while loading
			repaint();
			return;
		}
		Graphics3D g3d = Graphics3D.getInstance();
		g3d.bindTarget(g);
		GameState.roadObjects.render(g3d);
		g3d.render(GameState.playerBike.mesh, GameState.playerBike.transform);
		g3d.releaseTarget();
		hud.paint(g);
	}
	// The loop stops moving while the canvas is hidden
	public void hideNotify()
	{
		paused = true;
	}
	public void showNotify()
	{
		paused = false;
	}
}
