/*
 * Tests the favourites list and the favourite detail screen. When nothing is marked, a dialog
 * closes the list. Otherwise the list shows the marked recipes in the order they were marked,
 * filters them by search text regardless of case, reloads after a removal once the screen comes
 * back, and keeps its search text when recreated. The detail screen steps through the favourites,
 * shares them by mail, SMS and its options menu, and on removal shows the next recipe, then the
 * previous one, then the dialog.
 */
package com.SydaTro.recipes;

import static com.SydaTro.recipes.Screens.follow;
import static com.SydaTro.recipes.Screens.menuItem;
import static com.SydaTro.recipes.Screens.openCategory;
import static com.SydaTro.recipes.Screens.openRecipe;
import static com.SydaTro.recipes.Screens.press;
import static com.SydaTro.recipes.Screens.started;
import static com.SydaTro.recipes.Screens.tapRow;
import static com.SydaTro.recipes.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

	/**
	 * The dialog text shown when the favourites table is empty.
	 */
	private static final String NONE = "No topic has been marked as Favorite";
	/**
	 * The crumble's text, which the list row, the detail screen and the mail and SMS shares all
	 * carry.
	 */
	private static final String CRUMBLE = "Cover sliced apples with rubbed flour, butter and sugar, bake 35 minutes.";

	/** Green Salad, Potato Salad and Apple Crumble, marked from their detail screens' + menu. */
	private static void markThree() {
		StoriesMainActivity salads = openCategory(1);
		menuItem(openRecipe(salads, 0), R.id.favoriteBtn).performClick();
		menuItem(openRecipe(salads, 1), R.id.favoriteBtn).performClick();
		// In the favourites table these land at positions 0 to 2 as Green Salad, Potato Salad and
		// Apple Crumble, and the tests below index them that way.
		menuItem(openRecipe(openCategory(2), 0), R.id.favoriteBtn).performClick();
	}

	private static ActivityController<StoriesFavoriteActivity> openFavourites() {
		WelcomeScreenActivity welcome = Robolectric.buildActivity(WelcomeScreenActivity.class).setup().get();
		welcome.findViewById(R.id.favoriteBtn).performClick();
		// The click only queues the intent, which is checked for the favourites table and then
		// used to build the list screen.
		Intent intent = started(welcome);
		assertEquals("tbl_favorite", intent.getStringExtra("table"));
		return Robolectric.buildActivity(StoriesFavoriteActivity.class, intent).setup();
	}

	private static DetailFavouriteActivity openFavourite(StoriesFavoriteActivity list, int position) {
		tapRow(list, R.id.listLayout, position);
		return follow(list, DetailFavouriteActivity.class);
	}

	/**
	 * Inflates a fresh row view for the position and reads one of its text views; the row on
	 * screen is left alone.
	 */
	private static String row(ListView rows, int position, int viewId) {
		View row = rows.getAdapter().getView(position, null, rows);
		return ((TextView) row.findViewById(viewId)).getText().toString();
	}

	@Test
	public void withoutFavouritesTheDialogClosesTheList() {
		StoriesFavoriteActivity list = openFavourites().get();
		// With no favourites, the dialog appears as soon as the list opens.
		assertEquals(NONE, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		press(AlertDialog.BUTTON_POSITIVE);
		assertTrue(list.isFinishing());
	}

	@Test
	public void listShowsSearchesAndReloadsTheFavourites() {
		markThree();
		ActivityController<StoriesFavoriteActivity> controller = openFavourites();
		StoriesFavoriteActivity list = controller.get();
		ListView rows = list.findViewById(R.id.listLayout);
		assertEquals("Favorites", text(list, R.id.list_head));
		assertEquals(3, rows.getAdapter().getCount());
		assertEquals("Apple Crumble", row(rows, 2, R.id.toptext));
		assertEquals(CRUMBLE, row(rows, 2, R.id.bottomtext));

		TextView search = list.findViewById(R.id.searchEdiText);
		// Filtering ignores case, so SALAD matches both salad titles.
		search.setText("SALAD");
		assertEquals(2, rows.getAdapter().getCount());
		// Cancel empties the filter, and all three rows come back.
		list.findViewById(R.id.cancelButton).performClick();
		assertEquals(3, rows.getAdapter().getCount());

		search.setText("crumble");
		// With only the crumble left after filtering, row 0 must open the crumble, not the first
		// favourite overall.
		DetailFavouriteActivity detail = openFavourite(list, 0);
		assertEquals("Apple Crumble", text(detail, R.id.titleTV));
		menuItem(detail, R.id.favoriteBtn).performClick();
		// Going through stop and restart makes the list reload, so the removed crumble is gone and
		// the two salads remain.
		controller.pause().stop().restart().start().resume();
		assertEquals(2, rows.getAdapter().getCount());
		assertEquals("Green Salad", row(rows, 0, R.id.toptext));
		assertEquals("Potato Salad", row(rows, 1, R.id.toptext));

		search.setText("potato");
		// Recreating the screen keeps the typed search text in the new instance.
		list = controller.recreate().get();
		assertEquals("potato", text(list, R.id.searchEdiText));
		list.findViewById(R.id.backBtn).performClick();
		assertTrue(list.isFinishing());
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void favouriteDetailStepsAndShares() {
		markThree();
		DetailFavouriteActivity detail = openFavourite(openFavourites().get(), 2);
		assertEquals("Apple Crumble", text(detail, R.id.titleTV));
		assertEquals(CRUMBLE, text(detail, R.id.storyTV));
		// The story text starts at the default size of a plain TextView.
		assertEquals(new TextView(detail).getTextSize(), ((TextView) detail.findViewById(R.id.storyTV)).getTextSize(), 0.01);
		// A mail share uses a mailto URI with the title as subject and the text as body, both
		// Uri-encoded.
		String mail = "mailto:?subject=" + Uri.encode("Apple Crumble") + "&body=" + Uri.encode(CRUMBLE);

		// Position 2 is the last favourite, so going forward stays put and shows a toast.
		detail.findViewById(R.id.go_forwardBtn).performClick();
		assertEquals("You are at last Position", ShadowToast.getTextOfLatestToast());
		detail.findViewById(R.id.shareButton).performClick();
		assertEquals(mail, started(detail).getDataString());
		menuItem(detail, R.id.emailBtn).performClick();
		assertEquals(mail, started(detail).getDataString());
		menuItem(detail, R.id.smsBtn).performClick();
		Intent sms = started(detail);
		assertEquals("smsto:", sms.getDataString());
		assertEquals(CRUMBLE, sms.getStringExtra("sms_body"));
		detail.findViewById(R.id.proBtn).performClick();
		assertEquals("http://recipes-vendor.example/droid-recipes2.html", started(detail).getDataString());

		// Going back follows the favourites' order: Potato Salad, then Green Salad. A third press
		// at position 0 only shows a toast.
		detail.findViewById(R.id.go_backwordBtn).performClick();
		assertEquals("Potato Salad", text(detail, R.id.titleTV));
		assertEquals("Mix boiled potatoes with mayonnaise, mustard and chopped chives.", text(detail, R.id.storyTV));
		detail.findViewById(R.id.go_backwordBtn).performClick();
		detail.findViewById(R.id.go_backwordBtn).performClick();
		assertEquals("You are at First Position", ShadowToast.getTextOfLatestToast());
		assertEquals("Green Salad", text(detail, R.id.titleTV));

		Menu menu = new RoboMenu(detail);
		detail.onCreateOptionsMenu(menu);
		// Two items: ID 1 starts a SENDTO share, and ID 2, Exit, finishes the screen.
		assertEquals(2, menu.size());
		detail.onOptionsItemSelected(menu.findItem(1));
		assertEquals(Intent.ACTION_SENDTO, started(detail).getAction());
		assertEquals("Exit", menu.findItem(2).getTitle().toString());
		detail.onOptionsItemSelected(menu.findItem(2));
		assertTrue(detail.isFinishing());
	}

	@Test
	public void removingFavouritesShowsTheNextThenThePreviousThenTheDialog() {
		markThree();
		DetailFavouriteActivity detail = openFavourite(openFavourites().get(), 1);
		StoriesDataBaseHelper db = new StoriesDataBaseHelper(detail);

		// On a favourite the menu offers removal. Removing Potato Salad at position 1 shows the
		// next favourite, Apple Crumble, and resets the salad row's flag to NO.
		TextView item = menuItem(detail, R.id.favoriteBtn);
		assertEquals("Remove From Favorite", item.getText().toString());
		item.performClick();
		assertEquals("Apple Crumble", text(detail, R.id.titleTV));
		assertEquals("NO", db.getSelectedTableDetails("tbl_salads").get(1).getFavorite());

		// The crumble is now last, so removing it shows the previous favourite, Green Salad, and
		// only that one stays in the table.
		menuItem(detail, R.id.favoriteBtn).performClick();
		assertEquals("Green Salad", text(detail, R.id.titleTV));
		assertEquals("NO", db.getSelectedTableDetails("tbl_desserts").get(0).getFavorite());
		List<Stories> left = db.getFavoriteTableDetails("tbl_favorite");
		assertEquals(1, left.size());
		assertEquals("Green Salad", left.get(0).getTitle());

		// Removing the last favourite leaves the table empty, so the query returns null, the title
		// is cleared and the dialog then finishes the screen.
		menuItem(detail, R.id.favoriteBtn).performClick();
		assertNull(db.getFavoriteTableDetails("tbl_favorite"));
		assertEquals("", text(detail, R.id.titleTV));
		assertEquals(NONE, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		press(AlertDialog.BUTTON_POSITIVE);
		assertTrue(detail.isFinishing());
	}
}
