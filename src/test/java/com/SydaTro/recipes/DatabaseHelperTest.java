/*
 * Checks the database helper's queries against the data it opens: the employee and story cursors,
 * the type lists, the article columns with and without a category, recipe lookup by title and by
 * ID, the order of recent articles, and the titles of marked favourites. A query that finds
 * nothing is expected to return null rather than an empty list.
 */
package com.SydaTro.recipes;

import static com.SydaTro.recipes.Screens.menuItem;
import static com.SydaTro.recipes.Screens.openCategory;
import static com.SydaTro.recipes.Screens.openRecipe;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

	/**
	 * Each test builds a new helper on the test application; the favourites test expects none to
	 * be marked when it starts.
	 */
	private final StoriesDataBaseHelper db = new StoriesDataBaseHelper(RuntimeEnvironment.getApplication());

	@Test
	public void readsEmployeesAndStories() {
		Cursor employees = db.getEmployees();
		// The cursor is read without moveToFirst, so the helper must return it already placed on
		// its first row.
		assertEquals(2, employees.getCount());
		assertEquals("Ada", employees.getString(employees.getColumnIndex("FirstName")));
		employees.close();

		Cursor story = db.getDetailStory("Cheese");
		assertEquals("Milk set with rennet and left to age.", story.getString(story.getColumnIndex("description")));
		story.close();

		assertEquals(Arrays.asList("0", "1", "0"), db.getTypeList());
		assertEquals(Arrays.asList("0", "0"), db.getFavouriteTypeList());
	}

	@Test
	public void readsArticlesByTheirColumns() {
		assertEquals(Arrays.asList("Add soft herbs at the end", "Keep them sharp", "Heavy bottoms heat evenly",
				"Season as you go"), db.getSubTitleList());
		assertEquals(Arrays.asList("Knives", "Pans"), db.getTitleListWithCategory(1));
		assertEquals(Arrays.asList("Add soft herbs at the end", "Season as you go"), db.getSubTitleListWithCategory(2));
		assertEquals(Arrays.asList("knives.html", "pans.html", "herbs.html", "salt.html"), db.getAddressList());
		assertEquals(Arrays.asList("Knives", "Pans", "Herbs", "Salt"), db.getWebViewHeading());
		assertEquals(Arrays.asList("Keep them sharp", "Add soft herbs at the end"), db.getFavouriteSubTitleList());
		// A category with no articles gives null, not an empty list.
		assertNull(db.getTitleListWithCategory(9));
	}

	@Test
	public void findsRecipesByTitleAndId() {
		assertEquals(Arrays.asList("3"), db.getIdOfTitle("tbl_soups", "Onion Soup"));
		assertEquals(Arrays.asList("Cook sliced onions slowly until brown, add stock and thyme, simmer 30 minutes."),
				db.getTitleDetail("tbl_soups", "3"));
		// An ID with no recipe in the table likewise gives null.
		assertNull(db.getTitleDetail("tbl_soups", "99"));
	}

	@Test
	public void setRecentPutsTheArticleFirst() {
		assertEquals("Herbs", db.getRecentTitleList().get(0));
		assertEquals(3, db.getRecentTitleList().size());

		// A known address returns true and moves that article to the head of both recent lists. An
		// unknown address returns false and leaves the order as it was.
		assertTrue(db.setRecent("knives.html"));
		assertEquals("Knives", db.getRecentTitleList().get(0));
		assertEquals("Keep them sharp", db.getRecentSubTitleList().get(0));

		List<String> before = db.getRecentTitleList();
		assertFalse(db.setRecent("nowhere.html"));
		assertEquals(before, db.getRecentTitleList());
	}

	@Test
	public void listsTheTitlesOfMarkedFavourites() {
		// Null before anything is marked. The result then follows the order of marking: position 2
		// is marked before position 0, so the mousse comes before the crumble.
		assertNull(db.getFavouriteTitleList());
		StoriesMainActivity desserts = openCategory(2);
		menuItem(openRecipe(desserts, 2), R.id.favoriteBtn).performClick();
		menuItem(openRecipe(desserts, 0), R.id.favoriteBtn).performClick();
		assertEquals(Arrays.asList("Chocolate Mousse", "Apple Crumble"), db.getFavouriteTitleList());
	}
}
