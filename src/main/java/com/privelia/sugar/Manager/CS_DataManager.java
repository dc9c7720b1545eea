/*
 * Persists sound and music settings, saved games per difficulty, best scores and a splash counter
 * in one Preferences store named after CS_Config.PACKAGE. Each method reopens the store, and every
 * write is flushed at once.
 */
package com.privelia.sugar.Manager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.privelia.sugar.CS_Config;

public class CS_DataManager {
	public CS_DataManager() {
		Preferences preferences = Gdx.app
				.getPreferences(CS_Config.PACKAGE);
		preferences.flush();
	}

	/**
	 * 返回声音 音乐
	 * 
	 * @return 0 Sound 1 Music
	 */
	public boolean[] getSetting() {
		boolean[] data = new boolean[2];
		Preferences preferences = Gdx.app
				.getPreferences(CS_Config.PACKAGE);
		// Both switches default to on when they were never saved.
		data[0] = preferences.getBoolean("Sound", true);
		data[1] = preferences.getBoolean("Music", true);
		return data;
	}

	public void setSound(boolean issound) {
		Preferences preferences = Gdx.app
				.getPreferences(CS_Config.PACKAGE);
		preferences.putBoolean("Sound", issound);
		preferences.flush();
	}

	public void setMusic(boolean ismusic) {
		Preferences preferences = Gdx.app
				.getPreferences(CS_Config.PACKAGE);
		preferences.putBoolean("Music", ismusic);
		preferences.flush();
	}

	public String load(int difficult) {
		Preferences preferences = Gdx.app
				.getPreferences(CS_Config.PACKAGE);
		// The key is the difficulty as text, e.g. "1"; returns null when nothing is saved.
		return preferences.getString(difficult + "", null);
	}

	public void save(int difficult, String value) {
		Preferences preferences = Gdx.app
				.getPreferences(CS_Config.PACKAGE);
		// A null value deletes the saved game for that difficulty.
		if (value == null) {
			preferences.remove(difficult + "");
		} else {
			preferences.putString(difficult + "", value);
		}
		preferences.flush();
	}

	public int loadBestScore(int difficult) {
		Preferences preferences = Gdx.app
				.getPreferences(CS_Config.PACKAGE);
		// The key is "BestSocre" plus the difficulty, e.g. "BestSocre2", spelled exactly so;
		// returns 0 if absent.
		return preferences.getInteger("BestSocre" + difficult, 0);
	}

	public void saveBestScore(int difficult, int score) {
		Preferences preferences = Gdx.app
				.getPreferences(CS_Config.PACKAGE);
		// Writes only a strictly higher score, so the stored best never drops.
		if (score > loadBestScore(difficult)) {
			preferences.putInteger("BestSocre" + difficult, score);
			preferences.flush();
		}
	}
	
	public int getCountPreperSplash(){
		Preferences preferences = Gdx.app.getPreferences(CS_Config.PACKAGE);
		int count = preferences.getInteger("countprepersplash", 0);
		return count;
	}
	public void setCountPreperSplash(){
		Preferences preferences = Gdx.app.getPreferences(CS_Config.PACKAGE);
		// Adds one to the counter that CandyStarGame's onShowSplashAd passes to the host.
		preferences.putInteger("countprepersplash", getCountPreperSplash()+1);
		preferences.flush();
	}
}
