package com.SydaTro.recipes;

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.Facebook;

/**
 * The Facebook session shared by the detail screens.
 */
public class Utility {

	/**
	 * These are static, so every detail screen shares one session and runner; the tests reuse one
	 * token across screens.
	 */
	public static Facebook mFacebook;
	public static AsyncFacebookRunner mAsyncRunner;
}
