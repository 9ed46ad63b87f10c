/*
 * Builds the main menu scene: a sprite background, a corner ad sprite from AddManager and four
 * buttons stacked at y 240, 320, 400 and 480. Each button on touch-down starts a 0.2 s slide to
 * the right and acts only when the slide finishes. Play and settings then switch the engine to
 * scenes built from objects in the shared list. Score and more-games show an interstitial and
 * slide the button back to centre. getMenuScene stores that list, so it must run before any button
 * is touched.
 */
package com.ant.wild.game.smasher.scene.builder;

import android.content.Context;
import android.os.Vibrator;

import com.ant.wild.game.smasher.resource.loader.SelectionMenuScreenResourceLoader;
import com.ant.wild.game.smasher.supports.classses.GamePrefrenceManager;
import com.ant.wild.game.smasher.supports.classses.TagManager;
import com.heyzap.sdk.HeyzapLib;
import com.dordadex.adds.AddManager;

import java.util.ArrayList;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.ui.activity.BaseGameActivity;

public class SelectionMenuScreenScene {

    /**
     * Layout size used for centring: x = 240 - width / 2. The right-hand slide target is also this
     * width.
     */
    public int mCAMERA_WIDTH = 480;
    public int mCAMERA_HEIGHT = 800;

    // ==========================================
    // VARIABLES FOR MAIN MENU
    // ==========================================

    private AddManager addManager;
    private GamePrefrenceManager myGamePrefrence;
    /**
     * Starts empty and is replaced by getMenuScene; the handlers read it only when a slide
     * finishes.
     */
    private ArrayList<Object> objects = new ArrayList<Object>();

    public BaseGameActivity activity;

    public SelectionMenuScreenResourceLoader loader;

    public Text mScore;

    public SelectionMenuScreenScene(BaseGameActivity activity, SelectionMenuScreenResourceLoader loader, AddManager addManager) {
        this.activity = activity;
        this.addManager = addManager;
        myGamePrefrence = new GamePrefrenceManager(activity);
        this.loader = loader;
    }

    public Scene getMenuScene(ArrayList<Object> object) {
        // Keeps the caller's list reference, so the handlers see whatever that list holds at touch
        // time.
        objects = object;
        // Records the menu tag in preferences every time the menu is rebuilt, including on return
        // from the pause dialog.
        myGamePrefrence.setTag(new TagManager().getMenuScreenTag());
        final Scene mScene = new Scene();
        Sprite mBgSprite = new Sprite(0, 0, loader.getMenuBg(), activity.getVertexBufferObjectManager());
        SpriteBackground mBgSpriteBackground = new SpriteBackground(mBgSprite);
        // Drawn as the scene background rather than as a child, so it is never a touch target.
        mScene.setBackground(mBgSpriteBackground);
        Sprite rightAdd = addManager.getRightTopCornerAdd();
        // Registered as a touch area as well as attached, so the ad sprite's own touch handling
        // can run.
        mScene.registerTouchArea(rightAdd);
        mScene.attachChild(rightAdd);
        addAllScene(mScene);
        return mScene;
    }

    private void addAllScene(final Scene mScene) {
        addPlayButton(mScene);
        addScoreButton(mScene);
        addSettingButton(mScene);
        addMOreGamesButton(mScene);
    }

    private void addVibrateor() {
        Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // Starts at once, vibrates 100 ms, then waits 0 ms. A repeat index of -1 plays the pattern
        // once, and the Android vibrator service needs the VIBRATE permission.
        long[] pattern = {0, 100, 0};
        v.vibrate(pattern, -1);
    }

    // ==========================================
    // MENU BUTTONS
    // ==========================================

    private void addPlayButton(Scene mScene) {
        // Horizontally centred at fixed y 240; e.g. a 200-px-wide region gives x = 140.
        final Sprite mPlayButtonSprite = new Sprite(
            mCAMERA_WIDTH / 2 - loader.getPlayButtonRegion().getWidth() / 2, 240,
            loader.getPlayButtonRegion(), activity.getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
                                         float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionDown()) {

                    // Slides from the current x to x = 480 in 0.2 s with y unchanged; a button at
                    // 140 travels 340 px.
                    MoveModifier moveModifier = new MoveModifier(0.2f, getX(), mCAMERA_WIDTH, getY(), getY()) {
                        @Override
                        protected void onModifierStarted(IEntity pItem) {
                            super.onModifierStarted(pItem);
                        }

                        @Override
                        protected void onModifierFinished(IEntity pItem) {
                            super.onModifierFinished(pItem);
                            // The scene switch waits for the slide to end. The level scene is
                            // rebuilt from the stored list each time, and this button is left off
                            // to the right.
                            LevelScreenScene scene = (LevelScreenScene) objects.get(new TagManager().getLevelScreenIndex());
                            activity.getEngine().setScene(scene.getLevelScene(objects));
                        }
                    };
                    registerEntityModifier(moveModifier);
                    // Sound and vibration fire at touch-down, before the slide finishes.
                    if (myGamePrefrence.isSoundEnabled()) {
                        loader.getKilledSound().play();
                    }
                    addVibrateor();
                }
                return true;
            }
        };
        mScene.registerTouchArea(mPlayButtonSprite);
        mScene.attachChild(mPlayButtonSprite);
    }

    private void addScoreButton(Scene mScene) {
        final Sprite mScoreButtonSprite = new Sprite(
            mCAMERA_WIDTH / 2 - loader.getScoreButtonRegion().getWidth() / 2, 320,
            loader.getScoreButtonRegion(), activity.getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
                                         float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionDown()) {
                    MoveModifier moveModifier = new MoveModifier(0.2f, getX(), mCAMERA_WIDTH, getY(), getY()) {
                        @Override
                        protected void onModifierStarted(IEntity pItem) {
                            super.onModifierStarted(pItem);
                        }

                        @Override
                        protected void onModifierFinished(IEntity pItem) {
                            super.onModifierFinished(pItem);
                            addManager.showOrangeAppleInterstitialAdd();
                            HeyzapLib.showLeaderboards(activity);
                            // After the ad and leaderboard calls, the button slides back in 0.2 s
                            // to the centred x, recomputed from the region width.
                            pItem.registerEntityModifier(new MoveModifier(0.2f, pItem.getX(), (mCAMERA_WIDTH / 2 - loader.getScoreButtonRegion().getWidth() / 2), pItem.getY(), pItem.getY()));
                        }
                    };
                    registerEntityModifier(moveModifier);
                    if (myGamePrefrence.isSoundEnabled()) {
                        loader.getKilledSound().play();
                    }
                    addVibrateor();
                }
                return true;
            }
        };
        mScene.registerTouchArea(mScoreButtonSprite);
        mScene.attachChild(mScoreButtonSprite);
    }

    private void addSettingButton(Scene mScene) {
        final Sprite mSettingButtonSprite = new Sprite(
            mCAMERA_WIDTH / 2 - loader.getSettingButtonRegion().getWidth() / 2, 400,
            loader.getSettingButtonRegion(), activity.getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
                                         float pTouchAreaLocalY) {

                if (pSceneTouchEvent.isActionDown()) {
                    // The target x is mCAMERA_HEIGHT (800), not the width, so from x = 140 this
                    // button moves 660 px in the same 0.2 s.
                    MoveModifier moveModifier = new MoveModifier(0.2f, getX(), mCAMERA_HEIGHT, getY(), getY()) {
                        @Override
                        protected void onModifierStarted(IEntity pItem) {
                            super.onModifierStarted(pItem);
                        }

                        @Override
                        protected void onModifierFinished(IEntity pItem) {
                            super.onModifierFinished(pItem);
                            SettingScreenScene scene = (SettingScreenScene) objects.get(new TagManager().getSettingScreenIndex());
                            // The settings scene is fetched by its TagManager index and gets the
                            // same list to pass on.
                            activity.getEngine().setScene(scene.getSettingScene(objects));
                        }
                    };
                    registerEntityModifier(moveModifier);
                    if (myGamePrefrence.isSoundEnabled()) {
                        loader.getKilledSound().play();
                    }
                    addVibrateor();
                }
                return true;
            }
        };
        mScene.registerTouchArea(mSettingButtonSprite);
        mScene.attachChild(mSettingButtonSprite);
    }

    private void addMOreGamesButton(Scene mScene) {
        final Sprite mMoreGamesButtonSprite = new Sprite(
            mCAMERA_WIDTH / 2 - loader.getMoreGamesButtonRegion().getWidth() / 2, 480,
            loader.getMoreGamesButtonRegion(), activity.getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
                                         float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionDown()) {
                    // Unlike the other three buttons, this one plays no sound and gives no
                    // vibration on touch.
                    MoveModifier moveModifier = new MoveModifier(0.2f, getX(), mCAMERA_WIDTH, getY(), getY()) {
                        @Override
                        protected void onModifierStarted(IEntity pItem) {
                            super.onModifierStarted(pItem);
                        }

                        @Override
                        protected void onModifierFinished(IEntity pItem) {
                            super.onModifierFinished(pItem);
                            // The return slide is registered before the interstitial call, so the
                            // button is already heading back to centre when the ad is requested.
                            pItem.registerEntityModifier(new MoveModifier(0.2f, pItem.getX(), (mCAMERA_WIDTH / 2 - loader.getMoreGamesButtonRegion().getWidth() / 2), pItem.getY(), pItem.getY()));
                            addManager.showOrangeAppleInterstitialAdd();
                        }
                    };
                    registerEntityModifier(moveModifier);
                }
                return true;

            }
        };
        mScene.registerTouchArea(mMoreGamesButtonSprite);
        mScene.attachChild(mMoreGamesButtonSprite);
    }
}
