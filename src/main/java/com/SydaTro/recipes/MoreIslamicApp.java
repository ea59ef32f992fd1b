/*
 * Shows a store search page inside an in-app WebView with JavaScript turned on, covering the load
 * with a progress dialog. The WebViewClient keeps link clicks inside the view and dismisses the
 * progress dialog when a page finishes. On a load error, it shows both a toast and an alert with
 * the error description. onDestroy dismisses the dialog and destroys the view.
 */
package com.SydaTro.recipes;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

public class MoreIslamicApp extends Activity {
	private static final String TAG = "visit Eslamic App";
	private WebView mWebView;
	private ProgressDialog progressBar;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.visit_islamic_app);

		mWebView = (WebView) findViewById(R.id.app_webview);
		
		WebSettings settings = mWebView.getSettings();
		settings.setJavaScriptEnabled(true);
		mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		// A single alert is created up front and reused, so each later error replaces its title
		// and message rather than stacking new dialogs.
		final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		// Shown before loadUrl so that it covers the first load; onPageFinished checks isShowing
		// because every later page finish also calls it.
		progressBar = ProgressDialog.show(this, "Stories of Prophets", "Loading...");

		// We need to subclass WebViewClient so that any URL clicks after the initial page
		// get handled within the WebView, instead of launching a separate browser Activity.
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Log.i(TAG, "Processing webview url click...");
				
				view.loadUrl(url);
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				Log.i(TAG, "Finished loading URL: " + url);
				
				if (progressBar.isShowing()) {
					progressBar.dismiss();
				}
			}
			
			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				Log.e(TAG, "Error: " + description);
				
				Toast.makeText(getApplicationContext(), "Please check this:" + description, Toast.LENGTH_SHORT).show();
				alertDialog.setTitle("Error");
				alertDialog.setMessage(description);
				alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// The OK button only closes the alert, leaving the page as it is.
						return;
					}
				});
				alertDialog.show();		
			}
		});

		mWebView.loadUrl("http://market.android.com/search?q=SydaTro.com");
	}

	// Closing the screen mid-load closes the progress dialog and stops the page, so no error
	// alert comes after.
	@Override
	protected void onDestroy() {
		progressBar.dismiss();
		mWebView.destroy();
		super.onDestroy();
	}

}
