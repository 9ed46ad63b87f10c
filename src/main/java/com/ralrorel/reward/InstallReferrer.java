package com.ralrorel.reward;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Receives the install referrer broadcast and forwards the decoded referrer with the device id.
 */
public class InstallReferrer extends BroadcastReceiver {

	/***
	 * <p>Read the Install Referrar value</p>
	 * 
	 * @param context the context
	 * @param intent the intent
	 * 
	 * @return none 
	 */
	@Override
	public void onReceive(Context context, Intent intent) {

		try {
			
			// Try to load all extras included
			Bundle extras = intent.getExtras();
			
			// Make sure it's got some
			if(extras == null){
				// Nothing? Log it.
				Log.e("Tracking Receiver", "Bundle is null.");
				// No need to go on
				return;
			}
			
			/*
			 *  
			 * Right, now pull out the referrer String.
			 * This is our main click tracking code
			 * 
			*/
			String campId = extras.getString("referrer");
			// An empty referrer is treated the same as a missing one.
			if((campId == null) || (campId.length() <= 0)){
				// Not there or blank? Log it.
				Log.i("Tracking Receiver", "Referrer is null ss.");
				// No need to go on
				return;
			}
            
			// The one-argument decode uses the platform default charset. Malformed escapes throw,
			// and the catch below only logs them.
			campId = URLDecoder.decode(campId);

			
			
			/*
			 * 
			 * 
			 * We should have a non-blank campaign ID in our hands now.
			 * Pass it off to the web server for processing.
			 * 
			*/
			// And send it
			sendData(context, campId);

		}catch(Exception e){
			// Set error message
			String err = "Error: "+e.getMessage();
			// And log it.
			Log.i("Tracking Receiver", err);
		}
	}
	
	/*** This method is used to send the Install Referrar value to the server.
	 * 
	 * @param context the context
	 * @param campId the install referrer value.
	 *
	 * @return none 
	 */
	
	private void sendData(Context context,String campId){
		
		// When offline, the referrer is dropped and not stored for later.
		boolean inetPresent = CommonUtils.checkInternetConnection(context);

		 if(inetPresent)
		 {
		  
			 List<NameValuePair> nameValuePairs=new ArrayList<NameValuePair>();
			  
			  
		 	// Parameter names are sent exactly as spelled here.
		 	nameValuePairs.add(new BasicNameValuePair("referrar",campId));
  	        nameValuePairs.add(new BasicNameValuePair("device_id",CommonUtils.getDeviceId(context)));
  	        
  	        RequestAsync request=new RequestAsync(nameValuePairs);
  	        // The post runs asynchronously, so onReceive returns before it completes.
  	        request.execute();
                
          
		}
	
	}

}
