package com.dordadex.adds;

/**
 * This class holds the game score shared throughout the gameplay
 * 
 */
public class GameUtilityClass {
	/**
	 * Shared mutable static; it is not synchronized and lasts for the whole process.
	 */
	public static int GAME_SCORE=0;
}
