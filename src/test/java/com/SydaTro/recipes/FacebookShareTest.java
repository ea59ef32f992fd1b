/*
 * Drives a Facebook post from the recipe detail screens. The first post signs in and stores a
 * token in the shared session. A second detail screen finds that session valid with the same token
 * and posts without a new sign-in. The favourite detail screen posts as well.
 */
package com.SydaTro.recipes;

import static com.SydaTro.recipes.Screens.follow;
import static com.SydaTro.recipes.Screens.menuItem;
import static com.SydaTro.recipes.Screens.openCategory;
import static com.SydaTro.recipes.Screens.openRecipe;
import static com.SydaTro.recipes.Screens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FacebookShareTest {

	private static final String SHARED = "Shared on Facebook wall";

	/** The post runs off the UI thread; its toast comes back through the main looper. */
	private static String postedToast() throws InterruptedException {
		// Gives up after 500 rounds of 10 ms, about five seconds, and returns null, so a lost post
		// fails the equality check instead of hanging the test.
		for (int i = 0; i < 500 && ShadowToast.getTextOfLatestToast() == null; i++) {
			Thread.sleep(10);
			ShadowLooper.idleMainLooper();
		}
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void signsInOncePostsAndReusesTheSavedSession() throws InterruptedException {
		StoriesMainActivity soups = openCategory(0);
		DetailStoryActivity first = openRecipe(soups, 0);
		assertFalse(Utility.mFacebook.isSessionValid());
		menuItem(first, R.id.facebookBtn).performClick();
		assertEquals(SHARED, postedToast());
		String token = Utility.mFacebook.getAccessToken();
		assertNotNull(token);

		// Clearing the toasts means the next wait sees only the new post's toast, not the one
		// already shown.
		ShadowToast.reset();
		DetailStoryActivity second = openRecipe(soups, 1);
		// The session is valid as soon as the second screen opens and still holds the first token,
		// so no second sign-in is needed.
		assertTrue(Utility.mFacebook.isSessionValid());
		assertEquals(token, Utility.mFacebook.getAccessToken());
		menuItem(second, R.id.facebookBtn).performClick();
		assertEquals(SHARED, postedToast());
		assertEquals(token, Utility.mFacebook.getAccessToken());

		ShadowToast.reset();
		// Marking this recipe as a favourite gives the favourites list a row to open.
		menuItem(second, R.id.favoriteBtn).performClick();
		Intent favourites = new Intent().putExtra("table", "tbl_favorite").putExtra("title", "Favorites");
		StoriesFavoriteActivity list = Robolectric.buildActivity(StoriesFavoriteActivity.class, favourites).setup().get();
		tapRow(list, R.id.listLayout, 0);
		menuItem(follow(list, DetailFavouriteActivity.class), R.id.facebookBtn).performClick();
		assertEquals(SHARED, postedToast());
	}
}
