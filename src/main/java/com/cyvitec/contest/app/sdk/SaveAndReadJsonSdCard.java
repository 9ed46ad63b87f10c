/*
 * Writes and reads text files in two app-private places: the Local directory from getDir, and the
 * default files directory through openFileOutput and openFileInput. A write to the Local directory
 * also starts ResubmitResultService with a stored file's contents. isSdReadable always returns
 * true, so every method's guard passes. Errors are printed or logged rather than thrown, and the
 * readers return null or a one-space string instead.
 */
package com.cyvitec.contest.app.sdk;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public final class SaveAndReadJsonSdCard {
private Context context;

protected SaveAndReadJsonSdCard(Context context){
	this.context=context;
}

protected boolean isSdReadable()
{
    return true;
}
/**
 * This method writes the file into the app's private "Local" directory and
 * starts the service that resends the stored data.
 */
protected void writeFileOnSDCard(String jsonData, String fileName,String contestType){
	try {
        if (isSdReadable()) {
        	System.out.println("=================================");
            // Overwrites any existing file of that name, and the writer uses the platform default
            // charset.
            FileOutputStream fOut = new FileOutputStream(new File(context.getDir("Local", Context.MODE_PRIVATE), fileName));
            OutputStreamWriter myOutWriter = new OutputStreamWriter(fOut);
            myOutWriter.append(jsonData);
            myOutWriter.close();
            fOut.close();
            
            System.out.println("=================================");
            
            // The service gets the contents of the fixed file for the contest type, which is the
            // data just written only when fileName is that same file. Any other contestType writes
            // without starting the service, and a null one throws after the write, which the catch
            // below swallows.
            if(contestType.equals("level"))
            {
            String saved_obj = readFileFromSDCard("RomdataLevel.jpg");
			System.out.println("saved data is: "+saved_obj);

            Intent myIntent = new Intent(context, ResubmitResultService.class).putExtra("savedJson",saved_obj);
            context.startService(myIntent);
            }
            else if(contestType.equals("score"))
            {
			       String saved_obj = readFileFromSDCard("RomdataScore.jpg");
				   System.out.println("saved data is: "+saved_obj);
    			
                  Intent myIntent = new Intent(context, ResubmitResultService.class).putExtra("savedJson",saved_obj);
                  context.startService(myIntent);	
            	
            }
            else if(contestType.equals("time"))
            {
             	String saved_obj = readFileFromSDCard("Romdatatime.jpg");
    			System.out.println("saved data is: "+saved_obj);

                Intent myIntent = new Intent(context, ResubmitResultService.class).putExtra("savedJson",saved_obj);
                context.startService(myIntent);	
            	
            }
        }
    } catch (Exception e) {
        e.printStackTrace();
    }
	
}

/**
 * This method reads the file from the app's private "Local" directory
 */
protected String readFileFromSDCard(String fileName){
		try {
			if (isSdReadable()) {
				File folder = context.getDir("Local", Context.MODE_PRIVATE);
				File file = new File(folder, fileName);
				BufferedReader buf_reader = null;
				StringBuilder total_string = new StringBuilder();

				try {
					buf_reader = new BufferedReader(new FileReader(file));
					String line;
					while ((line = buf_reader.readLine()) != null)
					{
						total_string.append(line);
						total_string.append('\n');
					}
					buf_reader.close();
					return total_string.toString();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

/**
 * This method reads the string from internal storage. 
 */
protected String readFileInternalStorage(String filename) {
    String ret = " ";

    try {
        if (isSdReadable()) {
            InputStream inputStream = context.openFileInput(filename);

            if ( inputStream != null ) {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                String receiveString = "";
                StringBuilder stringBuilder = new StringBuilder();

                while ( (receiveString = bufferedReader.readLine()) != null ) {
                    stringBuilder.append(receiveString);
                }

                inputStream.close();
                ret = stringBuilder.toString();
            }
        }
    }
    catch (FileNotFoundException e) {
        Log.e("TAG", "File not found: " + e.toString());
    } catch (IOException e) {
        Log.e("TAG", "Can not read file: " + e.toString());
    }catch (Exception e) {
    	e.printStackTrace();
    }
    return ret;
}
/**
* This method writes the string into internal storage.
*/
protected void writeFileInternalStorage(String inputString, String filename) {
	try {
		if (isSdReadable()) {
	    FileOutputStream fos = context.openFileOutput(filename, Context.MODE_PRIVATE);
	    fos.write(inputString.getBytes());
	    fos.flush();
	    fos.close();
		}
	}
	catch (Exception e) {
		e.printStackTrace();
	}
}

}
