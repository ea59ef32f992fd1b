/*
 * Builds the store screen activity and then calls its WebViewClient callbacks directly to check
 * each stage. It checks the progress dialog shown at creation, the search page loaded with
 * JavaScript on, and links kept inside the same WebView. It also checks that the dialog closes
 * once a page finishes, and that a load error raises a toast and an alert.
 */
package com.SydaTro.recipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class StoreWebPageTest {

	@Test
	public void showsTheStorePageWithProgressAndErrors() {
		MoreIslamicApp screen = Robolectric.buildActivity(MoreIslamicApp.class).setup().get();
		assertTrue(screen.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		// The latest dialog is the one the activity showed during setup, since nothing else has
		// opened one yet.
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress instanceof ProgressDialog);
		assertTrue(progress.isShowing());

		WebView web = screen.findViewById(R.id.app_webview);
		ShadowWebView shadow = shadowOf(web);
		assertEquals("http://market.android.com/search?q=SydaTro.com", shadow.getLastLoadedUrl());
		assertTrue(web.getSettings().getJavaScriptEnabled());

		WebViewClient client = shadow.getWebViewClient();
		// Returning true means the client handled the link itself, and the next check shows it did
		// so by loading the link in this same view.
		assertTrue(client.shouldOverrideUrlLoading(web, "http://market.android.com/details?id=x"));
		assertEquals("http://market.android.com/details?id=x", shadow.getLastLoadedUrl());
		client.onPageFinished(web, shadow.getLastLoadedUrl());
		assertFalse(progress.isShowing());

		// The toast joins a fixed prefix to the description with no space, while the alert shows
		// the description alone.
		client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "host not found", "http://x");
		assertEquals("Please check this:host not found", ShadowToast.getTextOfLatestToast());
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(alert.isShowing());
		assertEquals("Error", shadowOf(alert).getTitle().toString());
		assertEquals("host not found", shadowOf(alert).getMessage().toString());
		assertEquals("OK", alert.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
	}
}
