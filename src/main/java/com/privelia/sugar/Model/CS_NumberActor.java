/*
 * Draws an integer with its own BitmapFont built from the given font's file and region, so
 * setScale here resizes only this actor's text. setValue, addValue and subValue change the target
 * value. When isAnim is set, draw moves the shown nowValue toward that target on each frame, and
 * updateAnim skips the animation by jumping straight to it. Alignment bits from CS_AlignType shift
 * the text relative to the actor's x and y.
 */
package com.privelia.sugar.Model;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class CS_NumberActor extends Actor {
    private final BitmapFont bindFont;
    private final boolean isAnim;
    private int value;
    private int nowValue;
    private int align;

    public CS_NumberActor(BitmapFont font, boolean isAnim) {
        this.isAnim = isAnim;
        this.bindFont = new BitmapFont(font.getData().getFontFile(), font.getRegion(), false);
        setValue(0);
    }

    public void addValue(int value) {

        this.value += value;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        float x = this.getX();
        float y = this.getY();
        float textX;
        float textY;
        if (isAnim) {
            // 显示值逐帧向目标值靠近，差距不大时直接对齐
            if (this.value > nowValue) {
                // Steps are 7, with a snap once the gap is 5 or less, so the shown value can pass
                // the target by 1 before snapping: counting from 0 toward 20 it shows 7, 14, 21,
                // then 20.
                if (this.value <= nowValue + 5) {
                    nowValue = value;
                } else
                    nowValue += 7;
            } else if (this.value < nowValue) {
                if (this.value >= nowValue - 5) {
                    nowValue = value;
                } else
                    nowValue -= 7;
            }
            // RIGHT moves the text left by its width so x is its right edge, and BOTTOM raises it
            // by its height because the font draws downward from textY. CENTER then moves it a
            // further half width left and half height up.
            textX = (align & CS_AlignType.RIGHT) != 0 ? x - bindFont.getBounds(String.valueOf(nowValue)).width : getX();
            textY = (align & CS_AlignType.BOTTOM) != 0 ? y + bindFont.getBounds(String.valueOf(nowValue)).height : getY();

            if ((align & CS_AlignType.CENTER) != 0) {
                textX -= bindFont.getBounds(String.valueOf(nowValue)).width / 2;
                textY += bindFont.getBounds(String.valueOf(nowValue)).height / 2;
            }
            bindFont.draw(batch, String.valueOf(nowValue), textX, textY);
        } else {
            textX = (align & CS_AlignType.RIGHT) != 0 ? x - bindFont.getBounds(String.valueOf(value)).width : getX();
            textY = (align & CS_AlignType.BOTTOM) != 0 ? y + bindFont.getBounds(String.valueOf(value)).height : getY();

            if ((align & CS_AlignType.CENTER) != 0) {
                textX -= bindFont.getBounds(String.valueOf(value)).width / 2;
                textY += bindFont.getBounds(String.valueOf(value)).height / 2;
            }

            bindFont.draw(batch, String.valueOf(value), textX, textY);
        }
    }

    public int getValue() {
        return value;
    }

    /**
     * 设置对齐方式 可通过{@link com.privelia.sugar.Model.CS_NumberActor.CS_AlignType}来选择
     *
     * @param align 对齐模式
     */
    public void setAlign(int align) {
        this.align = align;
    }

    @Override
    public void setScale(float scaleXY) {
        bindFont.setScale(scaleXY);
        super.setScale(scaleXY);
    }

    @Override
    public void setScale(float scaleX, float scaleY) {
        bindFont.setScale(scaleX, scaleY);
        super.setScale(scaleX, scaleY);
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void subValue(int value) {
        this.value -= value;
    }

    /**
     * Call after setValue to show the new value at once instead of counting toward it.
     */
    public void updateAnim() {
        this.nowValue = value;
    }

    /**
     * Bit flags combined with |; LEFT is 0, meaning no flag. The values match
     * CS_TextActor.CS_AlignType, and draw never reads TOP.
     */
    public class CS_AlignType {
        public static final int BOTTOM = 4;
        public static final int CENTER = 2;
        public static final int LEFT = 0;
        public static final int RIGHT = 1;
        public static final int TOP = 8;
    }

}
