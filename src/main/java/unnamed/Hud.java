/*
 * Keeps the rising floating texts and draws the score, those texts and a gold circle at the top
 * right while the coin effect lasts. GameWorld.step calls update once a frame, which also counts
 * ScreenEffects.frames down to 0.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

final class Hud 
{
	Vector floatingTexts = new Vector();
	
	// Ages the floating texts, dropping finished ones, and the screen effect
	void update()
	{
		for (int i = 0; i < floatingTexts.size(); i++)
		{
			if (((FloatingText)floatingTexts.elementAt(i)).update() == false)
			{
				floatingTexts.removeElementAt(i);
				// Steps back so the element that shifted into slot i after the removal is not
				// skipped.
				i--;
			}
		}
		if (ScreenEffects.frames > 0)
			ScreenEffects.frames--;
	}
	void paint(Graphics g)
	{
		g.setColor(0xffffff);
		g.drawString(String.valueOf(GameState.score), 4, 4, Graphics.TOP | Graphics.LEFT);
		for (int i = 0; i < floatingTexts.size(); i++)
			((FloatingText)floatingTexts.elementAt(i)).paint(g);
		
		if (ScreenEffects.frames > 0 && ScreenEffects.effect == Effects.coin)
		{
			g.setColor(0xffd700);
			g.fillArc(GameConfig.screenWidth - 24, 4, 20, 20, 0, 360);
		}
	}
}
