/*
 * Draws a string with its own BitmapFont built from the given font's file and region, placed
 * relative to the actor's x and y by the CS_AlignType bits, in the same way as CS_NumberActor.
 */
package com.privelia.sugar.Model;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class CS_TextActor extends Actor {
    private final BitmapFont bindFont;
    private String value;
    private int align;

    public CS_TextActor(BitmapFont font) {
        this.bindFont = new BitmapFont(font.getData().getFontFile(), font.getRegion(), false);
        // Starts as the empty string, so draw has text before setValue is first called; a null set
        // later is drawn as the word null by String.valueOf.
        setValue("");
    }

    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        float x = this.getX();
        float y = this.getY();

        // RIGHT makes x the right edge and BOTTOM makes y the bottom edge. Example: with RIGHT |
        // CENTER and text 40 wide, the text starts at x - 60.
        float textX = (align & CS_AlignType.RIGHT) != 0 ? x - bindFont.getBounds(String.valueOf(value)).width : getX();
        float textY = (align & CS_AlignType.BOTTOM) != 0 ? y + bindFont.getBounds(String.valueOf(value)).height : getY();

        if ((align & CS_AlignType.CENTER) != 0) {
            textX -= bindFont.getBounds(String.valueOf(value)).width / 2;
            textY += bindFont.getBounds(String.valueOf(value)).height / 2;
        }


        bindFont.draw(batch, String.valueOf(value), textX, textY);
    }

    public String getValue() {
        return value;
    }

    /**
     * 设置对齐方式 可通过{@link com.privelia.sugar.Model.CS_TextActor.CS_AlignType}来选择
     *
     * @param align 对齐模式
     */
    public void setAlign(int align) {
        this.align = align;
    }

    /**
     * Scales only this actor's own font, so other actors built from the same font keep their size.
     */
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

    public void setValue(String value) {
        this.value = value;
    }

    public class CS_AlignType {
        public static final int BOTTOM = 4;
        public static final int CENTER = 2;
        public static final int LEFT = 0;
        public static final int RIGHT = 1;
        public static final int TOP = 8;
    }
}
