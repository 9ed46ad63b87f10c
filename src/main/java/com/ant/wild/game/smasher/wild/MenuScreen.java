/*
 * Runs an AndEngine game activity that shows a 480x800 game, switches between its scenes and plays
 * looping background music. AndEngine calls onCreateEngineOptions first, which creates the
 * MediaPlayer. onSetContentView then stacks the GL surface under a hidden banner, and
 * onCreateResources registers the preference listener and prepares the music track. onCreateScene
 * returns a splash scene while an async loader loads the remaining resources and builds the menu,
 * level, finish, setting, three game-mode and pause scenes, then switches to the menu. Back
 * presses and preference changes both branch on the current screen tag from GamePrefrenceManager
 * to change scenes, pause or resume music and show interstitials.
 */
package com.ant.wild.game.smasher.wild;

import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ant.wild.game.smasher.other.AsyncTaskLoader;
import com.ant.wild.game.smasher.other.ContestApp;
import com.ant.wild.game.smasher.other.IAsyncCallback;
import com.ant.wild.game.smasher.resource.loader.ChildScenePauseResource;
import com.ant.wild.game.smasher.resource.loader.FinishScreenResourceLoader;
import com.ant.wild.game.smasher.resource.loader.GameResourceLoader;
import com.ant.wild.game.smasher.resource.loader.LevelScreenResourceLoader;
import com.ant.wild.game.smasher.resource.loader.SelectionMenuScreenResourceLoader;
import com.ant.wild.game.smasher.resource.loader.SettingScreenResourceLoader;
import com.ant.wild.game.smasher.resource.loader.SplashScreenResources;
import com.ant.wild.game.smasher.scene.builder.FinishScreenScene;
import com.ant.wild.game.smasher.scene.builder.GameModeEasy;
import com.ant.wild.game.smasher.scene.builder.GameModeHard;
import com.ant.wild.game.smasher.scene.builder.GameModeMedium;
import com.ant.wild.game.smasher.scene.builder.LevelScreenScene;
import com.ant.wild.game.smasher.scene.builder.PauseScreenScene;
import com.ant.wild.game.smasher.scene.builder.SelectionMenuScreenScene;
import com.ant.wild.game.smasher.scene.builder.SettingScreenScene;
import com.ant.wild.game.smasher.scene.builder.SplashScene;
import com.ant.wild.game.smasher.supports.classses.CustomDialogExit;
import com.ant.wild.game.smasher.supports.classses.EngineProvider;
import com.ant.wild.game.smasher.supports.classses.GamePrefrenceManager;
import com.ant.wild.game.smasher.supports.classses.TagManager;
import com.appbrain.AppBrainBanner;
import com.cyvitec.contest.app.sdk.ContestAppMain;
import com.dordadex.adds.AddManager;

import java.util.ArrayList;

import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.util.FPSLogger;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.BaseGameActivity;

public class MenuScreen extends BaseGameActivity implements
		OnSharedPreferenceChangeListener {

	/**
	 * Logical camera size passed to EngineProvider; the scenes are laid out in this portrait
	 * resolution.
	 */
	private int CAMERA_WIDTH = 480;
	private int CAMERA_HEIGHT = 800;
	private BaseGameActivity activity;
	private SplashScreenResources splash_resource;
	private AddManager addManager;
	private SelectionMenuScreenResourceLoader selection_resouce;

	private SelectionMenuScreenScene selection_scene;
	private LevelScreenScene level_scene;
	private LevelScreenResourceLoader level_resource;
	private FinishScreenResourceLoader finish_resource;
	private FinishScreenScene finish_scene;
	private SettingScreenResourceLoader setting_resource;
	private GamePrefrenceManager myGamePrefrence;
	private SettingScreenScene setting_scene;
	private GameResourceLoader game_resource;
	private GameModeEasy easy_mode_scene;
	private GameModeMedium medium_mode_scene;
	private GameModeHard hard_mode_scene;
	private ChildScenePauseResource child_resource;

	private PauseScreenScene pause_scene;

	private MediaPlayer mp;

	/**
	 * Scenes in the order they are added in onComplete; the same list instance is handed to
	 * getMenuScene and to the pause dialog.
	 */
	private ArrayList<Object> objects = new ArrayList<Object>();

	private LinearLayout linear;

	@Override
	protected void onSetContentView() {

		// create frame layout as main layout
		FrameLayout frameLayout = new FrameLayout(this);
		final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT, Gravity.CENTER);

		linear = new LinearLayout(this);
		AppBrainBanner adView = new AppBrainBanner(this);

		final LinearLayout.LayoutParams adparams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// Gravity flags are distinct bits, so adding them gives the same value as OR-ing them.
		adparams.gravity = Gravity.CENTER_HORIZONTAL + Gravity.BOTTOM;

		// the banner layout sits at the bottom, on top of the opengl view
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		// The engine must be attached as renderer before the surface is added to the layout, or
		// nothing is drawn.
		mRenderSurfaceView.setRenderer(this.mEngine, this);
		FrameLayout.LayoutParams linarlayout = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL
						+ Gravity.BOTTOM);

		// Reuses the base class's surface sizing, so the GL view keeps the engine's resolution
		// policy inside the full-screen frame.
		final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(
				(ViewGroup.MarginLayoutParams) super.createSurfaceViewLayoutParams());
		// adding views to respective layout
		linear.addView(adView, adparams);
		frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
		// Added after the surface view, so the banner row draws on top of the game at the bottom
		// edge.
		frameLayout.addView(linear, linarlayout);

		// initializing add manager
		addManager = new AddManager(this, true);
		// The banner row starts hidden and takes no space; nothing in this class makes it visible
		// again.
		linear.setVisibility(View.GONE);

		this.setContentView(frameLayout, frameLayoutLayoutParams);

		// mContestApp is set here, and AndEngine calls onSetContentView during onCreate, so it is
		// ready before onStart, onResume and onPause use it.
		mContestApp = ContestAppMain.getContestAppInstance(this);
		mContestApp.init();
		new ContestApp(this).checkNshowContestDialog();

	}

	private ContestAppMain mContestApp;

	@Override
	public EngineOptions onCreateEngineOptions() {
		// Runs before the other lifecycle callbacks, so activity and mp are non-null by the time
		// resources and scenes are created.
		activity = this;
		mp = new MediaPlayer();

		return new EngineProvider(activity, this.CAMERA_WIDTH,
				this.CAMERA_HEIGHT).getEngineOption();
	}

	@Override
	public void onGameCreated() {
		super.onGameCreated();

	}

	@Override
	public void onCreateResources(
			final OnCreateResourcesCallback pOnCreateResourcesCallback)
			throws Exception {
		// Registers this activity for every preference change; onDestroy removes the registration.
		myGamePrefrence = new GamePrefrenceManager(activity);
		myGamePrefrence.getGamePrefrence()
				.registerOnSharedPreferenceChangeListener(this);

		splash_resource = new SplashScreenResources(this.activity);
		// Only loads and prepares the looping track; playback starts later in playMusic.
		playSong();
		pOnCreateResourcesCallback.onCreateResourcesFinished();

	}

	@Override
	public void onCreateScene(final OnCreateSceneCallback pOnCreateSceneCallback)
			throws Exception {
		mEngine.registerUpdateHandler(new FPSLogger());
		// Returns the splash scene at once; the real menu replaces it when the async load in
		// getSplashScene completes.
		pOnCreateSceneCallback.onCreateSceneFinished(getSplashScene());
	}

	@Override
	public void onPopulateScene(final Scene pScene,
			final OnPopulateSceneCallback pOnPopulateSceneCallback)
			throws Exception {

		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	protected void onStart() {
		super.onStart();
		mContestApp.onStart();
	}

	@Override
	public void onResume() {
		// The engine is started before the base resume and stopped before the base pause, so
		// updates halt while the activity is in the background.
		this.mEngine.start();
		super.onResume();
		mContestApp.onResume();
	}

	@Override
	protected void onPause() {
		this.mEngine.stop();
		super.onPause();
		mContestApp.onPause();

	}

	@Override
	protected void onDestroy() {
		mContestApp.onDistroy();
		// Uses a fresh manager, so removing the listener depends on it returning the same
		// preferences object that was registered in onCreateResources.
		new GamePrefrenceManager(this).getGamePrefrence()
				.unregisterOnSharedPreferenceChangeListener(this);
		// Frees the player; any later call on mp in this instance would fail.
		mp.release();
		super.onDestroy();
	}

	public Scene getSplashScene() {
		SplashScene splash_scene = new SplashScene(activity, splash_resource);
		Scene mScene = splash_scene.getSplashScene();

		// workToDo creates every loader and loads its secondary resources; onComplete builds
		// scenes from those loaders, so it must run only after workToDo has finished.
		final IAsyncCallback callback = new IAsyncCallback() {

			@Override
			public void workToDo() {

				selection_resouce = new SelectionMenuScreenResourceLoader(
						MenuScreen.this);
				finish_resource = new FinishScreenResourceLoader(MenuScreen.this);
				game_resource = new GameResourceLoader(activity);
				setting_resource = new SettingScreenResourceLoader(activity);
				child_resource = new ChildScenePauseResource(activity);
				level_resource = new LevelScreenResourceLoader(activity);
				level_resource.loadSecondaryResource();
				selection_resouce.loadSecondaryResources();
				finish_resource.loadSecondaryResources();
				game_resource.loadSecondaryResource();
				setting_resource.loadSecondaryResource();

			}

			@Override
			public void onComplete() {
				// Game modes share one GameResourceLoader, and the menu, level, setting and pause
				// scenes share the same AddManager.
				selection_scene = new SelectionMenuScreenScene(activity,
						selection_resouce, addManager);
				finish_scene = new FinishScreenScene(activity, finish_resource);
				easy_mode_scene = new GameModeEasy(activity, game_resource);
				medium_mode_scene = new GameModeMedium(activity, game_resource);
				hard_mode_scene = new GameModeHard(activity, game_resource);
				level_scene = new LevelScreenScene(activity, level_resource,
						addManager);
				setting_scene = new SettingScreenScene(activity,
						setting_resource, addManager);
				pause_scene = new PauseScreenScene(activity, child_resource,
						addManager);

				objects.add(selection_scene);
				objects.add(level_scene);
				objects.add(finish_scene);
				objects.add(setting_scene);
				objects.add(easy_mode_scene);
				objects.add(medium_mode_scene);
				objects.add(hard_mode_scene);
				// Leaves the splash screen for the menu; the objects list gives the menu access to
				// the other scenes.
				mEngine.setScene(selection_scene.getMenuScene(objects));

			}

		};
		// The loader is started from the UI thread, while this method returns the splash scene
		// without waiting.
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				new AsyncTaskLoader().execute(callback);

			}
		});
		return mScene;
	}

	@Override
	public void onBackPressed() {

		// The tag tells which screen is active; if it matches no branch, Back does nothing, so the
		// activity is not closed by the default behaviour.
		int tag = myGamePrefrence.getCurrentTag();
		TagManager tM = new TagManager();

		if (tag == tM.getMenuScreenTag()) {

			new CustomDialogExit(activity, addManager).show();

		} else if (tag == tM.getLevelScreenTag()) {
			mEngine.setScene(selection_scene.getMenuScene(objects));
			addManager.showOrangeAppleInterstitialAdd();

		} else if (tag == tM.getEasyModeScreenTag()
				|| tag == tM.getMediumModeScreenTag()
				|| tag == tM.getHardModeScreenTag()) {
			// In a game mode, Back opens the pause dialog as a modal child scene over the running
			// game instead of leaving it.
			mEngine.getScene().setChildScene(
					pause_scene.addChildDialogPause(objects), false, true, true);

			if (myGamePrefrence.isMusicEnabled()) {
				pauseMusic();
			}
		}

		else if (tag == tM.getFinishScreenTag()) {
			mEngine.setScene(selection_scene.getMenuScene(objects));
			addManager.showOrangeAppleInterstitialAdd();
		} else if (tag == tM.getSettingScreenTag()) {
			mEngine.setScene(selection_scene.getMenuScene(objects));
			addManager.showOrangeAppleInterstitialAdd();
		}
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
		// Any preference key change lands here, so the music state is recomputed from the current
		// screen tag and flags each time.
		int tag = myGamePrefrence.getCurrentTag();
		TagManager tM = new TagManager();

		if (tag == tM.getSplashScreenTag()) {
			// nothing to do while the splash screen is shown
		}

		else if (tag == tM.getEasyModeScreenTag()
				|| tag == tM.getMediumModeScreenTag()
				|| tag == tM.getHardModeScreenTag()) {
			// Inside a game, music follows the pause dialog: paused while it is open and resumed
			// once it closes.
			if (myGamePrefrence.isChildSceneShowing()) {
				pauseMusic();
			} else {
				playMusic();
			}
		} else if (tag == tM.getFinishScreenTag()) {
			if (myGamePrefrence.isMusicEnabled()) {
				pauseMusic();
			}
		} else if (tag == tM.getLevelScreenTag()) {
			if (myGamePrefrence.isMusicEnabled()) {
				pauseMusic();
			}
			addManager.showOrangeAppleInterstitialAdd();
		} else if (tag == tM.getSettingScreenTag()) {
			if (myGamePrefrence.isMusicEnabled()) {
				pauseMusic();
			}
			addManager.showOrangeAppleInterstitialAdd();

		} else {
			// Any other tag, such as the menu, pauses music when it is enabled.
			if (myGamePrefrence.isMusicEnabled()) {
				pauseMusic();
			}
		}

	}

	// pause music

	private void pauseMusic() {
		// Both checks are needed: music must be enabled and the player must exist; pausing a
		// player that is not playing is skipped.
		if (myGamePrefrence.isMusicEnabled() && mp != null) {
			if (mp.isPlaying()) {
				mp.pause();
			}
		}
	}

	// play music

	private void playMusic() {
		// start is called only when the player is not already playing, so repeated preference
		// changes do not restart the track.
		if (myGamePrefrence.isMusicEnabled() && mp != null) {
			if (!mp.isPlaying()) {
				mp.start();
			}
		}
	}

	// play song

	private void playSong() {
		// A player that is already playing is replaced, because setDataSource is only allowed on a
		// fresh or reset player.
		try {
			if (mp.isPlaying()) {
				mp.stop();
				mp.release();
				mp = new MediaPlayer();
			}

			// Opens the track from APK assets; offset and length locate it inside the package
			// file, which is why all three values are passed.
			AssetFileDescriptor descriptor = getAssets().openFd(
					"mfx/music.ogg");
			mp.setDataSource(descriptor.getFileDescriptor(),
					descriptor.getStartOffset(), descriptor.getLength());
			descriptor.close();
			mp.prepare();
			mp.setVolume(1f, 1f);
			mp.setLooping(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
