/*
 * Loads game-wide resources while showing a splash image, then moves to the main menu. show queues
 * textures, music, sounds and the score font into a shared asset manager, but only when no manager
 * exists or the existing one holds no assets. It also builds the bubble pool and five comet pools
 * once. Each render advances loading by one step; once update reports completion it creates the
 * audio and data managers if missing and sets a new main screen.
 */
package com.privelia.sugar.Screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.privelia.sugar.CS_Context;
import com.privelia.sugar.Manager.CS_AssetManager;
import com.privelia.sugar.Manager.CS_AudioManager;
import com.privelia.sugar.Manager.CS_DataManager;

import d.a.b.a_2;

public class CS_SplashScreen implements Screen {

    public SpriteBatch		batch;

    public Camera           camera;

    public TextureRegion    trBackGround;

    private TextureAtlas     textureAtlas;

    @Override
    public void show() {

        camera = a_2.a();

        batch = new SpriteBatch();

        textureAtlas = new TextureAtlas(Gdx.files.internal("Image/Splash.p"));

        trBackGround = textureAtlas.findRegion("background_splash");

        // An existing manager that already holds assets is reused as it is, so the queueing and
        // the pool setup below are skipped.
        if (CS_Context.Asset_Manager == null || CS_Context.Asset_Manager.getAssetNames().size == 0)
        {
            CS_Context.Asset_Manager = new CS_AssetManager();

            CS_Context.Asset_Manager.load("Image/Image.p", TextureAtlas.class);
            CS_Context.Asset_Manager.load("Audio/music_back.ogg", Music.class);
            CS_Context.Asset_Manager.load("Audio/sound_cheers.ogg", Sound.class);
            CS_Context.Asset_Manager.load("Audio/sound_gameover.ogg", Sound.class);
            CS_Context.Asset_Manager.load("Audio/sound_knock.ogg", Sound.class);
            CS_Context.Asset_Manager.load("Audio/sound_blitz.ogg", Sound.class);
            CS_Context.Asset_Manager.load("Audio/sound_pop_star.ogg", Sound.class);
            CS_Context.Asset_Manager.load("Audio/sound_button_start.ogg", Sound.class);
            CS_Context.Asset_Manager.load("Audio/sound_select.ogg", Sound.class);
            CS_Context.Asset_Manager.load("Audio/sound_target_achieved_062.ogg", Sound.class);

            CS_Context.Asset_Manager.load("Font/ScoreNum2.png", Texture.class);
            CS_Context.Asset_Manager.load("Font/ScoreNum2.fnt", BitmapFont.class);

            // The comet pools are created only together with the bubble pool, so a non-null bubble
            // pool means both already exist.
            if (CS_Context.Particle_Pools_Bubble == null)
            {
                ParticleEffect effect = new ParticleEffect();
                effect.load(Gdx.files.internal("Particle/Bubble.p"), Gdx.files.internal("Particle/"));

                // libGDX pool arguments: an initial capacity of 16 and at most 64 free effects
                // kept for reuse.
                CS_Context.Particle_Pools_Bubble = new ParticleEffectPool(effect, 16, 64);

                CS_Context.Particle_Pools_Comet = new ParticleEffectPool[5];
                for (int i=0;i<5;i++)
                {
                    ParticleEffect effect2 = new ParticleEffect();
                    // %s with the int i yields Comet0.p through Comet4.p, one pool per index 0 to
                    // 4.
                    effect2.load(Gdx.files.internal(String.format("Particle/Comet%s.p", i)), Gdx.files.internal("Particle/"));
                    CS_Context.Particle_Pools_Comet[i] = new ParticleEffectPool(effect2, 16, 64);
                }
            }
        }
    }

    @Override
    public void render(float delta) {

        // update() loads a step and returns true only when every queued asset has finished; the
        // audio manager receives the fully loaded asset manager.
        if (CS_Context.Asset_Manager.update())
        {
            if (CS_Context.Audio_Manager == null)
            {
                CS_Context.Audio_Manager = new CS_AudioManager(CS_Context.Asset_Manager);
            }

            if (CS_Context.Data_Manager == null)
            {
                CS_Context.Data_Manager = new CS_DataManager();
            }

            // setScreen is called in the middle of render, so the splash background is still drawn
            // below with this screen's batch for this frame.
            CS_Context.Game.setScreen(new CS_MainScreen());
        }

        batch.setProjectionMatrix(camera.combined);

        batch.begin();

        // The region is drawn at the origin at its own size, with the projection set just above.
        batch.draw(trBackGround, 0, 0);

        batch.end();
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void dispose() {
        // Releases only what this screen created; the shared asset manager and particle pools stay
        // alive for the other screens.
        batch.dispose();
        textureAtlas.dispose();
    }
}
