/*
 * Shows a pause dialog over the game screen, using the game's SpriteBatch and UiData/Pause.json.
 * "ok" leaves the game: it shows an ad, waits 300 ms, pauses the game screen and switches to a new
 * main screen. "cancel" returns by calling show on the game screen directly. Every named button
 * plays the knock sound.
 */
package com.privelia.sugar.Screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.privelia.sugar.CS_Context;

import d.a.c.a_2;
import d.a.c.b_2;
import d.a.c.c_2;
import d.a.c.d_2;
import d.a.c.e;

public class CS_PauseScreen implements Screen, a_2 {

    private final d_2 uiLayout;

    private final Camera camera;

    CS_GameScreen gameScreen;

    public CS_PauseScreen(CS_GameScreen iGameScreen, SpriteBatch batch)
    {
        gameScreen = iGameScreen;

        camera = d.a.b.a_2.a();

        uiLayout = new d_2("UiData/Pause.json", camera, batch, CS_Context.Asset_Manager);
        uiLayout.a(this);
    }

    @Override
    public void show() {
        Gdx.input.setInputProcessor(uiLayout);
    }

    @Override
    public void render(float delta) {
        camera.update();

        uiLayout.c();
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
        uiLayout.a();
    }

    @Override
    public void onClickButton(b_2 iButton) {

        // Unnamed buttons are ignored, including the click sound.
        if (iButton.d() == null)
            return;

        if (iButton.d().equals("ok"))
        {
            CS_Context.Game.onShowSplashAd();
            // Blocks the calling thread for 300 ms after the ad call; an interrupt just ends the
            // wait early.
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
            }

            gameScreen.pause();

            CS_Context.Game.setScreen(new CS_MainScreen());
        }
        else if (iButton.d().equals("cancel"))
        {
            // Returns to the game without setScreen, by calling the game screen's show directly.
            gameScreen.show();
        }

        CS_Context.Audio_Manager.playSound("Audio/sound_knock.ogg");
    }

    @Override
    public void onClickCheck(c_2 iCheck) {

    }

    @Override
    public void onClickSpriteBase(e spriteBase) {

    }
}
