/*
 * Reads and updates a prebuilt SQLite database that SQLiteAssetHelper ships with the app, and
 * exposes its tables as lists and cursors. Most list methods follow the same path: open the
 * database, run one query, copy one column or several columns of each row into a new list, then
 * close the cursor and the database in a finally block. They return null rather than an empty list
 * when there are no rows or anything throws. getEmployees and getDetailStory instead hand back an
 * open cursor that the caller must close. Favorite state lives in two places, the Favorite column
 * of a verse table and a copy row in tbl_favorite, and the favorite setters change both together,
 * while recent-view state is the subcategory column of Articles, which setRecent writes and the
 * recent lists sort on.
 */
package com.SydaTro.recipes;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

/**
 * Keeps no state of its own beyond what the base helper holds; every method obtains the database
 * afresh through getReadableDatabase or getWritableDatabase.
 */
public class StoriesDataBaseHelper extends SQLiteAssetHelper {

	/**
	 * Name of the database file that the asset helper looks for among the app's bundled assets and
	 * copies into app storage on first open.
	 */
	private static final String DATABASE_NAME = "mydatabase";
	/**
	 * Version handed to the helper, which compares it with the stored database version when
	 * deciding on upgrades, so a changed shipped schema needs a higher number.
	 */
	private static final int DATABASE_VERSION = 1;
	public StoriesDataBaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * Returns an open cursor positioned on the first row, or past the end if Employees is empty;
	 * the caller owns it and must close it.
	 */
	public Cursor getEmployees() {
		SQLiteDatabase database = getReadableDatabase();
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();

		// "0 _id" selects the constant 0 under the alias _id, giving the cursor the _id column
		// that Android cursor adapters require; every row therefore carries _id 0.
		String[] sqlSelect = {"0 _id", "FirstName", "LastName"};
		String sqlTables = "Employees";

		qb.setTables(sqlTables);
		Cursor c = qb.query(database, sqlSelect, null, null, null, null, null);

		c.moveToFirst();
		return c;
	}
	
	
	/**
	 * Builds one Tables object per row of tbl_allTableList, copying five named columns into its
	 * setters.
	 */
	public ArrayList<Tables> getTableList()
    {
        ArrayList<Tables> titleList = null;
        SQLiteDatabase myDatabase = this.getReadableDatabase();
        Cursor cursor = null;
        try
        {
            String queryString = "SELECT * FROM tbl_allTableList";
            cursor = myDatabase.rawQuery(queryString, null );
            // moveToFirst is false for an empty result, so the list stays null and an empty table
            // is reported the same way as a failure.
            if (cursor != null && cursor.moveToFirst())
            {
                titleList = new ArrayList<Tables>();
                do
                {
	            	Tables table=new Tables();
	                // ListID is read as an integer and stored as its decimal text, so 7 becomes
	                // "7".
	                table.setTableId(String.valueOf(cursor.getInt(cursor.getColumnIndex("ListID"))));
	                table.setTableName(cursor.getString(cursor.getColumnIndex("ListTableName")));
	                table.setTitle(cursor.getString(cursor.getColumnIndex("Title")));
	                table.setPurchase(cursor.getString(cursor.getColumnIndex("PurchaseCheck")));
	                table.setIdentifier(cursor.getString(cursor.getColumnIndex("Identifier")));
	                
                    titleList.add(table);
                }while (cursor.moveToNext());
                System.out.println("it comes in TitleList");
            }
        }
        catch (Exception e) {
        	e.printStackTrace();
        	// A failure partway through drops the rows already collected, so callers never receive
        	// a partial list.
        	titleList = null;
        }
        finally
        {
        	// The finally block runs on every path, including after an exception, so the cursor is
        	// closed whether or not the loop finished.
        	if(cursor != null && ! cursor.isClosed())
    		{
    			cursor.deactivate();
    			cursor.close();
    		}
        	
    		if(myDatabase != null)
    		{
    			// Closes the helper's database; the next getReadableDatabase call on this helper
    			// opens it again.
    			myDatabase.close();
    		}
        }
        System.out.println("TitleList is: " + titleList);
        return titleList;
    }
	
	
	/**
	 * TABLENAME is spliced into the SQL text because SQLite cannot bind a table name as a
	 * parameter, so it must be an exact table name having VerseID, VerseTitle, VerseDetail and
	 * Favorite columns, or the read fails and null is returned.
	 */
	public ArrayList<Stories> getSelectedTableDetails(String TABLENAME)
    {
        ArrayList<Stories> titleList = null;
        SQLiteDatabase myDatabase = this.getReadableDatabase();
        Cursor cursor = null;
        try
        {
            String queryString = "SELECT * FROM " +TABLENAME;
            cursor = myDatabase.rawQuery(queryString, null );
            if (cursor != null && cursor.moveToFirst())
            {
                titleList = new ArrayList<Stories>();
                do
                {
	            	Stories story=new Stories();
	                story.setId(cursor.getString(cursor.getColumnIndex("VerseID")));
	                story.setTitle(cursor.getString(cursor.getColumnIndex("VerseTitle")));
	                story.setDetail(cursor.getString(cursor.getColumnIndex("VerseDetail")));
	                // Favorite holds the text that setFavourite and the unfavorite methods write,
	                // "YES" or "NO".
	                story.setFavorite(cursor.getString(cursor.getColumnIndex("Favorite")));
                    titleList.add(story);
                }while (cursor.moveToNext());
                System.out.println("it comes in TitleList");
            }
        }
        catch (Exception e) {
        	e.printStackTrace();
        	titleList = null;
        }
        finally
        {
        	if(cursor != null && ! cursor.isClosed())
    		{
    			cursor.deactivate();
    			cursor.close();
    		}
        	
    		if(myDatabase != null)
    		{
    			myDatabase.close();
    		}
        }
        System.out.println("TitleList is: " + titleList);
        return titleList;
    }
	
	
	/**
	 * Same as getSelectedTableDetails but also reads TableName, a column that setFavourite fills
	 * in tbl_favorite rows, so the table passed here needs that column.
	 */
	public ArrayList<Stories> getFavoriteTableDetails(String TABLENAME)
    {
        ArrayList<Stories> titleList = null;
        SQLiteDatabase myDatabase = this.getReadableDatabase();
        Cursor cursor = null;
        try
        {
            String queryString = "SELECT * FROM "+TABLENAME;
            cursor = myDatabase.rawQuery(queryString, null );
            if (cursor != null && cursor.moveToFirst())
            {
                titleList = new ArrayList<Stories>();
                do
                {
	            	Stories story=new Stories();
	                story.setId(cursor.getString(cursor.getColumnIndex("VerseID")));
	                story.setTitle(cursor.getString(cursor.getColumnIndex("VerseTitle")));
	                story.setDetail(cursor.getString(cursor.getColumnIndex("VerseDetail")));
	                story.setFavorite(cursor.getString(cursor.getColumnIndex("Favorite")));
	                // TableName records which verse table the favorite came from, the value
	                // setNotFavourite and removeFavourite need to clear the flag there.
	                story.setTableName(cursor.getString(cursor.getColumnIndex("TableName")));
                    titleList.add(story);
                }while (cursor.moveToNext());
                System.out.println("it comes in TitleList");
            }
        }
        catch (Exception e) {
        	e.printStackTrace();
        	titleList = null;
        }
        finally
        {
        	if(cursor != null && ! cursor.isClosed())
    		{
    			cursor.deactivate();
    			cursor.close();
    		}
        	
    		if(myDatabase != null)
    		{
    			myDatabase.close();
    		}
        }
        System.out.println("TitleList is: " + titleList);
        return titleList;
    }
	
	
	
    public Cursor getDetailStory(final String TITLE) throws SQLException 
    {
        SQLiteDatabase myDatabase = this.getReadableDatabase();
        // String.valueOf turns a null TITLE into the four-letter text "null", which is then
        // matched literally rather than as SQL NULL; DISTINCT drops identical result rows.
        Cursor mCursor = myDatabase.query(true, "Stories", new String[] {"_id","no","title","image","description"},"title=?",new String[] {String.valueOf(TITLE)},null,null,null,null);
        if (mCursor != null) 
        {
                // A fresh cursor sits before the first row, so one moveToNext lands on the first
                // match; with no match it moves past the end, and callers must check before
                // reading.
                mCursor.moveToNext();
        }
        return mCursor;
    }
	
	

  /**
   * Reads column index 5 of each Articles row by position, so the result depends on the column
   * order of the Articles table; rows come sorted by its name column.
   */
  public ArrayList<String> getSubTitleList()
    {
	    SQLiteDatabase myDatabase = this.getReadableDatabase();
        ArrayList<String> subTitleList = null;
        Cursor cursor = null;
        try
        {
            String queryString = "SELECT * FROM Articles Order by name";
            cursor = myDatabase.rawQuery(queryString, null );
            if (cursor != null && cursor.moveToFirst())
            {
                subTitleList = new ArrayList<String>();
                do
                {
                    // new String copies the value; a NULL cell makes getString return null and the
                    // copy throw, which the catch turns into a null result for the whole list.
                    String str = new String(cursor.getString(5));
                    subTitleList.add(str);
                }while (cursor.moveToNext());
                System.out.println("it comes in SubTitleList");
            }
        }
        catch (Exception e) {
        	e.printStackTrace();
        	subTitleList = null;
        }
        finally
        {
        	if(cursor != null && ! cursor.isClosed())
    		{
    			cursor.deactivate();
    			cursor.close();
    		}
        	
    		if(myDatabase != null)
    		{
    			myDatabase.close();
    		}
        }
        return subTitleList;
    }

/**
 * Takes an int, so the concatenated SQL can only contain a number, e.g. num 3 gives "categories
 * =3"; returns the same positional column as getSubTitleList.
 */
public ArrayList<String> getSubTitleListWithCategory(int num)
{
    SQLiteDatabase myDatabase = this.getReadableDatabase();
    ArrayList<String> subTitleList = null;
    Cursor cursor = null;
    try
    {
        String queryString = "SELECT * FROM Articles Where categories =" + num;
        cursor = myDatabase.rawQuery(queryString, null );
        if (cursor != null && cursor.moveToFirst())
        {
            subTitleList = new ArrayList<String>();
            do
            {
                String str = new String(cursor.getString(5));
                subTitleList.add(str);
            }while (cursor.moveToNext());
        }
    }
    catch (Exception e) {
    	e.printStackTrace();
    	subTitleList = null;
    }
    finally
    {
    	if(cursor != null && ! cursor.isClosed())
		{
			cursor.deactivate();
			cursor.close();
		}
    	
		if(myDatabase != null)
		{
			myDatabase.close();
		}
    }
    System.out.println("CategorySubTitleList is: " + subTitleList);
    return subTitleList;
}


/**
 * Runs the same category filter but reads column index 3, so together with
 * getSubTitleListWithCategory it yields two different columns of the same rows.
 */
public ArrayList<String> getTitleListWithCategory(int num)
{
	SQLiteDatabase myDatabase = this.getReadableDatabase();
    ArrayList<String> subTitleList = null;
    Cursor cursor = null;
    try
    {
        String queryString = "SELECT * FROM Articles Where categories =" + num;
        cursor = myDatabase.rawQuery(queryString, null );
        if (cursor != null && cursor.moveToFirst())
        {
            subTitleList = new ArrayList<String>();
            do
            {
                String str = new String(cursor.getString(3));
                subTitleList.add(str);
            }while (cursor.moveToNext());
        }
    }
    catch (Exception e) {
    	e.printStackTrace();
    	subTitleList = null;
    }
    finally
    {
    	if(cursor != null && ! cursor.isClosed())
		{
			cursor.deactivate();
			cursor.close();
		}
    	
		if(myDatabase != null)
		{
			myDatabase.close();
		}
    }
    System.out.println("CategoryTitleList is: " + subTitleList);
    return subTitleList;
}


/**
 * Table is spliced into the SQL while Title is bound as a parameter. Every row whose VerseTitle
 * equals Title contributes its VerseID, so duplicate titles give several IDs and an unmatched
 * title gives null.
 */
public ArrayList<String> getIdOfTitle(String Table, String Title)
{
    SQLiteDatabase myDatabase = this.getReadableDatabase();
    ArrayList<String> titleList = null;
    Cursor cursor = null;
    try
    {
        String queryString = "SELECT * FROM "+ Table+" Where VerseTitle = ?";
        cursor = myDatabase.rawQuery(queryString, new String[] {String.valueOf(Title)} );
        if (cursor != null && cursor.moveToFirst())
        {
            titleList = new ArrayList<String>();
            do
            {
                String str = new String(cursor.getString(cursor.getColumnIndex("VerseID")));
                titleList.add(str);
            }while (cursor.moveToNext());
            System.out.println("it comes in TitleList");
        }
    }
    catch (Exception e) {
    	e.printStackTrace();
    	titleList = null;
    }
    finally
    {
    	if(cursor != null && ! cursor.isClosed())
		{
			cursor.deactivate();
			cursor.close();
		}
    	
		if(myDatabase != null)
		{
			myDatabase.close();
		}
    }
    System.out.println("TitleList is: " + titleList);
    return titleList;
}



/**
 * Reads column index 1 of every Articles row, in whatever order SQLite returns them, since the
 * query has no ORDER BY.
 */
public ArrayList<String> getAddressList()
{
    SQLiteDatabase myDatabase = this.getReadableDatabase();
    ArrayList<String> titleList = null;
    Cursor cursor = null;
    try
    {
        String queryString = "SELECT * FROM Articles";
        cursor = myDatabase.rawQuery(queryString, null );
        if (cursor != null && cursor.moveToFirst())
        {
            titleList = new ArrayList<String>();
            do
            {
                String str = new String(cursor.getString(1));
                titleList.add(str);
            }while (cursor.moveToNext());
            System.out.println("it comes in TitleList");
        }
    }
    catch (Exception e) {
    	e.printStackTrace();
    	titleList = null;
    }
    finally
    {
    	if(cursor != null && ! cursor.isClosed())
		{
			cursor.deactivate();
			cursor.close();
		}
    	
		if(myDatabase != null)
		{
			myDatabase.close();
		}
    }
    System.out.println("TitleList is: " + titleList);
    return titleList;
}


/**
 * Despite its parameter name, matches the second argument against VerseID, so an ID such as one
 * returned by getIdOfTitle fits; returns the VerseDetail of each matching row.
 */
public ArrayList<String> getTitleDetail(String Table, String title)
{
    SQLiteDatabase myDatabase = this.getReadableDatabase();
    ArrayList<String> titleList = null;
    Cursor cursor = null;
    try
    {
        // The numbered prints mark how far the lookup got: 1 before the query, 2 when a row
        // matched, 3 for each row read.
        System.out.println("1 "+title);
        String queryString = "SELECT * FROM " + Table+" Where VerseID = ?";
        cursor = myDatabase.rawQuery(queryString, new String[] {String.valueOf(title)} );
        if (cursor != null && cursor.moveToFirst())
        {
        	System.out.println("2 "+title);
            titleList = new ArrayList<String>();
            do
            {
                String str = new String(cursor.getString(cursor.getColumnIndex("VerseDetail")));
                System.out.println("3 "+title);
                titleList.add(str);
            }while (cursor.moveToNext());
            System.out.println("it comes in TitleList");
        }
    }
    catch (Exception e) {
    	e.printStackTrace();
    	titleList = null;
    }
    finally
    {
    	if(cursor != null && ! cursor.isClosed())
		{
			cursor.deactivate();
			cursor.close();
		}
    	
		if(myDatabase != null)
		{
			myDatabase.close();
		}
    }
    System.out.println("TitleList is: " + titleList);
    return titleList;
}



/**
 * Reads column index 3 of every Articles row, the same column that getTitleListWithCategory and
 * getRecentTitleList read, here with no filter.
 */
public ArrayList<String> getWebViewHeading()
{
	
    SQLiteDatabase myDatabase = this.getReadableDatabase();
    ArrayList<String> titleList = null;
    Cursor cursor = null;
    try
    {
        String queryString = "SELECT * FROM Articles";
        cursor = myDatabase.rawQuery(queryString, null );
        if (cursor != null && cursor.moveToFirst())
        {
            titleList = new ArrayList<String>();
            do
            {
                String str = new String(cursor.getString(3));
                titleList.add(str);
            }while (cursor.moveToNext());
            System.out.println("it comes in TitleList");
        }
    }
    catch (Exception e) {
    	e.printStackTrace();
    	titleList = null;
    }
    finally
    {
    	if(cursor != null && ! cursor.isClosed())
		{
			cursor.deactivate();
			cursor.close();
		}
    	
		if(myDatabase != null)
		{
			myDatabase.close();
		}
    }
    System.out.println("TitleList is: " + titleList);
    return titleList;
}


/**
 * Collects the type value of every Stories row; getString returns a numeric value as text, e.g. 0
 * becomes "0".
 */
public ArrayList<String> getTypeList()
{
    SQLiteDatabase myDatabase = this.getReadableDatabase();
    ArrayList<String> subTitleList = null;
    Cursor cursor = null;
    try
    {
        String queryString = "SELECT * FROM Stories";
        cursor = myDatabase.rawQuery(queryString, null );
        if (cursor != null && cursor.moveToFirst())
        {
            subTitleList = new ArrayList<String>();
            do
            {
                String str = new String(cursor.getString(cursor.getColumnIndex("type")));
                subTitleList.add(str);
            }while (cursor.moveToNext());
        }
    }
    catch (Exception e) {
    	e.printStackTrace();
    	subTitleList = null;
    }
    finally
    {
    	if(cursor != null && ! cursor.isClosed())
		{
			cursor.deactivate();
			cursor.close();
		}
    	
		if(myDatabase != null)
		{
			myDatabase.close();
		}
    }
    System.out.println("CategorySubTitleList is: " + subTitleList);
    return subTitleList;
}


public ArrayList<String> getFavouriteTypeList()
{
    SQLiteDatabase myDatabase = this.getReadableDatabase();
    ArrayList<String> subTitleList = null;
    Cursor cursor = null;
    try
    {
        // The filter fixes type at 0, so every entry is "0" and only the list's size carries
        // information, e.g. three matching rows give ["0","0","0"].
        String queryString = "SELECT * FROM Stories where type = 0";
        cursor = myDatabase.rawQuery(queryString, null );
        if (cursor != null && cursor.moveToFirst())
        {
            subTitleList = new ArrayList<String>();
            do
            {
                String str = new String(cursor.getString(cursor.getColumnIndex("type")));
                subTitleList.add(str);
            }while (cursor.moveToNext());
        }
    }
    catch (Exception e) {
    	e.printStackTrace();
    	subTitleList = null;
    }
    finally
    {
    	if(cursor != null && ! cursor.isClosed())
		{
			cursor.deactivate();
			cursor.close();
		}
    	
		if(myDatabase != null)
		{
			myDatabase.close();
		}
    }
    System.out.println("CategorySubTitleList is: " + subTitleList);
    return subTitleList;
}



/**
 * Lists the titles in tbl_favorite, from the VerseTitle column that setFavourite writes.
 */
public ArrayList<String> getFavouriteTitleList()
{
    SQLiteDatabase myDatabase = this.getReadableDatabase();
    ArrayList<String> subTitleList = null;
    Cursor cursor = null;
    try
    {
        String queryString = "SELECT * FROM tbl_favorite";
        cursor = myDatabase.rawQuery(queryString, null );
        if (cursor != null && cursor.moveToFirst())
        {
            subTitleList = new ArrayList<String>();
            do
            {
                String str = new String(cursor.getString(cursor.getColumnIndex("VerseTitle")));
                subTitleList.add(str);
            }while (cursor.moveToNext());
        }
    }
    catch (Exception e) {
    	e.printStackTrace();
    	subTitleList = null;
    }
    finally
    {
    	if(cursor != null && ! cursor.isClosed())
		{
			cursor.deactivate();
			cursor.close();
		}
    	
		if(myDatabase != null)
		{
			myDatabase.close();
		}
    }
    System.out.println("CategorySubTitleList is: " + subTitleList);
    return subTitleList;
}




/**
 * Rows with subcategory 12 are left out, and the rest are sorted largest subcategory first;
 * because setRecent writes a millisecond count there, a later view sorts above an earlier one.
 * Returns column index 3.
 */
public ArrayList<String> getRecentTitleList()
{
    SQLiteDatabase myDatabase = this.getReadableDatabase();
    ArrayList<String> subTitleList = null;
    Cursor cursor = null;
    try
    {
        String queryString = "select * from Articles where subcategory !=12 Order by subcategory Desc";
        cursor = myDatabase.rawQuery(queryString, null );
        if (cursor != null && cursor.moveToFirst())
        {
            subTitleList = new ArrayList<String>();
            do
            {
                String str = new String(cursor.getString(3));
                subTitleList.add(str);
            }while (cursor.moveToNext());
        }
    }
    catch (Exception e) {
    	e.printStackTrace();
    	subTitleList = null;
    }
    finally
    {
    	if(cursor != null && ! cursor.isClosed())
		{
			cursor.deactivate();
			cursor.close();
		}
    	
		if(myDatabase != null)
		{
			myDatabase.close();
		}
    }
    System.out.println("CategorySubTitleList is: " + subTitleList);
    return subTitleList;
}

/**
 * Runs the same query as getRecentTitleList but reads column index 5 instead of 3.
 */
public ArrayList<String> getRecentSubTitleList()
{
    SQLiteDatabase myDatabase = this.getReadableDatabase();
    ArrayList<String> subTitleList = null;
    Cursor cursor = null;
    try
    {
        String queryString = "select * from Articles where subcategory !=12 Order by subcategory Desc";
        cursor = myDatabase.rawQuery(queryString, null );
        if (cursor != null && cursor.moveToFirst())
        {
            subTitleList = new ArrayList<String>();
            do
            {
                String str = new String(cursor.getString(5));
                subTitleList.add(str);
            }while (cursor.moveToNext());
        }
    }
    catch (Exception e) {
    	e.printStackTrace();
    	subTitleList = null;
    }
    finally
    {
    	if(cursor != null && ! cursor.isClosed())
		{
			cursor.deactivate();
			cursor.close();
		}
    	
		if(myDatabase != null)
		{
			myDatabase.close();
		}
    }
    System.out.println("CategorySubTitleList is: " + subTitleList);
    return subTitleList;
}


/**
 * Reads column index 5 of the Articles rows whose type is 0.
 */
public ArrayList<String> getFavouriteSubTitleList()
{
    SQLiteDatabase myDatabase = this.getReadableDatabase();
    ArrayList<String> subTitleList = null;
    Cursor cursor = null;
    try
    {
        String queryString = "SELECT * FROM Articles where type = 0";
        cursor = myDatabase.rawQuery(queryString, null );
        if (cursor != null && cursor.moveToFirst())
        {
            subTitleList = new ArrayList<String>();
            do
            {
                String str = new String(cursor.getString(5));
                subTitleList.add(str);
            }while (cursor.moveToNext());
        }
    }
    catch (Exception e) {
    	e.printStackTrace();
    	subTitleList = null;
    }
    finally
    {
    	if(cursor != null && ! cursor.isClosed())
		{
			cursor.deactivate();
			cursor.close();
		}
    	
		if(myDatabase != null)
		{
			myDatabase.close();
		}
    }
    System.out.println("CategorySubTitleList is: " + subTitleList);
    return subTitleList;
}


/**
 * Makes two separate writes with no transaction: the flag in the source table, then a copy in
 * tbl_favorite. Both calls report failure through return values that are not read here, so the
 * method returns normally either way.
 */
public void setFavourite(String VerseID, String title, String detail,String table)
{

    SQLiteDatabase myDatabase = null;
    myDatabase = this.getWritableDatabase();
    ContentValues values = new ContentValues();
    values.put("Favorite", "YES");
    // Sets Favorite to "YES" on every row of table whose VerseID matches; the ID is bound as a
    // parameter, while table is used as a name.
    myDatabase.update(table, values, "VerseID = ?", new String[] {String.valueOf(VerseID)} );
   
    ContentValues values1 = new ContentValues();
    values1.put("VerseID", VerseID);
    values1.put("VerseTitle", title);
    values1.put("VerseDetail", detail);
    values1.put("TableName", table);
    values1.put("Favorite", "YES");
    values1.put("PurchaseCheck", "YES");
    // Stores the verse's title, detail and source table, so getFavouriteTitleList can list
    // tbl_favorite and the unfavorite methods can delete by TableName without reading the source
    // table. Nothing here checks for an existing row, so whether a second call adds a duplicate
    // depends on the constraints of tbl_favorite.
    myDatabase.insert("tbl_favorite", null, values1);
}

/**
 * Undoes setFavourite: resets the flag to "NO" in the source table and deletes the matching
 * tbl_favorite copy.
 */
public void setNotFavourite(String table, String VerseID)
{
    SQLiteDatabase myDatabase = null;
    myDatabase = this.getWritableDatabase();
    ContentValues values = new ContentValues();
    values.put("Favorite", "NO");
    myDatabase.update(table, values, "VerseID = ?", new String[] {String.valueOf(VerseID)} );
    
    // Matching on both VerseID and TableName removes the favorite only for this table, e.g. ID "5"
    // saved from tables A and B keeps B's row after A's is removed.
    myDatabase.delete("tbl_favorite","VerseID = ? AND TableName = ?", new String[] {String.valueOf(VerseID), String.valueOf(table)});
}




/**
 * Performs the same update and delete as setNotFavourite.
 */
public void removeFavourite(String table, String VerseID)
{
    SQLiteDatabase myDatabase = null;
    myDatabase = this.getWritableDatabase();
    ContentValues values = new ContentValues();
    values.put("Favorite", "NO");
    myDatabase.update(table, values, "VerseID = ?", new String[] {String.valueOf(VerseID)} );
    
    myDatabase.delete("tbl_favorite","VerseID = ? AND TableName = ?", new String[] {String.valueOf(VerseID), String.valueOf(table)});
}


// Marks an article as recently viewed by storing the current time in its subcategory column
public boolean setRecent(String address)
{
    SQLiteDatabase myDatabase = null;
    boolean check = false;
    // getReadableDatabase normally returns the writable database, which is what lets the update
    // below change rows.
    myDatabase = this.getReadableDatabase();
    ContentValues values = new ContentValues();
    values.put("subcategory", System.currentTimeMillis());
    // update returns the number of changed rows, so the result is true when at least one Articles
    // row has this address, and every row sharing that address gets the same time.
    check = myDatabase.update("Articles", values, "address = ?", new String[] {String.valueOf(address)} )>0;
    return check;
}

	
}
