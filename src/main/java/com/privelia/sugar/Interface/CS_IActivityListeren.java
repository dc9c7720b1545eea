/*
 * Callbacks the host platform implements for ads, achievements, scores and back handling;
 * CandyStarGame forwards to it once one is set.
 */
package com.privelia.sugar.Interface;

public interface CS_IActivityListeren {

	void setBannerViewVisible(int visibility);
	void onShowAd();
	void onShowSplashAd(int count);
	void onHideAd();
	void onback();
	void removeads();
	void unlockAchievementByScore(int score);
	void unlockAchievementByPlayCount(int numPlayed, boolean show);
	void submitPPE(int difficult, int level_index_int);
	void submitScore(long score);
	void gotoAchieve();
	void gogoGoogleRank();
	void lalala();
	boolean isHideRemoveBtn();

}
