/* Stand-in for AndEngine GLES2 (no registry serves it): only the members this game calls. */
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import android.content.res.AssetManager;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads a texture pack XML asset: a texture element naming its image file, holding
 * textureregion elements with id, x, y, width and height.
 */
public class TexturePackLoader {
	private final TextureManager mTextureManager;

	public TexturePackLoader(TextureManager pTextureManager) {
		mTextureManager = pTextureManager;
	}

	public TexturePack loadFromAsset(AssetManager pAssetManager, String pAssetPath)
			throws TexturePackParseException {
		try {
			InputStream in = pAssetManager.open(pAssetPath);
			// Only each region's id, x, y, width and height are read, and the atlas is just sized
			// from the image; AndEngine's loader also reads texture options and region rotation
			// and trimming from the same XML.
			Element texture = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
					.getDocumentElement();
			in.close();
			String file = texture.getAttribute("file");
			int[] size = BitmapTextureAtlasTextureRegionFactory.readImageSize(pAssetManager, file);
			BitmapTextureAtlas atlas = new BitmapTextureAtlas(mTextureManager, size[0], size[1]);
			TexturePackTextureRegionLibrary library = new TexturePackTextureRegionLibrary();
			NodeList regions = texture.getElementsByTagName("textureregion");
			for (int i = 0; i < regions.getLength(); i++) {
				Element region = (Element) regions.item(i);
				library.put(new TexturePackerTextureRegion(atlas, number(region, "x"),
						number(region, "y"), number(region, "width"), number(region, "height"),
						number(region, "id")));
			}
			return new TexturePack(atlas, library);
		} catch (Exception e) {
			throw new TexturePackParseException(e);
		}
	}

	private static int number(Element pElement, String pAttribute) {
		return Integer.parseInt(pElement.getAttribute(pAttribute));
	}
}
