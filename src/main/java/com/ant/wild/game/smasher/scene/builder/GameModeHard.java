/*
 * Builds and runs the hard-mode play scene on AndEngine. getGameScene sets a background and then
 * calls addAllScence, which lays out a bottom layer for smashed images, ten ants, three special
 * creatures, a score text, a life bar, a speed text, a hidden bonus board and a top patch sprite.
 * Each sprite moves through its own PhysicsHandler and re-spawns off screen when touched or when
 * it leaves. The sprites read and change the outer class's shared counters (speed, misses, score,
 * sound index). AnimatedAnts' per-frame update also redraws the score text and life bar, raises
 * the speed level and switches to the finish scene once misses reach 25.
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

public class GameModeHard {

	//Scene And Activity
	private Scene mScene;
	/**
	 * Supplies the vertex buffer manager and the engine used to switch scenes at game over.
	 */
	private BaseGameActivity activity;
	/**
	 * Preference helper; its sound flag decides between playing a kill sound and vibrating.
	 */
	private GamePrefrenceManager myGame;
	private GameResourceLoader game_resource;

	//Resource Library
	private Text mText,mBonusBoard,mSpeedText;
	private TiledTextureRegion mAntTiledTextureRegion,
	mCockroachTiledTextureRegion,mSpiderTiledTextureRegion,mNewAntTiledTextureRegion,mSmashedAntTiledTextureRegion,mNewSmashedAntTiledTextureRegion;
	/**
	 * Holds the latest bonus-board animation built by setBonus.
	 */
	private ParallelEntityModifier move;
	/**
	 * Built inside addAllAnt and registered on the scene afterwards by addAllScence, so addAllAnt
	 * must run first or null would be registered.
	 */
	private IUpdateHandler UPDATE_HANDLER;
	
	//Game state fields
	private int CAMERA_WIDTH = 480;
	/**
	 * Screen height in pixels; an ant moving down counts as missed once its y passes this, and the
	 * bonus board starts 20 px below it.
	 */
	private int CAMERA_HEIGHT = 800;
	/**
	 * Touch count shared by all three creatures, including the tag 2000 one; the tag 1000 and 3000
	 * creatures act only when this is a multiple of 3.
	 */
	private int COCKROACH_CLICKED=0;
	/**
	 * Starts at 0 and rises by one each time the score passes nextChangePoint.
	 */
	private int SPEED_LEVEL=0;
	/**
	 * Score to beat for the next speed level, set to (SPEED_LEVEL+1)*120 + SPEED_LEVEL*100: 120,
	 * then 340 after level 1, then 560 after level 2.
	 */
	private int nextChangePoint=120;
	/**
	 * Attached to the scene before any other child, so the smashed images it holds are drawn
	 * beneath the live sprites.
	 */
	private Entity firstLayer;
	/**
	 * Base speed in pixels per second shared by every sprite, added to each sprite's own offset;
	 * ants re-read it while they move, so a rise applies without rebuilding them.
	 */
	private float DEMO_VELOCITY=90;
	/**
	 * Each miss takes 4 points from the 100-point life bar; 25 misses end the game.
	 */
	private int ANT_MISSED=0;
	/**
	 * Each ant kill adds 3, creature bonuses add 20 or 14, and the tag 2000 creature adds 20.
	 */
	private int CURRENT_SCORE=0;

	//Field for Supporter aRrangement
	private boolean isDifficult=true;
	/**
	 * Receives the calls that show smashed images, vibrate and add creature kill sprites.
	 */
	private SupportClass sp=new SupportClass();


	/**
	 * Speed offset given to the tag 1000 creature.
	 */
	private int cockroachPersonalVelosity=10;
	//Objects for Game
	private ArrayList<Object>objects=new ArrayList<Object>();
	/**
	 * One spawn point per ant, appended in tag order 1 to 10, so killAll reads entry i-1 for the
	 * ant tagged i.
	 */
	private List<Mapping>mapList=new ArrayList<Mapping>();
	/**
	 * Flips between 0 and 1 on each ant kill; 0 picks the plain kill sound, 1 the smooth one, and
	 * the value is handed to addKilledAnt.
	 */
	private int index=0;



	/**
	 * Only stores references; nothing is built until getGameScene is called.
	 */
	public GameModeHard(BaseGameActivity activity,GameResourceLoader game_resource){
		this.activity=activity;
		myGame=new GamePrefrenceManager(activity);
		this.game_resource=game_resource;
	}




	//Public Apis
	public Scene getGameScene(ArrayList<Object>object){
		// Records in preferences that the hard-mode screen is the current one.
		myGame.setTag(new TagManager().getHardModeScreenTag());
		// The list holds the other screens; at game over the finish screen is read from it at
		// TagManager's finish-screen index.
		this.objects=object;
		mScene = new Scene(); 
		// The background sprite comes from getBgRegio, which falls back to the loader's own
		// background.
		final Sprite bgs=new Sprite(0, 0,getBgRegio(),activity.getVertexBufferObjectManager());
		mScene.setBackground(new SpriteBackground(bgs));
		// A new Scene is made on each call, so every call builds a full new set of sprites.
		addAllScence(mScene);
		return mScene;
	}
	/**
	 * Tries BGResource first; any exception it throws is swallowed and game_resource's background
	 * is used instead.
	 */
	private ITextureRegion getBgRegio(){
		ITextureRegion gameBg;
		try {
			BGResource bgLoader=new BGResource(activity);
			gameBg=bgLoader.getGameBg();
		} catch (Exception e) {
			gameBg=game_resource.getGameBg();
		}
		return gameBg;
	} 
	private void addAllScence(Scene mScene) {

		// Must exist before addAllAnt, because addSmashedAnt and addKilledSprite attach to it.
		firstLayer=new Entity();
		mScene.attachChild(firstLayer);

		final VertexBufferObjectManager vertexBufferObjectManager = activity.getVertexBufferObjectManager();

		// Created here but attached only after the ants and bonus board, so it draws above them.
		mText = new Text(10, 10, game_resource.getBonusFont(),  "SCORE  : 0\nMISSED :  0", new TextOptions(HorizontalAlign.LEFT), vertexBufferObjectManager);

		// Also builds UPDATE_HANDLER, which is registered at the end of this method.
		addAllAnt();

		// Attaches the life bar with tag 154, which AnimatedAnts looks up every frame.
		addLifeTimer();

		addBonusBoard(vertexBufferObjectManager);

		mScene.attachChild(mText); 

		// Attached last, so the patch is drawn above everything else.
		addPatch(vertexBufferObjectManager);


		mScene.registerUpdateHandler(UPDATE_HANDLER);
	}

	private void addPatch(VertexBufferObjectManager v) {
		Sprite mSprite=new Sprite(0, 0, game_resource.getPatchTextureRegion(), v);
		mScene.attachChild(mSprite);
	}

	/**
	 * Called at game over; COCKROACH_CLICKED, index and sprite positions are left as they are.
	 */
	public void resetValues(){
		this.SPEED_LEVEL=0;
		this.nextChangePoint=120;
		this.DEMO_VELOCITY=90;
		this.ANT_MISSED=0;
		this.CURRENT_SCORE=0;
	}
	private void addBonusBoard(VertexBufferObjectManager vertexBufferObjectManager){
		// Starts 20 px below the bottom edge at scale 0, so it stays hidden until setBonus
		// animates it.
		mBonusBoard = new Text(CAMERA_WIDTH / 4, CAMERA_HEIGHT+20, game_resource.getBonusFont(),  "******************************"+ANT_MISSED, new TextOptions(HorizontalAlign.LEFT), vertexBufferObjectManager);
		mBonusBoard.setText("Bonus");
		mScene.attachChild(mBonusBoard);
		mBonusBoard.setScale(0);
	}

	private void addLifeTimer() {
		// Bar placed at x 305 (480-175), y 20, sized 140 by 20.
		CustomProgressBar antLife = new CustomProgressBar(new Camera(0,0,CAMERA_WIDTH,CAMERA_HEIGHT),CAMERA_WIDTH-175, 20, 140, 20, activity.getVertexBufferObjectManager());

		antLife.setBackColor(1, 0, 0, 1f);
		antLife.setFrameColor(0, .8f, 0, .5f);
		antLife.setProgressColor(0.447f, 0.925f,0.325f, 1f);
		// Tag 154 is how AnimatedAnts finds this bar through mScene.getChildByTag.
		antLife.setTag(154);

		// Frame image drawn before the bar, so the bar sits on top of it.
		Sprite mBorderSprite=new Sprite(270,12.5f, game_resource.getProgressBarTextureRegion(), activity.getVertexBufferObjectManager());
		mScene.attachChild(mBorderSprite);
		mScene.attachChild(antLife);
		
		// Shows the level at build time; AnimatedAnts updates it on each speed rise.
		mSpeedText= new Text(CAMERA_WIDTH - 175, 50, game_resource.getBonusFont(),  "SPEED  "+SPEED_LEVEL, new TextOptions(HorizontalAlign.LEFT), activity.getVertexBufferObjectManager());
		mScene.attachChild(mSpeedText);
	}

	/**
	 * Creates ants tagged 1 to 5 that move down or right and ants tagged 6 to 10 that move up or
	 * left, each with a hidden smashed twin tagged tag+500. Next come three creatures tagged 3000,
	 * 1000 and 2000, and last the per-frame handler that pushes overlapping ants apart.
	 */
	private void addAllAnt() {


		final ArrayList<AnimatedAnts> arlistAnts=new ArrayList<GameModeHard.AnimatedAnts>();
		final ArrayList<AntReverseSprite>antReverse=new ArrayList<GameModeHard.AntReverseSprite>();
		// Downward ants start 100 to 700 px above the screen at x 0 to 390; horizontal ones
		// (updateX true) start 300 to 1200 px or 100 to 800 px left of it.
		arlistAnts.add(addAnts(game_resource.getAntPackTextureRegionLibrary(),game_resource.getSmashedAntPackTextureRegionLibrary(),mAntTiledTextureRegion,mSmashedAntTiledTextureRegion, game_resource.getAntTexturePack(),game_resource.getSmashedAntPack(),(float) (0+Math.random()*(390)), - (float) (100+Math.random()*600), 0.6f, 0,false,2,1));
		// Each addToMap draws its own random point from the same ranges as the ant with that tag;
		// killAll later moves that ant there.
		addToMap((float) (0+Math.random()*(390)), - (float) (100+ Math.random()*(600)), 1);
		arlistAnts.add(addAnts(game_resource.getNewAntPackTextureRegionLibrary(),game_resource.getNewSmashedAntPackTextureRegionLibrary(),mNewAntTiledTextureRegion,mNewSmashedAntTiledTextureRegion, game_resource.getNewAntTexturePack(),game_resource.getNewSmashedAntPack(), (float)(Math.random()*(390)), - (float) (100+ Math.random()*(600)), 0.8f, 180,false,10,2));
		addToMap((float)(Math.random()*(390)), - (float) (100+ Math.random()*(600)), 2);
		arlistAnts.add(addAnts(game_resource.getAntPackTextureRegionLibrary(),game_resource.getSmashedAntPackTextureRegionLibrary(),mAntTiledTextureRegion,mSmashedAntTiledTextureRegion, game_resource.getAntTexturePack(),game_resource.getSmashedAntPack(),(float) (0+Math.random()*(390)), - (float) (100+ Math.random()*(600)), 0.78f, 0,false,-5,3));
		addToMap((float) (0+Math.random()*(390)), - (float) (100+ Math.random()*(600)), 3);
		arlistAnts.add(addAnts(game_resource.getNewAntPackTextureRegionLibrary(),game_resource.getNewSmashedAntPackTextureRegionLibrary(),mNewAntTiledTextureRegion,mNewSmashedAntTiledTextureRegion, game_resource.getNewAntTexturePack(),game_resource.getNewSmashedAntPack(), -(float) (300+Math.random()*(900)), (float) (50+Math.random()*650), 0.64f, 90,true,7,4));
		addToMap(-(float) (300+ Math.random()*(900)), (float) (50+Math.random()*650), 4);
		arlistAnts.add(addAnts(game_resource.getAntPackTextureRegionLibrary(),game_resource.getSmashedAntPackTextureRegionLibrary(),mAntTiledTextureRegion,mSmashedAntTiledTextureRegion, game_resource.getAntTexturePack(),game_resource.getSmashedAntPack(), -(float)(100+Math.random()*(700)), (float) (50+Math.random()*650), 0.9f, -90,true,-8,5));
		addToMap(-(float) (100+ Math.random()*(700)), (float) (50+Math.random()*650), 5);


		// Upward ants start 1000 to 2000 px below the top; those moving left (updateX true) start
		// at x 600 to 1600.
		antReverse.add(addReverseAnt(game_resource.getNewAntPackTextureRegionLibrary(),game_resource.getNewSmashedAntPackTextureRegionLibrary(),mNewAntTiledTextureRegion,mNewSmashedAntTiledTextureRegion, game_resource.getNewAntTexturePack(),game_resource.getNewSmashedAntPack(),  (float)(Math.random()*(390)),(float) (1000+Math.random()*(1000)), 0.75f, 0,false, 12,6));
		addToMap((float)(Math.random()*(390)),(float) (1000+Math.random()*(1000)), 6);
		antReverse.add(addReverseAnt(game_resource.getAntPackTextureRegionLibrary(),game_resource.getSmashedAntPackTextureRegionLibrary(),mAntTiledTextureRegion,mSmashedAntTiledTextureRegion, game_resource.getAntTexturePack(),game_resource.getSmashedAntPack(),  (float)(Math.random()*(390)), (float) (1000+Math.random()*(1000)), 0.84f, 180,false, 11,7));
		addToMap((float)(Math.random()*(390)), (float) (1000+Math.random()*(1000)), 7);
		antReverse.add(addReverseAnt(game_resource.getNewAntPackTextureRegionLibrary(),game_resource.getNewSmashedAntPackTextureRegionLibrary(),mNewAntTiledTextureRegion,mNewSmashedAntTiledTextureRegion, game_resource.getNewAntTexturePack(),game_resource.getNewSmashedAntPack(),  (float)(Math.random()*(390)),(float) (1000+Math.random()*(1000)), 0.84f, 0,false, -20,8));
		addToMap((float)(Math.random()*(390)),(float) (1000+Math.random()*(1000)), 8);
		antReverse.add(addReverseAnt(game_resource.getAntPackTextureRegionLibrary(),game_resource.getSmashedAntPackTextureRegionLibrary(),mAntTiledTextureRegion,mSmashedAntTiledTextureRegion, game_resource.getAntTexturePack(),game_resource.getSmashedAntPack(),  (float)(600+Math.random()*(800)),(float)(Math.random()*(700)), 0.9f, -270,true, 19,9));
		addToMap((float)(600+Math.random()*(800)),(float)(Math.random()*(700)), 9);
		antReverse.add(addReverseAnt(game_resource.getNewAntPackTextureRegionLibrary(),game_resource.getNewSmashedAntPackTextureRegionLibrary(),mNewAntTiledTextureRegion,mNewSmashedAntTiledTextureRegion, game_resource.getNewAntTexturePack(),game_resource.getNewSmashedAntPack(),  (float)(700+Math.random()*(900)),(float)(Math.random()*(700)), 0.9f, -90,true, 5,10));
		addToMap((float)(700+Math.random()*(900)),(float)(Math.random()*(700)), 10);



		// Upward ants are attached before downward ones, so downward ants draw above them.
		for(int i=0;i<antReverse.size();i++){
			mScene.attachChild(antReverse.get(i));
		}

		for(int i=0;i<arlistAnts.size();i++)
			mScene.attachChild(arlistAnts.get(i));

		// Creatures start 4000 to 5000 px above the screen, at x 0 to 280.
		float pozX=(float) (0+Math.random()*(CAMERA_WIDTH - 200));
		float pozY=-(float)(4000+Math.random()*1000);
		final ArrayList<CockroachSprite> extraObject=new ArrayList<GameModeHard.CockroachSprite>();
		// Tag 3000 creature with speed offset 8; every third creature touch on it calls killAll.
		extraObject.add(addTilledSprite( game_resource.getBichhuRegio(),game_resource.getBichhuKlledITextureRegion(),pozX , pozY, 1f, 180, 3000,8));
		pozX=(float) (0+Math.random()*(CAMERA_WIDTH - 200));
		pozY=-(float)(4000+Math.random()*1000);
		// Tag 1000 creature; every third creature touch on it calls addProfit.
		extraObject.add(addCockroach(game_resource.getCockroachPackTextureRegionLibrary(),mCockroachTiledTextureRegion,game_resource.getCockroachPack(),pozX , pozY, 0.8f, 180,false, cockroachPersonalVelosity, 1000, game_resource.getCockroachITextureRegion()));
		pozX=(float) (0+Math.random()*(CAMERA_WIDTH - 200));
		pozY=-(float)(4000+Math.random()*1000);
		// Tag 2000 creature with offset -10; every touch on it calls addLoss.
		extraObject.add(addCockroach(game_resource.getSpiderPackTextureRegionLibrary(),mSpiderTiledTextureRegion,game_resource.getSpiderPack(),pozX , pozY, 0.8f, 0,false, -10, 2000, game_resource.getSpiderITextureRegion()));

		for(int i=0;i<extraObject.size();i++)
			mScene.attachChild(extraObject.get(i));

		// Runs once per engine frame after registration by addAllScence.
		UPDATE_HANDLER=new UpdateHandlerList(){

			@Override
			public void reset() {

			}

			// With i and j both from 0 to 2 and i != j, six ordered pairs are handled, so each
			// pair is pushed apart from both sides.
			@Override
			public void onUpdate(float pSecondsElapsed) {
				// only the first three ants of each list are separated from each other
				for(int i=0;i<3;i++){
					for(int j=0;j<3;j++){
						if(i!=j){
							manageCollision(arlistAnts.get(i),arlistAnts.get(j));
							manageCollision(arlistAnts.get(i),arlistAnts.get(j));
							manageReverseCollision(antReverse.get(i),antReverse.get(j));
							manageCrossCollision(arlistAnts.get(i),antReverse.get(j));
						}
					}// for j ends here
				}//for i ends here
			}};	

	}


	/**
	 * If the two ants overlap, the one further right moves 10 px right and the other 10 px left.
	 * Near an edge only one moves, 20 px inward: with ant1 at x 200 and ant2 at x 230, ant2 goes
	 * to 240 and ant1 to 190; with ant2 at x 400, past 390 (480-90), only ant1 moves to 180.
	 */
	private void manageCollision(AnimatedAnts ant1, AnimatedAnts ant2 ) {
		if(ant1.collidesWith(ant2)){
			// Ties on x take the else branch, which treats ant1 as the right one.
			if(ant2.getX()>ant1.getX()){
				if(ant2.getX()>CAMERA_WIDTH-90){
					ant1.setPosition(ant1.getX()-20, ant1.getY());
				}else if(ant1.getX()<90){
					ant2.setPosition(ant2.getX()+20, ant2.getY());
				}else{
					ant2.setPosition(ant2.getX()+10, ant2.getY());
					ant1.setPosition(ant1.getX()-10, ant1.getY());
				}
			}else{
				if(ant1.getX()>CAMERA_WIDTH-90){
					ant2.setPosition(ant2.getX()-20, ant2.getY());
				}else if(ant2.getX()<90){
					ant1.setPosition(ant1.getX()+20, ant1.getY());
				}else{
					ant2.setPosition(ant2.getX()-10, ant2.getY());

					ant1.setPosition(ant1.getX()+10, ant1.getY());
				}
			}

		}

	}

	/**
	 * Same separation rule as manageCollision, for two upward-moving ants.
	 */
	private void manageReverseCollision(AntReverseSprite ant1, AntReverseSprite ant2 ) {
		if(ant1.collidesWith(ant2)){
			if(ant2.getX()>ant1.getX()){
				if(ant2.getX()>CAMERA_WIDTH-90){
					ant1.setPosition(ant1.getX()-20, ant1.getY());
				}else if(ant1.getX()<90){
					ant2.setPosition(ant2.getX()+20, ant2.getY());
				}else{
					ant2.setPosition(ant2.getX()+10, ant2.getY());

					ant1.setPosition(ant1.getX()-10, ant1.getY());
				}
			}else{
				if(ant1.getX()>CAMERA_WIDTH-90){
					ant2.setPosition(ant2.getX()-20, ant2.getY());
				}else if(ant2.getX()<90){
					ant1.setPosition(ant1.getX()+20, ant1.getY());
				}else{
					ant2.setPosition(ant2.getX()-10, ant2.getY());

					ant1.setPosition(ant1.getX()+10, ant1.getY());
				}
			}

		}

	}
	/**
	 * Same separation rule, for a downward ant against an upward ant, so the two streams do not
	 * stay stacked.
	 */
	private void manageCrossCollision(AnimatedAnts ant1, AntReverseSprite ant2 ) {
		if(ant1.collidesWith(ant2)){
			if(ant2.getX()>ant1.getX()){
				if(ant2.getX()>CAMERA_WIDTH-90){
					ant1.setPosition(ant1.getX()-20, ant1.getY());
				}else if(ant1.getX()<90){
					ant2.setPosition(ant2.getX()+20, ant2.getY());
				}else{
					ant2.setPosition(ant2.getX()+10, ant2.getY());

					ant1.setPosition(ant1.getX()-10, ant1.getY());
				}
			}else{
				if(ant1.getX()>CAMERA_WIDTH-90){
					ant2.setPosition(ant2.getX()-20, ant2.getY());
				}else if(ant2.getX()<90){
					ant1.setPosition(ant1.getX()+20, ant1.getY());
				}else{
					ant2.setPosition(ant2.getX()-10, ant2.getY());
					ant1.setPosition(ant1.getX()+10, ant1.getY());
				}
			}

		}

	}
	/**
	 * Ant moving up (or left when updateX is true) at -(DEMO_VELOCITY + personalVelosity); it is
	 * missed when it leaves through the top or left edge, and it re-spawns below or to the right.
	 */
	private class AntReverseSprite extends AnimatedSprite{
		boolean updateXEnable=false;
		private final PhysicsHandler mPhysicsHandler;
		float personalVelosity;
		public AntReverseSprite(final float pX, final float pY, TiledTextureRegion textureRegion, final VertexBufferObjectManager pTiledSpriteVertexBufferObject,final boolean updateX,final float personalVelosity) {
			super(pX, pY, textureRegion, pTiledSpriteVertexBufferObject);
			// Fixed for the sprite's life; picks the axis for movement, miss checks and re-spawn.
			updateXEnable=updateX;
			this.personalVelosity=personalVelosity;
			mPhysicsHandler = new PhysicsHandler(this);
			registerUpdateHandler(mPhysicsHandler);
			if(updateXEnable){
				// Sets the starting speed; onManagedUpdate sets it again while the ant is on
				// screen, so DEMO_VELOCITY rises take effect.
				mPhysicsHandler.setVelocityX(-DEMO_VELOCITY-personalVelosity);
			}else{
				mPhysicsHandler.setVelocityY(-DEMO_VELOCITY-personalVelosity);
			}
		}
		@Override
		protected void onManagedUpdate(float pSecondsElapsed) {
			// The edge check runs before super moves the sprite, so it works on last frame's
			// position.
			if(updateXEnable){
				addManageOnlyX();
			}else{
				addMangageOnlyForY();
			}
			super.onManagedUpdate(pSecondsElapsed);
		}
		@Override
		public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
			if (pSceneTouchEvent.isActionDown()) {
				if (pSceneTouchEvent.isActionDown()) {

					// The smashed image for this ant was attached to firstLayer with tag+500 by
					// addSmashedAnt.
					final int tag=getTag()+500;
					// Volume follows the ant's scale, which re-spawns keep between 0.65 and 1.
					if(myGame.isSoundEnabled()){
						if(index==0){
							game_resource.getKilledSound().setVolume(getScaleX());
							game_resource.getKilledSound().play();
						}else{
							game_resource.getKilledSoundSmooth().setVolume(getScaleX());
							game_resource.getKilledSoundSmooth().play();
						}
					}else{
						// Vibrates instead of playing a sound when sound is off.
						sp.addVibrateor(activity);
					}
					// Finds this ant's smashed twin on firstLayer; addSmashedAnt tagged it
					// tag+500.
					final AnimatedSprite killedant=(AnimatedSprite) firstLayer.getChildByTag(tag);

					// Hands over the live ant's pose so the smashed image can be shown where it
					// was hit.
					sp.addKilledAnt(killedant,getX(),getY(),getScaleX(),getScaleY(),index,getRotation());
					if(updateXEnable){
						// Horizontal re-spawn: x 500 to 800, right of the screen; y from 8
						// (800/100 in integer math) to 650 (8 + (800-150-8)).
						setPosition((float) (500+Math.random()*300), (float) (CAMERA_HEIGHT/100+Math.random()*(CAMERA_HEIGHT-150-CAMERA_HEIGHT/100)));
					}else{
						// Vertical re-spawn: x 0 to 360 and y 820 to 1600, below the bottom edge.
						float pozX=(float) (0+Math.random()*(CAMERA_WIDTH-120));
						float pozY=(float)(820+Math.random()*780);
						setPosition(pozX, pozY);}
					CURRENT_SCORE+=3;
					// The toggle makes the two kill sounds alternate.
					if(index==0)
						index=1;
					else
						index=0;
				}
				// Touch-down events are consumed; any other action returns false.
				return true;
			}
			return false;
		}
		/**
		 * While mY is above 0 the speed is kept current. Once the top edge passes above y 0 a miss
		 * is counted and the ant re-spawns 820 to 1600 px down at a random scale of 0.65 to 1. At
		 * exactly 0 nothing happens that frame.
		 */
		private void addMangageOnlyForY() {
			if(mY>0){
				mPhysicsHandler.setVelocityY(-DEMO_VELOCITY-personalVelosity);
			}else if(mY<0){
				ANT_MISSED+=1;
				float x=(float) (0+Math.random()*(390));
				float y=(float) (820+Math.random()*780);
				float scale=(float) (0.65f+ (Math.random() *0.35f));
				setScale(scale);
				setPosition(x, y);
			}
		}
		private void addManageOnlyX(){
			// The ant counts as missed once mX drops below minus its height; until then its
			// leftward speed is set again from DEMO_VELOCITY.
			if(getHeight()+mX>0){
				mPhysicsHandler.setVelocityX(-DEMO_VELOCITY-personalVelosity);
			}else{
				ANT_MISSED+=1;
				setPosition((float) (500+Math.random()*300), (float) (CAMERA_HEIGHT/100+Math.random()*(CAMERA_HEIGHT-150-CAMERA_HEIGHT/100)));
				float scale=(float) (0.65f+ (Math.random() *0.35f));
				setScale(scale);
			}
		}
	}



	/**
	 * Ant moving down (or right when updateX is true) at DEMO_VELOCITY + myVelosity. Its update
	 * also runs the game-wide HUD, speed and game-over logic, so with five instances that logic
	 * runs five times per frame.
	 */
	private class AnimatedAnts extends AnimatedSprite {
		boolean updateXEnable=false;
		int myVelosity;
		private final PhysicsHandler mPhysicsHandler;

		public AnimatedAnts(final float pX, final float pY, TiledTextureRegion textureRegion, final VertexBufferObjectManager pTiledSpriteVertexBufferObject,final boolean updateX,final int personalVelosity) {
			super(pX, pY, textureRegion, pTiledSpriteVertexBufferObject);

			this.updateXEnable=updateX;
			this.myVelosity=personalVelosity;
			mPhysicsHandler = new PhysicsHandler(this);
			registerUpdateHandler(mPhysicsHandler);

			if(updateXEnable){
				mPhysicsHandler.setVelocityX(DEMO_VELOCITY+personalVelosity);
			}else{
				mPhysicsHandler.setVelocityY(DEMO_VELOCITY+personalVelosity);
			}
		}

		@Override
		protected void onManagedUpdate(float pSecondsElapsed) {
			// The life bar attached with tag 154 in addLifeTimer.
			CustomProgressBar LIFE_TIMER =  (CustomProgressBar) mScene.getChildByTag(154);

			int TOTAL_LIFE = 100;
			// Example: 10 misses leave 100 - 40 = 60.
			int REMAINING_LIFE = (TOTAL_LIFE - ANT_MISSED*4);


			mText.setText("SCORE  "+CURRENT_SCORE+"\nMISSED "+ANT_MISSED);

			// Only values from 0 to 100 reach the bar; out-of-range values leave it as it was.
			if(REMAINING_LIFE < 0 || REMAINING_LIFE > 100){
			}else{
				LIFE_TIMER.setProgress(REMAINING_LIFE);
			}

			// Publishes the score through a static field of GameUtilityClass.
			GameUtilityClass.GAME_SCORE=CURRENT_SCORE;
			// The game ends at 25 misses; upward ants can add two before this check runs, so it
			// takes any count from 25 up. addLoss caps the count at 24.
			if(ANT_MISSED>=25){
				// Empties the bar before the scene switch.
				LIFE_TIMER.setProgress(0);
				// Builds the level record from the final score and asks the finish screen for its
				// game-over scene.
				GameLevelManager game=new GameLevelManager(activity, CURRENT_SCORE);
				FinishScreenScene scne=(FinishScreenScene) objects.get(new TagManager().getFinishScreenIndex());
				activity.getEngine().setScene(scne.getGameOverScene(game,objects));
				// Sets ANT_MISSED back to 0, so the check does not fire again on later frames of
				// this scene.
				resetValues();
			}
			// Runs in whichever AnimatedAnts updates first after the score passes the threshold;
			// that ant's myVelosity feeds the speed rise.
			if(nextChangePoint<CURRENT_SCORE){
				SPEED_LEVEL++;
				nextChangePoint=(SPEED_LEVEL+1)*120+SPEED_LEVEL*100;
				// Example: at 90, an ant with offset 10 raises the speed to 108, and one with
				// offset -8 leaves it at 90.
				DEMO_VELOCITY=DEMO_VELOCITY+8+myVelosity;
				setBonus(""+SPEED_LEVEL, "Speed Level ");
				mSpeedText.setText("SPEED  "+SPEED_LEVEL);
				// ratio is SPEED_LEVEL/2 rounded up: level 1 gives 1, level 2 gives 1, level 3
				// gives 2.
				int ratio=SPEED_LEVEL/2;
				if(SPEED_LEVEL%2!=0){
					ratio=ratio+1;
				}
				// Misses drop only when they are strictly above ratio; with 1 miss and ratio 1
				// they stay at 1.
				if(ratio<ANT_MISSED)
				ANT_MISSED=ANT_MISSED-ratio;
				// REMAINING_LIFE was computed before the reduction; the bar catches up on the next
				// frame's recompute.
				LIFE_TIMER.setProgress(REMAINING_LIFE);

			}
			// The edge check runs before super moves the sprite.
			if(updateXEnable){
				addManageOnlyX();
			}else{
				addMangageOnlyForY();
			}
			super.onManagedUpdate(pSecondsElapsed);
		}

		@Override
		public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
			if (pSceneTouchEvent.isActionDown()) {
				// Tag of this ant's smashed twin on firstLayer, set by addSmashedAnt.
				final int tag=getTag()+500;
				if(myGame.isSoundEnabled()){
					if(index==0){
						game_resource.getKilledSound().setVolume(getScaleX());
						game_resource.getKilledSound().play();
					}else{
						game_resource.getKilledSoundSmooth().setVolume(getScaleX());
						game_resource.getKilledSoundSmooth().play();
					}
				}else{
					sp.addVibrateor(activity);
				}
				final AnimatedSprite killedant=(AnimatedSprite) firstLayer.getChildByTag(tag);
				// Shows the smashed image at the ant's current pose before it is moved away.
				sp.addKilledAnt(killedant,getX(),getY(),getScaleX(),getScaleY(),index,getRotation());
				CURRENT_SCORE+=3;
				if(index==0)
					index=1;
				else
					index=0;

				if(updateXEnable){
					// Horizontal re-spawn: x -100 to -800, left of the screen; y 8 to 650, at
					// scale 0.65 to 1.
					setPosition(-(float) (100+Math.random()*(700)), (float) (CAMERA_HEIGHT/100+Math.random()*(CAMERA_HEIGHT-150-CAMERA_HEIGHT/100)));
					float scale=(float) (0.65f+ (Math.random() *0.35f));
					setScale(scale);
				}else{
					//Reset Ant To randomPosition System
					float pozX=(float) (0+Math.random()*(CAMERA_WIDTH-120));
					float pozY=-(float)(300+Math.random()*500);
					this.setPosition(pozX, pozY);

					float scale=(float) (0.65f+ (Math.random() *0.35f));
					setScale(scale);
				}
			}
			return true;
		}

		/**
		 * Above the top (mY < 0) the speed is set again from DEMO_VELOCITY. Once mY passes 800,
		 * the bottom edge, a miss is counted and the ant re-spawns 300 to 800 px above. On screen
		 * its speed is left unchanged.
		 */
		private void addMangageOnlyForY() {
			float height=mY+this.getHeight();

			if(mY<0){
				mPhysicsHandler.setVelocityY(DEMO_VELOCITY+myVelosity);

			}else if(height>getHeight()+CAMERA_HEIGHT){
				ANT_MISSED+=1;
				float x=(float) (0+Math.random()*(CAMERA_WIDTH-120+0));
				float y=-(float) (300+Math.random()*500);
				float scale=(float) (0.65f+ (Math.random() *0.35f));
				setScale(scale);
				setPosition(x, y);
			}
		}
		/**
		 * Left of the screen the speed is set again. Once mX passes 480, the right edge, a miss is
		 * counted and the ant re-spawns 100 to 800 px left at a new scale.
		 */
		private void addManageOnlyX(){
			if(isDifficult){
				float width=mX+this.getWidth();

				if(mX<0){
					mPhysicsHandler.setVelocityX(DEMO_VELOCITY+myVelosity);

				}else if(width>CAMERA_WIDTH+this.getWidth()){
					ANT_MISSED+=1;
					float x=-(float) (100+Math.random()*(700));
					float y=(float) (CAMERA_HEIGHT/100+Math.random()*(CAMERA_HEIGHT-150-CAMERA_HEIGHT/100));
					setPosition(x, y);
					float scale=(float) (0.65f+ (Math.random() *0.35f));
					setScale(scale);
				}
			}
		}
	}
	/**
	 * Entries are appended, so position in mapList identifies the ant; addAllAnt calls this in tag
	 * order 1 to 10.
	 */
	private void addToMap(float pX,float pY,int tag){
		Mapping myMap =new Mapping();
		myMap.pozX=pX;
		myMap.pozY=pY;
		mapList.add(myMap);
	}

	/**
	 * Builds an upward ant from every region in the pack library. It registers the ant for touch
	 * and animates it at DEMO_VELOCITY + velosity ms per frame, for example 90 + 12 = 102. It also
	 * creates the hidden smashed twin tagged tag+500.
	 */
	private AntReverseSprite addReverseAnt(TexturePackTextureRegionLibrary texturePackTextureRegionLibrary,TexturePackTextureRegionLibrary smashedLibrary,TiledTextureRegion mAntTiledTextureRegion,TiledTextureRegion smashedTiledTextureRegion, TexturePack mAntTexturePack,TexturePack smashedTexturePack,float x, float y,float scale,float rotation,boolean updateX,final int velosity,final int tag){

		// Regions are fetched by ids 0 to size-1, so the pack's ids must run from 0 without gaps.
		TexturePackerTextureRegion[] regions=new TexturePackerTextureRegion[texturePackTextureRegionLibrary.getIDMapping().size()];
		for(int i=0;i<texturePackTextureRegionLibrary.getIDMapping().size();i++){
			regions[i]=texturePackTextureRegionLibrary.get(i);
		}

		TiledTextureRegion tiledRegion=new TiledTextureRegion(mAntTexturePack.getTexture(), regions);

		// Speed and frame time use DEMO_VELOCITY as it is at build time.
		final AntReverseSprite mAntAnimatedSprite=new AntReverseSprite(x, y, tiledRegion,activity.getVertexBufferObjectManager(),updateX,velosity);
		mAntAnimatedSprite.setRotation(rotation);
		mScene.registerTouchArea(mAntAnimatedSprite);
		mAntAnimatedSprite.animate((long)(DEMO_VELOCITY+velosity));
		mAntAnimatedSprite.setScale(scale);
		mAntAnimatedSprite.setTag(tag);

		addSmashedAnt(smashedLibrary,smashedTiledTextureRegion,smashedTexturePack,tag);
		return mAntAnimatedSprite;
	}

	/**
	 * Same construction as addReverseAnt, for an ant moving down or right.
	 */
	private AnimatedAnts addAnts(TexturePackTextureRegionLibrary texturePackTextureRegionLibrary,TexturePackTextureRegionLibrary smashedLibrary,TiledTextureRegion mAntTiledTextureRegion,TiledTextureRegion smashedTiledTextureRegion, TexturePack mAntTexturePack,TexturePack smashedTexturePack,float x, float y,float scale,float rotation,boolean updateX,final int velosity,final int tag){

		TexturePackerTextureRegion[] regions=new TexturePackerTextureRegion[texturePackTextureRegionLibrary.getIDMapping().size()];
		for(int i=0;i<texturePackTextureRegionLibrary.getIDMapping().size();i++){
			regions[i]=texturePackTextureRegionLibrary.get(i);
		}

		TiledTextureRegion tiledRegion=new TiledTextureRegion(mAntTexturePack.getTexture(), regions);

		final AnimatedAnts mAntAnimatedSprite=new AnimatedAnts(x, y, tiledRegion,activity.getVertexBufferObjectManager(),updateX,velosity);
		mAntAnimatedSprite.setRotation(rotation);
		mScene.registerTouchArea(mAntAnimatedSprite);
		mAntAnimatedSprite.animate((long)(DEMO_VELOCITY+velosity));
		mAntAnimatedSprite.setScale(scale);
		mAntAnimatedSprite.setTag(tag);

		addSmashedAnt(smashedLibrary,smashedTiledTextureRegion,smashedTexturePack,tag);
		return mAntAnimatedSprite;
	}


	/////////////////////////////////////////////////
	private CockroachSprite addCockroach(TexturePackTextureRegionLibrary texturePackTextureRegionLibrary,TiledTextureRegion mAntTiledTextureRegion,TexturePack bicCockroachPack,float x, float y,float scale,float rotation,boolean updateX,final int velosity,final int tag,ITextureRegion killedRegion){

		// Same id-based region gathering as the ant builders; the pack's ids must run from 0.
		TexturePackerTextureRegion[] regions=new TexturePackerTextureRegion[texturePackTextureRegionLibrary.getIDMapping().size()];
		for(int i=0;i<texturePackTextureRegionLibrary.getIDMapping().size();i++){
			regions[i]=texturePackTextureRegionLibrary.get(i);
		}

		TiledTextureRegion tiledRegion=new TiledTextureRegion(bicCockroachPack.getTexture(), regions);

		// Places the creature at a random x of 0 to 360 and y of -1000 to -2000.
		final CockroachSprite mAntAnimatedSprite=new CockroachSprite((float) (0+Math.random()*(360)), - (float) (1000+Math.random()*(1000)), tiledRegion,activity.getVertexBufferObjectManager(),updateX,velosity);
		mAntAnimatedSprite.setRotation(rotation);
		mAntAnimatedSprite.setTag(tag);
		mScene.registerTouchArea(mAntAnimatedSprite);
		mAntAnimatedSprite.animate((long)(DEMO_VELOCITY+velosity));
		mAntAnimatedSprite.setScale(scale);
		// Adds the creature's kill image to firstLayer; touch handlers look it up at
		// getTag()+1000.
		sp.addKilledSprite(firstLayer, killedRegion, tag, activity.getVertexBufferObjectManager());
		return mAntAnimatedSprite;
	}

	/**
	 * Shows text+point on the board. The board rises from 20 px below the screen to y -200 and
	 * grows from scale 1 to 2 over 5 seconds, then it is hidden again.
	 */
	private void setBonus(final String point,final String text){

		mBonusBoard.setText(text+point);
		// Makes the board visible again, since the previous run left it at scale 0.
		mBonusBoard.setScale(1.0f);
		mBonusBoard.setPosition(CAMERA_WIDTH/4, CAMERA_HEIGHT+20);
		// Both modifiers last 5 seconds and run at the same time.
		move=new ParallelEntityModifier(new MoveModifier(5, CAMERA_WIDTH/4, CAMERA_WIDTH/4, CAMERA_HEIGHT+20, -200),
				new ScaleModifier(5, 1, 2)){
			@Override
			protected void onModifierStarted(IEntity pItem) {
				super.onModifierStarted(pItem);
				mBonusBoard.setScale(1f);
			}
			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				// Puts the board back below the screen at scale 0, ready for the next call.
				mBonusBoard.setPosition(CAMERA_WIDTH/4, CAMERA_HEIGHT+20); 
				mBonusBoard.setScale(0f);
			}
		}; 
		// A call made while an earlier run is still active registers a second modifier on the
		// board.
		mBonusBoard.registerEntityModifier(move);
	} 


	/**
	 * Creates one smashed image per ant, parked at y -500 above the screen on firstLayer. Its
	 * tag+500 lets touch handlers and killAll find it.
	 */
	private void	addSmashedAnt(TexturePackTextureRegionLibrary texturePackTextureRegionLibrary,TiledTextureRegion mAntTiledTextureRegion,TexturePack mAntTexturePack,int tag){


		TexturePackerTextureRegion[] regions=new TexturePackerTextureRegion[texturePackTextureRegionLibrary.getIDMapping().size()];
		for(int i=0;i<texturePackTextureRegionLibrary.getIDMapping().size();i++){
			regions[i]=texturePackTextureRegionLibrary.get(i);
		}

		TiledTextureRegion tiledRegion=new TiledTextureRegion(mAntTexturePack.getTexture(), regions);
		final AnimatedSprite sprite=new AnimatedSprite(0, -500, tiledRegion, activity.getVertexBufferObjectManager());
		sprite.setTag(tag+500);
		// Starts on the first frame.
		sprite.setCurrentTileIndex(0);
		firstLayer.attachChild(sprite);
	}



	/**
	 * Builds the tag 3000 creature from a ready tiled region at the given position, animated at
	 * DEMO_VELOCITY ms per frame, with its kill image added to firstLayer.
	 */
	private CockroachSprite addTilledSprite(final TiledTextureRegion texture,final ITextureRegion killedRegion,final float x,final float y,final float scale,float rotation,final int tag,int myVelosity){

		final CockroachSprite mAntAnimatedSprite=new CockroachSprite(x, y, texture, activity.getVertexBufferObjectManager(),false,myVelosity);
		mAntAnimatedSprite.setRotation(rotation);
		mAntAnimatedSprite.setTag(tag);
		mScene.registerTouchArea(mAntAnimatedSprite);

		mAntAnimatedSprite.animate((long)(DEMO_VELOCITY));
		mAntAnimatedSprite.setScale(scale);
		sp.addKilledSprite(firstLayer, killedRegion, tag, activity.getVertexBufferObjectManager());
		return mAntAnimatedSprite; 
	}

	/**
	 * Special creature; in the calls shown it moves down (updateX false) and re-spawns far above
	 * the screen without counting a miss.
	 */
	private class CockroachSprite extends AnimatedSprite{
		boolean updateXEnable=false;
		private final PhysicsHandler mPhysicsHandler;
		
		
		private int myVelosity;

		public CockroachSprite(final float x, final float y, TiledTextureRegion textureRegion, final VertexBufferObjectManager pTiledSpriteVertexBufferObject,final boolean updateX,final int velosity) {
			super(x, y, textureRegion, pTiledSpriteVertexBufferObject);

			this.updateXEnable=updateX;
			this.myVelosity=velosity;
			mPhysicsHandler = new PhysicsHandler(this);
			registerUpdateHandler(mPhysicsHandler);

			if(updateXEnable){
				mPhysicsHandler.setVelocityX(DEMO_VELOCITY+velosity);
			}else{
				mPhysicsHandler.setVelocityY(DEMO_VELOCITY+velosity);
			}
		}

		@Override
		protected void onManagedUpdate(float pSecondsElapsed) {
			if(updateXEnable){
				addManageOnlyX();
			}else{
				addMangageOnlyForY();
			}
			super.onManagedUpdate(pSecondsElapsed);
		}

		@Override
		public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
			if (pSceneTouchEvent.isActionDown()) {
				// Counted before the tag checks, so touches on the tag 2000 creature also advance
				// the count toward the next multiple of 3.
				COCKROACH_CLICKED++;
				// Tag of this creature's kill image on firstLayer.
				final int tag =getTag()+1000;
				// Tag 2000 acts on every touch-down, whatever the counter says.
				if(getTag()==2000){
					resetCockroach(tag);
					addLoss();
				}else if(COCKROACH_CLICKED%3==0){
					reset(tag);

					switch (this.getTag()) {
					case 1000:
						addProfit();
						break;
					case 3000:
						killAll();
						break;
					default:
						break;
					}

				}else{
					// Touches that do not kill shrink the creature to 0.8, hold, and restore it
					// over 6 seconds.
					registerEntityModifier(new SequenceEntityModifier(new ScaleModifier(2, 1, 0.8f),new ScaleModifier(2, 0.8f, 0.8f),new ScaleModifier(2, 0.8f, 1)));
				}
				// Unlike the ant kill sound, this one is not scaled by size.
				if(myGame.isSoundEnabled()){
					game_resource.getKilledSound().play();
				}else{
					sp.addVibrateor(activity);
				}
				return true;
			}
			return false;
		}

		/**
		 * Shows the kill image and re-spawns the creature 6000 to 12000 px above the screen.
		 */
		public void resetCockroach(final int tag){

			final Sprite killedant=(Sprite) firstLayer.getChildByTag(tag);
			sp.addKilledAnt(killedant,getX(),getY(),getScaleX(),getScaleY(),tag,getRotation());
			setPosition((float) (-20+Math.random()*(CAMERA_WIDTH - 200)), -(float)(Math.random()*6000+6000));
		}
		/**
		 * Shows the kill image and re-spawns the creature 3000 to 10000 px above the screen.
		 */
		public void reset(final int tag){
			final Sprite killedant=(Sprite) firstLayer.getChildByTag(tag);
			sp.addKilledAnt(killedant,getX(),getY(),getScaleX(),getScaleY(),tag,getRotation());
			setPosition((float) (-20+Math.random()*(CAMERA_WIDTH - 200)), -(float)(3000+Math.random()*7000));
		}
		/**
		 * Example: 18 misses become 23; 20 or more become 24.
		 */
		void addLoss(){
			CURRENT_SCORE+=20;
			if(ANT_MISSED<20){
				ANT_MISSED+=5;   
			}else{
				ANT_MISSED=24;
			}
			setBonus("", "Ouach...life missed");
		}
		/**
		 * Example: 5 misses become 2; 2 misses become 0.
		 */
		void addProfit(){
			if(3<=ANT_MISSED){
				ANT_MISSED-=3;
			}else{
				ANT_MISSED=0;
			}
			CURRENT_SCORE+=20;
			setBonus("20", "Bonus Points ");
		}
		/**
		 * For each ant tag 1 to 10 it saves the ant's pose, moves the ant to its mapList spawn
		 * point and shows its smashed twin at the saved pose. All ten ants must be attached to
		 * mScene, since getChildByTag is dereferenced without a check.
		 */
		void killAll(){
			for(int i=1;i<=10;i++){
				System.out.println(""+mapList.get(i-1).pozX);
				float x= mScene.getChildByTag(i).getX();
				float y=mScene.getChildByTag(i).getY();
				float scaleX=mScene.getChildByTag(i).getScaleX();
				float scaleY=mScene.getChildByTag(i).getScaleY();
				float rotation=mScene.getChildByTag(i).getRotation();


				mScene.getChildByTag(i).setPosition(mapList.get(i-1).pozX, mapList.get(i-1).pozY);
				AnimatedSprite smashedAnt=(AnimatedSprite) firstLayer.getChildByTag(i+500);
				// index is passed as is and not toggled here.
				sp.addKilledAnt(smashedAnt,x,y,scaleX,scaleY,index,rotation);
			}
			// Gives 14 points for the whole sweep, not 3 per ant.
			CURRENT_SCORE+=14;
		}
		/**
		 * Like the ant version, but a creature leaving through the bottom re-spawns 3000 to 10000
		 * px above and counts no miss.
		 */
		private void addMangageOnlyForY() {
			float height=mY+getHeight();

			if(mY<0){
				mPhysicsHandler.setVelocityY(DEMO_VELOCITY+myVelosity);

			}else if(height>getHeight()+CAMERA_HEIGHT){
				float pozX=(float) (-20+Math.random()*(CAMERA_WIDTH - 200));
				float pozY=-(float)(3000+Math.random()*7000);
				float scale=(float) (0.65f+ (Math.random() *0.35f));
				setPosition(pozX, pozY);
				setScale(scale);

			}
		}
		/**
		 * When moving right, a creature past the right edge re-spawns 2000 to 8000 px left of the
		 * screen at y 100 to 700, with no miss counted.
		 */
		private void addManageOnlyX(){
			if(isDifficult){
				final float width=mX+this.getWidth();

				if(mX<0){
					mPhysicsHandler.setVelocityX(DEMO_VELOCITY+myVelosity);
				}else if(width>CAMERA_WIDTH+this.getWidth()){
					float x=-(float) (2000+Math.random()*6000);
					float y=(float) (100+Math.random()*600);
					setPosition(x, y);
					float scale=(float) (0.65f+ (Math.random() *0.35f));
					setScale(scale);
				}
			}
		}
	}
}
