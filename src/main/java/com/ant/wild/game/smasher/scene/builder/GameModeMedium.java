/*
 * Builds an AndEngine scene in which ants crawl across the screen to be tapped, and runs its
 * scoring, speed and game-over rules. getGameScene creates the scene, a bottom layer holding one
 * smashed-ant sprite per ant, the HUD, ten ants tagged 1 to 10 and three special creatures tagged
 * 1000, 2000 and 3000. Each inner sprite class steers itself through a PhysicsHandler, respawns
 * off screen when it escapes or is tapped, and updates score, misses and speed fields shared by
 * all sprites. A scene-wide update handler nudges overlapping ants apart. At 25 misses the engine
 * switches to the finish scene taken from the list passed to getGameScene.
 */
package com.ant.wild.game.smasher.scene.builder;

import com.ant.wild.game.smasher.mode.Mapping;
import com.ant.wild.game.smasher.mode.SupportClass;
import com.ant.wild.game.smasher.other.CustomProgressBar;
import com.ant.wild.game.smasher.resource.loader.BGResource;
import com.ant.wild.game.smasher.resource.loader.GameResourceLoader;
import com.ant.wild.game.smasher.supports.classses.GameLevelManager;
import com.ant.wild.game.smasher.supports.classses.GamePrefrenceManager;
import com.ant.wild.game.smasher.supports.classses.TagManager;
import com.dordadex.adds.GameUtilityClass;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.UpdateHandlerList;
import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegionLibrary;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackerTextureRegion;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.HorizontalAlign;

public class GameModeMedium {
	private TiledTextureRegion mAntTiledTextureRegion;
	private TiledTextureRegion mSpiderTiledTextureRegion;
	private TiledTextureRegion mSmashedAntTiledTextureRegion;
	private TiledTextureRegion mCockroachTiledTextureRegion;
	private TiledTextureRegion mNewAntTiledTextureRegion;
	private TiledTextureRegion mNewSmashedAntTiledTextureRegion;
	private Text mText;
	/**
	 * Screen size used for every spawn range, edge test and HUD position; all sprite logic assumes
	 * a 480 by 800 layout.
	 */
	private int CAMERA_WIDTH = 480;
	private int CAMERA_HEIGHT = 800;

	/**
	 * Counts taps on all three special creatures together, so the every-third-tap reward is shared
	 * between them rather than counted per creature.
	 */
	private int COCKROACH_CLICKED = 0;
	/**
	 * Current speed level, raised each time the score passes nextChangePoint and shown in
	 * mSpeedText.
	 */
	private int SPEED_LEVEL = 0;
	/**
	 * Score that must be exceeded to reach the next speed level; the thresholds run 120, 320, 520
	 * and so on, 200 apart after the first.
	 */
	private int nextChangePoint = 120;

	private GamePrefrenceManager myGame;
	private GameResourceLoader game_resource;
	/**
	 * Base speed in pixels per second shared by every sprite; each sprite adds its own offset, and
	 * its animation frame time in milliseconds is also derived from it.
	 */
	private float DEMO_VELOCITY = 80;
	private BaseGameActivity activity;
	private Scene mScene;
	private Entity firstLayer;

	private int ANT_MISSED = 0;
	private int CURRENT_SCORE = 0;
	private boolean isDifficult = false;

	private SupportClass sp = new SupportClass();
	private Text mBonusBoard;
	private int cockroachPersonalVelosity = 10;
	/**
	 * Scene list supplied by the caller; the finish scene is read from it by index when the game
	 * ends.
	 */
	private ArrayList<Object> objects = new ArrayList<Object>();
	/**
	 * Spawn points recorded in the same order as ants tagged 1 to 10, so entry i-1 belongs to tag
	 * i when killAll sends ants back.
	 */
	private List<Mapping> mapList = new ArrayList<Mapping>();
	/**
	 * Flips between 0 and 1 on each ant tap to alternate the two kill sounds; it is also passed to
	 * sp.addKilledAnt.
	 */
	private int index = 0;
	private ParallelEntityModifier move;
	/**
	 * Assigned inside addAllAnt and registered on the scene afterwards, so it stays null until
	 * addAllAnt has run.
	 */
	private IUpdateHandler UPDATE_HANDLER;
	private Text mSpeedText;

	public GameModeMedium(BaseGameActivity activity, GameResourceLoader loader) {
		this.activity = activity;
		myGame = new GamePrefrenceManager(activity);
		game_resource = loader;
	}

	/**
	 * Sets the screen tag, keeps the caller's list for the game-over switch and returns a freshly
	 * built scene; mScene and firstLayer are created here, so every other method that touches them
	 * depends on this call first.
	 */
	public Scene getGameScene(ArrayList<Object> object) {
		myGame.setTag(new TagManager().getMediumModeScreenTag());
		this.objects = object;
		mScene = new Scene();
		Sprite bgs = new Sprite(0, 0, getBgRegio(), activity
				.getVertexBufferObjectManager());

		mScene.setBackground(new SpriteBackground(bgs));
		addAllScence(mScene);
		return mScene;
	}

	/**
	 * Prefers the background from BGResource; any exception while loading it falls back to the
	 * loader's own game background.
	 */
	private ITextureRegion getBgRegio() {
		ITextureRegion gameBg;
		try {
			BGResource bgLoader = new BGResource(activity);
			gameBg = bgLoader.getGameBg();

		} catch (Exception e) {
			gameBg = game_resource.getGameBg();

		}

		return gameBg;
	}

	/**
	 * Attaches firstLayer first so the smashed sprites draw under the ants, then the ants, life
	 * bar, bonus board, score text and finally the patch sprite on top of everything else.
	 */
	private void addAllScence(Scene mScene) {
		firstLayer = new Entity();
		mScene.attachChild(firstLayer);
		VertexBufferObjectManager vertexBufferObjectManager = activity
				.getVertexBufferObjectManager();
		// AndEngine sizes a Text buffer from its initial string, so this starting text sets how
		// many characters later score updates can show.
		mText = new Text(10, 10, game_resource.getBonusFont(), "SCORE  : 0\nMISSED :  0",
				new TextOptions(HorizontalAlign.LEFT),
				vertexBufferObjectManager);

		addAllAnt();
		addLifeTimer();
		addBonusBoard(vertexBufferObjectManager);
		mScene.attachChild(mText);
		addPatch(vertexBufferObjectManager);

		// Must come after addAllAnt, which is where UPDATE_HANDLER gets its value.
		mScene.registerUpdateHandler(UPDATE_HANDLER);
	}

	/**
	 * Draws the patch texture at the top-left corner over everything attached before it.
	 */
	private void addPatch(VertexBufferObjectManager v) {
		Sprite mSprite = new Sprite(0, 0, game_resource
				.getPatchTextureRegion(), v);
		mScene.attachChild(mSprite);
	}

	private void addBonusBoard(
			VertexBufferObjectManager vertexBufferObjectManager) {
		// The long starting string reserves room in the text buffer for the longer messages
		// setBonus writes later; the board starts below the screen at y 820 and is hidden by scale
		// 0 until a bonus fires.
		mBonusBoard = new Text(CAMERA_WIDTH / 4, CAMERA_HEIGHT + 20, game_resource
				.getBonusFont(), "******************************" + ANT_MISSED,
				new TextOptions(HorizontalAlign.LEFT),
				vertexBufferObjectManager);
		mBonusBoard.setText("Bonus");

		mScene.attachChild(mBonusBoard);
		mBonusBoard.setScale(0);
	}

	private void addLifeTimer() {
		// Life bar whose progress (0 to 100) AnimatedAnts sets every frame from the miss count.
		CustomProgressBar antLife = new CustomProgressBar(new Camera(0, 0,
				CAMERA_WIDTH, CAMERA_HEIGHT),

		CAMERA_WIDTH - 175, 20, 140, 20, activity
				.getVertexBufferObjectManager());
		antLife.setBackColor(1.0f, 0.0f, 0.0f, 1.0f);
		antLife.setFrameColor(0.0f, 0.8f, 0.0f, 0.5f);
		antLife.setProgressColor(0.447f, 0.925f, 0.325f, 1.0f);
		// Tag 154 is how AnimatedAnts finds this bar with getChildByTag each frame, so it must
		// stay unique among the scene's children.
		antLife.setTag(154);
		float x=270.0f;
		float y=12.5f;
		Sprite mBorderSprite = new Sprite(x, y, game_resource
				.getProgressBarTextureRegion(), activity
				.getVertexBufferObjectManager());
		mScene.attachChild(mBorderSprite);
		mScene.attachChild(antLife);

		mSpeedText = new Text(CAMERA_WIDTH - 175, 50, game_resource
				.getBonusFont(), "SPEED  " + SPEED_LEVEL,
				new TextOptions(HorizontalAlign.LEFT), activity
						.getVertexBufferObjectManager());

		mScene.attachChild(mSpeedText);
	}

	/**
	 * Creates five downward ants tagged 1 to 5, starting above the screen at y -100 to -700, and
	 * five upward ants tagged 6 to 10, starting below it at y 1000 to 2000. Each call is followed
	 * by addToMap, which draws its own fresh random point rather than reusing the ant's start. The
	 * last two arguments of each call are the speed offset and the tag; the animation frame time
	 * is DEMO_VELOCITY plus that offset, so offset 2 gives 82 ms per frame.
	 */
	private void addAllAnt() {
	
		ArrayList<AnimatedAnts> arlistAnts = new ArrayList<AnimatedAnts>();

		arlistAnts.add(addAnts(game_resource.getAntPackTextureRegionLibrary(),
				game_resource.getSmashedAntPackTextureRegionLibrary(),
				mAntTiledTextureRegion, mSmashedAntTiledTextureRegion,
				game_resource.getAntTexturePack(),
				game_resource.getSmashedAntPack(),
				(float) (0 + Math.random() * 390),
				-(float) (100 + Math.random() * 600), 0.6f, 0, false, 2, 1));
		addToMap((float) (0 + Math.random() * 390),
				-(float) (100 + Math.random() * 600));

		arlistAnts.add(addAnts(game_resource
				.getNewAntPackTextureRegionLibrary(), game_resource
				.getNewSmashedAntPackTextureRegionLibrary(),
				mNewAntTiledTextureRegion, mNewSmashedAntTiledTextureRegion,
				game_resource.getNewAntTexturePack(), game_resource
						.getNewSmashedAntPack(),
				(float) (Math.random() * 390),
				-(float) (100 + Math.random() * 600), 0.6f, 180, false, 10, 2));
		addToMap((float) (Math.random() * 390), 
				-(float) (100 + Math.random() * 600));

		arlistAnts.add(addAnts(game_resource.getAntPackTextureRegionLibrary(),
				game_resource.getSmashedAntPackTextureRegionLibrary(),
				mAntTiledTextureRegion, mSmashedAntTiledTextureRegion,
				game_resource.getAntTexturePack(),
				game_resource.getSmashedAntPack(),
				(float) (0 + Math.random() * 390),
				-(float) (100 + Math.random() * 600), 0.78f, 0, false, -5, 3));
		addToMap((float) (0 + Math.random() * 390),
				-(float) (100 + Math.random() * 600));

		arlistAnts.add(addAnts(game_resource
				.getNewAntPackTextureRegionLibrary(), game_resource
				.getNewSmashedAntPackTextureRegionLibrary(),
				mNewAntTiledTextureRegion, mNewSmashedAntTiledTextureRegion,
				game_resource.getNewAntTexturePack(), game_resource
						.getNewSmashedAntPack(),
				(float) (Math.random() * 390),
				-(float) (100 + Math.random() * 600), 0.64f, 180, false, 7, 4));
		addToMap((float) (Math.random() * 390), 
				-(float) (100 + Math.random() * 600));

		arlistAnts.add(addAnts(game_resource.getAntPackTextureRegionLibrary(),
				game_resource.getSmashedAntPackTextureRegionLibrary(),
				mAntTiledTextureRegion, mSmashedAntTiledTextureRegion,
				game_resource.getAntTexturePack(),
				game_resource.getSmashedAntPack(),
				(float) (Math.random() * 390),
				-(float) (100 + Math.random() * 600), 0.9f, 0, false, -8, 5));
		addToMap((float) (Math.random() * 390), 
				-(float) (100 + Math.random() * 600));

		final ArrayList<AntReverseSprite> antReverse = new ArrayList<AntReverseSprite>();
		antReverse
				.add(addReverseAnt(game_resource
						.getNewAntPackTextureRegionLibrary(), game_resource
						.getNewSmashedAntPackTextureRegionLibrary(),
						mNewAntTiledTextureRegion,
						mNewSmashedAntTiledTextureRegion, game_resource
								.getNewAntTexturePack(), game_resource
								.getNewSmashedAntPack(),
						(float) (Math.random() * 390),
						(float) (1000 + Math.random() * 1000), 0.75f, 0, false, 12, 6));
		addToMap((float) (Math.random() * 390), 
				(float) (1000 + Math.random() * 1000));

		antReverse.add(addReverseAnt(game_resource
				.getAntPackTextureRegionLibrary(), game_resource
				.getSmashedAntPackTextureRegionLibrary(),
				mAntTiledTextureRegion, mSmashedAntTiledTextureRegion,
				game_resource.getAntTexturePack(), game_resource
						.getSmashedAntPack(), (float) (Math.random() * 390),
				(float) (1000 + Math.random() * 1000), 0.84f, 180, false, 11, 7));
		addToMap((float) (Math.random() * 390), 
				(float) (1000 + Math.random() * 1000));

		antReverse.add(addReverseAnt(game_resource
				.getNewAntPackTextureRegionLibrary(), game_resource
				.getNewSmashedAntPackTextureRegionLibrary(),
				mNewAntTiledTextureRegion, mNewSmashedAntTiledTextureRegion,
				game_resource.getNewAntTexturePack(), game_resource
						.getNewSmashedAntPack(), (float) (Math.random() * 390),
				(float) (1000 + Math.random() * 1000), 0.84f, 0, false, -20, 8));
		addToMap((float) (Math.random() * 390), 
				(float) (1000 + Math.random() * 1000));

		antReverse.add(addReverseAnt(game_resource
				.getAntPackTextureRegionLibrary(), game_resource
				.getSmashedAntPackTextureRegionLibrary(),
				mAntTiledTextureRegion, mSmashedAntTiledTextureRegion,
				game_resource.getAntTexturePack(), game_resource
						.getSmashedAntPack(), (float) (Math.random() * 390),
				(float) (1000 + Math.random() * 1000), 0.9f, 180, false, 19, 9));
		addToMap((float) (Math.random() * 390), 
				(float) (1000 + Math.random() * 1000));

		antReverse.add(addReverseAnt(game_resource
				.getNewAntPackTextureRegionLibrary(), game_resource
				.getNewSmashedAntPackTextureRegionLibrary(),
				mNewAntTiledTextureRegion, mNewSmashedAntTiledTextureRegion,
				game_resource.getNewAntTexturePack(), game_resource
						.getNewSmashedAntPack(), (float) (Math.random() * 390),
				(float) (1000 + Math.random() * 1000), 0.9f, 0, false, 19, 10));
		addToMap((float) (Math.random() * 390), 
				(float) (1000 + Math.random() * 1000));

		// Upward ants are attached before the downward ones, and the special creatures after both,
		// so later groups draw on top.
		for (int i = 0; i < antReverse.size(); i++) {
			mScene.attachChild(antReverse.get(i));
		}
		for (int i = 0; i < arlistAnts.size(); i++) {
			mScene.attachChild(arlistAnts.get(i));
		}
		float x, y;
		x = (float) (0 + Math.random() * (CAMERA_WIDTH - 100));
		y = -(float) (4000 + Math.random() * 1000);
		ArrayList<CockroachSprite> extraObject = new ArrayList<CockroachSprite>();

		// Creature tagged 3000 with a speed offset of 8; tapping it on a third shared tap smashes
		// every ant through killAll.
		extraObject.add(addTilledSprite(game_resource.getBichhuRegio(),
				game_resource.getBichhuKlledITextureRegion(), x, y, 1, 180,
				3000, 8));

		x = (float) (0 + Math.random() * (CAMERA_WIDTH - 100));
		y = -(float) (4000 + Math.random() * 1000);

		// Creature tagged 1000; tapping it on a third shared tap gives the addProfit bonus.
		extraObject.add(addCockroach(game_resource
				.getCockroachPackTextureRegionLibrary(),
				mCockroachTiledTextureRegion, game_resource
						.getCockroachPack(), x, y, 0.8f, 180, false,
				cockroachPersonalVelosity, 1000, game_resource
						.getCockroachITextureRegion()));

		x = (float) (0 + Math.random() * (CAMERA_WIDTH - 100));
		y = -(float) (4000 + Math.random() * 1000);

		// Creature tagged 2000 with a negative offset so it moves slower than the base speed; any
		// tap on it calls addLoss.
		extraObject.add(addCockroach(game_resource
				.getSpiderPackTextureRegionLibrary(),
				mSpiderTiledTextureRegion, game_resource.getSpiderPack(),
				x, y, 0.8f, 0, false, -10, 2000, game_resource
						.getSpiderITextureRegion()));

		for(int i=0;i<extraObject.size();i++){
			mScene.attachChild(extraObject.get(i));
		}

		// Scene-level handler run once per frame that separates overlapping ants; it pairs index i
		// of the downward list with index j of the upward list, so both lists must hold the same
		// number of ants.
		UPDATE_HANDLER = new UpdateHandlerList() {

			// Nothing to clear, since the handler keeps no state between frames.
			@Override
			public void reset() {

			}

			// For each pair with i different from j, checks downward against downward, upward
			// against upward and downward against upward; pairs with equal indexes, including a
			// downward and upward ant sharing an index, are skipped.
			@Override
			public void onUpdate(float pSecondsElapsed) {
				for (int i = 0; i < arlistAnts.size(); i++) {
					for (int j = 0; j < antReverse.size(); j++) {
						if (i != j) {
							manageCollision(arlistAnts.get(i),
									arlistAnts.get(j));
							manageCollision(arlistAnts.get(i),
									arlistAnts.get(j));
							manageReverseCollision(antReverse.get(i),
									antReverse.get(j));
							manageCrossCollision(arlistAnts.get(i),
									antReverse.get(j));
						}
					}
				}

			}
		};
	}

	/**
	 * Pushes two overlapping ants apart along x only and leaves y alone. Near the right edge (x
	 * above 390) only the left ant moves 20 left; near the left edge (x below 90) only the right
	 * ant moves 20 right; otherwise each moves 10. Example: ant1 at 200 and ant2 at 230 end at 190
	 * and 240.
	 */
	private void manageCollision(AnimatedAnts ant1, AnimatedAnts ant2) {
		if (ant1.collidesWith(ant2)) {
			if (ant2.getX() > ant1.getX()) {
				if (ant2.getX() > CAMERA_WIDTH - 90) {
					ant1.setPosition(ant1.getX() - 20, ant1.getY());
				} else if (ant1.getX() < 90) {
					ant2.setPosition(ant2.getX() + 20, ant2.getY());
				} else {
					ant2.setPosition(ant2.getX() + 10, ant2.getY());
					ant1.setPosition(ant1.getX() - 10, ant1.getY());
				}
			} else {
				if (ant1.getX() > CAMERA_WIDTH - 90) {
					ant2.setPosition(ant2.getX() - 20, ant2.getY());
				} else if (ant2.getX() < 90) {
					ant1.setPosition(ant1.getX() + 20, ant1.getY());
				} else {
					ant2.setPosition(ant2.getX() - 10, ant2.getY());
					ant1.setPosition(ant1.getX() + 10, ant1.getY());
				}
			}
		}
	}

	/**
	 * Same separation rule for two upward ants.
	 */
	private void manageReverseCollision(AntReverseSprite ant1,
			AntReverseSprite ant2) {
		if (ant1.collidesWith(ant2)) {
			if (ant2.getX() > ant1.getX()) {
				if (ant2.getX() > CAMERA_WIDTH - 90) {
					ant1.setPosition(ant1.getX() - 20, ant1.getY());
				} else if (ant1.getX() < 90) {
					ant2.setPosition(ant2.getX() + 20, ant2.getY());
				} else {
					ant2.setPosition(ant2.getX() + 10, ant2.getY());
					ant1.setPosition(ant1.getX() - 10, ant1.getY());
				}
			} else {
				if (ant1.getX() > CAMERA_WIDTH - 90) {
					ant2.setPosition(ant2.getX() - 20, ant2.getY());
				} else if (ant2.getX() < 90) {
					ant1.setPosition(ant1.getX() + 20, ant1.getY());
				} else {
					ant2.setPosition(ant2.getX() - 10, ant2.getY());
					ant1.setPosition(ant1.getX() + 10, ant1.getY());
				}
			}
		}
	}

	/**
	 * Same separation rule for a downward ant overlapping an upward one.
	 */
	private void manageCrossCollision(AnimatedAnts ant1,
			AntReverseSprite ant2) {
		if (ant1.collidesWith(ant2)) {
			if (ant2.getX() > ant1.getX()) {
				if (ant2.getX() > CAMERA_WIDTH - 90) {
					ant1.setPosition(ant1.getX() - 20, ant1.getY());
				} else if (ant1.getX() < 90) {
					ant2.setPosition(ant2.getX() + 20, ant2.getY());
				} else {
					ant2.setPosition(ant2.getX() + 10, ant2.getY());
					ant1.setPosition(ant1.getX() - 10, ant1.getY());
				}
			} else {
				if (ant1.getX() > CAMERA_WIDTH - 90) {
					ant2.setPosition(ant2.getX() - 20, ant2.getY());
				} else if (ant2.getX() < 90) {
					ant1.setPosition(ant1.getX() + 20, ant1.getY());
				} else {
					ant2.setPosition(ant2.getX() - 10, ant2.getY());
					ant1.setPosition(ant1.getX() + 10, ant1.getY());
				}
			}
		}
	}

	/**
	 * Builds an upward ant whose animation uses every frame of textureLib in ID order 0 to size-1;
	 * the region and killedTilled arguments are not read. Registering the touch area is what lets
	 * taps reach onAreaTouched, and addSmashedAnt creates its smashed companion on firstLayer with
	 * tag plus 500.
	 */
	private AntReverseSprite addReverseAnt(
			TexturePackTextureRegionLibrary textureLib,
			TexturePackTextureRegionLibrary killed,
			TiledTextureRegion region,
			TiledTextureRegion killedTilled,
			TexturePack texturePack,
			TexturePack KilledtexturePack,
			float ranX, float ranY, float mScale, float rotation,
			boolean isHorizontal, int velosity, int tag) {

		TexturePackerTextureRegion[] regions = new TexturePackerTextureRegion[textureLib
				.getIDMapping().size()];

		for (int i = 0; i < textureLib.getIDMapping().size(); i++) {
			regions[i] = textureLib.get(i);

		}
		TiledTextureRegion tiledRegion = new TiledTextureRegion(texturePack
				.getTexture(), regions);

		AntReverseSprite mAntAnimatedSprite = new AntReverseSprite(ranX, ranY,
				tiledRegion, activity.getVertexBufferObjectManager(), isHorizontal,
				velosity);

		mAntAnimatedSprite.setRotation(rotation);

		mScene.registerTouchArea(mAntAnimatedSprite);

		mAntAnimatedSprite.animate((long) DEMO_VELOCITY + velosity);
		mAntAnimatedSprite.setScale(mScale);
		mAntAnimatedSprite.setTag(tag);
		addSmashedAnt(killed, killedTilled, KilledtexturePack, tag);
		return mAntAnimatedSprite;
	}

	/**
	 * Builds a special creature from every frame of textureLib; ranX and ranY are not used, as it
	 * starts at a random x from 0 to 360 and y from -1000 to -2000. Its killed image is added to
	 * firstLayer by sp.addKilledSprite with the same tag.
	 */
	private CockroachSprite addCockroach(
			TexturePackTextureRegionLibrary textureLib,
			TiledTextureRegion region,
			TexturePack texturePack, float ranX, float ranY,
			float mScale, float rotation, boolean isHorizontal,
			int velosity, int tag, ITextureRegion killedRegion) {
		int NUM_TILES_WIDTH_DEFAULT = textureLib.getIDMapping().size();
		TexturePackerTextureRegion[] regions = new TexturePackerTextureRegion[NUM_TILES_WIDTH_DEFAULT];

		for (int i = 0; i < NUM_TILES_WIDTH_DEFAULT; i++) {
			regions[i] = textureLib.get(i);

		}
		TiledTextureRegion tiledRegion = new TiledTextureRegion(texturePack
				.getTexture(), regions);

		CockroachSprite mAntAnimatedSprite = new CockroachSprite((float) (0 + Math.random() * 360), -(float) (1000 + Math.random() * 1000), tiledRegion,
				activity.getVertexBufferObjectManager(), isHorizontal, velosity);

		mAntAnimatedSprite.setRotation(rotation);
		mAntAnimatedSprite.setTag(tag);
		mScene.registerTouchArea(mAntAnimatedSprite);

		mAntAnimatedSprite.animate((long) DEMO_VELOCITY + velosity);
		mAntAnimatedSprite.setScale(mScale);

		sp.addKilledSprite(firstLayer, killedRegion, tag, activity
				.getVertexBufferObjectManager());
		return mAntAnimatedSprite;
	}

	/**
	 * Clears speed, score and miss state after a game ends; speed restarts at 90, not the field's
	 * initial 80. COCKROACH_CLICKED and index keep their values.
	 */
	public void resetValues() {
		SPEED_LEVEL = 0;
		nextChangePoint = 120;
		DEMO_VELOCITY = 90;
		ANT_MISSED = 0;
		CURRENT_SCORE = 0;
	}

	/**
	 * Shows the text below the screen at scale 1, then over 5 seconds moves it up to y -200 while
	 * growing it to scale 2. When the move finishes it returns to the start point at scale 0,
	 * hidden until the next call.
	 */
	private void setBonus(String point, String text) {
		mBonusBoard.setText(text + point);
		mBonusBoard.setScale(1);
		mBonusBoard.setPosition(CAMERA_WIDTH / 4, CAMERA_HEIGHT + 20);

		move = new ParallelEntityModifier(
				new MoveModifier(5, CAMERA_WIDTH / 4, CAMERA_WIDTH / 4,
						CAMERA_HEIGHT + 20, -200),
				new ScaleModifier(5, 1, 2)) {

			@Override
			protected void onModifierStarted(IEntity pItem) {
				super.onModifierStarted(pItem);
				mBonusBoard.setScale(1);

			}

			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				mBonusBoard.setPosition(CAMERA_WIDTH / 4, CAMERA_HEIGHT + 20);
				mBonusBoard.setScale(0);
			}
		};
		mBonusBoard.registerEntityModifier(move);
	}

	/**
	 * Appends one spawn point; the call order in addAllAnt makes entry n the return point for the
	 * ant tagged n+1.
	 */
	private void addToMap(float ranX, float ranY) {

		Mapping myMap = new Mapping();
		myMap.pozX = ranX;
		myMap.pozY = ranY;
		mapList.add(myMap);
	}

	/**
	 * Builds a downward ant the same way addReverseAnt builds an upward one: all frames of
	 * textureLib, a touch area, and a smashed companion tagged tag plus 500. The region and
	 * killedTilled arguments are not read.
	 */
	private AnimatedAnts addAnts(
			TexturePackTextureRegionLibrary textureLib,
			TexturePackTextureRegionLibrary killed,
			TiledTextureRegion region, TiledTextureRegion killedTilled,
			TexturePack texturePack, TexturePack KilledtexturePack,
			float ranX, float ranY, float mScale, float rotation,
			boolean isHorizontal, int velosity, int tag) {

		TexturePackerTextureRegion[] regions = new TexturePackerTextureRegion[textureLib
				.getIDMapping().size()];

		for (int i = 0; i < textureLib.getIDMapping().size(); i++) {
			regions[i] = textureLib.get(i);

		}
		TiledTextureRegion tiledRegion = new TiledTextureRegion(texturePack
				.getTexture(), regions);

		AnimatedAnts mAntAnimatedSprite = new AnimatedAnts(ranX, ranY, tiledRegion,
				activity.getVertexBufferObjectManager(), isHorizontal, velosity);

		mAntAnimatedSprite.setRotation(rotation);

		mScene.registerTouchArea(mAntAnimatedSprite);

		mAntAnimatedSprite.animate((long) DEMO_VELOCITY + velosity);
		mAntAnimatedSprite.setScale(mScale);

		mAntAnimatedSprite.setTag(tag);

		addSmashedAnt(killed, killedTilled, KilledtexturePack, tag);
		return mAntAnimatedSprite;
	}

	/**
	 * Creates the smashed sprite off screen at (0, -500) on frame 0 and tags it tag plus 500; the
	 * touch handlers find it by that tag when the matching ant is tapped.
	 */
	private void addSmashedAnt(TexturePackTextureRegionLibrary tpLib,
			TiledTextureRegion tpRgion, TexturePack tp, int tag) {
		TexturePackerTextureRegion[] regions = new TexturePackerTextureRegion[tpLib
				.getIDMapping().size()];

		for (int i = 0; i < tpLib.getIDMapping().size(); i++) {
			regions[i] = tpLib.get(i);
		}
		TiledTextureRegion tiledRegion = new TiledTextureRegion(
				tp.getTexture(), regions);
		AnimatedSprite sprite = new AnimatedSprite(0, -500, tiledRegion, activity
				.getVertexBufferObjectManager());
		sprite.setTag(tag + 500);
		sprite.setCurrentTileIndex(0);
		firstLayer.attachChild(sprite);
	}

	/**
	 * Builds a special creature from a ready tiled region; unlike addCockroach it uses ranX and
	 * ranY, and it animates at DEMO_VELOCITY with no offset.
	 */
	private CockroachSprite addTilledSprite(TiledTextureRegion region,
			ITextureRegion killledRegion, float ranX, float ranY,
			float mScale, float rotation, int tag, int personalVelosity) {
		CockroachSprite mAntAnimatedSprite = new CockroachSprite(ranX, ranY, region,
				activity.getVertexBufferObjectManager(), false,
				personalVelosity);
		mAntAnimatedSprite.setRotation(rotation);
		mAntAnimatedSprite.setTag(tag);
		mScene.registerTouchArea(mAntAnimatedSprite);

		mAntAnimatedSprite.animate((long) DEMO_VELOCITY);
		mAntAnimatedSprite.setScale(mScale);

		sp.addKilledSprite(firstLayer, killledRegion, tag, activity
				.getVertexBufferObjectManager());
		return mAntAnimatedSprite;
	}

	/**
	 * Ant that moves up the screen (or left when updateX is set) at the shared speed plus its own
	 * offset, counts a miss when it escapes and respawns below the screen.
	 */
	private class AntReverseSprite extends AnimatedSprite {

		private final PhysicsHandler mPhysicsHandler;
		boolean updateXEnable = false;
		float personalVelosity;

		public AntReverseSprite(float ranX, float ranY,
				TiledTextureRegion mAntTiledTextureRegion,
				VertexBufferObjectManager vertexBufferObjectManager,
				boolean updateX, float personalVelosity) {
			super(ranX, ranY, mAntTiledTextureRegion,
					vertexBufferObjectManager);

			updateXEnable = updateX;
			this.personalVelosity = personalVelosity;
			// The handler must be registered for the velocity set here to move the sprite at all.
			this.mPhysicsHandler = new PhysicsHandler(this);
			this.registerUpdateHandler(mPhysicsHandler);
			if (updateXEnable) {
				mPhysicsHandler.setVelocityX(-DEMO_VELOCITY - personalVelosity);
			} else {

				// Negative velocity moves the sprite toward y 0, the top of the screen.
				mPhysicsHandler.setVelocityY(-DEMO_VELOCITY - personalVelosity);
			}
		}

		/**
		 * The edge check runs before super so that any velocity or position it sets is used by the
		 * physics handler in the same frame.
		 */
		@Override
		protected void onManagedUpdate(float pSecondsElapsed) {
			if (updateXEnable) {
				addManageOnlyX();

			} else {
				addMangageOnlyForY();

			}

			super.onManagedUpdate(pSecondsElapsed);
		}

		/**
		 * On a touch down this plays one of two kill sounds at a volume equal to the ant's scale,
		 * or vibrates when sound is off. It then hands the smashed sprite and this ant's position,
		 * scale and rotation to sp.addKilledAnt, respawns the ant, adds 2 points and flips index.
		 * Other touch actions return false.
		 */
		@Override
		public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
				final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
			if (pSceneTouchEvent.isActionDown()) {

				if (pSceneTouchEvent.isActionDown()) {
					int tag = getTag() + 500;

					if (myGame.isSoundEnabled()) {

						if (index == 0) {
							game_resource.getKilledSound().setVolume(
									getScaleX());
							game_resource.getKilledSound().play();
						} else {
							game_resource.getKilledSoundSmooth().setVolume(
									getScaleX());
							game_resource.getKilledSoundSmooth().play();
						}
					} else {

						sp.addVibrateor(activity);
					}

					AnimatedSprite killedant = (AnimatedSprite) firstLayer
							.getChildByTag(tag);

					System.out.println("Tag:" + tag);
					sp.addKilledAnt(killedant, this.getX(), this.getY(),
							getScaleX(), this.getScaleY(), index,
							this.getRotation());

					// Respawn after a tap: horizontal movers go to x 500 to 800 and y 0 to 700;
					// vertical movers go to x 0 to 360 and y 820 to 1600, below the 800-high
					// screen.
					if (updateXEnable) {
						this.setPosition(
								(float) (500 + Math.random() * 300),
								(float) (0 + Math.random() * 700));
					} else {
						float x;
						float y;

						x = (float) (0 + Math.random() * (CAMERA_WIDTH - 120));
						y = (float) (820 + Math.random() * 780);

						this.setPosition(x, y);
					}
					CURRENT_SCORE += 2;

					if (index == 0)
						index = 1;
					else
						index = 0;
				}

				return true;
			}
			return false;
		}

		/**
		 * While the top edge is below y 0 this re-applies the current DEMO_VELOCITY, so
		 * speed-level changes reach the ant. Once mY turns negative it counts a miss and respawns
		 * below the screen; at exactly 0 nothing happens.
		 */
		private void addMangageOnlyForY() {
			if (mY > 0) {
				mPhysicsHandler.setVelocityY(-DEMO_VELOCITY - personalVelosity);

			} else {
				if (mY < 0) {
					ANT_MISSED++;

					setPosition((float) (0 + Math.random() * 390),
							(float) (820 + Math.random() * 780));
				}
			}
		}

		/**
		 * The escape test adds the sprite's height to mX; while the result is above 0 the leftward
		 * speed is refreshed, otherwise a miss is counted and the ant respawns to the right at x
		 * 500 to 800.
		 */
		private void addManageOnlyX() {
			final float rightX = mX + this.getHeight();

			if (rightX > 0) {
				mPhysicsHandler.setVelocityX(-DEMO_VELOCITY - personalVelosity);

			} else {
				ANT_MISSED++;

				setPosition((float) (500 + Math.random() * 300),
						(float) (0 + Math.random() * 700));
			}
		}
	}

	/**
	 * Ant that moves down the screen (or right when updateX is set); besides its own movement,
	 * every instance also runs the HUD, speed-level and game-over checks.
	 */
	private class AnimatedAnts extends AnimatedSprite {

		private final PhysicsHandler mPhysicsHandler;
		boolean updateXEnable = false;
		int myVelosity;

		public AnimatedAnts(float ranX, float ranY,
				TiledTextureRegion mAntTiledTextureRegion,
				VertexBufferObjectManager vertexBufferObjectManager,
				boolean updateX, int personalVelosity) {
			super(ranX, ranY, mAntTiledTextureRegion,
					vertexBufferObjectManager);

			updateXEnable = updateX;
			myVelosity = personalVelosity;
			this.mPhysicsHandler = new PhysicsHandler(this);
			this.registerUpdateHandler(mPhysicsHandler);
			if (updateXEnable) {
				mPhysicsHandler.setVelocityX(DEMO_VELOCITY + personalVelosity);
			} else {

				// Positive velocity moves the sprite down, toward y 800.
				mPhysicsHandler.setVelocityY(DEMO_VELOCITY + personalVelosity);
			}
		}

		@Override
		protected void onManagedUpdate(float pSecondsElapsed) {
			// +++++++++++++++++++++++++++++++++CUSTOM PROGRESS BAR

			CustomProgressBar LIFE_TIMER = (CustomProgressBar) mScene
					.getChildByTag(154);

			// Each miss costs 4 of the 100 life points, so 10 misses leave 60 and 25 leave 0;
			// values outside 0 to 100 are not sent to the bar.
			final int TOTAL_LIFE = 100;

			int REMAINING_LIFE = (TOTAL_LIFE - ANT_MISSED * 4);

			mText.setText("SCORE  " + CURRENT_SCORE + "\nMISSED " + ANT_MISSED);
			if (REMAINING_LIFE >= 0 && REMAINING_LIFE <= 100)
				LIFE_TIMER.setProgress(REMAINING_LIFE);

			// This block runs in every downward ant's update, so with five such ants the HUD and
			// the checks below run five times per frame.
			GameUtilityClass.GAME_SCORE = CURRENT_SCORE;
			// Game over happens at 25 misses or more, as upward ants can add two before this check
			// runs. addLoss caps misses at 24, so only a normal miss can reach 25.
			if (ANT_MISSED >= 25) {
				// The finish scene is read from the caller's list at TagManager's finish index;
				// resetValues then sets misses to 0, so the other ants' checks in the same frame
				// do not switch scenes again.
				LIFE_TIMER.setProgress(0);
				GameLevelManager game = new GameLevelManager(activity,
						CURRENT_SCORE);
				GameUtilityClass.GAME_SCORE = CURRENT_SCORE;
				FinishScreenScene scne = (FinishScreenScene) objects
						.get(new TagManager().getFinishScreenIndex());
				
				activity.getEngine().setScene(
						scne.getGameOverScene(game, objects));
				resetValues();
			}
			// Example: the score passing 120 gives level 1 and a next threshold of 2*120 + 1*80 =
			// 320; the velocity increase uses the offset of whichever downward ant runs this check
			// first.
			if (nextChangePoint < CURRENT_SCORE) {
				SPEED_LEVEL = SPEED_LEVEL + 1;
				nextChangePoint = (SPEED_LEVEL + 1) * 120 + SPEED_LEVEL * 80;
				DEMO_VELOCITY = DEMO_VELOCITY + 8 + myVelosity;
				setBonus("" + SPEED_LEVEL, "Speed Level ");
				mSpeedText.setText("SPEED  " + SPEED_LEVEL);

				// Refunds misses equal to half the new level rounded up: level 1 and 2 give 1,
				// level 3 gives 2. The refund applies only when misses exceed it.
				int ratio = (SPEED_LEVEL / 2);
				if (SPEED_LEVEL % 2 != 0) {
					ratio++;
				}

				if (ratio < ANT_MISSED) {
					ANT_MISSED = ANT_MISSED - ratio;
				}
				// REMAINING_LIFE here is the value computed at the top of this update, before the
				// refund; the next update recomputes it from the reduced miss count.
				LIFE_TIMER.setProgress(REMAINING_LIFE);
			}
			// ********************END CUSTOM
			// Progress*************************
			if (updateXEnable) {
				// Movement checks run after the HUD logic and before super, so the physics handler
				// uses any velocity set here in this frame.
				addManageOnlyX();

			} else {
				addMangageOnlyForY();

			}

			super.onManagedUpdate(pSecondsElapsed);
		}

		/**
		 * On a touch down this plays the alternating kill sound or vibrates, places the smashed
		 * sprite tagged tag plus 500 through sp.addKilledAnt, adds 2 points, flips index, then
		 * respawns the ant above the screen with a random scale from 0.65 to 1.1. It returns true
		 * for every touch action, not only touch down.
		 */
		@Override
		public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
				final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
			if (pSceneTouchEvent.isActionDown()) {

				int tag = getTag() + 500;

				if (myGame.isSoundEnabled()) {

					if (index == 0) {
						game_resource.getKilledSound().setVolume(getScaleX());
						game_resource.getKilledSound().play();

					} else {
						game_resource.getKilledSoundSmooth().setVolume(
								getScaleX());
						game_resource.getKilledSoundSmooth().play();

					}
				} else {

					sp.addVibrateor(activity);
				}

				AnimatedSprite killedant = (AnimatedSprite) firstLayer
						.getChildByTag(tag);
				System.out.println("total child="
						+ firstLayer.getChildCount() + " msce child count "
						+ mScene.getChildCount());
				System.out.println("Tag:" + this.getTag());
				if (killedant == null) {
					System.out.println("here we got Null");
				}
				sp.addKilledAnt(killedant, this.mX, this.mY, getScaleX(),
						this.getScaleY(), index, this.getRotation());

				CURRENT_SCORE += 2;
				if (index == 0) {
					index = 1;
				} else {
					index = 0;
				}

				// Horizontal movers restart left of the screen at x -100 to -800 and y 8 to 700;
				// vertical movers restart at x 0 to 360 and y -300 to -800.
				if (updateXEnable) {

					float scale = (float) (0.65f + Math.random() * 0.45f);

					this.setScale(scale);
					this.setPosition(
							-(float) (100 + Math.random() * 700),
							(CAMERA_HEIGHT / 100 + (float) (Math.random() * (CAMERA_HEIGHT - 100 - CAMERA_HEIGHT / 100))));
				} else {

					float x;
					float y;
					float scale;

					x = (float) (0 + Math.random() * (CAMERA_WIDTH - 120));
					y = -(float) (300 + Math.random() * 500);
					scale = (float) (0.65f + Math.random() * 0.45f);

					this.setScale(scale);
					this.setPosition(x, y);
				}
			}

			return true;

		}

		/**
		 * While the ant is above the screen this refreshes its speed to the current level. Once mY
		 * passes 800, its bottom having gone height plus 800, it counts a miss and respawns above
		 * the screen at a new random scale.
		 */
		private void addMangageOnlyForY() {

			final float bottomY = mY + this.getHeight();

			if (mY < 0) {
				mPhysicsHandler.setVelocityY(DEMO_VELOCITY + myVelosity);

			} else {
				if (bottomY > this.getHeight() + CAMERA_HEIGHT) {
					ANT_MISSED++;
					float x;
					float y;
					float scale;

					x = (float) (0 + Math.random()
							* (CAMERA_WIDTH - 120 + 0));
					y = -(float) (300 + Math.random() * 500);
					scale = (float) (0.65f + Math.random() * 0.45f);

					setPosition(x, y);
					this.setScale(scale);
				}
			}

		}

		/**
		 * Horizontal movement is checked only when isDifficult is set; otherwise the ant keeps
		 * whatever velocity it was given.
		 */
		private void addManageOnlyX() {
			if (isDifficult) {
				final float rightX = mX + this.getWidth();

				if (mX < 0) {
					mPhysicsHandler.setVelocityX(DEMO_VELOCITY + myVelosity);

				} else {
					if (rightX > this.getWidth() + CAMERA_WIDTH) {
						ANT_MISSED++;

						setPosition(-(float) (100 + Math.random() * 700),
								(float) (CAMERA_HEIGHT
										/ 100 + (float) (Math.random() * (CAMERA_HEIGHT
										- mAntTiledTextureRegion.getWidth() - CAMERA_HEIGHT
										/ 100))));
						float scale = (float) (0.65f + Math.random() * 0.35f);

						this.setScale(scale);
					}
				}
			}
		}
	}

	/**
	 * Special creature that falls down the screen and respawns far above it; escaping costs no
	 * life, and its tap outcome depends on its tag and the shared tap counter.
	 */
	private class CockroachSprite extends AnimatedSprite {

		private final PhysicsHandler mPhysicsHandler;
		boolean updateXEnable = false;
		private int myVelosity;

		public CockroachSprite(float ranX, float ranY,
				TiledTextureRegion mAntTiledTextureRegion,
				VertexBufferObjectManager vertexBufferObjectManager,
				boolean updateX, int personalVelosity) {
			super(ranX, ranY, mAntTiledTextureRegion,
					vertexBufferObjectManager);

			updateXEnable = updateX;
			myVelosity = personalVelosity;
			this.mPhysicsHandler = new PhysicsHandler(this);
			this.registerUpdateHandler(mPhysicsHandler);
			if (updateXEnable) {
				mPhysicsHandler.setVelocityX(DEMO_VELOCITY + personalVelosity);
			} else {

				mPhysicsHandler.setVelocityY(DEMO_VELOCITY + personalVelosity);
			}
		}

		@Override
		protected void onManagedUpdate(float pSecondsElapsed) {

			if (updateXEnable) {
				addManageOnlyX();

			} else {
				addMangageOnlyForY();

			}

			super.onManagedUpdate(pSecondsElapsed);
		}

		@Override
		public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
				final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

			// Every touch down raises the shared counter and then takes one branch: tag 2000
			// always resets and calls addLoss, any other tag on every third shared tap resets and
			// applies its tag's reward, and any other tap plays a 6-second shrink-and-restore
			// pulse. Sound or vibration follows in every case.
			if (pSceneTouchEvent.isActionDown()) {
				COCKROACH_CLICKED++;
				// Adds 1000 to this creature's tag to look up its killed image on firstLayer.
				int tag = getTag() + 1000;
				if (this.getTag() == 2000) {
					resetCockroach(tag);
					addLoss();

				} else if (COCKROACH_CLICKED % 3 == 0) {
					// Tags other than 1000 and 3000 reach this reset but match no case, so they
					// get no reward.
					reset(tag);
					switch (this.getTag()) {
					case 1000: {
						addProfit();
						break;
					}
					case 3000: {
						killAll();
						break;
					}
					}

				} else {

					registerEntityModifier(new SequenceEntityModifier(
							new ScaleModifier(2, 1, 0.8f), new ScaleModifier(2,
									0.8f, 0.8f), new ScaleModifier(2, 0.8f, 1)));

				}
				// Only the first kill sound is used here, at its current volume; the scale-based
				// volume is set only in the ant handlers.
				if (myGame.isSoundEnabled())
					game_resource.getKilledSound().play();
				else {

					sp.addVibrateor(activity);
				}

				return true;
			}
			return false;

		}

		/**
		 * Shows the killed image at this creature's spot and sends it to y -6000 to -12000,
		 * further up than reset, so it takes longer to come back.
		 */
		public void resetCockroach(int tag) {
			Sprite killedant = (Sprite) firstLayer.getChildByTag(tag);
			sp.addKilledAnt(killedant, this.getX(), this.getY(), getScaleX(),
					this.getScaleY(), tag, this.getRotation());

			this.setPosition((float) (-20 + Math.random()
					* (CAMERA_WIDTH-200 )),
					-(float) (Math.random() * 6000 + 6000));

		}

		/**
		 * Shows the killed image at this creature's spot and sends it to x -20 to 260, y -3000 to
		 * -10000.
		 */
		public void reset(int tag) {
			Sprite killedant = (Sprite) firstLayer.getChildByTag(tag);
			sp.addKilledAnt(killedant, this.getX(), this.getY(), getScaleX(),
					this.getScaleY(), tag, this.getRotation());

			this.setPosition((float) (-20 + Math.random()
					* (CAMERA_WIDTH-200 )),
					-(float) (3000 + Math.random() * 7000));

		}

		

		/**
		 * Adds 20 points but costs life: 5 misses when below 20, otherwise misses are set to 24.
		 * Example: 18 misses become 23; 21 become 24.
		 */
		void addLoss() {
			CURRENT_SCORE += 20;
			if (ANT_MISSED < 20) {
				ANT_MISSED += 5;
			} else {
				ANT_MISSED = 24;
			}

			setBonus("", "Ouach...life missed");
		}

		void addProfit() {
			// give back two lives
			if (3 <= ANT_MISSED) {
				// With 3 or more misses two are removed (5 becomes 3); with fewer, misses go to 0
				// (2 becomes 0).
				ANT_MISSED -= 2;
			} else
				ANT_MISSED = 0;
			CURRENT_SCORE += 20;
			setBonus("20", "Bonus Points ");
		}

		/**
		 * Smashes the ten ants tagged 1 to 10 in one tap: each ant's current spot receives its
		 * smashed sprite (tag plus 500), and the ant jumps to its spawn point from mapList.
		 */
		void killAll() {
			float indexX;
			float indexY;
			float scaleX;
			float scaleY;
			float rotation;

			// Requires ants tagged 1 to 10 on mScene and at least ten mapList entries; any missing
			// tag makes getChildByTag return null here.
			for (int i = 1; i <= 10; i++) {
				System.out.println("" + mapList.get(i - 1).pozX);
				indexX = mScene.getChildByTag(i).getX();
				indexY = mScene.getChildByTag(i).getY();
				scaleX = mScene.getChildByTag(i).getScaleX();
				scaleY = mScene.getChildByTag(i).getScaleY();

				// Position, scale and rotation are read before the move so the smashed sprite
				// lands where the ant was, not at its new spawn point.
				rotation = mScene.getChildByTag(i).getRotation();

				mScene.getChildByTag(i).setPosition(mapList.get(i - 1).pozX,
						mapList.get(i - 1).pozY);
				AnimatedSprite killedant = (AnimatedSprite) firstLayer.getChildByTag(i + 500);

				if (killedant == null) {
					System.out.println("here we got Null");
				}
				sp.addKilledAnt(killedant, indexX, indexY, scaleX, scaleY,
						index, rotation);

			}

			// A flat 14 points, however many ants were on screen.
			CURRENT_SCORE += 7 * 2;
		}

		/**
		 * Falls at the current shared speed while above the screen; once mY passes 800 it jumps
		 * back to y -3000 to -10000 with a scale from 0.65 to 1.0, and no miss is counted.
		 */
		private void addMangageOnlyForY() {
			final float bottomY = mY + this.getHeight();

			if (mY < 0) {
				mPhysicsHandler.setVelocityY(DEMO_VELOCITY + myVelosity);

			} else {
				if (bottomY > this.getHeight() + CAMERA_HEIGHT) {

					setPosition((float) (-20 + Math.random()
							* (CAMERA_WIDTH-200 ) ),
							-(float) (3000 + Math.random() * 7000));
					float scale = (float) (0.65f + Math.random() * 0.35f);

					this.setScale(scale);
				}
			}
		}

		/**
		 * Checked only when isDifficult is set; a creature that runs off the right edge restarts
		 * far to the left at x -2000 to -8000, without a miss.
		 */
		private void addManageOnlyX() {
			if (isDifficult) {
				final float rightX = mX + this.getWidth();

				if (mX < 0) {
					mPhysicsHandler.setVelocityX(DEMO_VELOCITY + myVelosity);

				} else {
					if (rightX > this.getWidth() + CAMERA_WIDTH) {

						setPosition(-(float) (2000 + Math.random() * 6000),
								(float) (0 + Math.random() * 700));
						float scale = (float) (0.65f + Math.random() * 0.35f);

						this.setScale(scale);
					}
				}
			}
		}
	}
}
