/*
 * Starts the game and links it to the host platform. create sets shared statics, registers the
 * game in CS_Context and shows the splash screen. dispose frees the shared managers and particle
 * pools. Most other methods forward to the listener when one is set and do nothing otherwise.
 */
package com.privelia.sugar;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.privelia.sugar.Interface.CS_IActivityListeren;
import com.privelia.sugar.Screen.CS_MainScreen;
import com.privelia.sugar.Screen.CS_SplashScreen;

import d.a.b.a_2;
import d.a.b.b_2;
import d.a.c.d_2;

/**
 * 游戏入口
 */
public class CandyStarGame extends Game {

	/**
	 * Set by the host through setListeren and null until then, so every forwarding call checks it
	 * first.
	 */
	public CS_IActivityListeren listeren;

	@Override
	public void create() {
		d_2.j = false;
		b_2.a = false;
		// Copies CS_Config's 480x800 size into a_2's fields before any screen exists.
		a_2.a = CS_Config.WIDTH;
		a_2.b = CS_Config.HEIGHT;
		// Makes the back key arrive as an input event instead of leaving the app.
		Gdx.input.setCatchBackKey(true);
		// Registered before setScreen so the splash screen can already reach the game through
		// CS_Context.
		CS_Context.Game = this;
		setScreen(new CS_SplashScreen());
	}
	
	public boolean isHideRemoveBtn(){
		if(listeren!=null)
			return listeren.isHideRemoveBtn();
		
		return false;
	}

	public void hideRemoveBtn(){
		// Acts only while the main screen is showing; on any other screen the call is dropped.
		if(getScreen() instanceof CS_MainScreen){
			((CS_MainScreen)getScreen()).hideRemoveBtn();
		}
	}
	
	public void setListeren(CS_IActivityListeren listeren) {
		this.listeren = listeren;
	}

	@Override
	public void dispose() {
		super.dispose();
		// Each shared resource is released and then nulled, so a second dispose skips it.
		if (CS_Context.Asset_Manager != null) {
			CS_Context.Asset_Manager.clear();
			CS_Context.Asset_Manager = null;
		}
		if (CS_Context.Particle_Pools_Bubble != null) {
			CS_Context.Particle_Pools_Bubble.clear();
			CS_Context.Particle_Pools_Bubble = null;
		}
		if (CS_Context.Particle_Pools_Comet != null) {
			for (int i = 0; i < CS_Context.Particle_Pools_Comet.length; i++) {
				if (CS_Context.Particle_Pools_Comet[i] != null) {
					CS_Context.Particle_Pools_Comet[i].clear();
				}
				CS_Context.Particle_Pools_Comet[i] = null;
			}
			CS_Context.Particle_Pools_Comet = null;
		}
		if (CS_Context.Audio_Manager != null) {
			CS_Context.Audio_Manager.dispose();
			CS_Context.Audio_Manager = null;
		}
	}

	public void showAd() {
		if(listeren!=null){
			listeren.onShowAd();
		}
	}

	public void hideAd() {
		if(listeren!=null){
			listeren.onHideAd();
		}
	}

	public void lalala(){
		if(listeren!=null)
			listeren.lalala();
	}
	public void onShowSplashAd(){
		if(listeren!=null){
			// Data_Manager must already exist here, because the stored splash counter is read from
			// it.
			listeren.onShowSplashAd(CS_Context.Data_Manager.getCountPreperSplash());
			
		}
	}
	public void onback() {
		if(listeren!=null)
			listeren.onback();
	}

	public void removeads() {
		if(listeren!=null)
			listeren.removeads();
	}

	public void unlockAchievementByScore(int score) {
		if(listeren!=null)
			listeren.unlockAchievementByScore(score);
		
	}

	public void unlockAchievementByPlayCount(int numPlayed) {
		// Always passes true for the show flag.
		if(listeren!=null)
			listeren.unlockAchievementByPlayCount(numPlayed,true);
		
	}

	public void submitPPE(int difficult, int level_index_int) {
		if(listeren!=null)
			listeren.submitPPE(difficult, level_index_int);
		
	}

	public void submitScore(long score) {
		if(listeren!=null)
			listeren.submitScore(score);
		
	}
	public void getAchievements(){
		if(listeren!=null)
			listeren.gotoAchieve();
	}

	public void gogoGoogleRank() {
		if(listeren!=null)
			listeren.gogoGoogleRank();
	}
}
