package com.cyvitec.contest.app.sdk;

import android.content.Context;
import android.net.ConnectivityManager;

/**A class define method to check the network connectivity state.*/
public  class CheckNetworkState {
/**Method for check the network connectivity state.*/	
protected  boolean isNetworkAvailable(Context context) {
        // True only when an active network exists and reports both available and connected. With
        // no active network, the result is false.
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity.getActiveNetworkInfo() != null
                && connectivity.getActiveNetworkInfo().isAvailable()
                && connectivity.getActiveNetworkInfo().isConnected())
        {
            return true;
        }

        return false;
    }
}
