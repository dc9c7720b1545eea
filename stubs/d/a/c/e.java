/*
 * Stand-in for the UI layout library that the game was built with (packages d.a.b and d.a.c),
 * which can't be had: one element of a layout, an atlas region at a place on a draw layer.
 */
package d.a.c;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class e {
	final TextureRegion region;
	final float x, y;
	final int layer;
	private boolean visible = true;

	e(TextureRegion region, float x, float y, int layer) {
		this.region = region;
		this.x = x;
		this.y = y;
		this.layer = layer;
	}

	/** Shows or hides it: a hidden element neither draws nor takes a click. */
	public void a(boolean visible) {
		this.visible = visible;
	}

	TextureRegion region() {
		return region;
	}

	void draw(Batch batch) {
		if (visible) {
			batch.draw(region(), x, y);
		}
	}

	boolean hit(float hitX, float hitY) {
		return visible && hitX >= x && hitX < x + region().getRegionWidth() && hitY >= y
				&& hitY < y + region().getRegionHeight();
	}
}
