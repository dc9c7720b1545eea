/*
 * Stand-in for the UI layout library that the game was built with (packages d.a.b and d.a.c),
 * which can't be had: a button of a layout.
 */
package d.a.c;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class b_2 extends e {
	private final String click;

	b_2(TextureRegion region, float x, float y, int layer, String click) {
		super(region, x, y, layer);
		this.click = click;
	}

	/** Its click name, or null when it has none. */
	public String d() {
		return click;
	}
}
