package com.privelia.sugar.Model;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * 自定义Label控件
 */
public class CS_LabelActor extends Actor {
    private final TextureRegion bindTR;
    private int align;

    public CS_LabelActor(TextureRegion textureRegion) {
        this.bindTR = textureRegion;
        // The size is the region's pixel size; draw multiplies it by the scale.
        this.setWidth(textureRegion.getRegionWidth());
        this.setHeight(textureRegion.getRegionHeight());
    }


    public void draw(Batch batch, float parentAlpha) {
        float x = this.getX();

        // align is a bit set from CS_TextActor.CS_AlignType. RIGHT moves the image left by its
        // scaled width, and CENTER moves it left and down by half of each. The region is drawn from
        // its bottom-left corner, so BOTTOM needs no shift. TOP is never tested, and parentAlpha
        // is not applied.
        float textX = (align & CS_TextActor.CS_AlignType.RIGHT) != 0 ? x - this.getWidth() * getScaleX() : getX();
        float textY = getY();

        if ((align & CS_TextActor.CS_AlignType.CENTER) != 0) {
            textX -= this.getWidth() * getScaleX() / 2;
            textY -= this.getHeight() * getScaleY() / 2;
        }

        batch.draw(bindTR, textX, textY, this.getWidth() * getScaleX(), this.getHeight() * getScaleY());
    }

    /**
     * 设置对齐方式 可通过{@link com.privelia.sugar.Model.CS_TextActor.CS_AlignType}来选择
     *
     * @param align 对齐模式
     */
    public void setAlign(int align) {
        this.align = align;
    }

}
