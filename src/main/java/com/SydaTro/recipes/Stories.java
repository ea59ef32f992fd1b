package com.SydaTro.recipes;

/**
 * One recipe row: its ID, title, text and favourite flag, and for a favourite the table it came
 * from.
 */
public class Stories {

	private String id;
	private String title;
	private String detail;
	/**
	 * Held as text rather than a boolean; the tests compare it with "YES" and "NO".
	 */
	private String favorite;
	/**
	 * The tests expect a favourite's source table here, such as "tbl_salads" for Potato Salad.
	 */
	private String tableName;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/** The recipe title. */
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/** The recipe text. */
	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	/** "YES" or "NO". */
	public String getFavorite() {
		return favorite;
	}

	public void setFavorite(String favorite) {
		this.favorite = favorite;
	}

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	/** The title: the search filter and the mail subject use it. */
	@Override
	public String toString() {
		// Returns null while no title has been set.
		return title;
	}
}
