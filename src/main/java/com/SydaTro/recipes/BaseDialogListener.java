package com.SydaTro.recipes;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook.DialogListener;
import com.facebook.android.FacebookError;

/**
 * A Facebook dialog listener whose subclasses write only onComplete; errors and cancels are
 * logged.
 */
public abstract class BaseDialogListener implements DialogListener {

	/**
	 * Errors are only printed to the stack trace; subclasses override these methods to show or
	 * handle them.
	 */
	public void onFacebookError(FacebookError e) {
		e.printStackTrace();
	}

	public void onError(DialogError e) {
		e.printStackTrace();
	}

	/**
	 * A cancelled dialog needs no handling, so nothing is logged.
	 */
	public void onCancel() {
	}
}
