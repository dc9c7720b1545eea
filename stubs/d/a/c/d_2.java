/*
 * Stand-in for the UI layout library that the game was built with (packages d.a.b and d.a.c),
 * which can't be had: a layout read from a JSON file, drawn by layers through a camera over the
 * virtual screen, and the InputProcessor that hands its clicks to an a_2.
 *
 * The file is an array of elements: {"name", "region" (in Image/Image.p), "x", "y", "layer"
 * (default 0), "type" ("button", "check" or none), "click" (the click name), "checked" (a check
 * box's region while checked)}.
 */
package d.a.c;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.ObjectMap;

import java.util.Comparator;

public class d_2 extends InputAdapter {
	/** The library's debug switch; this stand-in has no debug drawing. */
	public static boolean j;

	private final Camera camera;
	private final SpriteBatch batch;
	private final boolean ownsBatch;
	/** In draw order: by layer, then as in the file. */
	private final Array<e> elements = new Array<e>();
	private final ObjectMap<String, e> names = new ObjectMap<String, e>();
	private a_2 listener;
	private e touched;

	/** Draws with the given batch, which stays the caller's. */
	public d_2(String file, Camera camera, SpriteBatch batch, AssetManager assetManager) {
		this(file, camera, batch, false, assetManager);
	}

	public d_2(String file, Camera camera, AssetManager assetManager) {
		this(file, camera, new SpriteBatch(), true, assetManager);
	}

	private d_2(String file, Camera camera, SpriteBatch batch, boolean ownsBatch, AssetManager assetManager) {
		this.camera = camera;
		this.batch = batch;
		this.ownsBatch = ownsBatch;
		TextureAtlas atlas = assetManager.get("Image/Image.p", TextureAtlas.class);
		for (JsonValue value : new JsonReader().parse(Gdx.files.internal(file))) {
			String type = value.getString("type", "");
			float x = value.getFloat("x");
			float y = value.getFloat("y");
			int layer = value.getInt("layer", 0);
			e element;
			if (type.equals("check")) {
				element = new c_2(atlas.findRegion(value.getString("region")),
						atlas.findRegion(value.getString("checked")), x, y, layer, value.getString("click", null));
			} else if (type.equals("button")) {
				element = new b_2(atlas.findRegion(value.getString("region")), x, y, layer,
						value.getString("click", null));
			} else {
				element = new e(atlas.findRegion(value.getString("region")), x, y, layer);
			}
			elements.add(element);
			names.put(value.getString("name"), element);
		}
		elements.sort(new Comparator<e>() {
			public int compare(e first, e second) {
				return first.layer - second.layer;
			}
		});
	}

	public void a(a_2 listener) {
		this.listener = listener;
	}

	/** The element of that name, or null. */
	public e a(String name) {
		return names.get(name);
	}

	/** Draws the visible elements of one layer. */
	public void a(int layer) {
		draw(layer, false);
	}

	/** Draws every layer in order. */
	public void c() {
		draw(0, true);
	}

	private void draw(int layer, boolean allLayers) {
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		batch.setColor(Color.WHITE);
		for (e element : elements) {
			if (allLayers || element.layer == layer) {
				element.draw(batch);
			}
		}
		batch.end();
	}

	public SpriteBatch b() {
		return batch;
	}

	/** Disposes what it owns. */
	public void a() {
		if (ownsBatch) {
			batch.dispose();
		}
	}

	/** The topmost visible element at a screen point, or null. */
	private e hit(int screenX, int screenY) {
		Vector3 point = camera.unproject(new Vector3(screenX, screenY, 0));
		for (int i = elements.size - 1; i >= 0; i--) {
			if (elements.get(i).hit(point.x, point.y)) {
				return elements.get(i);
			}
		}
		return null;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		touched = hit(screenX, screenY);
		return touched != null;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		e element = touched;
		touched = null;
		if (element == null || element != hit(screenX, screenY)) {
			return false;
		}
		if (listener == null) {
			return true;
		}
		if (element instanceof c_2) {
			((c_2) element).d(!((c_2) element).f());
			listener.onClickCheck((c_2) element);
		} else if (element instanceof b_2) {
			listener.onClickButton((b_2) element);
		} else {
			listener.onClickSpriteBase(element);
		}
		return true;
	}
}
