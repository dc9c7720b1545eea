/*
 * Shows the score panel over an existing game screen, sharing its SpriteBatch, and sends its
 * button clicks back to that game screen or on to the main menu. The first render after
 * construction, or after a "next" or "menu" click, reports the score once. That render compares
 * the score with the saved best and passes both numbers to the score display. The isSubmit flag
 * stops this from repeating every frame.
 */
package com.privelia.sugar.Screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.privelia.sugar.CS_Config;
import com.privelia.sugar.CS_Context;
import com.privelia.sugar.Manager.CS_GoogleScoreManager;
import com.privelia.sugar.Manager.CS_ScoreManager;

import d.a.c.a_2;
import d.a.c.b_2;
import d.a.c.c_2;
import d.a.c.d_2;
import d.a.c.e;

public class CS_GameScoreScreen implements Screen, a_2 {

    private final d_2 uiLayout;

    /**
     * Stays false until a render has reported the score; "next" and "menu" set it back to false,
     * so the following result is reported the next time this screen renders.
     */
    private boolean isSubmit;

    private final Camera camera;

    public CS_ScoreManager scoreManager;

    public CS_GoogleScoreManager cs_GoogleScoreManager;

    CS_GameScreen gameScreen;

    public CS_GameScoreScreen(CS_GameScreen iGameScreen, SpriteBatch batch)
    {
        gameScreen = iGameScreen;

        camera = d.a.b.a_2.a();

        uiLayout = new d_2("UiData/Score.json", camera, batch, CS_Context.Asset_Manager);
        uiLayout.a(this);

        cs_GoogleScoreManager=new CS_GoogleScoreManager();

        // The difficulty is read once here; a later change to gameScreen.difficulty is not seen by
        // this score manager.
        scoreManager = new CS_ScoreManager(gameScreen.difficulty);
    }

    @Override
    public void show() {
        Gdx.input.setInputProcessor(uiLayout);
    }

    @Override
    public void render(float delta) {
        camera.update();

        uiLayout.c();

        // The score display is drawn and acted before the one-time submission below, so the values
        // set on the first render only appear from the next frame on.
        cs_GoogleScoreManager.draw();
        cs_GoogleScoreManager.act();

        if(!isSubmit){

            // The level is sent one-based: a nowLevel of 0 is submitted as 1.
            CS_Context.Game.submitPPE(gameScreen.score,gameScreen.nowLevel+1);

            int[] saveScore = scoreManager.getSaveScore();

            // A strictly higher score replaces the best: with 1200 against a saved 900 both shown
            // values become 1200 and the score is submitted; with 800 the display shows 800 and
            // 900 and nothing is submitted; a tie is also not submitted.
            if(gameScreen.score > saveScore[1]){
                cs_GoogleScoreManager.setValue(gameScreen.score, gameScreen.score);

                CS_Context.Game.submitScore(gameScreen.score);
            }
            else{
                cs_GoogleScoreManager.setValue(gameScreen.score, saveScore[1]);
            }

            isSubmit = true;
        }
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

        // A button without a name is ignored completely, including the click sound at the end.
        if (iButton.d() == null)
            return;

        if (iButton.d().equals("next"))
        {
            // The game screen is advanced and then shown by a direct call rather than through
            // setScreen.
            gameScreen.nextLevel();

            gameScreen.show();

            isSubmit = false;
        }
        else if (iButton.d().equals("menu"))
        {
            // Shows the ad, then blocks the calling thread for 300 ms (an interrupt simply ends
            // the wait) before pausing the game and replacing the screen with a fresh main menu.
            CS_Context.Game.onShowSplashAd();
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
            }

            gameScreen.pause();

            CS_Context.Game.setScreen(new CS_MainScreen());

            isSubmit = false;

            CS_Config.isBack =false;
        }
        else if (iButton.d().equals("best_score"))
        {
            CS_Context.Game.gogoGoogleRank();
        }
        else if (iButton.d().equals("achieve"))
        {
            CS_Context.Game.getAchievements();
        }


        // Plays for every named button, including names that match none of the branches above.
        CS_Context.Audio_Manager.playSound("Audio/sound_knock.ogg");
    }

    @Override
    public void onClickCheck(c_2 iCheck) {

    }

    @Override
    public void onClickSpriteBase(e spriteBase) {

    }
}
