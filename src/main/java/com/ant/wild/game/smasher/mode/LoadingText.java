/*
 * Shows a seven-letter loading word as separate Text entities on a scene and runs a black-to-white
 * color flash from letter to letter in a repeating loop. The constructor attaches the letters and
 * starts the first flash; each flash's finish callback advances the shared index and registers the
 * next flash.
 */
package com.ant.wild.game.smasher.mode;

import java.util.ArrayList;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;

public class LoadingText {
	/**
	 * One entity per letter in word order, so index maps directly to a letter.
	 */
	private ArrayList<Text> txt = new ArrayList<Text>();
	private int index = 0;

	public LoadingText(float pX, float pY, Font font,
			VertexBufferObjectManager vb, Scene mScene) {

		txt.add(new Text(-100f, -100f, font, "L", new TextOptions(
				HorizontalAlign.CENTER), vb));
		txt.add(new Text(-100f, -100f, font, "o", new TextOptions(
				HorizontalAlign.CENTER), vb));
		txt.add(new Text(-100f, -100f, font, "a", new TextOptions(
				HorizontalAlign.CENTER), vb));
		txt.add(new Text(-100f, -100f, font, "d", new TextOptions(
				HorizontalAlign.CENTER), vb));
		txt.add(new Text(-100f, -100f, font, "i", new TextOptions(
				HorizontalAlign.CENTER), vb));
		txt.add(new Text(-100f, -100f, font, "n", new TextOptions(
				HorizontalAlign.CENTER), vb));
		txt.add(new Text(-100f, -100f, font, "g", new TextOptions(
				HorizontalAlign.CENTER), vb));
		
		// pX is bumped before each placement, so the letters sit 20 units apart starting at pX +
		// 20; with pX = 100 they land at 120, 140, … 240.
		for (int i = 0; i < txt.size(); i++) {
			pX += 20;
			txt.get(i).setPosition(pX, pY);
			mScene.attachChild(txt.get(i));
		}

		addEffect();
	}

	public void addEffect() {
		txt.get(index).registerEntityModifier(getAnimation());
	}

	private ColorModifier getAnimation() {
		return new ColorModifier(0.2F, Color.BLACK, Color.WHITE) {

			@Override
			protected void onModifierFinished(IEntity pItem) {
				pItem.setColor(Color.WHITE);
				// Wraps from the last letter (index 6) back to 0, so one pass over the word takes
				// seven 0.2 s flashes, 1.4 s in all.
				if (index < txt.size() - 1) {
					index++;
				} else {
					index = 0;
				}
				addEffect();
			}
		};
	}

}
