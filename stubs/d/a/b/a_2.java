/*
 * Stand-in for the screen part of the UI layout library that the game was built with (packages
 * d.a.b and d.a.c), which can't be had: only the members the game calls.
 */
package d.a.b;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;

public class a_2 {
	/** The virtual screen's width and height. */
	public static int a, b;

	/** A new orthographic camera over the virtual screen, y up, with 0,0 at the bottom left. */
	public static Camera a() {
		OrthographicCamera camera = new OrthographicCamera();
		camera.setToOrtho(false, a, b);
		return camera;
	}
}
