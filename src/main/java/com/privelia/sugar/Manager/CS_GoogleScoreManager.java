/*
 * Draws two centred numbers at half scale on a 480x800 stretched stage, the current score above a
 * second score, with setValue setting both together.
 */
package com.privelia.sugar.Manager;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.privelia.sugar.CS_Config;
import com.privelia.sugar.CS_Context;
import com.privelia.sugar.Model.CS_NumberActor;

public class CS_GoogleScoreManager extends Stage {

	private final CS_NumberActor currentFont, googleFont;

	public CS_GoogleScoreManager() {
		super(new StretchViewport(CS_Config.WIDTH,
				CS_Config.HEIGHT));
		// Both actors use the ScoreNum2 font, which must already be loaded in the asset manager.
		currentFont = new CS_NumberActor(CS_Context.Asset_Manager.get(
				"Font/ScoreNum2.fnt", BitmapFont.class), false);
		googleFont = new CS_NumberActor(CS_Context.Asset_Manager.get(
				"Font/ScoreNum2.fnt", BitmapFont.class), false);

		currentFont.setAlign(CS_NumberActor.CS_AlignType.CENTER);
		googleFont.setAlign(CS_NumberActor.CS_AlignType.CENTER);
		
		currentFont.setScale(0.5f);
		googleFont.setScale(0.5f);
		
		
		currentFont.setPosition(280f, 584f);
		// The second value sits 32 units below the first.
		googleFont.setPosition(280f, 552f);
		addActor(currentFont);
		addActor(googleFont);
		
	}
	

	@Override
	public void draw() {
		super.draw();
	}

	public void setValue(int cur, int google) {
		currentFont.setValue(cur);
		googleFont.setValue(google);
	}
}
