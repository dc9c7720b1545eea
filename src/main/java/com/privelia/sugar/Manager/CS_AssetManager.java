/*
 * Adds lookups into the loaded "Image/Image.p" atlas; getCandy(3) finds region "s3", and the atlas
 * must be loaded before any lookup.
 */
package com.privelia.sugar.Manager;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class CS_AssetManager extends AssetManager {
	public TextureRegion getCandy(int index) {
		return get("Image/Image.p", TextureAtlas.class).findRegion("s" + index);
	}

	public TextureRegion getTextureRegion(String filename) {
		return get("Image/Image.p", TextureAtlas.class).findRegion(filename);
	}
}
