package com.ant.wild.game.smasher.wild;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.view.RenderSurfaceView;
import org.robolectric.Robolectric;
import server.ServerStandIn;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Starts the game as a device would and drives it as a player does. */
public final class GameDriver {
	public final ActivityController<MenuScreen> controller;
	public final MenuScreen game;

	private GameDriver(ActivityController<MenuScreen> controller) {
		this.controller = controller;
		this.game = controller.get();
	}

	/** The device's part: its id, the phone-state grant and a playable music track. */
	public static void prepareDevice() {
		Application app = RuntimeEnvironment.getApplication();
		// A fixed ANDROID_ID so device_id assertions hold. 60 s of media info lets the menu music
		// play.
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		try {
			// The keystore path comes from a system property. Any start failure fails the test at
			// setup.
			ServerStandIn.start(System.getProperty("server.keystore"));
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** Takes the device off every network. */
	public static void offline() {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Both are cleared. The network list alone does not change the active network info the
		// game reads.
		shadowOf(manager).clearAllNetworks();
		shadowOf(manager).setActiveNetworkInfo(null);
	}

	/** Launches MenuScreen with the given launch intent. */
	public static GameDriver start(Intent intent) {
		prepareDevice();
		GameDriver driver = new GameDriver(Robolectric.buildActivity(MenuScreen.class, intent).setup());
		// Tag 1 marks the main menu. Game modes store 21 to 23, and game over stores 4.
		driver.waitFor(() -> driver.tag() == 1);
		return driver;
	}

	/** Launches MenuScreen: its splash shows and its loading begins. */
	public static GameDriver launch() {
		prepareDevice();
		return new GameDriver(Robolectric.buildActivity(MenuScreen.class).setup());
	}

	/** Launches MenuScreen and runs it until the main menu shows. */
	public static GameDriver start() {
		GameDriver driver = launch();
		driver.waitFor(() -> driver.tag() == 1);
		return driver;
	}

	public int tag() {
		return PreferenceManager.getDefaultSharedPreferences(game).getInt("tag", 0);
	}

	public Scene scene() {
		return game.getEngine().getScene();
	}

	/** Runs the looper clock, and so the engine's frames, for the given seconds. */
	public static void run(double seconds) {
		// Looper time drives the engine's frames, so seconds here are game seconds, not wall time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** Lets background work and the frames go on until the condition holds. */
	public static void waitFor(BooleanSupplier condition) {
		// Wall-clock limit of 20 s. Each round moves the looper 50 ms and sleeps 10 ms, so
		// background threads and the server can answer.
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			run(0.05);
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	public RenderSurfaceView view() {
		ViewGroup content = game.findViewById(android.R.id.content);
		// Expects the render view as the first child of the content view's first child.
		return (RenderSurfaceView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
	}

	/** A finger down and up at a camera point, sent to the render view in its pixels. */
	public void tap(float cameraX, float cameraY) {
		View view = view();
		// The camera is 480 by 800. On a 960-pixel-wide view, camera x 100 becomes pixel 200.
		float x = cameraX * view.getWidth() / 480f;
		float y = cameraY * view.getHeight() / 800f;
		long now = SystemClock.uptimeMillis();
		MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
		view.dispatchTouchEvent(down);
		MotionEvent up = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0);
		view.dispatchTouchEvent(up);
	}

	/** Taps the centre of an entity. */
	public void tap(Entity entity) {
		// getX and getY are taken as the top-left corner, so half the size reaches the centre.
		tap(entity.getX() + entity.getWidth() / 2, entity.getY() + entity.getHeight() / 2);
	}

	/** The first sprite of the scene whose texture holds the asset. */
	public static Sprite sprite(Entity parent, String asset) {
		for (int i = 0; i < parent.getChildCount(); i++) {
			IEntity child = parent.getChildByIndex(i);
			// Matches a substring of the texture's toString, among direct children only. It
			// returns null when nothing matches.
			if (child instanceof Sprite && asset(child).contains(asset)) {
				return (Sprite) child;
			}
		}
		return null;
	}

	public static String asset(IEntity entity) {
		return ((Sprite) entity).getTextureRegion().getTexture().toString();
	}

	/** From the main menu: Play, then the difficulty button of the given asset. */
	public void play(String levelAsset) {
		tap(sprite(scene(), "menu/play.png"));
		run(0.5);
		tap(sprite(scene(), levelAsset));
		run(0.5);
	}

	/** The text of the scene that starts with the given words. */
	public String text(String start) {
		for (int i = 0; i < scene().getChildCount(); i++) {
			IEntity child = scene().getChildByIndex(i);
			if (child instanceof Text && ((Text) child).getText().toString().startsWith(start)) {
				return ((Text) child).getText().toString();
			}
		}
		return null;
	}

	/** The score text of a game scene, as "score missed". */
	public String score() {
		// Keeps only the digit runs, space-separated: score first, then misses, as "12 3".
		return text("SCORE").replaceAll("[^0-9]+", " ").trim();
	}

	/** Waits for an ant (tags 1 to 10) on screen that no other creature covers. */
	public Entity antOnScreen() {
		Entity[] found = new Entity[1];
		waitFor(() -> {
			for (int tag = 1; tag <= 10; tag++) {
				Entity ant = (Entity) scene().getChildByTag(tag);
				// The window keeps the tap well inside the 480 by 800 camera. A count of 1 means
				// only the ant itself holds its centre.
				if (ant != null && ant.getY() > 100 && ant.getY() < 650 && ant.getX() > 10 && ant.getX() < 400
						&& coveredBy(ant) == 1) {
					found[0] = ant;
					return true;
				}
			}
			return false;
		});
		return found[0];
	}

	private int coveredBy(Entity ant) {
		int count = 0;
		for (int i = 0; i < scene().getChildCount(); i++) {
			IEntity other = scene().getChildByIndex(i);
			// Every AnimatedSprite counts, the ant included.
			if (other instanceof AnimatedSprite && ((Entity) other).contains(ant.getX() + ant.getWidth() / 2,
					ant.getY() + ant.getHeight() / 2)) {
				count++;
			}
		}
		return count;
	}

	public static int logs(String tag, String message) {
		int count = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.startsWith(message)) {
				count++;
			}
		}
		return count;
	}

	public MediaPlayer music() {
		try {
			// Reads the private field "mp" by name, so renaming that field breaks this.
			Field field = MenuScreen.class.getDeclaredField("mp");
			field.setAccessible(true);
			return (MediaPlayer) field.get(game);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
