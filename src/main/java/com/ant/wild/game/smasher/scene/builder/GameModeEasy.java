/*
 * Builds the easy-mode play scene and runs its game loop on AndEngine. Seven ants fall from above
 * the screen and are smashed by taps for points. Ants that reach the bottom raise a missed count
 * that drains a life bar, and three extra creatures give a bonus, a penalty or a clear of all
 * ants. getGameScene sets the background and calls addAllScence, which adds the smashed-sprite
 * layer, the sprites through addAllAnt and the score, speed and life displays, then registers the
 * collision handler that addAllAnt built. The nested sprite classes read and write the outer
 * score, missed, speed and velocity fields every frame and on every tap, and when the missed count
 * reaches 25 control passes to the finish scene taken from the object list given to getGameScene.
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

/**
 * One instance holds the scene and every counter; the nested sprite classes change its fields
 * directly instead of keeping their own copies.
 */
public class GameModeEasy {

	private BaseGameActivity activity;
	private Scene mScene;
	private Entity firstLayer;
	/**
	 * Logical screen size used for HUD placement, spawn ranges and the off-screen tests; with a
	 * height of 800 an ant counts as missed once its top passes y = 750.
	 */
	private int CAMERA_WIDTH = 480;
	private int CAMERA_HEIGHT = 800;
	/**
	 * Counts presses on the three extra creatures together, spider included, so the
	 * every-third-press effect depends on presses across all of them.
	 */
	private int COCKROACH_CLICKED = 0;
	private int SPEED_LEVEL = 0;
	/**
	 * Score that must be exceeded to reach the next speed level; it starts at 120 and is
	 * recomputed in AnimatedAnts.onManagedUpdate.
	 */
	private int nextChangePoint = 120;
	private GamePrefrenceManager myGame;
	/**
	 * Base speed in pixels per second for all falling sprites, also used as the base frame time in
	 * milliseconds when their animation starts; each sprite adds its own personal velocity.
	 */
	private float DEMO_VELOCITY = 90;
	private GameResourceLoader game_resource;
	/**
	 * Missed-ant count; each miss removes 4 from the 100-point life bar, and a value of exactly 25
	 * ends the game.
	 */
	private int ANT_MISSED = 0;
	private int CURRENT_SCORE = 0;
	private Text mText;
	private Text mBonusBoard;
	private Text mSpeedText;
	private boolean isDifficult = false;
	
	private SupportClass sp = new SupportClass();
	private ParallelEntityModifier move;
	private int cockroachPersonalVelosity=10;
	/**
	 * Scene objects supplied by the caller; only the finish scene is read from it, at TagManager's
	 * finish index.
	 */
	private ArrayList<Object> objects =new ArrayList<Object>();
	/**
	 * Respawn points for the seven ants in creation order, so entry i - 1 belongs to the ant
	 * tagged i; killAll depends on that order.
	 */
	private List<Mapping> mapList = new ArrayList<Mapping>();
	
		
	/**
	 * Only stores the activity and loader; nothing is built until getGameScene runs.
	 */
	public GameModeEasy (BaseGameActivity activity, GameResourceLoader loader){
		this.activity = activity;
		this.myGame = new GamePrefrenceManager(activity);
		this.game_resource = loader ;
	}


	
	/**
	 * Each call builds a new Scene with new sprites and replaces the stored object list; the
	 * preference manager is first given the easy-mode screen tag.
	 */
	public Scene getGameScene(ArrayList<Object> object) {
		myGame.setTag(new TagManager().getEasyModeScreenTag());
		objects = object;
		mScene = new Scene();
		Sprite bgs = new Sprite(0, 0, getBgRegio(),activity.getVertexBufferObjectManager());
		mScene.setBackground(new SpriteBackground(bgs));
		addAllScence(mScene);
		return mScene;
	}

	/**
	 * Prefers the background from BGResource and falls back to the loader's background when
	 * creating or reading it throws any exception.
	 */
	private ITextureRegion getBgRegio() {
		ITextureRegion gameBg ;
		try {
			BGResource bgLoader = new BGResource(activity);
			gameBg = bgLoader.getGameBg();
			
		} catch (Exception e) {
			
			gameBg = game_resource.getGameBg();
		}
		return gameBg;
	}

	/**
	 * Order matters: firstLayer is attached first so smashed bodies draw beneath live sprites.
	 * mText is created before addAllAnt because ant updates write to it every frame.
	 * UPDATE_HANDLER is registered last because addAllAnt is what assigns it, and the patch goes
	 * on after everything else so it draws on top.
	 */
	private void addAllScence(Scene mScene) {
		firstLayer = new Entity();
		mScene.attachChild(firstLayer);
	
		VertexBufferObjectManager vertexBufferObjectManager = this.activity.getVertexBufferObjectManager();
		mText = new Text(10, 10, game_resource.getBonusFont(), "SCORE  : 0\nMISSED :  0", new TextOptions(HorizontalAlign.LEFT), vertexBufferObjectManager);
		
		addAllAnt();
		addLifeTimer();
		addBonusBoard(vertexBufferObjectManager);
		mScene.attachChild(mText);
		addPatch(vertexBufferObjectManager);
		mScene.registerUpdateHandler(UPDATE_HANDLER);
		
	}

	/**
	 * Places the patch texture at the top-left corner, above every child attached before it.
	 */
	private void addPatch(VertexBufferObjectManager v) {
		Sprite mSprite = new Sprite(0, 0, game_resource.getPatchTextureRegion(),v);
		mScene.attachChild(mSprite);
		
	}

		private void addBonusBoard(VertexBufferObjectManager vertexBufferObjectManager) {
		
		// The long placeholder sets how many characters this Text can later hold, leaving room for
		// the messages setBonus writes; the board starts below the screen at y = 820 with scale 0,
		// so it stays hidden until a bonus shows.
		mBonusBoard = new Text(CAMERA_WIDTH/4, CAMERA_HEIGHT +20, game_resource.getBonusFont(), "******************************" + ANT_MISSED, new TextOptions(HorizontalAlign.LEFT), vertexBufferObjectManager);
		mBonusBoard.setText("Bonus");
		mScene.attachChild(mBonusBoard );
		mBonusBoard.setScale(0);
	}

	private void addLifeTimer() {
		
		// The bar is tagged 154 so each ant's update can find it with getChildByTag; its
		// horizontal position is CAMERA_WIDTH - 175 = 305.
		CustomProgressBar antLife = new CustomProgressBar(new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT),(CAMERA_WIDTH - 175), 20, 140, 20, activity.getVertexBufferObjectManager());

		antLife.setBackColor(1, 0, 0, 1);
		antLife.setFrameColor(0, 0.8F, 0, 0.5F);
		antLife.setProgressColor(0.447F, 0.925F, 0.325F, 1);
		antLife.setTag(154);
		
		float x = 270;
		float y = 12.5F;

		// The border sprite is attached before the bar, so the bar draws over it.
		Sprite mBorderSprite = new Sprite(x, y, game_resource.getProgressBarTextureRegion(),
				activity.getVertexBufferObjectManager());

		mScene.attachChild(mBorderSprite);
		mScene.attachChild(antLife);

		// Speed label beneath the bar; AnimatedAnts rewrites it each time the level rises.
		mSpeedText = new Text((CAMERA_WIDTH - 175), 50, game_resource.getBonusFont(), "SPEED  " + SPEED_LEVEL, new TextOptions(HorizontalAlign.LEFT), activity.getVertexBufferObjectManager());
		mScene.attachChild(mSpeedText);

	}
	
	/**
	 * Restores speed level, threshold, base velocity, missed count and score to their starting
	 * values; COCKROACH_CLICKED and the sound index keep theirs. Sprites already in play take up
	 * the restored base velocity the next time they are above the screen, where their vertical
	 * velocity is reapplied.
	 */
	public void resetValues (){
		this.SPEED_LEVEL = 0;
		this.nextChangePoint = 120;
		this.DEMO_VELOCITY = 90;
	
		this.ANT_MISSED = 0;
		this.CURRENT_SCORE = 0;
	}


	/**
	 * Collision handler that addAllAnt creates at its end and addAllScence registers on the scene;
	 * it is null until addAllAnt has run.
	 */
	private IUpdateHandler UPDATE_HANDLER ;

	private TiledTextureRegion mAntTiledTextureRegion;

	private TiledTextureRegion mSmashedAntTiledTextureRegion;

	private TiledTextureRegion mNewAntTiledTextureRegion;

	private TiledTextureRegion mNewSmashedAntTiledTextureRegion;

	private TiledTextureRegion mCockroachTiledTextureRegion;

	private TiledTextureRegion mSpiderTiledTextureRegion;

	
	/**
	 * Creates seven ants tagged 1 to 7, alternating the two ant packs and rotating every second
	 * one by 180 degrees, then the three extra creatures, then the collision handler. Each ant
	 * starts at x in [0, 390) and y in (-700, -100]; with DEMO_VELOCITY at 90 the first ant,
	 * personal velocity 2, falls at 92 pixels per second.
	 */
	@SuppressWarnings("deprecation")
	private void addAllAnt() {
		ArrayList<AnimatedAnts> arlistAnts = new ArrayList<AnimatedAnts>();
		
		
		arlistAnts.add(addAnts(game_resource.getAntPackTextureRegionLibrary(), game_resource.getSmashedAntPackTextureRegionLibrary(), mAntTiledTextureRegion,
				mSmashedAntTiledTextureRegion,game_resource.getAntTexturePack(),game_resource.getSmashedAntPack(), (float) (0 + (Math.random() * 390)), -(float) (100 + (Math.random() * 600)) ,  0.6F,0 ,false, 2,1));
		// Stores a respawn point for killAll, drawn from its own random pair in the same ranges
		// rather than from the ant's starting position.
		addToMap((float) (0 + (Math.random() * 390)), -(float) (100 + (Math.random() * 600)));
		
		
		arlistAnts.add(addAnts(game_resource.getNewAntPackTextureRegionLibrary(), game_resource.getNewSmashedAntPackTextureRegionLibrary(), mNewAntTiledTextureRegion,
				mNewSmashedAntTiledTextureRegion,game_resource.getNewAntTexturePack(),game_resource.getNewSmashedAntPack(), (float) ( (Math.random() * 390)), -(float) (100 + (Math.random() * 600)) ,   0.6F, 180 ,false, 10,2));
		addToMap((float) ( (Math.random() * 390)), -(float) (100 + (Math.random() * 600)));
		
	arlistAnts.add(addAnts(game_resource.getAntPackTextureRegionLibrary(), game_resource.getSmashedAntPackTextureRegionLibrary(), mAntTiledTextureRegion,
				mSmashedAntTiledTextureRegion,game_resource.getAntTexturePack(),game_resource.getSmashedAntPack(), (float) (0 + (Math.random() * 390)), -(float) (100 + (Math.random() * 600)) , 0.78F, 0 , false, -5,3));
		addToMap((float) (0 + (Math.random() * 390)), -(float) (100 + (Math.random() * 600)));
			
		arlistAnts.add(addAnts(game_resource.getNewAntPackTextureRegionLibrary(), game_resource.getNewSmashedAntPackTextureRegionLibrary(), mNewAntTiledTextureRegion,
				mNewSmashedAntTiledTextureRegion,game_resource.getNewAntTexturePack(),game_resource.getNewSmashedAntPack(), (float) ((Math.random() * 390)), -(float) (100 + (Math.random() * 600)) , 0.64F , 180, false, 7,4));
		addToMap((float) ( (Math.random() * 390)), -(float) (100 + (Math.random() * 600)));
		
		arlistAnts.add(addAnts(game_resource.getAntPackTextureRegionLibrary(), game_resource.getSmashedAntPackTextureRegionLibrary(), mAntTiledTextureRegion,
				mSmashedAntTiledTextureRegion,game_resource.getAntTexturePack(),game_resource.getSmashedAntPack(), (float) ( (Math.random() * 390)), -(float) (100 + (Math.random() * 600)) , 0.9F  , 0 , false, -8,5));
		addToMap((float) ( (Math.random() * 390)), -(float) (100 + (Math.random() * 600)));

		
		arlistAnts.add(addAnts(game_resource.getNewAntPackTextureRegionLibrary(), game_resource.getNewSmashedAntPackTextureRegionLibrary(), mNewAntTiledTextureRegion,
				mNewSmashedAntTiledTextureRegion,game_resource.getNewAntTexturePack(),game_resource.getNewSmashedAntPack(), (float) ((Math.random() * 390)), -(float) (100 + (Math.random() * 600)) , 1F , 180, false, 7,6));
		addToMap((float) ( (Math.random() * 390)), -(float) (100 + (Math.random() * 600)));
		
		arlistAnts.add(addAnts(game_resource.getAntPackTextureRegionLibrary(), game_resource.getSmashedAntPackTextureRegionLibrary(), mAntTiledTextureRegion,
				mSmashedAntTiledTextureRegion,game_resource.getAntTexturePack(),game_resource.getSmashedAntPack(), (float) ( (Math.random() * 390)), -(float) (100 + (Math.random() * 600)) , 0.9F  , 0 , false, -8,7));
		addToMap((float) ( (Math.random() * 390)), -(float) (100 + (Math.random() * 600)));
		
		
		
		// Ants are attached in tag order, which is also the order their updates run each frame.
		for (int i =0; i < arlistAnts.size(); i++){
			mScene.attachChild(arlistAnts.get(i));
		}

		float pozX ,pozY ;
		
		// Only addTilledSprite uses this pair, starting that creature at x in [0, 380) and y in
		// (-5000, -4000], far above the ants.
		pozX = (float) (0 + (Math.random() * (CAMERA_WIDTH -100 )));
		pozY = -(float) (4000 + (Math.random() * 1000))  ;
		
		ArrayList<CockroachSprite> extraObject = new ArrayList<CockroachSprite>();
		// Tag 3000 makes this the creature whose third-press effect is killAll; its personal
		// velocity is 8.
		extraObject.add(addTilledSprite(game_resource.getBichhuRegio(), game_resource.getBichhuKlledITextureRegion(), pozX, pozY, 1, 180, 3000,8));

		// addCockroach ignores pozX and pozY and picks its own start at x in [0, 360) and y in
		// (-2000, -1000].
		pozX = (float) (0 + (Math.random() * (CAMERA_WIDTH -100 )));
		pozY = -(float) (4000 + (Math.random() * 1000))  ;
		// Tag 1000 selects addProfit when its press lands on a multiple of 3.
		final CockroachSprite cockroach = addCockroach(game_resource.getCockroachPackTextureRegionLibrary(), mCockroachTiledTextureRegion, game_resource.getCockroachPack(),
				pozX, pozY,  0.8F, 180, false,
				cockroachPersonalVelosity,1000,game_resource.getCockroachITextureRegion());

		extraObject.add(cockroach);

		pozX = (float) (0 + (Math.random() * (CAMERA_WIDTH -100 )));
		pozY = -(float) (4000 + (Math.random() * 1000))  ;
		// Tag 2000 marks the spider, for which every press calls resetCockroach and addLoss.
		extraObject.add(addCockroach(game_resource.getSpiderPackTextureRegionLibrary(), mSpiderTiledTextureRegion, game_resource.getSpiderPack(), 
				pozX, pozY,  0.8F, 0, false,
				-10 ,2000,game_resource.getSpiderITextureRegion()));

		for (int i =0; i < extraObject.size(); i++){
			mScene.attachChild(extraObject.get(i));
		}
		


		// Checks every ordered pair of distinct ants each frame, so a colliding pair is handled
		// twice, once from each side; seven ants give 42 manageCollision calls per frame.
		UPDATE_HANDLER = new UpdateHandlerList() {


			@Override
			public void onUpdate(float pSecondsElapsed) {
				
				for (int i =0; i < arlistAnts.size(); i ++)
				{
					for (int j =0; j < arlistAnts.size(); j ++)
					{
						if (i != j){
							manageCollision (arlistAnts.get(i),arlistAnts.get(j));
					
						}
					}
				}
				
			}


			@Override
			public void reset() {
				//nothing to do..
			}
			
		};
		
	}
	
	/**
	 * Separates two overlapping ants sideways only, leaving y untouched. The right-hand ant moves
	 * right and the other left, 10 pixels each, unless one is within 90 pixels of an edge, in
	 * which case only the other moves 20 pixels away. Example: ant1 at x = 200 and ant2 at 230
	 * become 190 and 240; with ant2 at 400, past 480 - 90 = 390, ant1 alone moves to 180.
	 */
	private void manageCollision (final AnimatedAnts ant1, final AnimatedAnts ant2){
		if( ant1.collidesWith(ant2) ) {
			if (ant2.getX() > ant1.getX() )
			{
				if (ant2.getX()  > CAMERA_WIDTH - 90){
					ant1.setPosition(ant1.getX() - 20, ant1.getY());
					
				}else if (ant1.getX() < 90){
					 ant2.setPosition(ant2.getX() + 20, ant2.getY());
				}else {
					ant2.setPosition(ant2.getX() + 10, ant2.getY());
					ant1.setPosition(ant1.getX() - 10, ant1.getY());
				}
			}else {
				
				// When ant1 is not left of ant2, equal x included, the roles swap and ant1 is
				// treated as the right-hand ant.
				if (ant1.getX()  > CAMERA_WIDTH - 90){
					ant2.setPosition(ant2.getX() - 20, ant2.getY());
					
				}else if (ant2.getX() < 90){
					 ant1.setPosition(ant1.getX() + 20, ant1.getY());
				}else  {
					ant2.setPosition(ant2.getX() - 10, ant2.getY());
					ant1.setPosition(ant1.getX() + 10, ant1.getY());
				}
			}
	     }
		
	}

	/**
	 * Builds the animation from every region in the pack library in ID order, then sets rotation,
	 * tag, touch area, frame time and scale, and hands firstLayer, the dead-body region and the
	 * tag to sp.addKilledSprite. Frame time is DEMO_VELOCITY plus personal velocity in
	 * milliseconds, so 80 for the spider and 100 for the cockroach.
	 */
	private CockroachSprite addCockroach(TexturePackTextureRegionLibrary roachPackTextureRegionLibrary , TiledTextureRegion tled,
			TexturePack roachPack, float pozX, float pozY, float mScale,
			float mRotation, boolean isUpdateOnlyX,int personalVelocity,int tag, ITextureRegion deadBody) {

		TexturePackerTextureRegion[] mAntRoachTextureRegions = new TexturePackerTextureRegion[roachPackTextureRegionLibrary.getIDMapping().size()];

		for (int i = 0; i < roachPackTextureRegionLibrary.getIDMapping().size(); i++)
			mAntRoachTextureRegions[i] = roachPackTextureRegionLibrary.get(i);
		
		TiledTextureRegion mAntTl = new TiledTextureRegion(roachPack.getTexture(),mAntRoachTextureRegions  );

		// The start position is chosen here, at x in [0, 360) and y in (-2000, -1000], not taken
		// from pozX and pozY.
		CockroachSprite mAntAnimatedSprite = new CockroachSprite((float) (0 + (Math.random() * 360)), -(float) (1000 + (Math.random() * 1000)), mAntTl, activity.getVertexBufferObjectManager(),isUpdateOnlyX,personalVelocity);
		mAntAnimatedSprite.setRotation(mRotation);
		mAntAnimatedSprite.setTag(tag);
		mScene.registerTouchArea(mAntAnimatedSprite);
		mAntAnimatedSprite.animate((long) DEMO_VELOCITY + personalVelocity);
		mAntAnimatedSprite.setScale(mScale);
		sp.addKilledSprite(firstLayer,deadBody, tag, activity.getVertexBufferObjectManager());
		return mAntAnimatedSprite;
	}


	/**
	 * Unlike addCockroach, uses the given region and position directly and animates at plain
	 * DEMO_VELOCITY; the personal velocity only changes its falling speed.
	 */
	private CockroachSprite addTilledSprite(TiledTextureRegion region, ITextureRegion killedRegion, float pozX, float pozY,
			float mScale, float mRotation, int tag, int personalVelocity) {
		CockroachSprite mAntAnimatedSprite = new CockroachSprite(pozX, pozY, region, activity.getVertexBufferObjectManager(), false, personalVelocity);
		mAntAnimatedSprite.setRotation(mRotation);
		mAntAnimatedSprite.setTag(tag);
		mScene.registerTouchArea(mAntAnimatedSprite);
		mAntAnimatedSprite.animate((long) DEMO_VELOCITY);
		mAntAnimatedSprite.setScale(mScale);
		sp.addKilledSprite(firstLayer, killedRegion, tag, activity.getVertexBufferObjectManager());
		return mAntAnimatedSprite;
	}


	/**
	 * Shows text followed by point on the bonus board and floats it from y = 820 up to -200 over
	 * five seconds while growing from scale 1 to 2; when it finishes, the board goes back below
	 * the screen at scale 0. For example setBonus("3", "Speed Level ") shows "Speed Level 3".
	 */
	private void setBonus(String point,String text) {
		mBonusBoard.setText(text + point);
		
		mBonusBoard.setScale(1F);
		
		mBonusBoard.setPosition(CAMERA_WIDTH/4, CAMERA_HEIGHT +20);
		move  = new ParallelEntityModifier(new MoveModifier(5, CAMERA_WIDTH/4, CAMERA_WIDTH/4, CAMERA_HEIGHT +20, -200),
											new ScaleModifier(5, 1,2)
		){
			@Override
			protected void onModifierStarted(IEntity pItem) {
				super.onModifierStarted(pItem);
				mBonusBoard.setScale(1F);
			}	
				@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				mBonusBoard.setPosition(CAMERA_WIDTH/4, CAMERA_HEIGHT +20);
				mBonusBoard.setScale(0);
				}
		};
		mBonusBoard.registerEntityModifier(move);
		
	}
	
	/**
	 * Appends in call order, which in addAllAnt matches ant tags 1 to 7.
	 */
	private void addToMap(float pozX , float pozY) {
		Mapping myMap = new Mapping();
		myMap.pozX = pozX;
		myMap.pozY = pozY;
		mapList.add(myMap);
		
	}

	// Animated Ants
	
			private AnimatedAnts addAnts(TexturePackTextureRegionLibrary antPackTextureRegionLibrary,TexturePackTextureRegionLibrary KilledAntPackTextureRegionLib, TiledTextureRegion antTiledTextureRegion,
					TiledTextureRegion mKilledAntTiledTextureRegion,TexturePack antPack,TexturePack KilledtexturePack ,float pozX, float pozY,
					float mScale,float mRotation,boolean isUpdateOnlyX,int velosity,int tag) 
			
			{
				// Builds the walking frames from every region in the library in ID order; the
				// antTiledTextureRegion argument plays no part in this.
				TexturePackerTextureRegion[] mAntTextureRegions = new TexturePackerTextureRegion[antPackTextureRegionLibrary.getIDMapping().size()];

				for (int i = 0; i < antPackTextureRegionLibrary.getIDMapping().size(); i++)
					mAntTextureRegions[i] = antPackTextureRegionLibrary.get(i);
				
				TiledTextureRegion mAntTl = new TiledTextureRegion(antPack.getTexture(),mAntTextureRegions  );
				

				AnimatedAnts mAntAnimatedSprite = new
						AnimatedAnts( pozX, pozY, mAntTl,activity.getVertexBufferObjectManager(),isUpdateOnlyX,velosity);

				mAntAnimatedSprite.setRotation(mRotation);
				mScene.registerTouchArea(mAntAnimatedSprite);
				// Frame time in milliseconds is base speed plus personal velocity, for example 90
				// + 10 = 100 for tag 2.
				mAntAnimatedSprite.animate((long) DEMO_VELOCITY + velosity);
				mAntAnimatedSprite.setScale(mScale);
				mAntAnimatedSprite.setTag(tag);
					
				
				// The smashed sprite gets tag + 500, the key onAreaTouched and killAll use to find
				// it in firstLayer.
				addSmashedAnt(KilledAntPackTextureRegionLib,mKilledAntTiledTextureRegion,KilledtexturePack,tag);
				
				
				return mAntAnimatedSprite;
			}
				
			
			/**
			 * A falling ant moved by its own PhysicsHandler. It counts as missed past the bottom
			 * and respawns above the screen, and its per-frame update also drives the HUD, the
			 * speed levels and game over.
			 */
			private class AnimatedAnts extends AnimatedSprite {
				
				/**
				 * When true the ant moves sideways; every ant created in addAllAnt passes false,
				 * so they fall vertically.
				 */
				boolean updateXEnable = false;
				private final PhysicsHandler mPhysicsHandler;
				/**
				 * Added to DEMO_VELOCITY for this ant's speed, and to the base velocity itself
				 * when this ant's update raises the speed level.
				 */
				int myVelosity = 0;
				
				public AnimatedAnts(float pX, float pY,TiledTextureRegion pTiledTextureRegion,VertexBufferObjectManager pVertexBufferObjectManager,boolean isUpdateOnlyX,int personalVelosity) {
					super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
					updateXEnable = isUpdateOnlyX;
					myVelosity = personalVelosity;
					mPhysicsHandler = new PhysicsHandler(this);
					registerUpdateHandler(mPhysicsHandler);
					if (updateXEnable)
						mPhysicsHandler.setVelocityX(DEMO_VELOCITY + personalVelosity);
					else 
						mPhysicsHandler.setVelocityY(DEMO_VELOCITY + personalVelosity);
				}
				
				/**
				 * Runs once per ant per frame, so the HUD refresh, game-over test and level test
				 * run seven times each frame; the life bar is found through tag 154 from
				 * addLifeTimer. Remaining life is 100 - 4 × missed, so 10 misses leave 60.
				 */
				@Override
				protected void onManagedUpdate(float pSecondsElapsed) {
					CustomProgressBar LIFE_TIMER = (CustomProgressBar) mScene.getChildByTag(154);
					int TOTAL_LIFE = 100;
					int REMAINING_LIFE = (TOTAL_LIFE - ((ANT_MISSED ) * 4));
					mText.setText("SCORE  " + CURRENT_SCORE + "\nMISSED " + ANT_MISSED);
					//change progress bar size
					if((REMAINING_LIFE >=0) && (REMAINING_LIFE<=100))
							LIFE_TIMER.setProgress ( REMAINING_LIFE);
						
					// Publishes the current score to GameUtilityClass on every update.
					GameUtilityClass.GAME_SCORE = CURRENT_SCORE;
					// Only an exact count of 25 ends the game; addLoss stops at 24, leaving the
					// final step to a missed ant.
					if (ANT_MISSED == 25){
						LIFE_TIMER.setProgress(0);
							
						// The finish scene receives a GameLevelManager built from the score plus
						// the object list, and resetValues follows so the next game starts from
						// zero.
						GameLevelManager game = new GameLevelManager( activity, CURRENT_SCORE);
						FinishScreenScene scne = (FinishScreenScene) objects.get(new TagManager().getFinishScreenIndex());
						activity.getEngine().setScene(scne.getGameOverScene(game,objects));
						resetValues ();
						
					}
						
					// raise the speed level once the score passes the next threshold
					if(nextChangePoint < CURRENT_SCORE)
					{
					
						
							// Example: once the score exceeds 120 the level becomes 1 and the next
							// threshold 2 × 120 + 60 = 300; level 2 then sets 3 × 120 + 120 = 480.
							// The base velocity grows by 8 plus the personal velocity of whichever
							// ant's update sees the crossing, such as 10 for tag 1 or 0 for an ant
							// at -8.
							SPEED_LEVEL++;
							nextChangePoint  = (SPEED_LEVEL + 1)*120 + (SPEED_LEVEL * 60);
							DEMO_VELOCITY +=8 + myVelosity;
							
							
						    setBonus("" + SPEED_LEVEL,"Speed Level ");
						    mSpeedText.setText("SPEED  " + SPEED_LEVEL );
							
						    // Refunds misses equal to the level halved and rounded up, so level 3
						    // gives 2, applied only when that is fewer than the current missed
						    // count.
						    int ratio = SPEED_LEVEL/2;
						    if((SPEED_LEVEL%2)!=0)
						    	ratio++;
							if(ratio <ANT_MISSED)
								ANT_MISSED -=ratio;
							
							// REMAINING_LIFE was computed before the refund, so the bar reflects
							// the refund on the next update.
							LIFE_TIMER.setProgress(REMAINING_LIFE);
							
						}
						
							
						// Movement checks run before super, which then applies the physics handler
						// and animation for this frame.
						if (updateXEnable)
							addManageOnlyX();
						else
							addMangageOnlyForY();
						
						super.onManagedUpdate(pSecondsElapsed);
					
				}
			
				
			    
				/**
				 * A press smashes the ant: a sound or vibration, the smashed sprite where the ant
				 * was, a respawn above the screen at a new scale, and 2 points. Returns true for
				 * every touch event, including moves and releases, which change nothing.
				 */
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {

					if (pSceneTouchEvent.isActionDown()) {
						// Matches the tag + 500 given to this ant's smashed sprite in addSmashedAnt.
						int tag = getTag() + 500;

						if (myGame.isSoundEnabled()) {
							// index is one field shared by all ants, so successive smashes
							// alternate between the two kill sounds; volume follows the ant's
							// scale.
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

						AnimatedSprite killedant = ((AnimatedSprite) firstLayer
								.getChildByTag(tag));
						System.out.println("tag="+tag);
						System.out.println("pozX="+getX());
						System.out.println("pozY="+getY());
						// The smashed sprite copies the ant's position, scale and rotation, and
						// receives the current index too.
						sp.addKilledAnt(killedant, getX(), getY(), getScaleX(),
								getScaleY(), index, getRotation());

						// Respawn at x in [0, 360) and y in (-800, -300], with scale in [0.65,
						// 1.1).
						float pozX = (float) (0 + (Math.random() * (CAMERA_WIDTH - 120)));
						float pozY = -(float) (300 + (Math.random() * (500)));

						this.setPosition(pozX, pozY);
						float scale =  (float) (0.65F + (Math.random() * (0.45F)));

						this.setScale(scale);
						CURRENT_SCORE += 2;

						 if (index == 0)
							index = 1;
						else
							index = 0;
					}

					return true;
				}

				/**
				 * While above the screen the vertical velocity is reapplied from the current
				 * DEMO_VELOCITY, which is how speed-level rises reach ants already in play. The
				 * miss test reduces to mY > 750, after which the ant respawns at x in [0, 360), y
				 * in (-800, -300] and scale in [0.55, 1.0).
				 */
				private void addMangageOnlyForY() {
					final float height = this.mY + this.getHeight() + 50;
					if (this.mY < 0) {
						// keep moving down while still above the screen
						mPhysicsHandler.setVelocityY(DEMO_VELOCITY + myVelosity);

					} else if (height > this.getHeight() + CAMERA_HEIGHT ) {
						ANT_MISSED++;
						 float xPos = (float) (0 + (Math.random() * (CAMERA_WIDTH - 120 + 0)));
						 float yPos = -(float) (300 + (Math.random() * (500)));
						 
						float scale =  (float) (0.55F + (Math.random() * (0.45F)));
						
						this.setPosition(xPos, yPos);
						this.setScale(scale);
					}
				}

				/**
				 * Sideways mode, active only when isDifficult is true. A sprite left of the screen
				 * has its x velocity reapplied. Once its left edge passes 480 it counts as missed
				 * and respawns at x in (-800, -100] and y in [8, 650), where 8 is CAMERA_HEIGHT /
				 * 100 in integer division.
				 */
				private void addManageOnlyX() {
					if (isDifficult){
						final float width = this.mX + this.getWidth();
						if (this.mX < 0) {
						
							// keep moving right while still left of the screen
							mPhysicsHandler.setVelocityX(DEMO_VELOCITY + myVelosity);

						} else if (width> this.getWidth() + CAMERA_WIDTH ) {
							ANT_MISSED++;
							this.setPosition(-(float) (100 + (Math.random() * (700)))
									, (float) (((CAMERA_HEIGHT/100) + (Math.random() * (CAMERA_HEIGHT - 150 - (CAMERA_HEIGHT/100))))  ));
						}
					}
				}
			}

		//smashed ant
			private int index =0;
			
			/**
			 * Builds each ant's smashed sprite once, parked off-screen at (0, -500) in firstLayer
			 * with tag + 500 and tile 0; tpRgion is reassigned locally, so the caller's field is
			 * not changed.
			 */
			private void addSmashedAnt(TexturePackTextureRegionLibrary tpLib, TiledTextureRegion tpRgion,TexturePack tp ,int tag) {
				
			
				TexturePackerTextureRegion[] mAntTextureRegions = new TexturePackerTextureRegion[tpLib.getIDMapping().size()];

				for (int i = 0; i < tpLib.getIDMapping().size(); i++)
					mAntTextureRegions[i] = tpLib.get(i);
				
				tpRgion = new TiledTextureRegion(tp.getTexture(),mAntTextureRegions  );
				
				AnimatedSprite sprite = new AnimatedSprite(0, -500, tpRgion, activity.getVertexBufferObjectManager());

				sprite.setTag(tag + 500);
				sprite.setCurrentTileIndex(0);
				firstLayer.attachChild(sprite);
			}
			
			// cockroach and spider
			
			private class CockroachSprite extends AnimatedSprite {
				/**
				 * The extra creatures (tags 1000, 2000, 3000) move like ants but never count as
				 * missed; presses on them give the bonus, penalty or clear effects instead.
				 */
				boolean updateXEnable = false;				
				private final PhysicsHandler mPhysicsHandler;
				/**
				 * Added to DEMO_VELOCITY for this creature's falling speed.
				 */
				private int myVelosity=10 ;
				
				public CockroachSprite(float pX, float pY,TiledTextureRegion pTiledTextureRegion,VertexBufferObjectManager pVertexBufferObjectManager,boolean isUpdateOnlyX,int personalVelosity) {
					super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
					updateXEnable = isUpdateOnlyX;
					myVelosity = personalVelosity;
					mPhysicsHandler = new PhysicsHandler(this);
					registerUpdateHandler(mPhysicsHandler);
					if (updateXEnable)
						mPhysicsHandler.setVelocityX(DEMO_VELOCITY + personalVelosity);
					else 
						mPhysicsHandler.setVelocityY(DEMO_VELOCITY + personalVelosity);
				}
				
				/**
				 * Handles movement only; score, HUD and game-over checks are left to the ants'
				 * updates.
				 */
				@Override
				protected void onManagedUpdate(float pSecondsElapsed) {
					if (updateXEnable)
						addManageOnlyX();
					else
						addMangageOnlyForY();
					
					super.onManagedUpdate(pSecondsElapsed);
					
				}
			
				
			    
				/**
				 * Every press raises the shared counter. Each spider press calls resetCockroach
				 * and addLoss; for the others, a press that makes the count a multiple of 3
				 * smashes the creature and applies its effect, and any other press pulses its
				 * scale 1 → 0.8 → 0.8 → 1 over six seconds. Example: presses 1 and 2 pulse, press
				 * 3 triggers. Events other than a press return false.
				 */
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
						final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					if (pSceneTouchEvent.isActionDown()) {
						
						COCKROACH_CLICKED = COCKROACH_CLICKED+1;
					    // Key of the dead body in firstLayer: 2000 for the cockroach, 3000 for the
					    // spider, 4000 for the tag-3000 creature.
					    int tag = this.getTag() + 1000;
					    
					    			if (this.getTag() == 2000){
					    				//spider
					    				resetCockroach(tag);
					    				addLoss();
					    			}
					    			else if ((COCKROACH_CLICKED % 3 ==0)) {
					    				reset(tag);
					    				switch (this.getTag()){
					    				case 3000:
					    					killAll();
					    					break;
					    				case 1000:
					    					addProfit();
					    					break;
					    				}
					    			}else {
					    				registerEntityModifier(new SequenceEntityModifier(new ScaleModifier(2, 1, 0.8F), new ScaleModifier(2, 0.8F, 0.8F),
					            				new ScaleModifier(2, 0.8F, 1)));	
					    			}
					    			
					    			// The kill sound plays at its current volume on every press,
					    			// whether it smashed or pulsed.
					    			if (myGame.isSoundEnabled())
										game_resource.getKilledSound().play();
									else
										sp.addVibrateor(activity);
					}else{
						return false;
					}
					return true;
				}

				/**
				 * Shows the dead body at the current position and sends the creature far above, to
				 * x in [-20, 260) and y in (-12000, -6000]; the tag, not the ants' sound index,
				 * goes to addKilledAnt.
				 */
				public void resetCockroach(int tag) {
					Sprite killedant = ((Sprite) firstLayer.getChildByTag(tag));											
        			sp.addKilledAnt(killedant, this.getX(), this.getY(), this
        					.getScaleX(), this.getScaleY(), tag,this.getRotation());
        			
        			this.setPosition(-20 + (float) (Math.random() * (CAMERA_WIDTH - 200)), -(float) (Math.random() * 6000 + 6000));
				}
				

				/**
				 * Same as resetCockroach except the respawn height, y in (-10000, -3000].
				 */
				public void reset(int tag) {
					Sprite killedant = ((Sprite) firstLayer.getChildByTag(tag));											
        			sp.addKilledAnt(killedant, this.getX(), this.getY(), this
        					.getScaleX(), this.getScaleY(), tag,this.getRotation());
        			
        			this.setPosition(-20 + (float) (Math.random() * (CAMERA_WIDTH - 200)), -(float) (3000 + (Math.random() * 7000)));
				}

				/**
				 * A spider press still adds 20 points but adds 5 misses, capped so the count stops
				 * at 24: 18 becomes 23 and 22 becomes 24, so it never reaches the game-over value
				 * of 25 by itself.
				 */
				void addLoss() {
					
					CURRENT_SCORE = CURRENT_SCORE + 20;
					if (ANT_MISSED < 20)
						ANT_MISSED+=5;
					else
						ANT_MISSED = 24;
						setBonus("","Ouach...life missed" );
				}


				/**
				 * Removes 2 misses when there are at least 3 and clears them otherwise, then adds
				 * 20 points; 5 becomes 3 and 2 becomes 0.
				 */
				void addProfit() {
					if (3 <= ANT_MISSED)
						ANT_MISSED = ANT_MISSED - 2;
					else
						ANT_MISSED = 0;
					CURRENT_SCORE = CURRENT_SCORE + 20;
					
					setBonus("20" , "Bonus Points ");
					
				}


				/**
				 * For tags 1 to mapList.size(), seven here, records each ant's position, scale and
				 * rotation, moves it back to its stored respawn point and shows its smashed
				 * sprite, tag i + 500, at the recorded spot. The flat 14 points equal 2 per ant
				 * for seven ants.
				 */
				void killAll() {
					for (int i = 1 ; i <= mapList.size() ; i++) {
				    	System.out.println("" + mapList.get(i-1).pozX);
				    	// Values are read before the move so the smashed sprite lands where the
				    	// ant was, not where it respawns.
				    	float x = mScene.getChildByTag(i).getX();
						float y = mScene.getChildByTag(i).getY();
						float scaleX = mScene.getChildByTag(i).getScaleX();
						float scaleY = mScene.getChildByTag(i).getScaleY();
						float rotation = mScene.getChildByTag(i).getRotation();
						
				    	mScene.getChildByTag(i).setPosition(mapList.get(i-1).pozX, mapList.get(i-1).pozY);
				    	
				    	// The smashed sprite for ant i was attached to firstLayer by addSmashedAnt
				    	// with tag i + 500.
				    	AnimatedSprite killedant = ((AnimatedSprite) firstLayer.getChildByTag(i +500));	
				    	sp.addKilledAnt(killedant, x,y, scaleX,scaleY, index ,rotation);	
				   }
					CURRENT_SCORE += 14;
				}
				
				/**
				 * Same falling logic as the ants, but passing the bottom only respawns the
				 * creature at x in [-20, 260), y in (-10000, -3000] and scale in [0.55, 1.0);
				 * nothing is counted as missed.
				 */
				private void addMangageOnlyForY() {
					final float height = this.mY + this.getHeight() + 50;
					if (this.mY < 0) {
						// keep moving down while still above the screen
						mPhysicsHandler.setVelocityY(DEMO_VELOCITY + myVelosity);
					} else if (height > this.getHeight() + CAMERA_HEIGHT ) {
						 this.setPosition(-20 + (float) (Math.random() * (CAMERA_WIDTH - 200)), -(float) (3000 + (Math.random() * 7000)));
						
						float scale =  (float) (0.55F + (Math.random() * (0.45F)));
						
						this.setScale(scale);
					}
						
					
				}

				/**
				 * Sideways mode, only when isDifficult is true: past the right edge the creature
				 * respawns at x in (-8000, -2000] and y in [0, 700), with no miss counted.
				 */
				private void addManageOnlyX() {
					if (isDifficult){
						final float width = this.mX + this.getWidth();
						if (this.mX < 0) {
						
							// keep moving right while still left of the screen
							mPhysicsHandler.setVelocityX(DEMO_VELOCITY + myVelosity);

						} else if (width> this.getWidth() + CAMERA_WIDTH ) {
							
							this.setPosition(-(float) (2000 + (Math.random() * (6000)))
									, (float) (0 + (Math.random() * (700))));
						}
					}
				}
			}


}
