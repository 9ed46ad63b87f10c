/*
 * Wraps the app's default SharedPreferences with typed getters and setters for sound, music, the
 * current screen tag, the selected background id and a child-scene flag. Missing keys fall back to
 * true for sound and music, 0 for tag and pic_id, and false for the child-scene flag. Every setter
 * commits synchronously; the boolean setters return the commit result and the int setters return
 * the value passed in. The gallery activity writes the same "pic_id" key.
 */
package com.ant.wild.game.smasher.supports.classses;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.andengine.ui.activity.BaseGameActivity;

public class GamePrefrenceManager {

	SharedPreferences mSharedPreferences;

	public GamePrefrenceManager(BaseGameActivity activity) {
		mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
	} 

	public boolean isSoundEnabled() {
		return this.mSharedPreferences.getBoolean("isSoundEnable",
				true);
	}

	public boolean isMusicEnabled() {
		return this.mSharedPreferences.getBoolean("isMusicEnable",
				true);
	}

	/**
	 * The default 0 is the same value as TagManager's splash tag, so a fresh install reads as
	 * being on the splash screen.
	 */
	public int getCurrentTag() {
		return this.mSharedPreferences.getInt("tag",
				0);
	}

	
	/**
	 * The commit result is dropped, so the argument is returned even if the write did not persist.
	 */
	public int setTag(int cuttentTag) {
		this.mSharedPreferences.edit().putInt("tag",
				cuttentTag).commit();
		return cuttentTag;
	}

	public boolean setSoundEnabled(boolean isSoundEnable) {
		return this.mSharedPreferences.edit().putBoolean(
				"isSoundEnable", isSoundEnable).commit();
	}

	public boolean setMusicEnabled(boolean isMusicEnable) {
		return this.mSharedPreferences.edit().putBoolean(
				"isMusicEnable", isMusicEnable).commit();
	}

	public int getSelectedBackground() {
		return this.mSharedPreferences.getInt("pic_id",
				0);
	}

	public int setSelectedBackground(int pic_id) {
		this.mSharedPreferences.edit().putInt("pic_id", pic_id)
				.commit();
		return pic_id;
	}
	
	/**
	 * Gives callers the underlying store for keys that this class does not wrap.
	 */
	public SharedPreferences getGamePrefrence(){
		return mSharedPreferences;
	}
	
	public boolean isChildSceneShowing(){
		return this.mSharedPreferences.getBoolean("isChildSceneShowing",
				false);
	}
	
	public boolean setChildSceneShowing(boolean isChildSceneShowing){
		return this.mSharedPreferences.edit().putBoolean(
				"isChildSceneShowing", isChildSceneShowing).commit();
	}
	

}
