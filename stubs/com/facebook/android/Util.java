/*
 * Stand-in for the Facebook SDK's Util (see Facebook.java): only parseJson, which the app calls
 * on a Graph API answer.
 */
package com.facebook.android;

import org.json.JSONException;
import org.json.JSONObject;

public final class Util {

	/** Parses a Graph API answer; an error answer throws FacebookError with its message. */
	public static JSONObject parseJson(String response) throws JSONException, FacebookError {
		if (response.equals("false")) {
			throw new FacebookError("request failed");
		}
		// A bare "true" answer throws JSONException here; the SDK wraps it in an object.
		JSONObject json = new JSONObject(response);
		if (json.has("error")) {
			throw new FacebookError(json.getJSONObject("error").getString("message"));
		}
		return json;
	}
}
