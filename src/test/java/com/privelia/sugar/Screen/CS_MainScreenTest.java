/*
 * Drives the main menu through a GameHarness and checks what each input leads to: the screen that
 * follows, the audio manager's switches, and the calls that reach the mocked platform. Each test
 * builds its own harness, clicks named elements of the UiData/Main.json layout or presses keys,
 * and lets stop() end the harness after it.
 */
package com.privelia.sugar.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.audio.Music;
import com.privelia.sugar.CS_Config;
import com.privelia.sugar.CS_Context;
import com.privelia.sugar.GameHarness;

import org.junit.After;
import org.junit.Test;

public class CS_MainScreenTest {
	private static final String MAIN = "UiData/Main.json";
	private GameHarness harness;

	@After
	public void stop() {
		// A test that fails before building a harness leaves the field null, so the stop is
		// skipped.
		if (harness != null) harness.stop();
	}

	@Test
	public void startLoadsEverythingAndShowsTheMenu() {
		harness = new GameHarness(false);
		assertEquals(8, CS_Context.Audio_Manager.All_Sound.size());
		Music music = CS_Context.Audio_Manager.All_Music.get("Audio/music_back.ogg");
		// verify works only on a Mockito mock, so the audio manager holds a mocked Music here, and
		// starting the game plays it once.
		verify(music).play();
		CS_MainScreen menu = (CS_MainScreen) harness.game.getScreen();
		harness.frames(10);
		// The bubble's top edge is read after 10 frames and again after 40 more, so a bubble that
		// rises gives a larger y.
		float top = harness.call(() -> menu.bubbleeffects[2].getBoundingBox().max.y);
		harness.frames(40);
		assertTrue(harness.call(() -> menu.bubbleeffects[2].getBoundingBox().max.y) > top);
	}

	@Test
	public void levelButtonsOpenTheGameAtTheirDifficulty() {
		harness = new GameHarness(false);
		for (int level = 0; level < 3; level++) {
			// Choosing a level leaves the menu, so each pass sets a fresh menu before clicking.
			harness.run(() -> harness.game.setScreen(new CS_MainScreen()));
			harness.click(MAIN, "level" + level);
			CS_GameScreen game = (CS_GameScreen) harness.game.getScreen();
			assertEquals(level, game.difficulty);
			// The candy grid's rows and columns come from the config tables at the chosen level's
			// index.
			assertEquals(CS_Config.ROWS_NUM_IN_LEVEL[level], game.allCandy.length);
			assertEquals(CS_Config.COLS_NUM_IN_LEVEL[level], game.allCandy[0].length);
		}
	}

	@Test
	public void soundAndMusicSwitchAndStayAfterARestart() {
		harness = new GameHarness(false);
		harness.click(MAIN, "button_sound");
		harness.click(MAIN, "button_music");
		assertFalse(CS_Context.Audio_Manager.getSoundOn());
		assertFalse(CS_Context.Audio_Manager.getMusicOn());
		harness.click(MAIN, "button_music");
		assertTrue(CS_Context.Audio_Manager.getMusicOn());
		// Play is counted twice: once at start and once when music is switched back on.
		verify(CS_Context.Audio_Manager.All_Music.get("Audio/music_back.ogg"), times(2)).play();

		// The old harness is stopped before a new one is built, and the new one, built with true,
		// is expected to keep sound off and music on.
		harness.stop();
		harness = new GameHarness(true);
		assertFalse(CS_Context.Audio_Manager.getSoundOn());
		assertTrue(CS_Context.Audio_Manager.getMusicOn());
		harness.click(MAIN, "button_sound");
		assertTrue(CS_Context.Audio_Manager.getSoundOn());
		// Setting index 0 follows the sound switch.
		assertTrue(CS_Context.Data_Manager.getSetting()[0]);
	}

	@Test
	public void platformButtonsReachTheStandInAndRemoveAdsShowsWhileUnpaid() {
		harness = new GameHarness(false);
		harness.click(MAIN, "google_rank");
		harness.click(MAIN, "achi");
		harness.click(MAIN, "removeads");
		verify(harness.platform).gogoGoogleRank();
		verify(harness.platform).gotoAchieve();
		verify(harness.platform).removeads();

		// Paid: the button is hidden and takes no click.
		doReturn(true).when(harness.platform).isHideRemoveBtn();
		harness.run(() -> harness.game.setScreen(new CS_MainScreen()));
		harness.click(MAIN, "removeads");
		// The count of one is the earlier click, so the click on the hidden button adds no call.
		verify(harness.platform, times(1)).removeads();
	}

	@Test
	public void backOnTheMenuEndsTheProgramOnce() {
		harness = new GameHarness(false);
		harness.press(Keys.ESCAPE);
		assertTrue(harness.ended());
		// A single back press both ends the program and reaches onback exactly once.
		verify(harness.platform, times(1)).onback();
	}
}
