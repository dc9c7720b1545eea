/*
 * Shows and tracks one difficulty's scoring on a 480x800 stage: level, current, best and target
 * numbers, a pulsing preview of the pending combo score, and an end-of-level bonus that flies into
 * the current score. The difficulty picks the entry of each CS_Config table. setLevel starts a
 * level, showEndScore decides the pass and animates the bonus, and doScore and undoScore take and
 * restore a snapshot of current and best.
 */
package com.privelia.sugar.Manager;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.privelia.sugar.CS_Config;
import com.privelia.sugar.CS_Context;
import com.privelia.sugar.Model.CS_NumberActor;

/**
 * 计分
 */
public class CS_ScoreManager extends Stage {

	/**
	 * All six numbers use the ScoreNum2 font, so it must be loaded before construction.
	 */
	private final CS_NumberActor currentFont, bestFont, levelFont, targetFont,checkFont,endFont;
	/**
	 * Set only by showEndScore and cleared by setLevel.
	 */
	private boolean isPass;
	/**
	 * Snapshot taken by doScore and restored by undoScore; also carried in slots 3 and 2 of the
	 * save array.
	 */
	private int lastBestScore;
	private int lastCurrentScore;
	private int lifeCandyNum;
	/**
	 * Index into CS_Config's per-difficulty arrays, 0 to 2.
	 */
	private int difficult=0;
	
	public CS_ScoreManager(int  difficult) {
		super(new StretchViewport(CS_Config.WIDTH,
				CS_Config.HEIGHT));
		this.difficult = difficult;
		checkFont = new CS_NumberActor(CS_Context.Asset_Manager.get(
				"Font/ScoreNum2.fnt", BitmapFont.class), false);
		currentFont = new CS_NumberActor(CS_Context.Asset_Manager.get(
				"Font/ScoreNum2.fnt", BitmapFont.class),true);
		levelFont = new CS_NumberActor(CS_Context.Asset_Manager.get(
				"Font/ScoreNum2.fnt", BitmapFont.class), false);
		bestFont = new CS_NumberActor(CS_Context.Asset_Manager.get(
				"Font/ScoreNum2.fnt", BitmapFont.class), false);
		targetFont = new CS_NumberActor(CS_Context.Asset_Manager.get(
				"Font/ScoreNum2.fnt", BitmapFont.class), false);

		endFont = new CS_NumberActor(CS_Context.Asset_Manager.get(
				"Font/ScoreNum2.fnt", BitmapFont.class), false);
		
		checkFont.setAlign(CS_NumberActor.CS_AlignType.CENTER);
		currentFont.setAlign(CS_NumberActor.CS_AlignType.CENTER);
		levelFont.setAlign(CS_NumberActor.CS_AlignType.CENTER);
		bestFont.setAlign(CS_NumberActor.CS_AlignType.CENTER);
		targetFont.setAlign(CS_NumberActor.CS_AlignType.CENTER);
		endFont.setAlign(CS_NumberActor.CS_AlignType.CENTER);
		
		currentFont.setScale(0.6f);
		levelFont.setScale(0.6f);
		bestFont.setScale(0.6f);
		targetFont.setScale(0.7f);
		checkFont.setScale(0.7f);
		endFont.setScale(0.7f);
		
		
		checkFont.setPosition(240f,595);
		currentFont.setPosition(225f, 750f);
		levelFont.setPosition(72f, 750f);
		bestFont.setPosition(403f, 750f);
		targetFont.setPosition(240f,657);
		
		endFont.setPosition(240f,300);
		
		// The preview loops forever, shrinking to 0.85 and back to 1 in half a second each way.
		checkFont.addAction(Actions.repeat(-1,  Actions.sequence(
				Actions.scaleTo(CS_Config.SCORE_CHECK_SCALE_MIN, CS_Config.SCORE_CHECK_SCALE_MIN, CS_Config.SCORE_CHECK_SCALE_TIME),
				Actions.scaleTo(CS_Config.SCORE_CHECK_SCALE_MAX, CS_Config.SCORE_CHECK_SCALE_MAX, CS_Config.SCORE_CHECK_SCALE_TIME))));
		addActor(checkFont);
		addActor(currentFont);
		addActor(levelFont);
		addActor(bestFont);
		addActor(targetFont);
		addActor(endFont);
		checkFont.setVisible(false);
		endFont.setVisible(false);
		bestFont.setValue(CS_Context.Data_Manager.loadBestScore(difficult));
	}
	public void addCurrentScore(int score){
		// Scoring a group also clears the preview, so getAddScore then returns 0.
		currentFont.addValue(score);
		checkFont.setVisible(false);
		checkFont.setValue(0);

	}
	@Override
	public void draw() {
		super.draw();
		// Best follows current every frame, so a new record shows at once and is what setLevel
		// later saves.
		if (currentFont.getValue() > bestFont.getValue()) {
			bestFont.setValue(currentFont.getValue());
		}
	}

	public int getAddScore(){
		return checkFont.getValue();
	}
	public int getBestScore() {
		return bestFont.getValue();
	}
	public int getCurrentScore() {
		return currentFont.getValue();
	}
	public int getTargetScore() {
		return targetFont.getValue();
	}
	/**
	 * Order is current, best, last current, last best; setSaveScore reads the same order.
	 */
	public int []getSaveScore(){
		int [] saveScore = new int[4];
		saveScore[0] = currentFont.getValue();
		saveScore[1] = bestFont.getValue();
		saveScore[2] = lastCurrentScore;
		saveScore[3] = lastBestScore;
		return saveScore;
	}

	public boolean levelIsPass(){
		return isPass;
	}
	
	public void setCheckNumber(int number){
		// Groups of one show nothing; for difficulty 1 and 4 candies the preview is 25*1.25^4,
		// about 61.04, so 61.
		if(number>1){
			checkFont.setVisible(true);
			checkFont.setValue((int)(CS_Config.SCORE_BASE_NUMBER[difficult]*Math.pow(CS_Config.SCORE_BASE_NUMBER_RATIO[difficult],number)));
		}else{
			checkFont.setVisible(false);
		}
	}

	public void setLevel(int level) {
		// The best score is stored before the level changes, so a record from the finished level
		// is kept.
		CS_Context.Data_Manager.saveBestScore(difficult, bestFont.getValue());
		isPass = false;
		levelFont.setValue(level+1);
		currentFont.updateAnim();
		// Difficulty 2 at level 2 gives 1100*1.2^2 = 1584.
		targetFont.setValue((int)Math.round(CS_Config.SCORE_BASE_TARGET[difficult]*Math.pow(CS_Config.SCORE_BASE_TARGET_RATIO[difficult],level)));
	}

	public void setSaveScore(int[] saveScore) {
		currentFont.setValue(saveScore[0]);
		bestFont.setValue(saveScore[1]);
		lastCurrentScore = saveScore[2];
		lastBestScore = saveScore[3];
		currentFont.updateAnim();
	}

	public int showEndScore(int currentLifeCandyNum) {
		lifeCandyNum = currentLifeCandyNum;
		// Bonus comes from the table by candies left, e.g. 1 left gives 1670; any count past the
		// table gives 0.
		int tip = lifeCandyNum < CS_Config.LIFE_CANDY_SCORE.length ? CS_Config.LIFE_CANDY_SCORE[lifeCandyNum]
				: 0;

		MoveToAction action = Actions.moveTo(240, 300, 0.3f);
		DelayAction delaySeqAction = Actions.delay(0.14999999f);
		DelayAction delayAction;
		// With seven or more left, the clear delay is capped at seven steps, 0.08*7+1 = 1.56 s,
		// and passing needs current strictly above target.
		if(currentLifeCandyNum+1>CS_Config.LIFE_CANDY_SCORE.length){
			delayAction = Actions.delay(CS_Config.CANDY_CLEAR_DELAY*CS_Config.LIFE_CANDY_SCORE.length+1f);
			if(currentFont.getValue()>targetFont.getValue()){
				isPass = true;
			}
		}else{
			// With fewer left, e.g. 2, the wait is 0.08*2+1 = 1.16 s and the level passes if
			// current plus 1350 exceeds target, decided before the bonus is added.
			delayAction = Actions.delay(CS_Config.CANDY_CLEAR_DELAY*currentLifeCandyNum+1f);
			if(currentFont.getValue()+CS_Config.LIFE_CANDY_SCORE[currentLifeCandyNum]>targetFont.getValue()){
				isPass = true;
			}
		}
		
		// The bonus rises to (240,300) in 0.3 s, waits 0.15 s plus that delay, and flies to the
		// current score in 0.5 s. If the count is inside the table it is then added, and in every
		// case it is hidden.
		SequenceAction sAction = Actions.sequence(action, delaySeqAction,
				delayAction, Actions.moveTo(currentFont.getX(),
						currentFont.getY(), CS_Config.SCORE_MOVE_TIME),
				Actions.run(new Runnable() {

					@Override
					public void run() {

						if (lifeCandyNum < CS_Config.LIFE_CANDY_SCORE.length) {
							currentFont.addValue(CS_Config.LIFE_CANDY_SCORE[lifeCandyNum]);
							endFont.setValue(0);
						}
						endFont.setVisible(false);

					}
				}));
		endFont.setPosition(240, -20);
		// Starts at the table's first entry, 2000, and is stepped down by subEndScore.
		endFont.setValue(CS_Config.LIFE_CANDY_SCORE[0]);
		endFont.clearActions();
		endFont.addAction(sAction);
		endFont.setVisible(true);
		return tip;
	}

	public synchronized void subEndScore() {
		// Steps the shown bonus to the next table entry, e.g. 1670 to 1350, and hides it at the
		// last entry, 0; a value outside the table is left as it is.
		if (endFont.getValue() == CS_Config.LIFE_CANDY_SCORE[CS_Config.LIFE_CANDY_SCORE.length-1]) {
			endFont.setVisible(false);
		}else{
			for(int i = 0 ; i<CS_Config.LIFE_CANDY_SCORE.length-1;i++){
				if(endFont.getValue() == CS_Config.LIFE_CANDY_SCORE[i]){
					endFont.setValue(CS_Config.LIFE_CANDY_SCORE[i+1]);
					break;
				}
			}
		}
	}

	public void undoScore() {
		bestFont.setValue(lastBestScore);
		currentFont.setValue(lastCurrentScore);
		bestFont.updateAnim();
		currentFont.updateAnim();
		
	}

	public void doScore() {
		lastBestScore = bestFont.getValue();
		lastCurrentScore = currentFont.getValue();
		
	}
}
