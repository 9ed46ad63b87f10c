/*
 * Shows a themed exit confirmation dialog over a game activity, with buttons to leave, stay or
 * rate. The constructor inflates the layout, gives the title, message and all three buttons one
 * font loaded from assets, builds the message and rate label from the app_name string, and
 * registers the dialog itself as the click listener. Each handled click dismisses the dialog
 * first. Leave shows a list ad when CheckNetworkState reports a connection and then finishes the
 * activity. Stay shows an interstitial ad. Rate opens the store page, but only when online.
 */
package com.ant.wild.game.smasher.supports.classses;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.ant.wild.game.smasher.other.CheckNetworkState;
import com.ant.wild.game.smasher.wild.R;
import com.dordadex.adds.AddManager;

import org.andengine.ui.activity.BaseGameActivity;

public class CustomDialogExit extends Dialog implements
    android.view.View.OnClickListener {
	private Button yesButton;
	private Button noButton;
	private Button rateButton;
	private BaseGameActivity mContext;
	private TextView mMessage = null;
	private View decorView = null;
	private TextView mTittle =null;
	private AddManager addManager;
	public CustomDialogExit(BaseGameActivity con, AddManager addManager) {
		super(con, R.style.Theme_Orange);
		mContext = con;
		this.addManager =addManager;
		// The no-title feature has to be requested before setContentView, because Android rejects
		// window features requested after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_custom_dialog);
		decorView = getWindow().getDecorView();
		getWindow().getAttributes().windowAnimations = R.style.Animations_SmileWindow;
		// Clears the window's own background so that only the layout's views show on the themed
		// dialog.
		decorView.setBackgroundResource(android.R.color.transparent);
		// One typeface instance is shared by all five text views; createFromAsset throws if the
		// font file is not in assets.
		Typeface typeStyle=Typeface.createFromAsset(mContext.getAssets(), "fonts/CHLORINR.ttf");
		mMessage=(TextView)findViewById(R.id.dialogMessage);
		mMessage.setTypeface(typeStyle);
		mTittle= (TextView) findViewById(R.id.txt_tittle);
		mTittle.setTypeface(typeStyle);
		yesButton = (Button) findViewById(R.id.yesButton);
		yesButton.setTypeface(typeStyle);
		noButton = (Button) findViewById(R.id.noButton);
		noButton.setTypeface(typeStyle);
		rateButton = (Button) findViewById(R.id.rateButton);
		rateButton.setTypeface(typeStyle);

		yesButton.setOnClickListener(this);
		noButton.setOnClickListener(this);
		rateButton.setOnClickListener(this);
		mMessage.setText("Do you want to leave "
				+ mContext.getResources().getString(
						com.cyvitec.contest.app.sdk.R.string.app_name)
				+ " ..?");
		rateButton.setText("Rate "
				+ mContext.getResources().getString(
						com.cyvitec.contest.app.sdk.R.string.app_name));

	}

	@Override
	public void onClick(View v) {
		// A fresh network checker is built for each click, so connectivity is checked at the
		// moment of the click.
		CheckNetworkState ch = new CheckNetworkState(mContext);
		switch (v.getId()) {
		case R.id.yesButton:
			dismiss();
			if (ch.isNetworkAvailable()) {
				addManager.showOrangeAppleListAdd();
			}
			// The activity finishes whether or not the ad branch ran, so leaving never depends on
			// connectivity.
			mContext.finish();

			break;
		case R.id.noButton:
			dismiss();
			addManager.showOrangeAppleInterstitialAdd();
			break;
		case R.id.rateButton:
			dismiss();
			if (ch.isNetworkAvailable()) {
				mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://details?id="
								+ mContext.getPackageName())));
			}
			break;
		default:
			break;
		}
	}

}
