/*
 * Stand-in for the log part of the UI layout library that the game was built with (packages d.a.b
 * and d.a.c), which can't be had: only the members the game calls.
 */
package d.a.b;

import com.badlogic.gdx.Gdx;

public class b_2 {
	/** Logging on or off. */
	public static boolean a;

	public static void a(String text) {
		if (a) {
			Gdx.app.log("d.a.b", text);
		}
	}
}
