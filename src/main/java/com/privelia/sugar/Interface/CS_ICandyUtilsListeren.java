package com.privelia.sugar.Interface;

import com.privelia.sugar.Model.CS_CandyActor;

import java.util.List;

/**
 * CS_CandyUtils reports here once the candies have fallen and the columns have closed.
 */
public interface CS_ICandyUtilsListeren {

	/**
	 * No two neighbouring candies share a type any more; the candies left are handed on.
	 */
	void onGameOver(List<CS_CandyActor> actors);

	void onMoveOver();
}
