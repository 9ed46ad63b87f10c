/*
 * Holds fixed integer identifiers in two groups. Screen tags are stored as the current tag in
 * preferences and compared with ==. Child screen indices run from 0 to 6. Instances hold only
 * constants, so every new TagManager returns the same values.
 */
package com.ant.wild.game.smasher.supports.classses;

public class TagManager {

	/**
	 * Tag values must stay distinct from each other, because callers decide the current screen by
	 * equality. 0 is also the value read when no tag has been stored.
	 */
	private final int SplashScreenTag = 0;
	private final int MenuScreenTag = 1;
	private final int LevelScreenTag = 2;
	private final int SettingScreenTag = 3;
	private final int FinishScreenTag = 4;

	/**
	 * The pause tags are placed at 201 and 202, away from the main screen tags 0 to 4.
	 */
	private final int PauseScreenTag = 201;
	private final int PausedScreenTag = 202;
	
	/**
	 * GameLevelManager maps these three tags to levels 1, 2 and 3.
	 */
	private final int EasyModeScreenTag = 21;
	private final int MediumModeScreenTag = 22;
	private final int HardModeScreenTag = 23;
	
	private final int GallaryScreenTag = 31;
	
	/*
	 * ##################################################################################
	 * SCREEN TAG
	 */
	public int getSplashScreenTag() {
		return SplashScreenTag;
	}

	public int getMenuScreenTag() {
		return MenuScreenTag;
	}

	public int getPauseScreenTag() {
		return PauseScreenTag;
	}
	public int getPausedScreenTag() {
		return PausedScreenTag;
	}

	public int getLevelScreenTag() {
		return LevelScreenTag;
	}
	
	public int getEasyModeScreenTag() {
		return EasyModeScreenTag;
	}
	public int getMediumModeScreenTag() {
		return MediumModeScreenTag;
	}
	public int getHardModeScreenTag() {
		return HardModeScreenTag;
	}
	
	public int getSettingScreenTag() {
		return SettingScreenTag;
	}
	
	public int getGallaryScreenTag() {
		return GallaryScreenTag;
	}

	public int getFinishScreenTag() {
		return FinishScreenTag;
	}

	
	/*
	 * #################################################################################
	 * CHILD SCREEN INDEX
	 */
	
	private final int MenuScreenIndex = 0;
	/**
	 * Indices are numbered separately from tags, so values overlap: index 1 is the level screen
	 * but tag 1 is the menu. The two groups must never be compared with each other.
	 */
	private final int LevelScreenIndex= 1;
	private final int FinishScreenIndex = 2;
	private final int SettingScreenIndex = 3;
	
	private final int ModeEasyIndex = 4;
	private final int ModeMediumIndex = 5;
	private final int ModeHardIndex = 6;
	
	public int getMenuScreenIndex() {
		return MenuScreenIndex	;
	}
	public int getLevelScreenIndex() {
		return LevelScreenIndex	;
	}
	public int getFinishScreenIndex() {
		return FinishScreenIndex	;
	}
	public int getSettingScreenIndex() {
		return SettingScreenIndex	;
	}
	
	public int getModeEasyIndex() {
		return ModeEasyIndex;
	}
	public int getModeMediumIndex() {
		return ModeMediumIndex;
	}
	public int getModeHardIndex() {
		return ModeHardIndex;
	}
	

}
