/*
 * Stand-in for the Facebook SDK's Facebook class, which signs in and calls the Graph API on
 * Facebook's servers; neither can be had here. Only the members that the app calls: authorize
 * grants a session at once, and request answers in the Graph API's JSON, keeping the feed posts
 * in this process. Like any network call on Android, request throws on the main thread.
 */
package com.facebook.android;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.os.NetworkOnMainThreadException;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Facebook {

	private static final long SESSION_SECONDS = 60 * 60;
	private static final List<String> feed = new ArrayList<String>();

	private final String mAppId;
	private String mAccessToken;
	private long mAccessExpires;

	public Facebook(String appId) {
		mAppId = appId;
	}

	public interface DialogListener {

		public void onComplete(Bundle values);

		public void onFacebookError(FacebookError e);

		public void onError(DialogError e);

		public void onCancel();
	}

	public boolean isSessionValid() {
		return mAccessToken != null
				&& (mAccessExpires == 0 || System.currentTimeMillis() < mAccessExpires);
	}

	public void authorize(Activity activity, String[] permissions, int activityCode,
			DialogListener listener) {
		mAccessToken = mAppId + "|" + UUID.randomUUID();
		mAccessExpires = System.currentTimeMillis() + SESSION_SECONDS * 1000;
		Bundle values = new Bundle();
		values.putString("access_token", mAccessToken);
		values.putString("expires_in", String.valueOf(SESSION_SECONDS));
		listener.onComplete(values);
	}

	public String request(String graphPath) {
		return request(graphPath, new Bundle(), "GET");
	}

	public String request(String graphPath, Bundle parameters, String httpMethod) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			throw new NetworkOnMainThreadException();
		}
		if (!isSessionValid()) {
			return error("OAuthException", "An active access token is needed for " + graphPath);
		}
		// The id comes from the token, so each new authorize gives a different user id.
		String userId = String.valueOf(mAccessToken.hashCode() & Integer.MAX_VALUE);
		if (graphPath.equals("me")) {
			return new JSONObject(Collections.singletonMap("id", userId)).toString();
		}
		if (graphPath.equals("me/feed") && httpMethod.equals("POST")) {
			synchronized (feed) {
				feed.add(parameters.getString("message"));
				return new JSONObject(Collections.singletonMap("id", userId + "_" + feed.size()))
						.toString();
			}
		}
		// Any other path or method gets a Graph error answer instead of reaching a server.
		return error("GraphMethodException", "Unsupported " + httpMethod + " request: " + graphPath);
	}

	private static String error(String type, String message) {
		Map<String, String> error = new HashMap<String, String>();
		error.put("type", type);
		error.put("message", message);
		return new JSONObject(Collections.singletonMap("error", error)).toString();
	}

	public String getAccessToken() {
		return mAccessToken;
	}

	public void setAccessToken(String token) {
		mAccessToken = token;
	}

	public long getAccessExpires() {
		return mAccessExpires;
	}

	public void setAccessExpires(long time) {
		mAccessExpires = time;
	}
}
