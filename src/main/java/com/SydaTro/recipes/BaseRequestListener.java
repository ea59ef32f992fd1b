package com.SydaTro.recipes;

import android.util.Log;

import com.facebook.android.FacebookError;

/**
 * A Facebook request listener: subclasses handle the answer in onComplete; an error answer is
 * logged unless they handle it too.
 */
public abstract class BaseRequestListener {

	public abstract void onComplete(String response, Object state);

	/**
	 * Logs under the "Facebook" tag, then prints the stack trace; state is not used here.
	 */
	public void onFacebookError(FacebookError e, final Object state) {
		Log.e("Facebook", e.getMessage());
		e.printStackTrace();
	}
}
