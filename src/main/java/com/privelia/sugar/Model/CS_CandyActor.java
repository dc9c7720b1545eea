package com.privelia.sugar.Model;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.privelia.sugar.CS_Config;
import com.privelia.sugar.CS_Context;

/**
 * 可交换的糖果控件
 */
public class CS_CandyActor extends Actor {
    /**
     * 在表格中的行列索引与糖果类型
     */
    public int row;
    public int col;
    public int candyType = -1;
    /**
     * 该控件是否被选中
     */
    private boolean isCheck = false;
    /**
     * 糖果图片
     */
    private Image candyImage = null;
    private Image checkImage = null;
    /**
     * 该控件是否处于被消除动画
     */
    private boolean isClear = false;

    /**
     * @param code  创建标识码（同hashCode一致）
     * @param level 关卡难度索引
     */
    public CS_CandyActor(int code, int level) {
        // The code is decoded as row*100 + col*10 + type, the inverse of hashCode. col and type
        // must stay within 0..9; for example, 1234 gives row 12, col 3, type 4.
        row = code / 100;
        col = (code / 10) % 10;
        candyType = code % 10;
        createCandyImage(candyType, level);
        setAutoPositionByLogicPosition();

    }

    /**
     * @param row        在表格中的行列索引与糖果类型
     * @param col        在表格中的行列索引与糖果类型
     * @param candyType  在表格中的行列索引与糖果类型
     * @param level      关卡难度索引
     *
     */
    public CS_CandyActor(int row, int col, int candyType, int level) {
        this.row = row;
        this.col = col;
        this.candyType = candyType;
        createCandyImage(this.candyType, level);
        setAutoPositionByLogicPosition();
    }

    /**
     * The candy and the selection frame share one square side of 445 divided by the level's column
     * count, in integer division; 9 columns give 49. level must be a valid index into
     * COLS_NUM_IN_LEVEL.
     */
    private void createCandyImage(int candyType, int level) {
        candyImage = new Image(CS_Context.Asset_Manager.getCandy(candyType));
        candyImage.setWidth(445 / CS_Config.COLS_NUM_IN_LEVEL[level]);
        candyImage.setHeight(445 / CS_Config.COLS_NUM_IN_LEVEL[level]);
        checkImage = new Image(CS_Context.Asset_Manager.getTextureRegion("sk"));
        checkImage.setWidth(445 / CS_Config.COLS_NUM_IN_LEVEL[level]);
        checkImage.setHeight(445 / CS_Config.COLS_NUM_IN_LEVEL[level]);
    }

    /**
     * 仅标记该控件进入消除状态，之后不再绘制选中框。
     */
    @Override
    public void clear() {
        isClear = true;
    }

    /**
     * Draws the actor. The batch is configured to draw in the parent's coordinate system. {@link
     * Batch#draw(com.badlogic.gdx.graphics.g2d.TextureRegion, float, float, float, float, float,
     * float, float, float, float) This draw method} is convenient to draw a rotated and scaled
     * TextureRegion. {@link Batch#begin() The Batch is not begun} if this Actor has a parent.
     *
     * @param batch       the batch to draw with.
     * @param parentAlpha 父亲透明度
     */
    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The frame is drawn before the candy so it sits underneath, and it is no longer drawn
        // once clear() has been called.
        if (isCheck && !isClear) {
            checkImage.setPosition(this.getX() + 10, this.getY() + 21);
            checkImage.draw(batch, 1);
        }
        // This 10/21 offset must match the one in getCentreX, getCentreY and hit.
        candyImage.setPosition(this.getX() + 10, this.getY() + 21);
        // The candy is always drawn at 0.9 alpha; parentAlpha is not applied.
        candyImage.draw(batch, 0.9f);
    }

    public Image getCandyImg() {
        return candyImage;
    }

    public int getCandyType() {
        return candyType;
    }

    /**
     * Uses the unscaled image width, so the centre ignores setScale.
     */
    public float getCentreX() {
        return getX() + 10 + candyImage.getWidth() / 2;
    }

    public float getCentreY() {
        return getY() + 21 + candyImage.getHeight() / 2;
    }

    public boolean getCheck() {
        return isCheck;
    }

    public int getCol() {
        return col;
    }

    public int getRow() {
        return row;
    }

    /**
     * 用来验证是否具有唯一性
     *
     * @return 唯一标识码
     */
    @Override
    public int hashCode() {
        // Unique only while col and candyType stay within 0..9; the (int, int) constructor decodes
        // it back.
        return row * 100 + col * 10 + candyType;
    }

    /**
     * 以糖果图片的范围做命中检测。
     *
     * @param x         检测点x
     * @param y         检测点y
     * @param touchable 是否只检测可触摸控件
     * @return 命中时返回此控件，否则返回 null
     */
    @Override
    public Actor hit(float x, float y, boolean touchable) {
        // The hit area is the candy image's own width and height at the 10/21 offset that draw
        // uses, since this actor never sets its own size.
        if (candyImage.hit(x - 10, y - 21, touchable) != null)
            return this;
        return null;
    }

    /**
     * 移动糖果
     *
     * @param row      糖果移动到的行
     * @param col      糖果移动到的列
     * @param waitTime 等待时间
     */
    public void move(int row, int col, float waitTime) {
        // The logical row and col change at once, before the 0.1 s slide ends.
        this.row = row;
        this.col = col;
        // Same layout formula as setAutoPositionByLogicPosition; side 49, row 3, col 2 gives (108,
        // 248).
        Action action = Actions.moveTo(10 + col * candyImage.getWidth(), 101 + row * candyImage.getHeight(), 0.1f);
        if (waitTime > 0) {
            action = Actions.sequence(Actions.delay(waitTime), action);
        }
        addAction(action);
    }

    /**
     * 同步表格的布局
     */
    public void setAutoPositionByLogicPosition() {
        // The grid origin is (10, 101) with row 0 at the bottom, since y grows upward.
        setX(10 + col * candyImage.getWidth());
        setY(101 + row * candyImage.getHeight());
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    @Override
    public void setScale(float scale) {
        // The image is scaled too because draw renders through it; the selection frame stays
        // unscaled.
        candyImage.setScale(scale);
        super.setScale(scale);
    }

    @Override
    public void setScale(float scaleX, float scaleY) {
        candyImage.setScale(scaleX, scaleY);
        super.setScale(scaleX, scaleY);
    }
}
