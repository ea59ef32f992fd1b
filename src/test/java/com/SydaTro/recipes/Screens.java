package com.SydaTro.recipes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Steps a user takes between the screens, for the tests. */
final class Screens {

	static Intent started(Activity from) {
		// Takes the intent off the queue; a second call returns the next one, or null.
		return shadowOf(from).getNextStartedActivity();
	}

	/** Builds the screen that the last started intent of from names. */
	static <T extends Activity> T follow(Activity from, Class<T> screen) {
		Intent next = started(from);
		// Fails the test when the started screen is not the expected one.
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(screen, next).setup().get();
	}

	static void tapRow(Activity screen, int listId, int position) {
		AdapterView<?> list = screen.findViewById(listId);
		// Clicks with a freshly built row view and passes the position as the row ID.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	static StoriesMainActivity openCategory(int position) {
		// Each call builds a new welcome screen, so no state carries over from an earlier one.
		WelcomeScreenActivity welcome = Robolectric.buildActivity(WelcomeScreenActivity.class).setup().get();
		tapRow(welcome, R.id.gridMenuList, position);
		return follow(welcome, StoriesMainActivity.class);
	}

	static DetailStoryActivity openRecipe(StoriesMainActivity list, int position) {
		tapRow(list, R.id.listLayout, position);
		return follow(list, DetailStoryActivity.class);
	}

	/** Opens the detail screen's + menu and returns its item. */
	static TextView menuItem(Activity detail, int itemId) {
		// Every call opens a new + dialog, so items are taken from the latest one.
		detail.findViewById(R.id.plusBtn).performClick();
		return ShadowDialog.getLatestDialog().findViewById(itemId);
	}

	/** Presses a button of the latest alert dialog, whose click the main looper delivers. */
	static AlertDialog press(int button) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(button).performClick();
		// Callers read the dialog or screen state only after this idle has run the listener.
		ShadowLooper.idleMainLooper();
		return dialog;
	}

	static String text(Activity screen, int viewId) {
		return ((TextView) screen.findViewById(viewId)).getText().toString();
	}
}
