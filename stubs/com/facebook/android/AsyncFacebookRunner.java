/*
 * Stand-in for the Facebook SDK's AsyncFacebookRunner (see Facebook.java): the app only makes
 * one for its session.
 */
package com.facebook.android;

/**
 * Unlike the SDK's class, this stub has no request methods.
 */
public class AsyncFacebookRunner {

	private final Facebook fb;

	public AsyncFacebookRunner(Facebook fb) {
		this.fb = fb;
	}
}
