/*
 * Stand-in for the UI layout library that the game was built with (packages d.a.b and d.a.c),
 * which can't be had: a check box of a layout, drawn by its state.
 */
package d.a.c;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class c_2 extends b_2 {
	private final TextureRegion checkedRegion;
	private boolean checked;

	c_2(TextureRegion region, TextureRegion checkedRegion, float x, float y, int layer, String click) {
		super(region, x, y, layer, click);
		this.checkedRegion = checkedRegion;
	}

	/** Whether it is checked. */
	public boolean f() {
		return checked;
	}

	public void d(boolean checked) {
		this.checked = checked;
	}

	@Override
	TextureRegion region() {
		return checked ? checkedRegion : region;
	}
}
