/*
 * Tests the recipe screens: the store and maker buttons on each screen, opening a category's list,
 * case-insensitive search with cancel, rows locked from position 20 on, the detail's text-size
 * seek bar and forward and back steps, mail and SMS sharing, and adding and removing a favourite
 * from the detail screen's + menu.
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RecipeJobsTest {

	/**
	 * Dialog text for any recipe at position 20 or later.
	 */
	private static final String LOCKED = "This content is locked. To unlock it get the pro version.";
	/**
	 * The pro version's store listing, opened by the locked dialog's positive button and by the
	 * favourites list's button.
	 */
	private static final String PRO_LISTING = "market://details?id=com.SydaTro.RecipesCollectionPro";
	private static final String TOMATO = "Soften an onion in oil, add chopped tomatoes & stock, simmer 20 minutes and blend.";

	/**
	 * Clicks the button and expects exactly one ACTION_VIEW intent carrying the given URI.
	 */
	private static void assertOpens(Activity screen, int buttonId, String uri) {
		screen.findViewById(buttonId).performClick();
		Intent intent = started(screen);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(uri, intent.getDataString());
	}

	@Test
	public void storeAndMakerLinksOpenTheirPages() {
		WelcomeScreenActivity welcome = Robolectric.buildActivity(WelcomeScreenActivity.class).setup().get();
		assertOpens(welcome, R.id.unlockAllBtn, "market://details?id=com.example.recipescollectionpro");
		assertOpens(welcome, R.id.moreAppButton, "http://apps.example/droid-recipes2.html");

		StoriesMainActivity list = openCategory(0);
		assertOpens(list, R.id.moreAppButtton, "http://appmaker.example/droid-recipes2.html");
		assertOpens(openRecipe(list, 0), R.id.proBtn, "http://vendor.example/droid-recipes2.html");

		welcome.findViewById(R.id.favoriteBtn).performClick();
		// The favourites list's button opens the pro listing, not a maker page like the other
		// screens.
		assertOpens(follow(welcome, StoriesFavoriteActivity.class), R.id.moreAppButtton, PRO_LISTING);
	}

	@Test
	public void categoryOpensItsRecipeList() {
		WelcomeScreenActivity welcome = Robolectric.buildActivity(WelcomeScreenActivity.class).setup().get();
		tapRow(welcome, R.id.gridMenuList, 1);
		// Peeking leaves the intent queued so that follow can take it afterwards.
		Intent intent = shadowOf(welcome).peekNextStartedActivity();
		assertEquals("tbl_salads", intent.getStringExtra("table"));
		// The grid position travels as tbl_position; the -1 default would show that the extra is
		// missing.
		assertEquals(1, intent.getIntExtra("tbl_position", -1));

		StoriesMainActivity list = follow(welcome, StoriesMainActivity.class);
		assertEquals("Salads", text(list, R.id.list_head));
		ListView rows = list.findViewById(R.id.listLayout);
		assertEquals(3, rows.getAdapter().getCount());
		View row = rows.getAdapter().getView(1, null, rows);
		assertEquals("Potato Salad", ((TextView) row.findViewById(R.id.toptext)).getText().toString());
		assertEquals("Mix boiled potatoes with mayonnaise, mustard and chopped chives.",
				((TextView) row.findViewById(R.id.bottomtext)).getText().toString());

		list.findViewById(R.id.backBtn).performClick();
		assertTrue(list.isFinishing());
	}

	@Test
	public void searchFiltersTheListAndOpensTheMatch() {
		StoriesMainActivity list = openCategory(0);
		ListView rows = list.findViewById(R.id.listLayout);
		TextView search = list.findViewById(R.id.searchEdiText);

		// Mixed case still matches, because filtering compares titles through Stories.toString
		// regardless of case.
		search.setText("rICE");
		assertEquals(1, rows.getAdapter().getCount());
		assertEquals("Rice Soup", rows.getAdapter().getItem(0).toString());
		// Row 0 of the filtered list must open Rice Soup, so the detail gets the filtered recipe,
		// not the table's first.
		DetailStoryActivity detail = openRecipe(list, 0);
		assertEquals("Rice Soup", text(detail, R.id.titleTV));
		assertEquals("Cook rice in chicken stock with lemon juice and a beaten egg.", text(detail, R.id.storyTV));
		detail.findViewById(R.id.shareButton).performClick();
		// The mail subject is Uri-encoded, with the space becoming %20.
		assertTrue(started(detail).getDataString().startsWith("mailto:?subject=Rice%20Soup&"));
		menuItem(detail, R.id.favoriteBtn).performClick();
		assertEquals("Rice Soup", new StoriesDataBaseHelper(detail).getFavoriteTableDetails("tbl_favorite").get(0).getTitle());

		search.setText("zzz");
		// A search with no match leaves zero rows.
		assertEquals(0, rows.getAdapter().getCount());
		list.findViewById(R.id.cancelButton).performClick();
		assertEquals("", search.getText().toString());
		// Cancel clears the field and brings back all 22 soups.
		assertEquals(22, rows.getAdapter().getCount());
	}

	@Test
	public void rowsFromTwentyOnAreLocked() {
		StoriesMainActivity list = openCategory(0);
		// Position 20, the 21st row, is the first locked one: tapping it opens the dialog instead
		// of the detail.
		tapRow(list, R.id.listLayout, 20);
		assertEquals(LOCKED, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// The negative button just closes the dialog and starts nothing.
		assertFalse(press(AlertDialog.BUTTON_NEGATIVE).isShowing());
		assertNull(started(list));

		tapRow(list, R.id.listLayout, 21);
		// The positive button opens the pro listing.
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals(PRO_LISTING, started(list).getDataString());

		// Position 19 is the last open recipe and still opens normally.
		assertEquals("Broccoli Soup", text(openRecipe(list, 19), R.id.titleTV));
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void detailShowsSizesAndStepsThroughTheRecipes() {
		StoriesMainActivity list = openCategory(0);
		DetailStoryActivity detail = openRecipe(list, 0);
		assertEquals("Tomato Soup", text(detail, R.id.titleTV));
		assertEquals(TOMATO, text(detail, R.id.storyTV));
		assertEquals(new TextView(detail).getTextSize(), ((TextView) detail.findViewById(R.id.storyTV)).getTextSize(), 0.01);

		((SeekBar) detail.findViewById(R.id.seekBar1)).setProgress(30);
		// The seek bar's progress is read as a size in sp, so 30 sp at xhdpi density 2 gives 60
		// px.
		float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 30,
				RuntimeEnvironment.getApplication().getResources().getDisplayMetrics());
		assertEquals(size, ((TextView) detail.findViewById(R.id.storyTV)).getTextSize(), 0.01);

		// At the first recipe, going back only shows a toast.
		detail.findViewById(R.id.go_backwordBtn).performClick();
		assertEquals("You are at First Position", ShadowToast.getTextOfLatestToast());
		detail.findViewById(R.id.go_forwardBtn).performClick();
		assertEquals("Lentil Soup", text(detail, R.id.titleTV));
		assertEquals("Simmer red lentils with onion, carrot and cumin in stock until soft, then season.",
				text(detail, R.id.storyTV));
		detail.findViewById(R.id.go_backwordBtn).performClick();
		assertEquals("Tomato Soup", text(detail, R.id.titleTV));

		// Going forward from position 19 would reach the locked position 20, so the dialog shows
		// and the title stays on Broccoli Soup.
		DetailStoryActivity twentieth = openRecipe(list, 19);
		twentieth.findViewById(R.id.go_forwardBtn).performClick();
		assertEquals(LOCKED, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals("Broccoli Soup", text(twentieth, R.id.titleTV));

		// Salads has three recipes, so going forward from position 2 only shows the last-position
		// toast.
		DetailStoryActivity lastSalad = openRecipe(openCategory(1), 2);
		lastSalad.findViewById(R.id.go_forwardBtn).performClick();
		assertEquals("You are at last Position", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void recipeIsSharedByMailAndSms() {
		DetailStoryActivity detail = openRecipe(openCategory(0), 0);
		String mail = "mailto:?subject=" + Uri.encode("Tomato Soup") + "&body=" + Uri.encode(TOMATO);

		detail.findViewById(R.id.shareButton).performClick();
		Intent share = started(detail);
		assertEquals(Intent.ACTION_SENDTO, share.getAction());
		assertEquals(mail, share.getDataString());

		menuItem(detail, R.id.emailBtn).performClick();
		assertEquals(mail, started(detail).getDataString());

		// An SMS share uses a bare smsto: URI and passes the recipe text in the sms_body extra.
		menuItem(detail, R.id.smsBtn).performClick();
		Intent sms = started(detail);
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("smsto:", sms.getDataString());
		assertEquals(TOMATO, sms.getStringExtra("sms_body"));

		// Cancel closes the share dialog without starting anything.
		menuItem(detail, R.id.cancelBtn).performClick();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertNull(started(detail));
	}

	@Test
	public void menuAddsAndRemovesTheFavourite() {
		DetailStoryActivity detail = openRecipe(openCategory(1), 1);
		StoriesDataBaseHelper db = new StoriesDataBaseHelper(detail);

		// The menu label tracks the recipe's flag: Add while it is not a favourite, Remove once it
		// is.
		TextView item = menuItem(detail, R.id.favoriteBtn);
		assertEquals("Add to Favorite", item.getText().toString());
		item.performClick();
		List<Stories> favourites = db.getFavoriteTableDetails("tbl_favorite");
		assertEquals(1, favourites.size());
		assertEquals("Potato Salad", favourites.get(0).getTitle());
		// The favourite row records its source table, and that table's row is flagged YES.
		assertEquals("tbl_salads", favourites.get(0).getTableName());
		assertEquals("YES", db.getSelectedTableDetails("tbl_salads").get(1).getFavorite());

		item = menuItem(detail, R.id.favoriteBtn);
		assertEquals("Remove From Favorite", item.getText().toString());
		item.performClick();
		// Removing the only favourite empties the table, so the query returns null, and the source
		// row goes back to NO.
		assertNull(db.getFavoriteTableDetails("tbl_favorite"));
		assertEquals("NO", db.getSelectedTableDetails("tbl_salads").get(1).getFavorite());
	}
}
