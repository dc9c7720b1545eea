/*
 * Static slots through which screens and actors reach the running game, the asset, audio and save
 * managers and the bubble and comet particle pools; each holds null until assigned.
 */
package com.privelia.sugar;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.privelia.sugar.Manager.CS_AssetManager;
import com.privelia.sugar.Manager.CS_AudioManager;
import com.privelia.sugar.Manager.CS_DataManager;

/**
 * 全局共享对象：游戏、资源、音频、存档与粒子池
 */
public class CS_Context {
	public static CandyStarGame Game;
	public static CS_AssetManager Asset_Manager;
	public static CS_AudioManager Audio_Manager;
	public static CS_DataManager Data_Manager;
	public static ParticleEffectPool Particle_Pools_Bubble;
	public static ParticleEffectPool[] Particle_Pools_Comet;
}
