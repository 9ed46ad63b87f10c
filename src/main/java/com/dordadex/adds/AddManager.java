/*
 * Initialises three ad libraries and shows their interstitials and list ads, falling back from one
 * network to another when a show call throws. Corner sprites built from CornerAdds open ads when
 * pressed, and a timed call shows an AppLovin interstitial after a delay. Library objects loaded
 * in the constructor are held in fields and reused by the show methods.
 */
package com.dordadex.adds;

import android.app.Activity;
import android.os.Handler;

import com.ant.wild.game.smasher.other.CheckNetworkState;
import com.appbrain.AppBrain;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.orange.apple.ListAdWall;
import com.orange.apple.OrangeInterstitial;

import java.util.Random;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.ui.activity.BaseGameActivity;

public class AddManager {

	private Activity activity;
	private OrangeInterstitial orangeInterstitial;
	private ListAdWall listAd;
	private CornerAdds cornerAdd;
	private boolean fallingBack;

	/**
	 * When isGameActivity is true the activity must be a BaseGameActivity, and that cast sits
	 * outside the try. When it is false, cornerAdd stays null and the corner sprite getters cannot
	 * be used.
	 */
	public AddManager(final Activity activity, boolean isGameActivity) {
		this.activity = activity;
		if(isGameActivity){
			cornerAdd = new CornerAdds((BaseGameActivity)activity);
		}
		// One try covers all three loads, so if the first throws the later ones are skipped.
		// listAd and orangeInterstitial then stay null, which makes their show methods do nothing.
		try
		{
			loadAppLovin();
			loadAppBrain();
			loadOrangeApple();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	private void loadOrangeApple() {
		listAd=ListAdWall.loadListAds(activity);
		orangeInterstitial=OrangeInterstitial.getAds(activity);
	}
	private void loadAppBrain() {
		AppBrain.initApp(activity.getApplicationContext());
	}
	private void loadAppLovin() {
		AppLovinSdk.initializeSdk(activity);
	}
	public void showAppBrainInterstitialAdd() {
// AppBrain falls back to the list ad, which falls back to the interstitial, which falls back to
// AppBrain once; if all three keep throwing, the second round ends there.
try {AppBrain.getAds().showInterstitial(activity);} 
catch (Exception e) {this.showOrangeAppleListAdd();}
		
	}
	public void showOrangeAppleListAdd() {
		
		try {
			// A null list ad neither shows nor throws, so the fallback chain stops here.
			if(listAd!=null)
			listAd.show();		
			} catch (Exception e) {
				this.showOrangeAppleInterstitialAdd();
			}
	}
	public void showOrangeAppleInterstitialAdd() {
			try 
			{	
			if(orangeInterstitial!=null)
		orangeInterstitial.show();		
			} catch (Exception e) {
				// The flag is cleared once the nested attempt returns, so each later outside call
				// gets its own single fallback.
				if (!fallingBack) {
					fallingBack = true;
					showAppBrainInterstitialAdd();
					fallingBack = false;
				}
			}
	}
	public void showAppLovinInterstitialAd(int delayTime) {		
			// The Handler binds to the calling thread's Looper, so this must be called from a
			// thread that has one, such as the main thread. The delay is in milliseconds, and the
			// network is checked only when it fires; offline, nothing is shown and there is no
			// fallback.
			Handler handle=new Handler();
			handle.postDelayed(new Runnable() {
				@Override
				public void run() {
				
				CheckNetworkState chk = new CheckNetworkState(activity);
				if (chk.isNetworkAvailable()) 
				{
					try 
					{
						AppLovinInterstitialAd.show(activity);
					} catch (Exception e) {
						showOrangeAppleInterstitialAdd();
					}
				}
				
				}
			},delayTime);
	}
	public void getFreeApps() 
	{
		// nextInt(2) gives 0 or 1 with equal odds. On 1 the AppBrain call is not wrapped, so its
		// exceptions reach the caller. On 0 a loaded interstitial is shown once and replaced by a
		// fresh load, and AppLovin is used when none is loaded.
		Random random=new Random();
		 int next = random.nextInt(2);
		if(next==1)
			{
			AppBrain.getAds().showInterstitial(activity);
			} 
			else 
			{
		
			if (orangeInterstitial != null)
			{
			orangeInterstitial.show();
			orangeInterstitial=null;
			} 
			else 
			{			
			AppLovinInterstitialAd.show(activity);
		}
			orangeInterstitial=OrangeInterstitial.getAds(activity);
	}
		}
	public Sprite getTopLeftCornerAdd() {
		// Only the down action triggers the ad, so a single tap opens it once; returning true
		// consumes every touch on the sprite.
		Sprite leftTopSprite = new Sprite(0, 0,  cornerAdd.getLeftTopCornerRegion(), ((BaseGameActivity)activity).getVertexBufferObjectManager()){
		            @Override
		            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		            	  if(pSceneTouchEvent.isActionDown())
		            		  	showOrangeAppleListAdd();
		            	 return true;
		            }
		    };
				return leftTopSprite;

		
	}
	public Sprite getRightBottomCornerAdd() {
		// Positions assume a 480 by 800 scene. A region 117 wide and 139 tall lands at x 363, y
		// 661, so its right and bottom edges touch the scene's corner.
		final Sprite rightBottomSprite = new Sprite(
			  480-cornerAdd.getRightBottomCornerRegion().getWidth(),
			  800-cornerAdd.getRightBottomCornerRegion().getHeight(), cornerAdd.getRightBottomCornerRegion(), ((BaseGameActivity)activity).getVertexBufferObjectManager()){
		            @Override
		            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		            	try {
		            		if(pSceneTouchEvent.isActionDown())
		            			getFreeApps();
						} catch (Exception e) {}
		            	return true;
		            }
		    };
		    return rightBottomSprite;
	}
	public Sprite getRightTopCornerAdd() {
		final Sprite rightTopSprite = new Sprite(480-cornerAdd.getRightTopCornerRegion().getWidth(),
				  0, cornerAdd.getRightTopCornerRegion(), ((BaseGameActivity)activity).getVertexBufferObjectManager()){
			            @Override
			            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
			            	try {
			            		if(pSceneTouchEvent.isActionDown())
			            			getFreeApps();
							} catch (Exception e) {}
			            	return true;
			            }
			    };
			    return rightTopSprite;
	}
	
}
