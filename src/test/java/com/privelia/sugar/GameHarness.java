package com.privelia.sugar;

import static org.junit.Assume.assumeTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.RETURNS_DEFAULTS;
import static org.mockito.Mockito.RETURNS_MOCKS;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.spy;

import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.privelia.sugar.Model.CS_CandyActor;
import com.privelia.sugar.Screen.CS_MainScreen;

import org.mockito.AdditionalAnswers;

import java.io.File;
import java.nio.IntBuffer;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * Starts CandyStarGame on libGDX's headless backend with the desktop stand-in, as the launcher
 * does, and waits for the menu. The GL answers as a working one would, the screen is 480×800,
 * keys are the ones the test holds, and each sound is a mock whose plays can be checked. The game
 * runs on the application's thread: reach it through run() and call().
 */
public class GameHarness {
	public final CS_DesktopListeren platform = spy(new CS_DesktopListeren());
	public final CandyStarGame game = new CandyStarGame() {
		@Override
		public void create() {
			Graphics graphics = mock(Graphics.class, AdditionalAnswers.delegatesTo(Gdx.graphics));
			doReturn(CS_Config.WIDTH).when(graphics).getWidth();
			doReturn(CS_Config.HEIGHT).when(graphics).getHeight();
			Gdx.graphics = graphics;
			Gdx.input = mock(Input.class);
			doAnswer(invocation -> processor = invocation.getArgument(0)).when(Gdx.input).setInputProcessor(any());
			doAnswer(invocation -> processor).when(Gdx.input).getInputProcessor();
			doAnswer(invocation -> keys.contains(invocation.<Integer>getArgument(0))).when(Gdx.input).isKeyPressed(anyInt());
			Gdx.audio = mock(Audio.class, RETURNS_MOCKS);
			super.create();
		}
	};
	private final Set<Integer> keys = ConcurrentHashMap.newKeySet();
	private volatile InputProcessor processor;
	private final HeadlessApplication app;

	/**
	 * @param keepData false starts with no settings, saved games or best scores
	 */
	public GameHarness(boolean keepData) {
		assumeTrue("libGDX 1.5.5 has desktop natives for x86 alone", System.getProperty("os.arch").matches("amd64|x86_64|i386|x86"));
		if (!keepData) new File(System.getProperty("user.home"), ".prefs/" + CS_Config.PACKAGE).delete();
		Gdx.gl = Gdx.gl20 = mock(GL20.class, invocation -> {
			String name = invocation.getMethod().getName();
			if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) invocation.<IntBuffer>getArgument(2).put(0, 1);
			if (invocation.getMethod().getReturnType() == String.class) return "";
			return invocation.getMethod().getReturnType() == int.class ? 1 : RETURNS_DEFAULTS.answer(invocation);
		});
		game.setListeren(platform);
		app = new HeadlessApplication(game);
		waitFor(() -> game.getScreen() instanceof CS_MainScreen);
	}

	public <T> T call(Callable<T> task) {
		FutureTask<T> future = new FutureTask<T>(task);
		app.postRunnable(future);
		try {
			return future.get(10, TimeUnit.SECONDS);
		} catch (ExecutionException e) {
			if (e.getCause() instanceof Error) throw (Error) e.getCause();
			throw new RuntimeException(e.getCause());
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void run(Runnable task) {
		call(() -> {
			task.run();
			return null;
		});
	}

	public void waitFor(Callable<Boolean> condition) {
		long end = System.currentTimeMillis() + 15000;
		while (!call(condition)) {
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
			sleep(20);
		}
	}

	private static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	/** Lets time pass in the game. */
	public void frames(int count) {
		long frame = call(() -> Gdx.graphics.getFrameId());
		waitFor(() -> Gdx.graphics.getFrameId() >= frame + count);
	}

	/** A touch down and up at a point of the virtual screen, y up. */
	public void touch(float x, float y) {
		run(() -> {
			InputProcessor input = Gdx.input.getInputProcessor();
			input.touchDown((int) x, (int) (CS_Config.HEIGHT - y), 0, 0);
			input.touchUp((int) x, (int) (CS_Config.HEIGHT - y), 0, 0);
		});
	}

	/** Clicks the middle of the element of that name in a layout file. */
	public void click(String layout, String name) {
		for (JsonValue value : new JsonReader().parse(Gdx.files.internal(layout))) {
			if (value.getString("name").equals(name)) {
				TextureRegion region = CS_Context.Asset_Manager.getTextureRegion(value.getString("region"));
				touch(value.getFloat("x") + region.getRegionWidth() / 2f, value.getFloat("y") + region.getRegionHeight() / 2f);
				return;
			}
		}
		throw new AssertionError(name);
	}

	public void tap(CS_CandyActor candy) {
		touch(candy.getCentreX(), candy.getCentreY());
	}

	/** Holds a key for a few frames. */
	public void press(int keycode) {
		keys.add(keycode);
		run(() -> Gdx.input.getInputProcessor().keyDown(keycode));
		sleep(150);
		keys.remove(keycode);
	}

	public Sound sound(String name) {
		return CS_Context.Audio_Manager.All_Sound.get("Audio/" + name + ".ogg");
	}

	/** Waits up to 10 s for the program to end; tells whether it did. */
	public boolean ended() {
		for (int i = 0; i < 500 && CS_Context.Asset_Manager != null; i++) sleep(20);
		return CS_Context.Asset_Manager == null;
	}

	public void stop() {
		app.exit();
		ended();
	}
}
