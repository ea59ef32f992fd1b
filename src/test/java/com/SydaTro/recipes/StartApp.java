/*
 * Resolves the app's launcher activity through the package manager and builds it under
 * Robolectric. It then advances the main looper by the splash duration so the splash can start its
 * successor. That successor is built from the captured intent, and its grid adapter is walked row
 * by row.
 */
package com.SydaTro.recipes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;


import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as the launcher would, with Robolectric as the device, and prints the welcome
 * screen: each category and whether its lock shows. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// Returns null when no activity in the package handles MAIN with LAUNCHER, and the next
		// line then throws NullPointerException.
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(launch, 0);
		launch.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
		// setup() runs create, start and resume; asSubclass throws ClassCastException if the
		// resolved class is not an Activity.
		Activity splash = Robolectric.buildActivity(
				Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
		int duration = Integer.parseInt(splash.getString(R.string.splash_duration));
		// Runs each task posted to the main looper that falls due within that many milliseconds,
		// so a value of 3000 moves the clock three seconds.
		ShadowLooper.idleMainLooper(duration, TimeUnit.MILLISECONDS);

		// Null if the splash started nothing while the looper ran.
		Intent next = shadowOf(splash).getNextStartedActivity();
		Activity welcome = Robolectric.buildActivity(
				Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
				.setup().get();
		System.out.println(splash.getClass().getSimpleName() + " -> " + welcome.getClass().getSimpleName());
		GridView grid = welcome.findViewById(R.id.gridMenuList);
		ListAdapter adapter = grid.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, grid);
			String title = ((TextView) row.findViewById(R.id.toptext)).getText().toString();
			// A lock icon that is INVISIBLE or GONE both print the row as unlocked.
			boolean locked = row.findViewById(R.id.lockicon).getVisibility() == View.VISIBLE;
			System.out.println(title + (locked ? "  [locked]" : ""));
		}
	}
}
