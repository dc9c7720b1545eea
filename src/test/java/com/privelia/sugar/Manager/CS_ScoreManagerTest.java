/*
 * Checks CS_ScoreManager on the headless game: the group preview and the level target, the end
 * bonus and the pass it decides, the bonus stepping down with each leftover, and undo of the last
 * scored move. Each test builds its own manager on the game's thread through the harness and reads
 * the values back.
 */
package com.privelia.sugar.Manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.privelia.sugar.GameHarness;
import com.privelia.sugar.Model.CS_NumberActor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class CS_ScoreManagerTest {
	private GameHarness harness;

	@Before
	public void start() {
		// False wipes the stored prefs, so best scores start at 0.
		harness = new GameHarness(false);
	}

	@After
	public void stop() {
		if (harness != null) harness.stop();
	}

	/** Difficulty 0 at level 0 (target 1200) with this score. */
	private CS_ScoreManager manager(int score) {
		return harness.call(() -> {
			CS_ScoreManager manager = new CS_ScoreManager(0);
			// Order: current, best, last current, last best, as CS_GameScreen saves them.
			manager.setSaveScore(new int[] {score, score, 0, 0});
			manager.setLevel(0);
			return manager;
		});
	}

	/** The bonus shown at the end of a level. */
	private static CS_NumberActor endFont(CS_ScoreManager manager) {
		// Index 5 of the manager's actors is taken to be the bonus font.
		return (CS_NumberActor) manager.getActors().get(5);
	}

	@Test
	public void thePreviewGrowsWithTheGroupAndTheTargetWithTheLevel() {
		CS_ScoreManager manager = manager(0);
		harness.run(() -> manager.setCheckNumber(5));
		assertEquals(49, manager.getAddScore());
		harness.run(() -> manager.setCheckNumber(1));
		assertFalse(manager.getActors().get(0).isVisible());
		harness.run(() -> manager.setLevel(2));
		assertEquals(2028, manager.getTargetScore());
	}

	@Test
	public void theEndBonusFollowsTheLeftoversAndDecidesThePass() {
		CS_ScoreManager passed = manager(500);
		// 500 with two leftovers gets a 1350 bonus, so the level ends on 1850, over the 1200
		// target.
		assertEquals(1350, (int) harness.call(() -> passed.showEndScore(2)));
		assertTrue(passed.levelIsPass());
		harness.run(() -> {
			// A hundred steps of 0.05 s give the count time to reach its end.
			for (int i = 0; i < 100; i++) passed.act(0.05f);
		});
		assertEquals(1850, passed.getCurrentScore());

		CS_ScoreManager failed = manager(100);
		// 100 plus a 1050 bonus is 1150, under 1200, so the level fails.
		assertEquals(1050, (int) harness.call(() -> failed.showEndScore(3)));
		assertFalse(failed.levelIsPass());

		CS_ScoreManager many = manager(1300);
		// Nine leftovers earn no bonus, yet 1300 already passes.
		assertEquals(0, (int) harness.call(() -> many.showEndScore(9)));
		assertTrue(many.levelIsPass());
		CS_ScoreManager manyFailed = manager(1000);
		harness.run(() -> manyFailed.showEndScore(7));
		assertFalse(manyFailed.levelIsPass());
	}

	@Test
	public void subEndScoreStepsTheShownBonusDownThenHidesIt() {
		CS_ScoreManager manager = manager(0);
		harness.run(() -> manager.showEndScore(6));
		// Six leftovers start the shown bonus at 2000, and one step takes it to 1670.
		assertEquals(2000, endFont(manager).getValue());
		harness.run(manager::subEndScore);
		assertEquals(1670, endFont(manager).getValue());
		harness.run(() -> {
			for (int i = 0; i < 5; i++) manager.subEndScore();
		});
		assertEquals(0, endFont(manager).getValue());
		// The bonus stays visible at 0 and hides on the following call.
		assertTrue(endFont(manager).isVisible());
		harness.run(manager::subEndScore);
		assertFalse(endFont(manager).isVisible());
	}

	@Test
	public void undoPutsBackTheScoreFromBeforeTheLastClear() {
		CS_ScoreManager manager = manager(100);
		harness.run(() -> {
			manager.doScore();
			manager.addCurrentScore(50);
			manager.draw();
		});
		// The best score follows the current score up to 150, and undo takes both back to 100.
		assertEquals(150, manager.getBestScore());
		harness.run(manager::undoScore);
		assertEquals(100, manager.getCurrentScore());
		assertEquals(100, manager.getBestScore());
	}
}
