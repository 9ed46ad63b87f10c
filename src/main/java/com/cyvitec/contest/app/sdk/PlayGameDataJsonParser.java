/*
 * Sends HTTP POST requests with the Apache client bundled in Android and returns the response body
 * as text. Each overload builds a fresh client with 10-second connect and read timeouts and shuts
 * its connection manager down after the call. Failures return null instead of throwing. The second
 * overload also sends form-encoded parameters.
 */
package com.cyvitec.contest.app.sdk;

import android.util.Log;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class PlayGameDataJsonParser {
	PlayGameDataJsonParser() {

	}

	/**
	 * Posts with no request body, so any parameters must already be in request_url.
	 */
	protected String postData(String request_url) {

		String getResponse = null;

		Log.e("Request url", request_url);

		HttpParams my_httpParams = new BasicHttpParams();
		// 10,000 ms to open the connection, and the same limit for waiting on data once connected.
		HttpConnectionParams.setConnectionTimeout(my_httpParams, 10000);
		HttpConnectionParams.setSoTimeout(my_httpParams, 10000);

		HttpClient my_httpclient = new DefaultHttpClient(my_httpParams);

		try {
			HttpPost my_httppost = new HttpPost(request_url);
			HttpResponse httpresponse = my_httpclient.execute(my_httppost);
			// Reads the whole response entity into one string.
			getResponse = EntityUtils.toString(httpresponse.getEntity());

		} catch (SocketTimeoutException e) {

		} catch (ClientProtocolException e) {

		} catch (MalformedURLException e) {

		} catch (IOException e) {

		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached on success and on failure, because every exception is caught above; the client
		// is not used again.
		my_httpclient.getConnectionManager().shutdown();
		return getResponse;
	}

	protected String postData(String request_url, List<NameValuePair> list) {

		for (int i = 0; i < list.size(); i++) {
			// Logs each parameter name and value at error level before sending.
			Log.e("Register", "Parameters " + list.get(i));
		}
		Log.e("Request url", request_url);

		HttpParams my_httpParams = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(my_httpParams, 10000);
		HttpConnectionParams.setSoTimeout(my_httpParams, 10000);

		HttpClient my_httpclient = new DefaultHttpClient(my_httpParams);
		String getResponse = null;

		try {
			HttpPost my_httppost = new HttpPost(request_url);
			// Encodes the pairs as an application/x-www-form-urlencoded body.
			my_httppost.setEntity(new UrlEncodedFormEntity(list));
			HttpResponse httpresponse = my_httpclient.execute(my_httppost);
			getResponse = EntityUtils.toString(httpresponse.getEntity());

		} catch (SocketTimeoutException e) {

		} catch (ClientProtocolException e) {

		} catch (MalformedURLException e) {

		} catch (IOException e) {

		} catch (Exception e) {
			e.printStackTrace();
		}
		my_httpclient.getConnectionManager().shutdown();
		return getResponse;
	}
}
