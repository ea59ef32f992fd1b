/*
 * Checks under Robolectric that the splash screen hands over to the welcome screen only once its
 * configured duration has passed, and starts nothing if it is left early. It also checks that the
 * welcome grid shows each category with its title, its icon and, where needed, its lock.
 */
package com.SydaTro.recipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@Test
	public void splashOpensTheWelcomeScreenAfterItsDuration() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
		// The timings below rest on this 2000 ms: 1500 ms falls short of it, and 1500 + 600 = 2100
		// ms passes it.
		assertEquals("2000", splash.getString(R.string.splash_duration));

		ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertFalse(splash.isFinishing());

		ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(WelcomeScreenActivity.class.getName(), next.getComponent().getClassName());
		// The welcome screen must be started with CLEAR_TOP, which is tested by masking that flag
		// bit.
		assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertTrue(splash.isFinishing());

		// A second splash is left with Back and destroyed before its time runs out; idling a full
		// 2000 ms afterwards must still start nothing.
		ActivityController<SplashActivity> left = Robolectric.buildActivity(SplashActivity.class).setup();
		left.get().onBackPressed();
		left.pause().stop().destroy();
		ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
		assertNull(shadowOf(left.get()).getNextStartedActivity());
	}

	@Test
	public void welcomeGridShowsTheCategoriesWithIconsAndLocks() {
		WelcomeScreenActivity welcome = Robolectric.buildActivity(WelcomeScreenActivity.class).setup().get();
		GridView grid = welcome.findViewById(R.id.gridMenuList);
		String[] titles = { "Soups", "Salads", "Desserts" };
		int[] icons = { R.drawable.a, R.drawable.b, R.drawable.c };
		// Only the third category shows its lock icon.
		boolean[] locked = { false, false, true };
		assertEquals(titles.length, grid.getAdapter().getCount());
		for (int i = 0; i < titles.length; i++) {
			View row = grid.getAdapter().getView(i, null, grid);
			assertEquals(titles[i], ((TextView) row.findViewById(R.id.toptext)).getText().toString());
			ImageView icon = row.findViewById(R.id.icon);
			assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
			assertEquals(locked[i], row.findViewById(R.id.lockicon).getVisibility() == View.VISIBLE);
		}
	}
}
