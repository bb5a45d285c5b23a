/*
 * Holds the per-object state of one vehicle or item on the road, plus static helpers for dialogs,
 * sleeping, random numbers, opening a URL and posting a score over HTTP. Each object builds its
 * own Mesh from a shared model's vertex buffer and strips with one of the model's appearances, and
 * owns a Transform. RoadObjects.update reads and changes the lane, state, timing and offset fields
 * every frame to move, blink, turn and score the object. getImageX and getImageY give the corner
 * of the 6x8 texture patch where light pixels are written, which depends on the model and the turn
 * direction.
 */
package unnamed;

import com.renderedideas.game.GameMIDlet;

import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.m3g.Mesh;
import javax.microedition.m3g.Transform;

public class RoadObject 
{		
	public TexturedModel model;
	public Transform transform;
	public byte meshIndex;
	public float speed;
	public Mesh mesh;
	public boolean active;
	public int kind;
	public int state;
	public int frame;
	public long lastFrameTime;
	public long lastTurnTime;
	public long turnStartTime;
	public int lane;
	public int targetLane;
	/**
	 * Percentage compared against randomInt(100). The value -1 also keeps the object out of
	 * scoring and out of the light resets in RoadObjects.
	 */
	public int turnChance;
	public float steerAngle;
	boolean willTurn;
	/**
	 * Milliseconds between turn attempts. RoadObjects lowers it by 50 on each postponed attempt,
	 * down to a floor of 50.
	 */
	int turnDelay;
	/**
	 * Margin along Z. No lane change starts while the object's Z plus this margin is past the
	 * player position.
	 */
	int turnDistance;
	boolean scored;
	boolean turning;
	public int subtype;
	/**
	 * The Y translation last applied from GameState.itemLateralOffset. It is kept so that it can
	 * be undone before a new offset is applied.
	 */
	float lateralOffset;
	
	// Creates an object with one of the model's appearances
	RoadObject (TexturedModel model, int meshIndex, float speed, int kind, int lane, int turnChance)
	{
		// turnChance -1 means the object never turns. Otherwise turnDelay = 25000 / turnChance, so 50
		// gives 500 ms. turnDistance is 12 to 20. turnChance 0 never passes the random check, so
		// the division never sees zero.
		this.model = model;
		
		// Create transform
		this.transform = new Transform();
		this.meshIndex = (byte)meshIndex;
		this.speed = speed;
		this.active = true;
		this.kind = kind;
		this.scored = false;
		this.turning = false;
		
		// Create mesh
		this.mesh = new Mesh(this.model.vertexBuffer, this.model.stripArray, this.model.appearances[meshIndex]);
		this.mesh.setPickingEnable(false);
		
		this.state = 502;	// driving
		this.frame = 0;
		this.lane = lane;
		this.turnChance = turnChance;
		// randomInt(100) is compared as 0 to 99, so turnChance 100 always turns and 30 turns about
		// 30 percent of the time.
		if (this.turnChance != -1 && this.turnChance > RoadObject.randomInt(100))
		{
			this.willTurn = true;
			this.turnDelay = 25000 / this.turnChance;
			this.turnDistance = 12 + RoadObject.randomInt(9);
		}
		else
		{
			this.willTurn = false;
		}
		
		this.lateralOffset = 0;
	}
	/**
	 * targetLane starts at 0, so before any lane change the else branch (lower lane) is used. For
	 * example, car1 gives 98 when moving to a higher lane and 58 otherwise. Models not listed
	 * here, such as the bike or coin, give 0.
	 */
	public final int getImageX()
	{
		if (this.targetLane > this.lane)
		{
			if (this.model == RoadObjects.car1Model)
				return 98;
			else if (this.model == RoadObjects.car3Model)
				return 116;
			else if (this.model == RoadObjects.suv1Model)
				return 118;
			else if (this.model == RoadObjects.suv2Model)
				return 118;
			else if (this.model == RoadObjects.suv3Model)
				return 122;
			else if (this.model == RoadObjects.suv4Model)
				return 44;
			else if (this.model == RoadObjects.truckModel)
				return 36;
		}
		else
		{
			if (this.model == RoadObjects.car1Model)
				return 58;
			else if (this.model == RoadObjects.car3Model)
				return 78;
			else if (this.model == RoadObjects.suv1Model)
				return 72;
			else if (this.model == RoadObjects.suv2Model)
				return 70;
			else if (this.model == RoadObjects.suv3Model)
				return 78;
			else if (this.model == RoadObjects.suv4Model)
				return 2;
			else if (this.model == RoadObjects.truckModel)
				return 72;
		}
		return 0;
	}
	/**
	 * Only the truck's Y depends on the turn direction, giving 38 for a higher lane and 20 for a
	 * lower one.
	 */
	public final int getImageY()
	{
		if (this.model == RoadObjects.car1Model)
			return 102;
		else if (this.model == RoadObjects.car3Model)
			return 108;
		else if (this.model == RoadObjects.suv1Model)
			return 88;
		else if (this.model == RoadObjects.suv2Model)
			return 94;
		else if (this.model == RoadObjects.suv3Model)
			return 104;
		else if (this.model == RoadObjects.suv4Model)
			return 106;
		else if (this.model == RoadObjects.truckModel)
		{
			if (this.targetLane > this.lane)
				return 38;
			else
				return 20;
		}
		return 0;
	}
	/**
	 * Leaves every field at its default: model, mesh and transform are null and active is false.
	 */
	public RoadObject()
	{
	}
	public static void showConfirm(String title, String msg) 
	{
		// Launch Yes No dialog
		GameMIDlet.instance.showYesNoDialog(title, msg);
	}
	public static void sleep(int msec) 
	{
		// An interruption is swallowed, so the call may return before msec has passed.
		try
		{
			Thread.sleep(msec);
		}
		catch(Exception e) 
		{
		}
	}
	public static int randomInt(int range)
	{
		// Callers in this code pass 100, 9 and 3 and use the result as a value from 0 to range
		// minus 1.
		return GameMIDlet.instance.random.nextInt(range);
	}
	public static void openUrl(String url)
	{
		try
		{
	        // platformRequest returns true when the MIDlet must exit before the request can be
	        // handled, so the game exits. Otherwise the request runs alongside the game and the
	        // canvas is hidden.
	        if (GameMIDlet.instance.platformRequest(url))
	        {
	        	GameMIDlet.instance.exit();
	        }
	        else
	        {
	        	GameMIDlet.instance.gameCanvas.hideNotify();
	        }
		}
		catch(Exception e)
		{
			System.out.println("error:PlatformService.openURL->" + e);
		}
    }
	/**
	 * Returns the raw response body, or null if any step throws. An empty name is sent as
	 * "Player".
	 */
	public static String postScore(String url, String name, String score)
	{
		HttpConnection c = null;
		InputStream is = null;
		OutputStream os = null;
        StringBuffer sb = null;
        int ch;
		String s = "";

		try 
		{
			String userAgent = "CustomUA: device=" + GameMIDlet.urlEncode(System.getProperty("microedition.platform"));
			c = (HttpConnection) Connector.open(url);
			
			// Set the request method and headers
			c.setRequestMethod(HttpConnection.POST);
			// The platform's own User-Agent is kept if one is already set.
			if (c.getRequestProperty("User-Agent") == null)
			{
				c.setRequestProperty("User-Agent", userAgent);
			}
			c.setRequestProperty("Accept_Language", "en-US");
			c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				
			//Buffer to read post response
			sb = new StringBuffer();
			os = c.openOutputStream();
			
			//We are posting our name and score
			if (name.equals(""))
				name = "Player";
			// The name is URL-encoded, but score is sent exactly as passed.
			String message = "fname=" + GameMIDlet.urlEncode(name) + "&score=" + score;
			os.write(message.getBytes());
			
			is = c.openDataInputStream();
			// Each byte read becomes one char, so multi-byte text is not decoded.
			while ((ch = is.read()) != -1)
			{
				sb.append((char) ch);
			}
			s = new String(sb);
		}
		catch (Exception e) 
		{
			System.out.println("error in conn:" + e);
			s = null;
		}
		finally
		{
			// Streams and connection are closed in reverse order of opening, and errors from
			// closing are ignored.
			try
			{
				if (is != null)
					is.close();
				if (os != null)
					os.close();
				if (c != null)
					c.close();
			}
			catch (Exception e)
			{
			}
		}
		return s;
	}
}
