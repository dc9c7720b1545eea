/*
 * Sorts every loaded audio asset into sound and music maps keyed by asset path and plays them by
 * that path, honouring separate sound and music switches.
 */
package com.privelia.sugar.Manager;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

import d.a.b.b_2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public class CS_AudioManager {
	public Map<String, Sound> All_Sound = new HashMap<String, Sound>();
	public Map<String, Music> All_Music = new HashMap<String, Music>();
	private boolean isSound = true;
	private boolean isMusic = true;

	public CS_AudioManager(AssetManager assetManager) {
		// The assets must already be loaded, because each name is fetched with get; anything that
		// is neither Music nor Sound is skipped.
		for (String name : assetManager.getAssetNames()) {
			Object audio = assetManager.get(name);
			if (audio instanceof Music) {
				b_2.a("加载音乐:"+name);
				All_Music.put(name, (Music) audio);
			} else if (audio instanceof Sound) {
				All_Sound.put(name, (Sound) audio);
				b_2.a("加载音效:"+name);
			}
		}
	}

	public void playSound(String soundName) {
		if (!isSound) {
			return;
		}
		// The name must be the path of a loaded sound asset.
		All_Sound.get(soundName).play();
	}

	public void stopSound(String sound_name) {
		All_Sound.get(sound_name).stop();
	}

	public void stopAllSound() {
		Iterator<Entry<String, Sound>> it = All_Sound.entrySet().iterator();
		while (it.hasNext()) {
			Entry<String, Sound> entry = it.next();
			Sound s = entry.getValue();
			s.stop();
		}
	}

	public void playMusic(String music_name) {
		if (!isMusic) {
			return;
		}
		Music playMusic = All_Music.get(music_name);
		// Stops every other track and starts the requested one looping only if it is not already
		// playing, so repeated calls leave it running; an unknown name stops all music.
		for (Music music : All_Music.values()) {
			if (playMusic != music) {
				music.stop();
			} else if (!music.isPlaying()) {
				music.setLooping(true);
				music.play();
			}
		}
	}

	public void stopMusic() {
		for (Music music : All_Music.values()) {
			music.stop();
		}
	}

	public void stopAllMusic() {
		Iterator<Entry<String, Music>> it = All_Music.entrySet().iterator();
		while (it.hasNext()) {
			// An exception while stopping one track is swallowed so the rest still get stopped.
			try {
				Entry<String, Music> entry = it.next();
				Music m = entry.getValue();
				m.stop();
			} catch (Exception e) {

			}

		}
	}

	/**
	 * Only stops and forgets the instances; the audio itself stays with the AssetManager that
	 * loaded it.
	 */
	public void dispose() {
		stopAllMusic();
		stopAllSound();
		All_Music.clear();
		All_Sound.clear();
	}

	public void setSoundOn(boolean on) {
		this.isSound = on;
		// Switching off stops what is playing; switching on restarts nothing.
		if (!isSound) {
			stopAllSound();
		}
	}

	public void setMusicOn(boolean on) {
		this.isMusic = on;
		if (!isMusic) {
			stopAllMusic();
		}
	}

	public boolean getSoundOn() {
		return isSound;
	}

	public boolean getMusicOn() {
		return isMusic;
	}

}
