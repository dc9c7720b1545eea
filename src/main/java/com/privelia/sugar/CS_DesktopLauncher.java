package com.privelia.sugar;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;

/**
 * Starts the game in a desktop window, with the desktop stand-in for the phone side.
 */
public class CS_DesktopLauncher {
	public static void main(String[] args) {
		CandyStarGame game = new CandyStarGame();
		game.setListeren(new CS_DesktopListeren());
		LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
		config.width = CS_Config.WIDTH;
		config.height = CS_Config.HEIGHT;
		// Without this the backend ends the program with exit status -1.
		config.forceExit = false;
		new LwjglApplication(game, config);
	}
}
