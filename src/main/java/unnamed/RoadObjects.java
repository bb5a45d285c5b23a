/*
 * Loads every shared model and the two light pixel arrays into static fields, raising
 * GameConfig.loadProgress from 20 to 90 as it goes. It then keeps the list of live RoadObjects.
 * update runs once per frame and, for each object, removes it, drifts it as a nearby item, or
 * moves it forward, scores it and drives its lane change state machine, using isLaneOccupied to
 * avoid collisions. render draws the list, refreshTextures resets lights and empties it, and
 * removeFinished clears all but items. The constructor must run before any RoadObject is created,
 * because getImageX and getImageY compare against these static models.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.m3g.Graphics3D;

import com.renderedideas.game.RawImage;

public final class RoadObjects 
{
	/**
	 * Holds RoadObject entries in insertion order. Loops that remove from it step the index back
	 * one so that no element is skipped.
	 */
	Vector objects = new Vector();
	
	// All models
	public static TexturedModel car1Model;
	public static TexturedModel car3Model;
	public static TexturedModel suv1Model;
	public static TexturedModel suv2Model;
	public static TexturedModel suv3Model;
	public static TexturedModel suv4Model;
	public static TexturedModel truckModel;
	public static TexturedModel bikeModel;
	public static TexturedModel roadModel;
	public static TexturedModel treeModel;
	public static TexturedModel shadowModel;
	public static TexturedModel tunnelModel;
	public static TexturedModel tunnelSidesModel;
	public static TexturedModel coinModel;
	public static TexturedModel magnetModel;
	/**
	 * Raw pixels written over a 6x8 region of a vehicle texture to show the lights on or off.
	 */
	public static byte lightsOnImage[];
	public static byte lightsOffImage[];
	
	RoadObjects()
	{
		GameConfig.loadProgress = 20;
			
		// Load car1Model
		String files[] = {"/textures/car1/blue",
						"/textures/car1/red",
						"/textures/car1/white",
						"/textures/car1/yellow",
		};
		car1Model = new Car1Model(files);
		
		// Load coin model
		String coinFiles[] = {"/textures/coin.png"};
		coinModel = new CoinModel(coinFiles);
		GameConfig.loadProgress = 35;
		
		// Load magnet model
		String magnetFiles[] = {"/textures/objects/magnet.png"};
		GameConfig.loadProgress = 40;
		magnetModel = new MagnetModel(magnetFiles);
		// The returned array replaces vertexScale. isLaneOccupied reads index 2 of it as the
		// object's length along Z.
		magnetModel.vertexScale = MeshUtil.scale(0.3f, magnetModel.vertexScale);
		
		// Tint coin model
		if (GameState.instance.nightMode == true)
			coinModel.vertexScale = MeshUtil.tint(0.4f, 0.4f, 1.0f, coinModel.vertexScale);
		else
			coinModel.vertexScale = MeshUtil.tint(0.4f, 0.4f, 0.8f, coinModel.vertexScale);
		
		// Load car3Model
		String car3Files[] = {"/textures/car3/red",
						"/textures/car3/yellow",
		};
		car3Model = new Car3Model(car3Files);
		
		// Load suv1Model
		String suv1Files[] = {"/textures/suv1/blue"};
		suv1Model = new Suv1Model(suv1Files);
		
		// Load suv2Model
		String suv2Files[] = {"/textures/suv2/silver"};
		suv2Model = new Suv2Model(suv2Files);
		GameConfig.loadProgress = 50;
		
		// Load suv3Model
		String suv3Files[] = {"/textures/suv3/gold"};
		suv3Model = new Suv3Model(suv3Files);
		
		// Load suv4Model
		String suv4Files[] = {"/textures/suv4/green"};
		suv4Model = new Suv4Model(suv4Files);
		GameConfig.loadProgress = 55;
		
		// Load truck model
		String truckFiles[] = {"/textures/truck/white"};
		truckModel = new TruckModel(truckFiles);
		// The truck's scale grows 2.3 times, so it also counts as longer in isLaneOccupied.
		truckModel.vertexScale = MeshUtil.scale(2.3f, truckModel.vertexScale);
		
		// For any other bikeType, bikeModel and shadowModel keep whatever value they already had.
		if (GameConfig.bikeType.equals("bike1") == true)
		{
			// Load orignal bike model			
			String bikeFiles[] = {"/textures/bike2_texture.png"};
			bikeModel = new Bike1Model(bikeFiles);
			
			String shadowFiles[] = {"/textures/shadow.png"};
			shadowModel = new ShadowModel(shadowFiles);
		}
		else if (GameConfig.bikeType.equals("bike2") == true)
		{
			// Load new bike model			
			String bikeFiles[] = {"/textures/player/bike.png"};
			bikeModel = new BikePlayerModel(bikeFiles);
			
			String shadowFiles[] = {"/textures/shadow.png"};
			shadowModel = new ShadowModel2(shadowFiles);
		}
		
		GameConfig.loadProgress = 60;
		
		// In tunnel mode the road and tunnel models are not loaded here and keep their previous
		// static values.
		if (GameWorld.instance.tunnelMode == false)
		{
			// Load road model		
			String roadFiles[] = {"/textures/road_texture.png", "/textures/road_texture2.png"};
			roadModel = new RoadModel(roadFiles);
			
			GameConfig.loadProgress = 70;
			
			// Load normal tunnel model
			String tunnelFiles[] = {"/textures/tunnel.png"};
			tunnelModel = new TunnelModel(tunnelFiles);
			// The tunnel is stretched per axis, by 10 on X, 3 on Y and 2 on Z.
			tunnelModel.vertexScale[0] *= 10.0f;
			tunnelModel.vertexScale[1] *= 3.0f;
			tunnelModel.vertexScale[2] *= 2.0f;
				
			// Load tunnel sides
			String tunnelSidesFiles[] = {"/textures/tunnel_sides.png"};
			tunnelSidesModel = new TunnelSidesModel(tunnelSidesFiles);
		}
		
		// Load tree model
		String treeFiles[] = {"/textures/tree.png"};
		treeModel = new TreeModel(treeFiles);
		
		GameConfig.loadProgress = 80;
		
		// Load lights texture
		RawImage lightsImage = new RawImage("/textures/lights.png");
		lightsOnImage = RawImage.getPixels(lightsImage);
		lightsImage = new RawImage("/textures/lights_off.png");
		lightsOffImage = RawImage.getPixels(lightsImage);
		
		GameConfig.loadProgress = 90;
	}
	
	public final void addObject(RoadObject object)
	{
		objects.addElement(object);
	}
	/**
	 * Every object's mesh uses its model's shared Appearance, so all objects with the same model
	 * and colour share one texture image. A light left on here would show on later vehicles that
	 * reuse that texture, so it is switched off before the list is emptied.
	 */
	public final void refreshTextures()
	{
		RoadObject otherObject;
		for (int i = 0; i < objects.size(); i++)
		{
			// switch off the lights of objects that may turn
			otherObject = (RoadObject)objects.elementAt(i);
			if (otherObject.turnChance != -1)
			{
				otherObject.mesh.getAppearance(0).getTexture(0).getImage().set(otherObject.getImageX(), otherObject.getImageY(), 6, 8, lightsOffImage);
			}
		}
		objects.removeAllElements();
	}
	public final void update()
	{
		boolean delete;
		RoadObject roadObject;
		
		for (int i = 0; i < objects.size(); i++)
		{
			roadObject = (RoadObject)objects.elementAt(i);
			delete = false;
			float objectZ = MeshUtil.getZ(roadObject.transform);
			// Read again for each object, so every comparison uses the player's current position.
			float playerZ = GameState.player.getPosition();
			
			// Check if we have to remove object
			if (objectZ - 1.0f > playerZ)
			{
				delete = true;
				// An object removed in the middle of a turn gets its lights reset, because its
				// texture is shared.
				if (roadObject.state == 501)	// turning
				{
					roadObject.mesh.getAppearance(0).getTexture(0).getImage().set(roadObject.getImageX(), roadObject.getImageY(), 6, 8, lightsOffImage);
				}
			}
			// Items close to the player
			else if ((roadObject.kind == 222 || roadObject.kind == 223) && objectZ + 31.0f > playerZ)
			{
				// Replace the previous item offset with the current one
				MeshUtil.translate(roadObject.transform, 0, -roadObject.lateralOffset, 0);
				MeshUtil.translate(roadObject.transform, 0, GameState.itemLateralOffset, 0);
				roadObject.lateralOffset = GameState.itemLateralOffset;
				
				if (roadObject.subtype == 99)
				{
					// Move aside and remove once far enough
					MeshUtil.move(roadObject.transform, -0.3f, 0.2f, -0.5f);
					// An item of subtype 99 keeps drifting each frame and is dropped once X falls
					// below -2.5.
					if (MeshUtil.getX(roadObject.transform) < -2.5f)
						delete = true;
				}
				else if (roadObject.kind == 222 && GameState.magnetTimer > 0 && playerZ - objectZ < 10.0f)
				{
					// Pull the item sideways towards the bike
					float dx = MeshUtil.getX(roadObject.transform) - MeshUtil.getX(GameState.playerBike.transform);
					// Each frame the item closes 20 percent of the remaining X gap. A gap of 1.0
					// moves it 0.2, leaving 0.8, then 0.64.
					if (dx > 0.0f)
						MeshUtil.move(roadObject.transform, -0.2f * dx, 0.0f, 0.0f);
					else
						MeshUtil.move(roadObject.transform, 0.2f * -dx, 0.0f, 0.0f);
				}
			}
			else
			{
				MeshUtil.translate(roadObject.transform, 0, roadObject.lateralOffset, 0);
				
				// Award points once the object has been passed
				if (roadObject.scored == false)
				{
					// Objects with turnChance -1 never score. The scored flag makes each of the
					// others score only once.
					if (MeshUtil.getZ(roadObject.transform) > GameState.player.getPosition() && roadObject.turnChance != -1)
					{
						if (GameWorld.instance.comboActive == true && GameWorld.instance.comboCount >= 4)
							ScreenEffects.play(Effects.coin);
						// Points come from the scroll speed, truncated and then rounded down to a
						// multiple of 5. For example, scrollSpeed -1.37 gives 27.4, then 27, then
						// 25.
						int points = (int)(-GameState.scrollSpeed * 20);
						points -= points % 5;
						// The text starts at an X of 10 plus 60 per lane, so lane 2 gives 130.
						GameWorld.hud.floatingTexts.addElement(new FloatingText(String.valueOf(points), 10 + roadObject.lane * 60, GameConfig.screenWidth - GameConfig.screenWidth / 5, GameConfig.screenWidth - (GameConfig.screenWidth << 1) / 6, 2));
						GameState.score += points;
						roadObject.scored = true;
					}
				}
				
				// Move object forward
				if (roadObject.kind == 212)
				{
					// Kind 212 moves at the global base speed instead of its own speed.
					MeshUtil.move(roadObject.transform, 0, 0, -GameState.baseSpeed);
				}
				else
				{
					MeshUtil.move(roadObject.transform, 0, 0, -roadObject.speed);
				}
				
				// Check if we have to relocate vehicle in other lane				
				if (roadObject.state == 502)	// driving
				{
					if (roadObject.willTurn == true && System.currentTimeMillis() - roadObject.lastTurnTime > roadObject.turnDelay)
					{
						// Half of the attempts, and every attempt made while too close to the
						// player, are postponed instead. The delay then shrinks, for example 500,
						// 450 and so on down to 50.
						if (RoadObject.randomInt(100) >= 50 || MeshUtil.getZ(roadObject.transform) + roadObject.turnDistance > GameState.player.getPosition())
						{
							roadObject.lastTurnTime = System.currentTimeMillis();							
							roadObject.turnDelay -= 50;
							
							if (roadObject.turnDelay < 50)
								roadObject.turnDelay = 50;
						}
						// Determine the lane to change
						else
						{
							// The new lane is 1 to 3. A jump from lane 1 to lane 3 is replaced by
							// the centre lane, so a vehicle moves only one lane per turn. Drawing
							// the current lane changes nothing and leaves lastTurnTime alone, so
							// the attempt repeats on the next frame.
							int newLane = RoadObject.randomInt(3) + 1;
							boolean laneOccupied = false;
							if (roadObject.lane != newLane)
							{
								// if length obtained is greater than 1 we need to turn twice.
								if (Math.abs(roadObject.lane - newLane) > 1)
								{
									newLane = 2;	//center lane
								}
								
								// Check if lane is occupied
								laneOccupied = GameState.roadObjects.isLaneOccupied(roadObject, newLane);
								
								if (laneOccupied == false)
								{
									roadObject.state = 501;
									roadObject.turnStartTime = System.currentTimeMillis();
									roadObject.steerAngle = 0.0f;
									roadObject.targetLane = newLane;
									// Each later turn has half the chance of the first. For
									// example, turnChance 60 gives 30 percent.
									if  (roadObject.turnChance / 2 > RoadObject.randomInt(100))
									{
										roadObject.willTurn = true;
									}
									else
									{
										roadObject.willTurn = false;
									}
								}
							}
						}
					}
				}
				// check if turning
				else if (roadObject.state == 501)
				{
					// Blink lights
					if (System.currentTimeMillis() - roadObject.lastFrameTime > 200)
					{
						roadObject.frame++;
						if (roadObject.frame > 1)
							roadObject.frame = 0;
						roadObject.lastFrameTime = System.currentTimeMillis();
						
						if (roadObject.frame == 1)
						{
							roadObject.mesh.getAppearance(0).getTexture(0).getImage().set(roadObject.getImageX(), roadObject.getImageY(), 6, 8, lightsOnImage);
						}
						else
						{
							roadObject.mesh.getAppearance(0).getTexture(0).getImage().set(roadObject.getImageX(), roadObject.getImageY(), 6, 8, lightsOffImage);
						}
					}
					
					// This part of code will only run when 1000 ms gone after turning lights on
					if (roadObject.turning == true || System.currentTimeMillis() - roadObject.turnStartTime > 1000)
					{
						// steer
						if (roadObject.turning == false)		// change angle first
						{
							if (roadObject.targetLane > roadObject.lane)
							{
								// This Y translation is applied once when steering starts and
								// undone by the opposite one when the turn ends.
								MeshUtil.translate(roadObject.transform, 0, -5.0f, 0);
							}
							else
								MeshUtil.translate(roadObject.transform, 0, 5.0f, 0);
							
							roadObject.turning = true;
						}
						// The lane difference is always plus or minus 1, so each frame moves 0.06.
						// After 26 frames the sum is 1.56, which passes 1.55 and ends the turn.
						float turnX = (roadObject.targetLane - roadObject.lane) * 0.06f;
						MeshUtil.move(roadObject.transform, turnX, 0.0f, 0.0f);
						roadObject.steerAngle += turnX;
						
						if (Math.abs(roadObject.steerAngle) > 1.55f)
						{
							if (roadObject.targetLane > roadObject.lane)
							{
								MeshUtil.translate(roadObject.transform, 0, 5.0f, 0);
							}
							else
								MeshUtil.translate(roadObject.transform, 0, -5.0f, 0);
							roadObject.turning = false;
							roadObject.mesh.getAppearance(0).getTexture(0).getImage().set(roadObject.getImageX(), roadObject.getImageY(), 6, 8, lightsOffImage);
							
							// Set Object in driving state
							roadObject.lane = roadObject.targetLane;
							roadObject.state = 502;
							roadObject.lastTurnTime = System.currentTimeMillis();
							// A delay of 50 lets the next attempt come soon if willTurn is still
							// set.
							roadObject.turnDelay = 50;
						}
					}
				}
			}
			
			// finally delete object
			if (delete == true)
			{
				// RoadObject does not override equals, so removeElement removes this exact object.
				// i-- keeps the element that shifts into slot i from being skipped.
				objects.removeElement(roadObject);
				i--;
			}
		}
	}
	
	// Check if an object in or turning into the lane overlaps the given object along the road
	private boolean isLaneOccupied(RoadObject object, int lane)
	{
		// Counts an object as in the lane if it is in it or turning into it, and its span along Z
		// overlaps the given object's.
		RoadObject other;
		for (int i = 0; i < objects.size(); i++)
		{
			other = (RoadObject)objects.elementAt(i);
			if (other.lane != lane && other.targetLane != lane)
				continue;
			
			float otherStart = MeshUtil.getZ(other.transform) - other.model.vertexScale[2] / 2.0f;
			float otherEnd = MeshUtil.getZ(other.transform) + other.model.vertexScale[2] / 2.0f;
			float start = MeshUtil.getZ(object.transform) - object.model.vertexScale[2] / 2.0f;
			float end = MeshUtil.getZ(object.transform) + object.model.vertexScale[2] / 2.0f;
			// For example, an object at z 10 with length 4 spans 8 to 12, and another at z 13 with
			// length 4 spans 11 to 15. These overlap, so the lane counts as occupied.
			if (start <= otherEnd && end >= otherStart)
				return true;
		}
		return false;
	}
	
	public final void render(Graphics3D g3d)
	{
		for (int i = 0; i < objects.size(); i++)
		{
			RoadObject roadObject = (RoadObject)objects.elementAt(i);
			// Meshes are drawn in list order, each with its own transform.
			g3d.render(roadObject.mesh, roadObject.transform);
		}
	}
	
	// Remove spawned objects
	public final void removeFinished()
	{
		RoadObject roadObject;
		for (int i = 0; i < objects.size(); i++)
		{
			// delete all active objects except items
			roadObject = (RoadObject)objects.elementAt(i);
			// Objects of kinds 222 and 223 are kept, and so are inactive objects. Everything else
			// is removed.
			if (roadObject.active == true && roadObject.kind != 222 && roadObject.kind != 223)
			{
				objects.removeElement(roadObject);
				--i;
			}
		}
	}
}
