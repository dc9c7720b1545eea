/*
 * Holds fixed game settings: the 480x800 virtual screen, timings for clearing and shaking candies,
 * and scoring tables with one entry per difficulty, 0 to 2.
 */
package com.privelia.sugar;

public class CS_Config {
	public static final boolean DEBUG              = false;
	public static final String PACKAGE            = "com.privelia.sugar";

	public static final int WIDTH                  = 480;
	public static final int HEIGHT                 = 800;
	public static boolean isBack                   = true;
	public static final int AD_HEIGHT              = 80;
	/**游戏总几行**/
	public final static int[] ROWS_NUM_IN_LEVEL    = {6,7,8};
	/**游戏总几列**/
	public final static int[] COLS_NUM_IN_LEVEL    = {6,7,8};
	/**一共几种糖果**/
	public final static int[] MAX_CANDY_TYPES      = {3,4,5};
	

	/**获取超过几个连成一片糖果，随机打开称赞弹窗**/
	public static final int[] CLEAR_CANDY_NUMBER_CHEERS = { 7, 10, 13, 16, 19 };
	/**时间参数*/
	/** 糖果消除间隔时间 */
	public static final float CANDY_CLEAR_DELAY    = 0.08f;
	/** 晃动的时间 */
	public static final float CANDY_SHAKE_TIME     = 0.03f;
	/** 晃动的时间间隔 */
	public static final float CANDY_SHAKE_DELAY    = 0.3f;
	/** 晃动距离 */
	public static final float CANDY_SHAKE_SCOPE    = 3f;
	/** 晃动次数 */
	public static final int   CANDY_SHAKE_NUMBER   = 5;
	/** 分数计算 */
	public static final float[] SCORE_BASE_NUMBER_RATIO     = {1.2f,1.25f,1.3f};
	/**
	 * The combo preview is SCORE_BASE_NUMBER[d] times SCORE_BASE_NUMBER_RATIO[d] to the power of
	 * the group size, cut to int; difficulty 0 with 3 candies gives 20*1.728, so 34.
	 */
	public static final int[] SCORE_BASE_NUMBER             = {20,25,25};
	public static final float[] SCORE_BASE_TARGET_RATIO     = {1.3f,1.25f,1.2f};
	/**
	 * A level's target is SCORE_BASE_TARGET[d] times SCORE_BASE_TARGET_RATIO[d] to the level,
	 * rounded; difficulty 0 gives 1200 at level 0 and 1560 at level 1.
	 */
	public static final int[] SCORE_BASE_TARGET             = {1200,1150,1100};
	/** 分数增加时间 */
	public static final float SCORE_MOVE_TIME      = 0.5f;
	public static final float SCORE_CHECK_SCALE_TIME      = 0.5f;
	public static final float SCORE_CHECK_SCALE_MIN      = 0.85f;
	public static final float SCORE_CHECK_SCALE_MAX      = 1f;
	/**
	 * End bonus by candies left: none left earns 2000, two earn 1350, six or more earn 0.
	 */
	public static final int LIFE_CANDY_SCORE[] = {2000,1670,1350,1050,674,452,0};

}
