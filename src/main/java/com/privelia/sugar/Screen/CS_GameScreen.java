/*
 * Runs one level of a tap-to-clear candy board. A first tap selects the tapped candy's group of
 * same-type neighbours and makes it shake; a second tap on the group scores it, snapshots the
 * board for undo, pops the candies one by one and then has CS_CandyUtils drop the candies and
 * close the columns. CS_CandyUtils answers with onMoveOver, which frees input, or onGameOver,
 * after which render waits for the leftovers to go and the bonus to count in before showing the
 * score screen. isBusy holds off taps, back and undo while this runs, and overScreen is drawn over
 * the board when set. pause() writes the game of each difficulty as comma-separated text, and the
 * constructor reads it back.
 */
package com.privelia.sugar.Screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.privelia.sugar.CS_Config;
import com.privelia.sugar.CS_Context;
import com.privelia.sugar.Interface.CS_ICandyUtilsListeren;
import com.privelia.sugar.Manager.CS_ScoreManager;
import com.privelia.sugar.Model.CS_CandyActor;
import com.privelia.sugar.Model.CS_CandyUtils;
import com.privelia.sugar.Model.CS_LabelActor;
import com.privelia.sugar.Model.CS_ParticleActor;
import com.privelia.sugar.Model.CS_TextActor;

import java.util.ArrayList;
import java.util.List;

import d.a.c.a_2;
import d.a.c.b_2;
import d.a.c.c_2;
import d.a.c.d_2;
import d.a.c.e;

/**
 * 游戏界面：糖果棋盘与计分，暂停界面和结算界面画在棋盘之上。
 * One SpriteBatch serves the layout, the board and the two screens drawn over it.
 */
public class CS_GameScreen extends InputAdapter implements Screen, a_2, CS_ICandyUtilsListeren {

    /**
     * Indexes CS_Config's per-difficulty tables for rows, columns and candy types, and picks the
     * save slot.
     */
    public int difficulty;

    /** The score that the last level ended with. */
    public int score;

    /** 0-based. */
    public int nowLevel;

    /**
     * Shared by the stage, the score manager and both over-screens, so dispose() frees it last.
     */
    private final SpriteBatch batch = new SpriteBatch();

    private final Camera camera = d.a.b.a_2.a();

    private final d_2 uiLayout;

    /**
     * Holds the candies, the cheer labels and the comet effects, and runs the timed delays on its
     * root; setBoard empties its children.
     */
    private final Stage stage;

    /**
     * Order matters: this screen sees keys first, and since InputAdapter's touchDown returns
     * false, touches go on to the stage and then the layout.
     */
    private final InputMultiplexer input;

    final CS_ScoreManager scoreManager;

    final CS_PauseScreen pauseScreen;

    final CS_GameScoreScreen gameScoreScreen;

    /** [row][col], row 0 at the bottom; an empty cell is null. */
    CS_CandyActor[][] allCandy;

    /**
     * Rebuilt by every setBoard, because it is bound to the array that setBoard replaces.
     */
    private CS_CandyUtils candyUtils;

    /** The selected group. */
    final List<CS_CandyActor> checkCandy = new ArrayList<CS_CandyActor>();

    /** The screen drawn over the board and taking the input, or null while playing. */
    Screen overScreen;

    /** Set while candies clear and fall and while a level ends: taps and back wait. */
    boolean isBusy;

    /**
     * Set by onGameOver and cleared by startLevel; pause() uses it to save the next level instead
     * of the board.
     */
    private boolean isLevelEnd;

    /**
     * Makes the target sound play once per level; it starts true when a kept score is already over
     * the target.
     */
    private boolean isTargetAchieved;

    /** The score the level ends with once the end bonus is added. */
    private int endScore;

    /** The candies from before the last clear, or null when there is nothing to undo. */
    private List<Integer> undoCandy;

    /**
     * Resumes the game kept for this difficulty, else starts at level 0.
     */
    public CS_GameScreen(int difficulty) {
        this.difficulty = difficulty;
        uiLayout = new d_2("UiData/Game.json", camera, batch, CS_Context.Asset_Manager);
        uiLayout.a(this);
        stage = new Stage(new StretchViewport(CS_Config.WIDTH, CS_Config.HEIGHT), batch);
        // Touches on a candy are taken even while busy, so they never fall through to the layout;
        // any other touch is left unhandled for it.
        stage.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (!(event.getTarget() instanceof CS_CandyActor)) return false;
                if (!isBusy) touchCandy((CS_CandyActor) event.getTarget());
                return true;
            }
        });
        scoreManager = new CS_ScoreManager(difficulty);
        pauseScreen = new CS_PauseScreen(this, batch);
        gameScoreScreen = new CS_GameScoreScreen(this, batch);
        input = new InputMultiplexer(this, stage, uiLayout);

        // Kept as "level,current,best,last current,last best,candy,candy,…" by pause().
        String save = CS_Context.Data_Manager.load(difficulty);
        // Stays null when nothing is kept or the kept text has no board, and startLevel then deals
        // a random board.
        List<Integer> candy = null;
        if (save != null) {
            String[] values = save.split(",");
            nowLevel = Integer.parseInt(values[0]);
            int[] saveScore = new int[4];
            // Fields 1 to 4 go to the score manager in saved order: current, best, last current,
            // last best.
            for (int i = 0; i < saveScore.length; i++) saveScore[i] = Integer.parseInt(values[i + 1]);
            scoreManager.setSaveScore(saveScore);
            // Exactly five fields is what pause() writes after a passed level; for example
            // "1,1698,1698,0,0" starts level 1 on a fresh random board with 1698 kept.
            if (values.length > 5) {
                candy = new ArrayList<Integer>();
                for (int i = 5; i < values.length; i++) candy.add(Integer.parseInt(values[i]));
            }
        }
        startLevel(candy);
    }

    /**
     * @param candy the candies' codes, or null for a new random board
     */
    private void startLevel(List<Integer> candy) {
        // Must come before the target check below, which reads this level's target.
        scoreManager.setLevel(nowLevel);
        isLevelEnd = false;
        // Strictly greater, so a score equal to the target does not count as reached; the same
        // test is used in clearCheckCandy.
        isTargetAchieved = scoreManager.getCurrentScore() > scoreManager.getTargetScore();
        // An undo cannot reach back into the previous level.
        undoCandy = null;
        setBoard(candy);
        // Settles a resumed board, and ends a level that has no pair from the start.
        isBusy = true;
        candyUtils.allCandyDown(0, 0, 0);
    }

    private void setBoard(List<Integer> candy) {
        stage.getRoot().clearChildren();
        // Resets the selection and its score preview, so an undo never leaves a stale group
        // selected.
        checkCandy.clear();
        scoreManager.setCheckNumber(0);
        // The grid size comes from the difficulty and not from the code list, so a resume or undo
        // fills a grid of the same shape.
        allCandy = new CS_CandyActor[CS_Config.ROWS_NUM_IN_LEVEL[difficulty]][CS_Config.COLS_NUM_IN_LEVEL[difficulty]];
        List<CS_CandyActor> actors = new ArrayList<CS_CandyActor>();
        if (candy == null) {
            for (int row = 0; row < allCandy.length; row++) {
                for (int col = 0; col < allCandy[row].length; col++) {
                    // MathUtils.random(n) includes n, so types run from 0 to MAX_CANDY_TYPES-1.
                    actors.add(new CS_CandyActor(row, col, MathUtils.random(CS_Config.MAX_CANDY_TYPES[difficulty] - 1), difficulty));
                }
            }
        } else {
            // Each code carries its own cell; the loop below places actors by their row and col,
            // so the order of the list does not matter.
            for (int code : candy) actors.add(new CS_CandyActor(code, difficulty));
        }
        for (CS_CandyActor actor : actors) {
            allCandy[actor.row][actor.col] = actor;
            stage.addActor(actor);
        }
        candyUtils = new CS_CandyUtils(allCandy, this);
    }

    /**
     * Each candy's hashCode is the code that setBoard turns back into a candy; empty cells are
     * skipped, so the list length is the number of candies left.
     */
    private List<Integer> getCandyCodes() {
        List<Integer> codes = new ArrayList<Integer>();
        for (CS_CandyActor[] row : allCandy) {
            for (CS_CandyActor candy : row) {
                if (candy != null) codes.add(candy.hashCode());
            }
        }
        return codes;
    }

    /**
     * A tap on a selected candy clears its group; any other tap selects the tapped candy's group.
     */
    private void touchCandy(CS_CandyActor candy) {
        if (candy.getCheck()) {
            clearCheckCandy();
            return;
        }
        // The old group's shake is stopped and its candies are snapped back to their cells;
        // without this they would stay offset wherever the shake left them.
        for (CS_CandyActor actor : checkCandy) {
            actor.setCheck(false);
            actor.clearActions();
            actor.setAutoPositionByLogicPosition();
        }
        checkCandy.clear();
        findGroup(candy.row, candy.col, candy.candyType);
        // A lone candy selects nothing.
        if (checkCandy.size() < 2) checkCandy.clear();
        for (CS_CandyActor actor : checkCandy) {
            actor.setCheck(true);
            // Each candy moves CANDY_SHAKE_NUMBER times out and back by CANDY_SHAKE_SCOPE, pauses,
            // and repeats until its actions are cleared.
            actor.addAction(Actions.forever(Actions.sequence(Actions.repeat(CS_Config.CANDY_SHAKE_NUMBER,
                    Actions.sequence(Actions.moveBy(CS_Config.CANDY_SHAKE_SCOPE, 0, CS_Config.CANDY_SHAKE_TIME),
                            Actions.moveBy(-CS_Config.CANDY_SHAKE_SCOPE, 0, CS_Config.CANDY_SHAKE_TIME))),
                    Actions.delay(CS_Config.CANDY_SHAKE_DELAY))));
        }
        scoreManager.setCheckNumber(checkCandy.size());
        if (!checkCandy.isEmpty()) CS_Context.Audio_Manager.playSound("Audio/sound_select.ogg");
    }

    /** Adds the candies of this type joined to this cell up, down, left and right. */
    private void findGroup(int row, int col, int type) {
        // The recursion goes no deeper than the group size, which the grid bounds.
        if (row < 0 || row >= allCandy.length || col < 0 || col >= allCandy[row].length) return;
        CS_CandyActor candy = allCandy[row][col];
        // The contains check stops the flood from revisiting cells; it scans the list, so the
        // search grows with the square of the group size.
        if (candy == null || candy.candyType != type || checkCandy.contains(candy)) return;
        checkCandy.add(candy);
        findGroup(row - 1, col, type);
        findGroup(row + 1, col, type);
        findGroup(row, col - 1, type);
        findGroup(row, col + 1, type);
    }

    private void clearCheckCandy() {
        // Set first, so no tap, back or undo lands during the pops; only onMoveOver clears it.
        isBusy = true;
        // Runs before the score is added; undoScore later returns to the score held at this point.
        scoreManager.doScore();
        // The snapshot is taken before any cell is emptied, so an undo brings the group back.
        undoCandy = getCandyCodes();
        scoreManager.addCurrentScore(scoreManager.getAddScore());
        if (!isTargetAchieved && scoreManager.getCurrentScore() > scoreManager.getTargetScore()) {
            isTargetAchieved = true;
            CS_Context.Audio_Manager.playSound("Audio/sound_target_achieved_062.ogg");
        }
        int size = checkCandy.size();
        if (size >= CS_Config.CLEAR_CANDY_NUMBER_CHEERS[0]) {
            int cheers = 0;
            while (cheers + 1 < CS_Config.CLEAR_CANDY_NUMBER_CHEERS.length && size >= CS_Config.CLEAR_CANDY_NUMBER_CHEERS[cheers + 1]) cheers++;
            CS_LabelActor label = new CS_LabelActor(CS_Context.Asset_Manager.getTextureRegion("cheers" + cheers));
            label.setAlign(CS_TextActor.CS_AlignType.CENTER);
            label.setPosition(CS_Config.WIDTH / 2, 300);
            // The label removes itself after one second.
            label.addAction(Actions.sequence(Actions.delay(1f), Actions.removeActor()));
            stage.addActor(label);
            CS_Context.Audio_Manager.playSound("Audio/sound_cheers.ogg");
        }
        for (int i = 0; i < size; i++) {
            final CS_CandyActor candy = checkCandy.get(i);
            // The cell is emptied now, so the later fall sees the gap even though the actor stays
            // on the stage until its pop.
            allCandy[candy.row][candy.col] = null;
            // Actor.clear() also drops the candy's listeners, and resetting the position undoes
            // any shake offset while the candy waits to pop.
            candy.clear();
            candy.clearActions();
            candy.setAutoPositionByLogicPosition();
            // Candy i pops at i times CANDY_CLEAR_DELAY, in the order findGroup found them.
            stage.addAction(Actions.delay(i * CS_Config.CANDY_CLEAR_DELAY, Actions.run(new Runnable() {
                @Override
                public void run() {
                    candy.remove();
                    CS_Context.Audio_Manager.playSound("Audio/sound_pop_star.ogg");
                    // Pools are indexed by candy type, so there must be one comet pool for each
                    // type.
                    final PooledEffect effect = CS_Context.Particle_Pools_Comet[candy.candyType].obtain();
                    final CS_ParticleActor comet = new CS_ParticleActor(candy.getCentreX(), candy.getCentreY(), effect);
                    comet.addAction(Actions.delay(1f, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            comet.remove();
                            // The effect goes back to its pool only once its actor has left the
                            // stage.
                            effect.free();
                        }
                    })));
                    stage.addActor(comet);
                }
            })));
        }
        // Safe to clear now, because each scheduled runnable holds its own final reference.
        checkCandy.clear();
        // The fall starts one step after the last pop, at size times the delay, while the last pop
        // is at size-1 times it.
        stage.addAction(Actions.delay(size * CS_Config.CANDY_CLEAR_DELAY, Actions.run(new Runnable() {
            @Override
            public void run() {
                candyUtils.allCandyDown(0, 0, 0);
            }
        })));
    }

    @Override
    public void onMoveOver() {
        // The only place here that clears isBusy; after a game over it stays set until startLevel
        // sets it again.
        isBusy = false;
    }

    /**
     * The end bonus flies in while the candies left go one by one; the score screen shows once both
     * are done (see render).
     */
    @Override
    public void onGameOver(List<CS_CandyActor> actors) {
        isLevelEnd = true;
        // render waits until the score manager has counted up to this value; in the score test,
        // 500 grows to 1850 over 100 acts of 0.05 s.
        endScore = scoreManager.getCurrentScore() + scoreManager.showEndScore(actors.size());
        for (int i = 0; i < actors.size(); i++) {
            final CS_CandyActor candy = actors.get(i);
            // Leftovers leave at the same pace as pops, and each one steps the shown bonus down.
            stage.addAction(Actions.delay(i * CS_Config.CANDY_CLEAR_DELAY, Actions.run(new Runnable() {
                @Override
                public void run() {
                    candy.remove();
                    CS_Context.Audio_Manager.playSound("Audio/sound_blitz.ogg");
                    scoreManager.subEndScore();
                }
            })));
        }
    }

    private void endLevel() {
        score = scoreManager.getCurrentScore();
        CS_Context.Game.unlockAchievementByScore(score);
        // The count is raised before it is read, so the first finished level reports 1.
        CS_Context.Data_Manager.setCountPreperSplash();
        CS_Context.Game.unlockAchievementByPlayCount(CS_Context.Data_Manager.getCountPreperSplash());
        if (!scoreManager.levelIsPass()) CS_Context.Audio_Manager.playSound("Audio/sound_gameover.ogg");
        // Once overScreen is set, render's end check fails, so endLevel runs only once.
        overScreen = gameScoreScreen;
        gameScoreScreen.show();
    }

    /**
     * After a passed level the next one with the score kept; after a failed one a new game.
     */
    public void nextLevel() {
        if (scoreManager.levelIsPass()) {
            nowLevel++;
        } else {
            nowLevel = 0;
            int[] saveScore = scoreManager.getSaveScore();
            // Only the current score is zeroed; the other three saved values, the best score among
            // them, are kept.
            saveScore[0] = 0;
            scoreManager.setSaveScore(saveScore);
        }
        startLevel(null);
    }

    /** Back while playing opens the pause screen. */
    @Override
    public boolean keyDown(int keycode) {
        // Other keys, or any key while busy, return false, so the multiplexer passes them on to
        // the stage and then the layout.
        if ((keycode != Keys.BACK && keycode != Keys.ESCAPE) || isBusy) return false;
        overScreen = pauseScreen;
        pauseScreen.show();
        return true;
    }

    @Override
    public void show() {
        overScreen = null;
        Gdx.input.setInputProcessor(input);
    }

    @Override
    public void render(float delta) {
        // Ends the level only when it has ended, nothing is drawn over the board, no pop, removal
        // or fall is still pending on the stage root, and the counted score has reached endScore.
        if (isLevelEnd && overScreen == null && stage.getRoot().getActions().size == 0 && scoreManager.getCurrentScore() == endScore) {
            endLevel();
        }

        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        camera.update();
        uiLayout.c();

        // The score manager draws after the stage and overScreen draws last, so the score sits
        // above the candies and the pause and score screens cover both.
        stage.act();
        stage.draw();
        scoreManager.act();
        scoreManager.draw();

        if (overScreen != null) overScreen.render(delta);
    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height, true);
        scoreManager.getViewport().update(width, height, true);
    }

    /**
     * Keeps the game of this difficulty; once a level has ended, what nextLevel() would start: the
     * next level with the score after a pass, nothing after a fail.
     */
    @Override
    public void pause() {
        // After a pass at level 0 this writes "1,1698,1698,0,0" with no board; a failed level
        // writes null instead.
        StringBuilder text = new StringBuilder().append(isLevelEnd ? nowLevel + 1 : nowLevel);
        for (int value : scoreManager.getSaveScore()) text.append(',').append(value);
        if (!isLevelEnd) {
            for (int code : getCandyCodes()) text.append(',').append(code);
        }
        CS_Context.Data_Manager.save(difficulty, isLevelEnd && !scoreManager.levelIsPass() ? null : text.toString());
    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {
        // Hiding disposes everything, so this screen object cannot be shown again.
        dispose();
    }

    @Override
    public void dispose() {
        uiLayout.a();
        pauseScreen.dispose();
        gameScoreScreen.dispose();
        scoreManager.dispose();
        stage.dispose();
        batch.dispose();
    }

    /** Undo: the board from before the last clear, one step only. */
    @Override
    public void onClickButton(b_2 iButton) {
        if (!"undo".equals(iButton.d()) || undoCandy == null || isBusy) return;
        // Rebuilds the grid, the selection and CS_CandyUtils from the snapshot; no fall is
        // started, because the snapshot was taken while the board stood still.
        setBoard(undoCandy);
        // Only one step: the snapshot is dropped here and the next clear takes a new one.
        undoCandy = null;
        scoreManager.undoScore();
    }

    @Override
    public void onClickCheck(c_2 iCheck) {

    }

    @Override
    public void onClickSpriteBase(e spriteBase) {

    }
}
