/*
 * Sends a blocking HTTP POST with Apache HttpClient and returns the response body as a string, or
 * null on any failure. The two overloads differ only in the body: a raw string entity or a
 * URL-encoded form built from name/value pairs. A null body sends the POST with no entity. Each
 * call builds its own client with 7000 ms connect and read timeouts and shuts it down before
 * returning, so no state is shared between calls. On Android it must be called off the main
 * thread.
 */
package com.ralrorel.reward;

import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class HttpPostRequest 
{

	
	public static String post(String Url,String values)
	{
		
		HttpParams httpParameters = new BasicHttpParams();
		int timeoutConnection = 7000;
		HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
		// Set the default socket timeout (SO_TIMEOUT) 
		int timeoutSocket = 7000;
		      HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
		  HttpClient httpclient = new DefaultHttpClient(httpParameters);
		  String s;
		try{ 
			
			   HttpPost httpPost = new HttpPost(Url);
			   if(values!=null)
			   httpPost.setEntity(new StringEntity(values));
			   HttpResponse resp = httpclient.execute(httpPost);
			   
			   HttpEntity entity = resp.getEntity();
			   s = EntityUtils.toString(entity);
		  
		}catch(Exception e){
		   e.printStackTrace();
		   s=null;
		}
		  // The shutdown runs after both success and failure, because the catch block does not
		  // return.
		  httpclient.getConnectionManager().shutdown();
		  return s;
		
	}
	public static String post(String Url,List<NameValuePair> values)
	{
		
		HttpParams httpParameters = new BasicHttpParams();
		int timeoutConnection = 7000;
		HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
		// Set the default socket timeout (SO_TIMEOUT) 
		int timeoutSocket = 7000;
		      HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
		  HttpClient httpclient = new DefaultHttpClient(httpParameters);
		  String s;
		try{ 
			
			   HttpPost httpPost = new HttpPost(Url);
			   if(values!=null)
			   httpPost.setEntity(new UrlEncodedFormEntity(values));
			   HttpResponse resp = httpclient.execute(httpPost);
			   
			   HttpEntity entity = resp.getEntity();
			   s = EntityUtils.toString(entity);
		  
		}catch(Exception e){
		   e.printStackTrace();
		   s=null;
		}
		  // Same cleanup as the string overload: the client is released on every path before the
		  // body or null is returned.
		  httpclient.getConnectionManager().shutdown();
		  return s;
		
	}
}
