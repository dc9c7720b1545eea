/*
 * Tests CS_CandyUtils on small hand-drawn boards with a mock listener: how candies fall and
 * columns close to the right, which boards isSolution accepts, and which callback ends a settle. A
 * mocked asset manager in CS_Context lets candies be built without loaded textures.
 */
package com.privelia.sugar.Model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.privelia.sugar.CS_Context;
import com.privelia.sugar.Interface.CS_ICandyUtilsListeren;
import com.privelia.sugar.Manager.CS_AssetManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;

/** The board rules alone: no libGDX backend is started, so this runs on any machine. */
public class CS_CandyUtilsTest {
	private final CS_ICandyUtilsListeren listeren = mock(CS_ICandyUtilsListeren.class);

	@Before
	public void assets() {
		CS_AssetManager assets = mock(CS_AssetManager.class);
		when(assets.getCandy(anyInt())).thenReturn(new TextureRegion());
		when(assets.getTextureRegion(any())).thenReturn(new TextureRegion());
		// Set before any candy is built and cleared after each test, so later tests do not see it.
		CS_Context.Asset_Manager = assets;
	}

	@After
	public void noAssets() {
		CS_Context.Asset_Manager = null;
	}

	/** Rows from the top, a digit a candy's type, '.' an empty cell. */
	private static CS_CandyActor[][] board(String... rows) {
		CS_CandyActor[][] board = new CS_CandyActor[rows.length][rows[0].length()];
		for (int row = 0; row < rows.length; row++) {
			// The last string is row 0, so each picture reads from the top down.
			String line = rows[rows.length - 1 - row];
			for (int col = 0; col < line.length(); col++) {
				if (line.charAt(col) != '.') board[row][col] = new CS_CandyActor(row, col, line.charAt(col) - '0', 0);
			}
		}
		return board;
	}

	@Test
	public void candiesFallThenColumnsCloseRightwardsThenTheLeftoversAreHandedOn() {
		CS_CandyActor[][] board = board(
				"1...",
				".2..",
				"0.1.");
		CS_CandyActor top = board[2][0], two = board[1][1], zero = board[0][0], one = board[0][2];
		// Column 0's 1 falls onto its 0 and column 1's 2 falls to the floor; the empty column 3
		// then closes, shifting columns 0 to 2 one place right.
		new CS_CandyUtils(board, listeren).allCandyDown(0, 0, 0);

		assertSame(zero, board[0][1]);
		assertSame(top, board[1][1]);
		assertSame(two, board[0][2]);
		assertSame(one, board[0][3]);
		// Column 0 is left empty.
		for (CS_CandyActor[] row : board) assertNull(row[0]);
		// The actor's own row and col follow its new cell.
		assertEquals(1, top.row);
		assertEquals(1, top.col);
		// Collected from the top row down, left to right.
		verify(listeren).onGameOver(Arrays.asList(top, zero, two, one));
	}

	@Test
	public void aPairAcrossOrUpAndDownIsAMove() {
		CS_CandyUtils utils = new CS_CandyUtils(board("0"), listeren);
		// isSolution answers true for boards where no two same-type candies touch side by side or
		// one above the other, and false once such a pair exists.
		assertTrue(utils.isSolution(board("01", "10")));
		assertTrue(utils.isSolution(board("0.0", "1.1")));
		assertFalse(utils.isSolution(board("1.", "00")));
		assertFalse(utils.isSolution(board("0.", "01")));

		// Nothing moves here and a pair of 1s remains, so the settle reports onMoveOver.
		new CS_CandyUtils(board(".1", "11"), listeren).allCandyDown(0, 0, 0);
		verify(listeren).onMoveOver();
	}
}
