package com.renderedideas.game;

import java.io.UnsupportedEncodingException;
import java.util.Random;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import unnamed.GameWorld;

/**
 * The start: shows the game's canvas and runs its loop in a thread of its own.
 */
public class GameMIDlet extends MIDlet implements CommandListener
{
	public static GameMIDlet instance;
	public Random random = new Random();
	public GameWorld gameCanvas;
	
	public GameMIDlet()
	{
		instance = this;
	}
	protected void startApp()
	{
		// startApp comes again after a pause; the loop is started once
		if (gameCanvas == null)
		{
			gameCanvas = new GameWorld();
			new Thread(gameCanvas).start();
		}
		Display.getDisplay(this).setCurrent(gameCanvas);
	}
	protected void pauseApp()
	{
	}
	protected void destroyApp(boolean unconditional)
	{
		gameCanvas.running = false;
	}
	public void exit()
	{
		destroyApp(true);
		notifyDestroyed();
	}
	/**
	 * Shows the message with Yes and No; either one goes back to the game.
	 */
	public void showYesNoDialog(String title, String msg)
	{
		Alert alert = new Alert(title, msg, null, AlertType.CONFIRMATION);
		alert.setTimeout(Alert.FOREVER);
		alert.addCommand(new Command("Yes", Command.OK, 1));
		alert.addCommand(new Command("No", Command.CANCEL, 1));
		alert.setCommandListener(this);
		Display.getDisplay(this).setCurrent(alert);
	}
	public void commandAction(Command c, Displayable d)
	{
		Display.getDisplay(this).setCurrent(gameCanvas);
	}
	/**
	 * Form encoding of the UTF-8 bytes: letters, digits and -_.* stay, space becomes '+', any
	 * other byte %XX.
	 */
	public static String urlEncode(String s)
	{
		byte bytes[];
		try
		{
			bytes = s.getBytes("UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			bytes = s.getBytes();
		}
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < bytes.length; i++)
		{
			int b = bytes[i] & 0xff;
			if ((b >= 'a' && b <= 'z') || (b >= 'A' && b <= 'Z') || (b >= '0' && b <= '9') || "-_.*".indexOf(b) >= 0)
				sb.append((char)b);
			else if (b == ' ')
				sb.append('+');
			else
				sb.append('%').append("0123456789ABCDEF".charAt(b >> 4)).append("0123456789ABCDEF".charAt(b & 15));
		}
		return sb.toString();
	}
}
