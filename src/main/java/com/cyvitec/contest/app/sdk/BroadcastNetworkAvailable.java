/*
 * Reacts to a connectivity broadcast by restarting delivery of a contest result saved while
 * offline. When a network is available and storage is readable, the "contest_type" preference
 * picks which private file to read: level, score or time. The file's text is passed to
 * ResubmitResultService in the "savedJson" extra. Nothing is started if the preference is empty or
 * unknown, or if the chosen file does not exist.
 */
package com.cyvitec.contest.app.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.File;

/**BroadCastReceiver class for receive the network connectivity change state.*/

public final class BroadcastNetworkAvailable extends BroadcastReceiver {
	private SharedPreferences mSharedPreferences;
	@Override
	public void onReceive(Context context, Intent intent) {
		
		CheckNetworkState checkNetworkState=new CheckNetworkState();
		mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		SaveAndReadJsonSdCard mSaveAndReadJsonSdCard=new SaveAndReadJsonSdCard(context);
		boolean isNetworkAvailable = checkNetworkState.isNetworkAvailable(context);
		if (isNetworkAvailable) {
			
			if(mSaveAndReadJsonSdCard.isSdReadable()){
				// AsynSubmitGameData clears this preference after a "101" reply, which stops
				// resubmission here.
				if(mSharedPreferences.getString("contest_type","").equals("level")){
					File dir = context.getDir("Local",Context.MODE_PRIVATE);
					File file=new File(dir,"RomdataLevel.jpg");
					if(file.exists()){
					String strSavedJson=mSaveAndReadJsonSdCard.readFileFromSDCard("RomdataLevel.jpg");
					
					// Each broadcast received while connected starts the service again with the
					// file's current content, because this receiver never deletes the file.
					context.startService( new Intent(context,ResubmitResultService.class).putExtra("savedJson",strSavedJson));
					}
					
				}else if(mSharedPreferences.getString("contest_type","").equals("score")){
					File dir = context.getDir("Local",Context.MODE_PRIVATE);
					File file=new File(dir,"RomdataScore.jpg");
					if(file.exists()){
						String strSavedJson=mSaveAndReadJsonSdCard.readFileFromSDCard("RomdataScore.jpg");
						context.startService( new Intent(context,ResubmitResultService.class).putExtra("savedJson",strSavedJson));
					}
				}
				else if(mSharedPreferences.getString("contest_type","").equals("time")){
					File dir = context.getDir("Local",Context.MODE_PRIVATE);
					File file=new File(dir,"Romdatatime.jpg");
					if(file.exists()){
						String strSavedJson=mSaveAndReadJsonSdCard.readFileFromSDCard("Romdatatime.jpg");
						context.startService( new Intent(context,ResubmitResultService.class).putExtra("savedJson",strSavedJson));
					}
				}
				
		
			}
		}
	}

}
