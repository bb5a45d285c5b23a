package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A text drawn at x, y that rises speed pixels a frame until it reaches endY.
 */
final class FloatingText 
{
	String text;
	int x;
	int y;
	int endY;
	int speed;
	
	FloatingText(String text, int x, int y, int endY, int speed)
	{
		this.text = text;
		this.x = x;
		this.y = y;
		this.endY = endY;
		this.speed = speed;
	}
	// Rises one frame; false once the end is reached
	boolean update()
	{
		y -= speed;
		return y > endY;
	}
	void paint(Graphics g)
	{
		g.drawString(text, x, y, Graphics.TOP | Graphics.LEFT);
	}
}
