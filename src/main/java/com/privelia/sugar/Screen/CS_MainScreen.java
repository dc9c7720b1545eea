/*
 * Builds the main menu each time it is shown: a layout from UiData/Main.json, five pooled bubble
 * particle effects, the sound and music toggles restored from saved settings, background music and
 * an ad request. render polls the back and escape keys, clears to white, and calls the layout with
 * -1 before drawing the bubbles and with 0 after them. Button clicks start a game screen at
 * difficulty 0, 1 or 2 or call actions on CS_Context.Game. Check clicks switch sound or music and
 * save the new state.
 */
package com.privelia.sugar.Screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.privelia.sugar.CS_Context;

import d.a.c.a_2;
import d.a.c.b_2;
import d.a.c.c_2;
import d.a.c.d_2;
import d.a.c.e;

public class CS_MainScreen implements Screen, a_2 {

    // layout
    private Camera      		camera;

    private d_2 uiLayout;

    /**
     * Static, so it is shared by every main screen; it lets a held back key trigger onback only
     * once, and only resume turns it back on.
     */
    public  static  boolean     isOnBack = true;

    ParticleEffect[] bubbleeffects;

    @Override
    public void show() {

        // Camera and layout are created in show, not in a constructor, so render and hideRemoveBtn
        // depend on show having run first.
        camera = d.a.b.a_2.a();

        uiLayout = new d_2("UiData/Main.json", camera, CS_Context.Asset_Manager);
        uiLayout.a(this);

        Gdx.input.setInputProcessor(uiLayout);

        // Five effects from the shared bubble pool, spaced 120 units apart along y = 0: x is 0,
        // 120, 240, 360 and 480.
        bubbleeffects = new ParticleEffect[5];
        for(int i=0; i<bubbleeffects.length; i++)
        {
            bubbleeffects[i] = CS_Context.Particle_Pools_Bubble.obtain();
            bubbleeffects[i].setPosition(i * 120, 0);
            bubbleeffects[i].start();
        }

        boolean[] setting = CS_Context.Data_Manager.getSetting();

        // setting[0] drives sound and setting[1] drives music; a checked box means "off", so a
        // false setting checks the box and mutes that channel, matching onClickCheck.
        if(!setting[0]){
            ((c_2) uiLayout.a("button_sound")).d(true);

            CS_Context.Audio_Manager.setSoundOn(false);
        }

        if(!setting[1]){
            ((c_2) uiLayout.a("button_music")).d(true);

            CS_Context.Audio_Manager.setMusicOn(false);
        }

        if (CS_Context.Game.isHideRemoveBtn()) hideRemoveBtn();

        CS_Context.Audio_Manager.playMusic("Audio/music_back.ogg");

        CS_Context.Game.showAd();
    }

    /**
     * Does nothing when show has not built the layout yet or the layout has no "removeads"
     * element.
     */
    public void hideRemoveBtn() {
        if (uiLayout != null && uiLayout.a("removeads") != null) {
            uiLayout.a("removeads").a(false);
        }
    }

    @Override
    public void render(float delta) {

        //뒤로
        if (isOnBack && (Gdx.input.isKeyPressed(Keys.BACK) || Gdx.input.isKeyPressed(Keys.ESCAPE)))
        {
            isOnBack = false;
            CS_Context.Game.onback();
        }

        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        camera.update();

        uiLayout.a( -1);


        // The bubbles use the layout's batch and advance by Gdx.graphics.getDeltaTime() rather
        // than by the delta parameter.
        uiLayout.b().begin();
        for (int i=0;i<bubbleeffects.length;i++)
        {
            bubbleeffects[i].draw(uiLayout.b(), Gdx.graphics.getDeltaTime());
        }
        uiLayout.b().end();

        uiLayout.a( 0);
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {
        isOnBack = true;
    }

    @Override
    public void hide() {

    }

    @Override
    public void dispose() {
        uiLayout.a();

        for(int i=0; i<bubbleeffects.length; i++) bubbleeffects[i].dispose();
    }

    @Override
    public void onClickButton(b_2 iButton) {

        if (iButton.d() == null)
            return;

        // Played before dispatch, so every named button clicks, including ones that replace the
        // screen.
        CS_Context.Audio_Manager.playSound("Audio/sound_button_start.ogg");

        if (iButton.d().equals("level0"))
        {
            // Each level button calls lalala and then opens a new game screen whose argument is
            // the level index.
            CS_Context.Game.lalala();
            CS_Context.Game.setScreen(new CS_GameScreen(0));

        }
        else if (iButton.d().equals("level1"))
        {
            CS_Context.Game.lalala();
            CS_Context.Game.setScreen(new CS_GameScreen(1));
        }
        else if (iButton.d().equals("level2"))
        {
            CS_Context.Game.lalala();
            CS_Context.Game.setScreen(new CS_GameScreen(2));
        }
        else if (iButton.d().equals("google_rank"))
        {
            CS_Context.Game.gogoGoogleRank();
        }
        else if (iButton.d().equals("achi"))
        {
            CS_Context.Game.getAchievements();
        }
        else if (iButton.d().equals("removeads"))
        {
            CS_Context.Game.removeads();
        }
    }

    @Override
    public void onClickCheck(c_2 iCheck) {

        if (iCheck.d() == null)
            return;

        if (iCheck.d().equals("sound"))
        {
            // f() true means checked, which means off; the same inverted value is saved so show
            // can restore the toggle. Music is restarted only when the box is unchecked.
            CS_Context.Audio_Manager.setSoundOn(iCheck.f() ? false : true);
            CS_Context.Data_Manager.setSound(iCheck.f() ? false : true);
        }
        else if (iCheck.d().equals("music"))
        {
            CS_Context.Audio_Manager.setMusicOn(iCheck.f() ? false : true);
            CS_Context.Data_Manager.setMusic(iCheck.f() ? false : true);
            if(!iCheck.f()) CS_Context.Audio_Manager.playMusic("Audio/music_back.ogg");
        }

        CS_Context.Audio_Manager.playSound("Audio/sound_knock.ogg");
    }

    @Override
    public void onClickSpriteBase(e spriteBase) {

    }
}
