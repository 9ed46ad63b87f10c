/*
 * Links the game to an online contest service, which it uses to check whether a contest is
 * running, offer the contest app through a dialog, and submit scores. Each request is
 * AES-encrypted, Base64- and URL-encoded, and sent as a query string by POST, and each reply is
 * decrypted back into JSON. Shared preferences under "contest" cache the hashed device id, the
 * last status reply and any score kept while offline. setScore only submits after a status check
 * has stored a reply that says the contest is running.
 */
package com.ant.wild.game.smasher.other;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.cyvitec.contest.app.sdk.R;

import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class ContestApp {
	private Context mContext;
	/**
	 * Set only by AsyncScore.onPostExecute, on the UI thread, and returned by setScore.
	 */
	private boolean scoreSubmitted = false;

	/*
	 * keeps the context used for preferences, network checks and the dialog
	 */
	public ContestApp(Context c) {
		mContext = c;

	}

	/**
	 * Background status check that sends the package name and hashed device id, and marks the
	 * contest as running when the reply's result says so.
	 */
	private class CheckContestStatus extends AsyncTask<Void, Void, Void> {
		String url = "http://www.contest-service.example/service/webser/user_check_ws.php?string=";
		boolean status = false;

		@Override
		protected Void doInBackground(Void... params) {

			// "0" marks a missing value; the hashed id is computed once and cached under "imei"
			// for every later request.
			String deveiceid = mContext.getSharedPreferences("contest",
					Context.MODE_PRIVATE).getString("imei", "0");
			if (deveiceid.equals("0")) {
				deveiceid = getHashedDeviceId();
				mContext.getSharedPreferences("contest", Context.MODE_PRIVATE)
						.edit().putString("imei", deveiceid).commit();
			}
			String pname = mContext.getPackageName();
			String parameter = "p_name=" + pname + ";device_id=" + deveiceid;
			String parameters = getEncryptedText(parameter);
			try {
				parameter = post(url + parameters, "");
				parameters = getDecryptedJson(parameter);
				System.out.println("return " + parameters);

				JSONObject job = new JSONObject(parameters);
				String statuss = job.getString("result");
				// The value is unused, but a reply with no username field throws here, so the
				// contest counts as not running and the reply is not stored.
				job.getString("username");
				if (statuss.equalsIgnoreCase("Contest is Running")) {

					status = true;
				}
				// Stores the reply while it is still encrypted; isContestRuuning and getUserName
				// decrypt it again later.
				mContext.getSharedPreferences("contest", Context.MODE_PRIVATE)
						.edit().putString("contestdeatail", parameter).commit();

			} catch (Exception e) {
				e.printStackTrace();
				status = false;
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// The dialog appears only while a contest is running and only when the contest app is
			// not installed.
			if (status && !appInstalledOrNot())
				showContestDialog();
		}
	}

	/**
	 * Submits a score in the background, with params[0] as the level and params[1] as the score,
	 * both as strings.
	 */
	private class AsyncScore extends AsyncTask<String, Void, Void> {
		boolean submitted = false;

		@Override
		protected Void doInBackground(String... params) {

			String url = "http://www.contest-service.example/service/webser/add_global_scores_ws.php?string=";
			String deveiceid = mContext.getSharedPreferences("contest",
					Context.MODE_PRIVATE).getString("imei", "0");
			if (deveiceid.equals("0")) {
				deveiceid = getHashedDeviceId();
				mContext.getSharedPreferences("contest", Context.MODE_PRIVATE)
						.edit().putString("imei", deveiceid).commit();
			}
			String pname = mContext.getPackageName();
			String username = getUserName();
			String parameter = "p_name=" + pname + ";device_id=" + deveiceid
					+ ";level=" + params[0] + ";score=" + params[1]
					+ ";username=" + username;
			String parameters = getEncryptedText(parameter);
			try {
				parameter = post(url + parameters, "");
				parameters = getDecryptedJson(parameter);
				System.out.println("reurnt " + getDecryptedJson(parameter));
				JSONObject job = new JSONObject(parameters);
				String status = job.getString("result");
				if (status.equalsIgnoreCase("Your Score Added Succesfully")) {
					submitted = true;
				}

			} catch (Exception e) {
				e.printStackTrace();
				submitted = false;
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// Copied to the outer flag here, on the UI thread, after the background work has
			// ended.
			scoreSubmitted = submitted;
			super.onPostExecute(result);
		}
	}

	/**
	 * Returns the response body as text, or the exception's message when the request fails; a new
	 * client is made and shut down on every call.
	 */
	public String post(String Url, String values) {
		String s = "0";

		// Create a new HttpClient and Post Header
		HttpParams httpParameters = new BasicHttpParams();

		// Set the timeout in milliseconds until a connection is established.
		int timeoutConnection = 7000;
		HttpConnectionParams.setConnectionTimeout(httpParameters,
				timeoutConnection);
		// Set the default socket timeout (SO_TIMEOUT)
		// in milliseconds which is the timeout for waiting for data.
		int timeoutSocket = 7000;
		HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);

		HttpClient httpclient = new DefaultHttpClient(httpParameters);
		try {

			HttpPost httpPost = new HttpPost(Url);
			HttpResponse httpResponse = httpclient.execute(httpPost);

			HttpEntity entity = httpResponse.getEntity();
			s = EntityUtils.toString(entity);
		} catch (Exception e) {
			e.printStackTrace();
			// On failure the message takes the body's place, so the decryption and JSON parsing
			// that follow fail and the callers treat the request as failed.
			s = e.getMessage();
		}
		httpclient.getConnectionManager().shutdown();
		return s;
	}

	/**
	 * Reads the reply cached by CheckContestStatus; if no reply is stored, or it doesn't decrypt
	 * to JSON with a result field, the exception path returns false.
	 */
	private boolean isContestRuuning() {
		boolean status = false;
		try {

			String parameters = mContext.getSharedPreferences("contest",
					Context.MODE_PRIVATE).getString("contestdeatail", "");
			parameters = getDecryptedJson(parameters);
			JSONObject job = new JSONObject(parameters);
			String statuss = job.getString("result");

			if (statuss.equalsIgnoreCase("Contest is Running")) {
				status = true;

			}
		} catch (Exception e) {
			status = false;

			e.printStackTrace();
		}
		return status;
	}

	/**
	 * Returns the username field of the cached reply, or an empty string when it can't be read.
	 */
	private String getUserName() {
		String username = "";

		try {

			// The default text is only used when no reply has been cached yet.
			String parameters = mContext.getSharedPreferences("contest",
					Context.MODE_PRIVATE).getString("contestdeatail",
					"NXlJJxmbsOecnfHSnMkWP9fahVWRukjkeYumZuSg+UQuh/D3xsw9UOVNOH7Z4GiD");
			parameters = getDecryptedJson(parameters);
			JSONObject job = new JSONObject(parameters);
			String statuss = job.getString("result");
			// The username is taken before the status check, so it is returned even when the
			// contest is not running; the branch below only reads it again.
			username = job.getString("username");
			System.out.println("username=" + username + " status:" + statuss);
			if (statuss.equalsIgnoreCase("Contest is Running")) {
				username = job.getString("username");
				System.out.println("username=" + username);

			}

		} catch (Exception e) {
			username = "";
		}
		return username;

	}

	/**
	 * Hashes the telephony device id with MD5 into 32 lowercase hex characters; the secure Android
	 * ID replaces the device id when that id isn't a nonzero number. Returns null if MD5 is
	 * unavailable.
	 */
	private String getHashedDeviceId() {
		String imei = null;
		String imeinumber = null;
		TelephonyManager telephony = (TelephonyManager) mContext
				.getSystemService(Context.TELEPHONY_SERVICE);
		imeinumber = telephony.getDeviceId();
		if (!isValidIMEI(imeinumber)) {
			imeinumber = Settings.Secure.getString(mContext.getContentResolver(),
					Settings.Secure.ANDROID_ID);
			
		}
		MessageDigest mdEnc;
		try {
			mdEnc = MessageDigest.getInstance("MD5");
			mdEnc.update(imeinumber.getBytes(), 0, imeinumber.length());
			imei = asHex(mdEnc.digest());
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}

		return imei;
	}

	/**
	 * True only for text that parses as a nonzero long; null, non-numeric and zero ids all fall
	 * through to false.
	 */
	private boolean isValidIMEI(String string) {
		try {
		if(Long.valueOf(string)!=0)
			return true;
		}catch (NumberFormatException e) {

		}
		return false;
	}

	private String asHex(byte[] buf) {
		char[] HEX_CHARS = "0123456789abcdef".toCharArray();
		char[] chars = new char[2 * buf.length];
		for (int i = 0; i < buf.length; ++i) {
			// The bytes are masked before the shift so sign extension can't index past the table:
			// byte 0xFF (-1) gives nibbles 15 and 15, producing "ff", and byte 0x3A gives "3a".
			chars[2 * i] = HEX_CHARS[(buf[i] & 0xF0) >>> 4];
			chars[2 * i + 1] = HEX_CHARS[buf[i] & 0x0F];
		}
		return new String(chars);
	}

	public void checkNshowContestDialog() {
		// A zero score is passed, so nothing is saved for later when the device is offline.
		if (checkInternetConnection(0, 0))
			new CheckContestStatus().execute();

	}

	private void showContestDialog() {
		ContestAppDialog dialog = new ContestAppDialog(mContext);
		dialog.show();
	}

	/**
	 * Sends a score only when the contest app is installed, a network is connected and the cached
	 * reply says the contest is running.
	 */
	public boolean setScore(long score, int level) {
		if (appInstalledOrNot()) {
			if (checkInternetConnection(score, level)) {
				if (isContestRuuning()) {

					// A zero score means resend the score kept while offline. For example,
					// setScore(500, 3) while offline stores lastscore3 = 500; a later setScore(0,
					// 3) while online reads 500, clears the key and submits it. If nothing was
					// kept, it returns false.
					if (score == 0) {
						score = mContext.getSharedPreferences("contest", Context.MODE_PRIVATE).getLong("lastscore" + level, 0);
						mContext.getSharedPreferences("contest", Context.MODE_PRIVATE).edit()
								.putLong("lastscore" + level, 0).commit();
						if (score == 0)
							return false;
					}

					new AsyncScore().execute(level + "", score + "");

				}

			}
		}
		// Returns the flag set by the most recent AsyncScore to finish, while the task started
		// above runs asynchronously.
		return scoreSubmitted;

	}

	/**
	 * Connected means the active network exists, is available and is connected. When offline, a
	 * nonzero score is saved under "lastscore" plus the level so setScore can resend it.
	 */
	private boolean checkInternetConnection(long score, int level) {
		boolean status = false;
		ConnectivityManager cm = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		if (cm.getActiveNetworkInfo() != null
				&& cm.getActiveNetworkInfo().isAvailable()
				&& cm.getActiveNetworkInfo().isConnected()) {
			status = true;
		} else {

			if (score != 0) {
				mContext.getSharedPreferences("contest", Context.MODE_PRIVATE)
						.edit().putLong("lastscore" + level, score).commit();
			}

		}

		return status;
	}

	/**
	 * getPackageInfo throws NameNotFoundException when the package is absent, and that is read as
	 * not installed.
	 */
	private boolean appInstalledOrNot() {
		String uri = "com.play.win.contest.prize";
		PackageManager packageManager = mContext.getPackageManager();
		boolean app_installed = false;
		try {
			packageManager.getPackageInfo(uri,
					PackageManager.GET_ACTIVITIES);
			app_installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			app_installed = false;
		}

		return app_installed;
	}

	/**
	 * Dialog that invites the player to install the contest app; install opens its store page and
	 * closes the dialog, while cancel only closes it.
	 */
	private class ContestAppDialog extends Dialog implements View.OnClickListener {

		private TextView mTitle = null;
		private TextView mMessage = null;

		private View v = null;
		private Button noButton;
		private Button installButton;
	
		private final String CONTEST_APP_PNAME = "com.play.win.contest.prize";

		private String APP_TITLE = "";
		private String CONTEST_APP_NAME = "Play N Win";
		private Context mContext;

		public ContestAppDialog(Context context) {
			super(context);
			mContext = context;
			APP_TITLE = mContext.getString(R.string.app_name);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(com.ant.wild.game.smasher.wild.R.layout.contest_dialog);

			v = getWindow().getDecorView();
			getWindow().getAttributes().windowAnimations = com.ant.wild.game.smasher.wild.R.style.Animations_SmileWindow;
			v.setBackgroundResource(android.R.color.transparent);

			mTitle = (TextView) findViewById(com.ant.wild.game.smasher.wild.R.id.dialogTitle);
			mMessage = (TextView) findViewById(com.ant.wild.game.smasher.wild.R.id.dialogMessage);

			noButton = (Button) findViewById(com.ant.wild.game.smasher.wild.R.id.btn_cancel);
			installButton = (Button) findViewById(com.ant.wild.game.smasher.wild.R.id.btn_install);

			noButton.setOnClickListener(this);
			installButton.setOnClickListener(this);

			String title = "<u>" + mContext.getString(R.string.app_name)
					+ "</u>";
			mTitle.setText(Html.fromHtml(title));
			mMessage.setText("Can you beat people in "
					+ APP_TITLE + " then try it with "
					+ CONTEST_APP_NAME + " contest and win lots of prizes.");

		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {

			case com.ant.wild.game.smasher.wild.R.id.btn_install:

				mContext.startActivity(new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("market://details?id="
								+ CONTEST_APP_PNAME)));
				dismiss();

				break;
			case com.ant.wild.game.smasher.wild.R.id.btn_cancel:
				dismiss();
				break;
			}
		}
	}

	/**
	 * Decrypts a Base64 encoded AES text; returns an empty string on failure.
	 */
	private String getDecryptedJson(String encryptedText) {
		// The key's bytes are copied into a 16-byte array, which pads a shorter key with zeros and
		// cuts a longer one, giving an AES-128 key built the same way as in getEncryptedText.
		String key = "YOUR_AES_KEY";
		String query = "";
		try {
			byte[] keyBytes = key.getBytes();
			byte[] keyBytes16 = new byte[16];
			System.arraycopy(keyBytes, 0, keyBytes16, 0,
					Math.min(keyBytes.length, 16));
			// Bad Base64, bad padding and key errors all land in the catch and leave the empty
			// result.
			byte[] cipherBytes = Base64.decode(encryptedText, Base64.DEFAULT);

			SecretKeySpec skeySpec = new SecretKeySpec(keyBytes16, "AES");
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, skeySpec);

			byte[] decrypted = cipher.doFinal(cipherBytes);

			query = new String(decrypted);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return query;
	}

	/**
	 * Encrypts the text with AES and returns it Base64 and URL encoded.
	 */
	private String getEncryptedText(String cleartext) {
		// Uses the same 16-byte key derivation as getDecryptedJson.
		String key = "YOUR_AES_KEY";
		String encryptedText = null;
		try {
			byte[] keyBytes = key.getBytes();
			byte[] keyBytes16 = new byte[16];
			System.arraycopy(keyBytes, 0, keyBytes16, 0,
					Math.min(keyBytes.length, 16));
			byte[] plainBytes = cleartext.getBytes();

			SecretKeySpec skeySpec = new SecretKeySpec(keyBytes16, "AES");
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, skeySpec);

			byte[] encrypted = cipher.doFinal(plainBytes);

			encryptedText = new String(Base64.encode(encrypted, Base64.DEFAULT));

			// URL encoding is needed because Base64 output can contain "+", "/" and "=", and with
			// DEFAULT flags also line breaks, all of which would break the query string.
			encryptedText = URLEncoder.encode(encryptedText, "utf-8");

		} catch (Exception e) {
			e.printStackTrace();
		}
		return encryptedText;

	}
}
