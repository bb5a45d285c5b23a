package unnamed;

/**
 * Places new objects 60 units ahead of the player. Lanes lie 1.56 apart, lane 2 in the middle.
 */
final class ItemSpawner 
{
	static void spawn(int lane, int kind)
	{
		spawn(lane, kind, 1);
	}
	/**
	 * Kinds 201 to 211 are vehicles, slower than the player and with a turn chance of 0 to 100;
	 * the rest stand still and never turn. Kind 222 makes a row of count coins along the road.
	 */
	static void spawn(int lane, int kind, int count)
	{
		TexturedModel model;
		int index = 0;
		if (kind <= 204)
		{
			model = RoadObjects.car1Model;
			index = kind - 201;
		}
		else if (kind <= 206)
		{
			model = RoadObjects.car3Model;
			index = kind - 205;
		}
		else if (kind <= 211)
			model = new TexturedModel[] {RoadObjects.suv1Model, RoadObjects.suv2Model, RoadObjects.suv3Model, RoadObjects.suv4Model, RoadObjects.truckModel}[kind - 207];
		else if (kind == 217)
			model = RoadObjects.tunnelModel;
		else if (kind == 218)
			model = RoadObjects.tunnelSidesModel;
		else if (kind == 221)
			model = RoadObjects.treeModel;
		else if (kind == 222)
			model = RoadObjects.coinModel;
		else
			model = RoadObjects.magnetModel;
		
		float speed = 0;
		int turnChance = -1;
		if (kind <= 211)
		{
			speed = -GameState.scrollSpeed * (30 + RoadObject.randomInt(40)) / 100;
			turnChance = RoadObject.randomInt(101);
		}
		
		for (int i = 0; i < count; i++)
		{
			RoadObject object = new RoadObject(model, index, speed, kind, lane, turnChance);
			MeshUtil.translate(object.transform, (lane - 2) * 1.56f, 0, GameState.player.getPosition() - 60 - i * 2);
			GameState.roadObjects.addObject(object);
		}
	}
}
