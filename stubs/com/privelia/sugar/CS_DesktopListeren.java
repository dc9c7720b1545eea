/*
 * Stand-in for the phone side of the game (ads, leaderboard, achievements, the remove-ads purchase,
 * the back key), which isn't rebuilt on the desktop: each call logs one line with its values. No
 * purchase can be made here, so the remove-ads button stays shown.
 */
package com.privelia.sugar;

import com.badlogic.gdx.Gdx;
import com.privelia.sugar.Interface.CS_IActivityListeren;

public class CS_DesktopListeren implements CS_IActivityListeren {

	private void log(String text) {
		Gdx.app.log("Platform", text);
	}

	public void setBannerViewVisible(int visibility) {
		log("setBannerViewVisible " + visibility);
	}

	public void onShowAd() {
		log("onShowAd");
	}

	public void onShowSplashAd(int count) {
		log("onShowSplashAd " + count);
	}

	public void onHideAd() {
		log("onHideAd");
	}

	/**
	 * The back key on the menu ends the desktop program.
	 */
	public void onback() {
		log("onback");
		Gdx.app.exit();
	}

	public void removeads() {
		log("removeads: no purchase can be made here");
	}

	public void unlockAchievementByScore(int score) {
		log("unlockAchievementByScore " + score);
	}

	public void unlockAchievementByPlayCount(int numPlayed, boolean show) {
		log("unlockAchievementByPlayCount " + numPlayed + " " + show);
	}

	public void submitPPE(int difficult, int level_index_int) {
		log("submitPPE " + difficult + " " + level_index_int);
	}

	public void submitScore(long score) {
		log("submitScore " + score);
	}

	public void gotoAchieve() {
		log("gotoAchieve");
	}

	public void gogoGoogleRank() {
		log("gogoGoogleRank");
	}

	public void lalala() {
		log("lalala");
	}

	public boolean isHideRemoveBtn() {
		return false;
	}
}
