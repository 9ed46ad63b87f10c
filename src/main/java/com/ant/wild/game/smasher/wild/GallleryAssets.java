/*
 * Lets the player choose a background image from six bundled JPEG assets shown in a Gallery
 * widget. onCreate decodes all six images up front into an array, and the inner adapter wraps each
 * one in a view. Set background stores the gallery's selected position under "pic_id", the key
 * GamePrefrenceManager reads as the selected background. Set, cancel and back each show an ad,
 * store "isShowAdd" as true, and finish the activity.
 */
package com.ant.wild.game.smasher.wild;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dordadex.adds.AddManager;

import java.io.InputStream;

public class GallleryAssets extends Activity {

	private Gallery mGallery;
	private Bitmap[] mBitArray;
	private Button btn_setBackground;
	private SharedPreferences sharedP;
	private SharedPreferences.Editor edit;
	private AddManager addManager;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		  // Uses the same window animation style as the exit dialog.
		  getWindow().getAttributes().windowAnimations = R.style.Animations_SmileWindow;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gallery);
		addManager = new AddManager(this, false);
		mGallery = (Gallery) findViewById(R.id.Gallery01);
		btn_setBackground = (Button) findViewById(R.id.btn_setBackground);

		// Slot i holds gfx/i.jpg, so a gallery position is also an asset number. An asset that is
		// missing or cannot be decoded leaves its slot null instead of stopping the activity.
		mBitArray = new Bitmap[6];
		mBitArray[0] = getBitmapFromAsset("gfx/0.jpg");
		mBitArray[1] = getBitmapFromAsset("gfx/1.jpg");
		mBitArray[2] = getBitmapFromAsset("gfx/2.jpg");
		mBitArray[3] = getBitmapFromAsset("gfx/3.jpg");
		mBitArray[4] = getBitmapFromAsset("gfx/4.jpg");
		mBitArray[5] = getBitmapFromAsset("gfx/5.jpg");

		if (mBitArray != null) {

			mGallery.setAdapter(new GalleryAdapter(this, mBitArray));

		}
		btn_setBackground.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (mBitArray != null) {
					addManager.showOrangeAppleInterstitialAdd();
					sharedP = PreferenceManager.getDefaultSharedPreferences(GallleryAssets.this);
					sharedP.edit().putBoolean("isShowAdd", true).commit();

					edit = sharedP.edit();
					// The saved id is the adapter position; for example, centring the third image
					// saves 2, which is gfx/2.jpg.
					edit.putInt("pic_id", mGallery.getSelectedItemPosition());
					edit.commit();
					sharedP = PreferenceManager
							.getDefaultSharedPreferences(GallleryAssets.this);
					sharedP.edit().putBoolean("isShowAdd", true).commit();
					finish();
				}
			}
		});
		findViewById(R.id.btn_cancel).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						addManager.showOrangeAppleInterstitialAdd();
						sharedP = PreferenceManager
								.getDefaultSharedPreferences(GallleryAssets.this);
						sharedP.edit().putBoolean("isShowAdd", true).commit();
						finish();
					}
				});
	}

	/**
	 * Opens and decodes one asset. Any exception is printed and the method returns null, which the
	 * adapter shows as an empty image.
	 */
	private Bitmap getBitmapFromAsset(String fileName) {
		AssetManager assetManager = getAssets();
		InputStream istr;
		Bitmap bitmap = null;
		try {
			istr = assetManager.open(fileName);
			bitmap = BitmapFactory.decodeStream(istr);
			istr.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return bitmap;
	}

	@Override
	public void onBackPressed() {
		sharedP = PreferenceManager.getDefaultSharedPreferences(this);
		sharedP.edit().putBoolean("isShowAdd", true).commit();
		addManager.showOrangeAppleListAdd();
		finish();
	}

	/**
	 * Shows the bitmap array one image per position. getItem and getItemId both return the
	 * position itself, not the bitmap.
	 */
	class GalleryAdapter extends BaseAdapter {

		private Context mContext;
		private Bitmap[] mImageArray;

		public GalleryAdapter(Context context, Bitmap[] imgArray) {
			mContext = context;
			mImageArray = imgArray;
		}

		@Override
		public int getCount() {
			return mImageArray.length;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new ImageView inside a RelativeLayout is built on every call, without reusing
			// convertView. A null slot gets a view with no image.
			ImageView imgView = new ImageView(mContext);

			if (mImageArray[position] != null) {
				imgView.setImageBitmap(mImageArray[position]);
			}
			RelativeLayout borderImg = new RelativeLayout(mContext);
			borderImg.addView(imgView);
			return borderImg;
		}
	}
}
