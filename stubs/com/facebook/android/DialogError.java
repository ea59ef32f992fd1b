/*
 * Stand-in for the Facebook SDK's DialogError (see Facebook.java): a sign-in dialog's failure.
 */
package com.facebook.android;

public class DialogError extends Throwable {

	public DialogError(String message) {
		super(message);
	}
}
