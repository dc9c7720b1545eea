/*
 * Plays CS_GameScreen on the headless harness. Each test writes a kept game for difficulty 0 and
 * opens it from the menu, then taps candies, clicks layout buttons and presses keys, and checks
 * the board, the score, the sounds and the platform calls. The boards are set through the save
 * format, so the outcomes do not depend on random candies.
 */
package com.privelia.sugar.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyLong;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Input.Keys;
import com.privelia.sugar.CS_Context;
import com.privelia.sugar.GameHarness;
import com.privelia.sugar.Model.CS_CandyActor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class CS_GameScreenTest {
	/** Column 2 and the cell right of its foot are one group of 7; no other pair. */
	private static final String[] GROUP_OF_SEVEN = {
			"210121",
			"120212",
			"210121",
			"120212",
			"210121",
			"120012"};
	/** One pair and one candy. */
	private static final String[] ONE_PAIR = {"......", "......", "......", "......", "......", "...001"};

	private GameHarness harness;

	@Before
	public void start() {
		// Fresh prefs, so no kept game or best score carries over.
		harness = new GameHarness(false);
	}

	@After
	public void stop() {
		if (harness != null) harness.stop();
	}

	/** A kept game of difficulty 0: rows from the top, a digit a candy's type, '.' an empty cell. */
	private static String save(int level, int score, String... rows) {
		// Level, then the score twice as current and best, then zero for both last scores.
		StringBuilder text = new StringBuilder(level + "," + score + "," + score + ",0,0");
		for (int row = 0; row < rows.length; row++) {
			String line = rows[rows.length - 1 - row];
			for (int col = 0; col < line.length(); col++) {
				// Each code is row*100 + col*10 + type, with row 0 at the bottom; a type-1 candy
				// at row 2, col 3 is 231.
				if (line.charAt(col) != '.') text.append(',').append(row * 100 + col * 10 + line.charAt(col) - '0');
			}
		}
		return text.toString();
	}

	/** The board as rows from the top. */
	private String board(CS_GameScreen game) {
		return harness.call(() -> {
			StringBuilder text = new StringBuilder();
			// Top row first, with a slash after each row.
			for (int row = game.allCandy.length - 1; row >= 0; row--) {
				for (CS_CandyActor candy : game.allCandy[row]) text.append(candy == null ? "." : "" + candy.candyType);
				text.append('/');
			}
			return text.toString();
		});
	}

	private CS_GameScreen play(String save) {
		// Written first, so the screen's constructor resumes it.
		harness.run(() -> CS_Context.Data_Manager.save(0, save));
		harness.click("UiData/Main.json", "level0");
		return (CS_GameScreen) harness.game.getScreen();
	}

	/** Selects and clears the group at a cell, and waits until the board is still. */
	private void clear(CS_GameScreen game, int row, int col) {
		harness.tap(game.allCandy[row][col]);
		harness.tap(game.allCandy[row][col]);
		// Either the move has settled or a level end has put the score screen up.
		harness.waitFor(() -> !game.isBusy || game.overScreen != null);
	}

	@Test
	public void aGroupIsSelectedThenClearedAndTheRestCloseUp() {
		CS_GameScreen game = play(save(0, 0, GROUP_OF_SEVEN));
		// A tap near the top right corner of the drawn candy picks that candy, not its neighbour.
		CS_CandyActor foot = game.allCandy[0][3];
		harness.touch(foot.getCentreX() + 35, foot.getCentreY() + 35);
		// Column 2 is all type 0 (six candies) plus the 0 at row 0, col 3: seven.
		assertEquals(7, game.checkCandy.size());
		assertTrue(game.allCandy[5][2].getCheck());
		assertEquals(71, game.scoreManager.getAddScore());
		verify(harness.sound("sound_select")).play();
		// A candy outside the selection, with no neighbour of its type, selects nothing.
		harness.tap(game.allCandy[5][5]);
		assertTrue(game.checkCandy.isEmpty());
		assertFalse(game.allCandy[5][2].getCheck());

		clear(game, 0, 3);
		assertEquals(71, game.scoreManager.getCurrentScore());
		// Column 3 drops one cell into its foot's gap, then the emptied column 2 closes by moving
		// columns 0 and 1 one place right.
		assertEquals(".21.21/.12112/.21221/.12112/.21221/.12112/", board(game));
		// The moved actors carry their new row and col.
		assertEquals(0, game.allCandy[0][3].row);
		assertEquals(1, game.allCandy[0][1].col);
		verify(harness.sound("sound_pop_star"), times(7)).play();
		verify(harness.sound("sound_cheers")).play();
		// 71 stays under the 1200 target, so there is no target sound.
		verify(harness.sound("sound_target_achieved_062"), never()).play();
	}

	@Test
	public void aLevelEndsWithTheBonusAndTheScoreScreen() {
		CS_GameScreen game = play(save(0, 0, ONE_PAIR));
		clear(game, 0, 3);
		assertSame(game.gameScoreScreen, game.overScreen);
		assertTrue(game.scoreManager.levelIsPass());
		// The pair scores 28 and the one leftover brings a 1670 bonus: 1698, over 1200, so the
		// level passes.
		assertEquals(28 + 1670, game.score);
		verify(harness.sound("sound_blitz")).play();
		verify(harness.sound("sound_gameover"), never()).play();
		verify(harness.platform).submitPPE(1698, 1);
		verify(harness.platform).submitScore(1698);
		verify(harness.platform).unlockAchievementByScore(1698);
		verify(harness.platform).unlockAchievementByPlayCount(1, true);
	}

	@Test
	public void afterAPassNextGoesOnWithTheScore() {
		CS_GameScreen game = play(save(0, 0, ONE_PAIR));
		clear(game, 0, 3);
		// The rank and achievement buttons reach the platform, then next starts level 1 keeping
		// 1698.
		harness.click("UiData/Score.json", "best_score");
		harness.click("UiData/Score.json", "achieve");
		verify(harness.platform).gogoGoogleRank();
		verify(harness.platform).gotoAchieve();
		harness.click("UiData/Score.json", "next");
		assertNull(game.overScreen);
		assertEquals(1, game.nowLevel);
		assertEquals(1698, game.scoreManager.getCurrentScore());
		// A new random board fills every cell.
		assertFalse(board(game).contains("."));
	}

	@Test
	public void afterAFailNextStartsANewGame() {
		harness.run(() -> CS_Context.Data_Manager.saveBestScore(0, 99999));
		// From 0 at level 20 the target is out of reach, so the level fails.
		CS_GameScreen game = play(save(20, 0, ONE_PAIR));
		clear(game, 0, 3);
		assertFalse(game.scoreManager.levelIsPass());
		verify(harness.sound("sound_gameover")).play();
		verify(harness.platform, never()).submitScore(anyLong());
		harness.click("UiData/Score.json", "next");
		assertEquals(0, game.nowLevel);
		// A fail restarts at level 0 with the current score at 0.
		assertEquals(0, game.scoreManager.getCurrentScore());
		assertFalse(board(game).contains("."));
	}

	@Test
	public void menuOnTheScoreScreenKeepsTheNextLevel() {
		CS_GameScreen game = play(save(0, 0, ONE_PAIR));
		clear(game, 0, 3);
		harness.click("UiData/Score.json", "menu");
		assertTrue(harness.game.getScreen() instanceof CS_MainScreen);
		// The next level and the score with no board, as pause() writes after a pass.
		assertEquals("1,1698,1698,0,0", CS_Context.Data_Manager.load(0));
	}

	@Test
	public void backPausesCancelPlaysOnOkKeepsTheGame() {
		CS_GameScreen game = play(save(0, 0, GROUP_OF_SEVEN));
		harness.press(Keys.ESCAPE);
		assertSame(game.pauseScreen, game.overScreen);
		harness.click("UiData/Pause.json", "cancel");
		assertNull(game.overScreen);
		// Play goes on: the board still takes taps.
		harness.tap(game.allCandy[0][2]);
		assertEquals(7, game.checkCandy.size());

		harness.press(Keys.ESCAPE);
		harness.click("UiData/Pause.json", "ok");
		assertTrue(harness.game.getScreen() instanceof CS_MainScreen);
		// Ok writes back exactly the kept game, so the save round-trips.
		assertEquals(save(0, 0, GROUP_OF_SEVEN), CS_Context.Data_Manager.load(0));
	}

	@Test
	public void theSameDifficultyResumesTheKeptGame() {
		CS_GameScreen game = play(save(3, 500, GROUP_OF_SEVEN));
		clear(game, 0, 2);
		String board = board(game);
		harness.press(Keys.ESCAPE);
		harness.click("UiData/Pause.json", "ok");
		harness.click("UiData/Main.json", "level0");
		CS_GameScreen resumed = (CS_GameScreen) harness.game.getScreen();
		assertEquals(board, board(resumed));
		assertEquals(3, resumed.nowLevel);
		// 71 is added to the kept 500.
		assertEquals(571, resumed.scoreManager.getCurrentScore());
	}

	@Test
	public void undoGoesOneStepBack() {
		CS_GameScreen game = play(save(0, 0, GROUP_OF_SEVEN));
		String start = board(game);
		harness.click("UiData/Game.json", "undo");
		// Undo before any clear does nothing.
		assertEquals(start, board(game));
		clear(game, 0, 2);
		harness.click("UiData/Game.json", "undo");
		assertEquals(start, board(game));
		assertEquals(0, game.scoreManager.getCurrentScore());
		harness.click("UiData/Game.json", "undo");
		// A second undo does nothing: one step only.
		assertEquals(start, board(game));
		clear(game, 0, 2);
		// The same clear from 0 scores 71 again.
		assertEquals(71, game.scoreManager.getCurrentScore());
	}

	@Test
	public void theBestScoreOfEachDifficultyIsKeptAcrossRestarts() {
		CS_GameScreen game = play(save(0, 0, ONE_PAIR));
		clear(game, 0, 3);
		harness.click("UiData/Score.json", "next");
		harness.stop();
		// True keeps the prefs written by the previous run.
		harness = new GameHarness(true);
		// Erases the kept game so level0 opens a fresh one; the best score for that difficulty
		// remains.
		harness.run(() -> CS_Context.Data_Manager.save(0, null));
		harness.click("UiData/Main.json", "level0");
		assertEquals(1698, ((CS_GameScreen) harness.game.getScreen()).scoreManager.getBestScore());
		harness.run(() -> harness.game.setScreen(new CS_MainScreen()));
		harness.click("UiData/Main.json", "level1");
		// Difficulty 1 has its own best score, still 0.
		assertEquals(0, ((CS_GameScreen) harness.game.getScreen()).scoreManager.getBestScore());
	}
}
