/*
 * Stand-in for the UI layout library that the game was built with (packages d.a.b and d.a.c),
 * which can't be had: the click listener of a layout (d_2).
 */
package d.a.c;

public interface a_2 {
	void onClickButton(b_2 button);

	void onClickCheck(c_2 check);

	void onClickSpriteBase(e spriteBase);
}
