/*
 * Holds a position and an integer tag as public mutable fields.
 */
package com.ant.wild.game.smasher.mode;

public class Mapping {

	public float pozX;
	public float pozY;
	public int tag;

}
