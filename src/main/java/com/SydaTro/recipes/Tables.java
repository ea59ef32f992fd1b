package com.SydaTro.recipes;

/**
 * One row of tbl_allTableList: a recipe category and the table that holds its recipes.
 */
public class Tables {

	/**
	 * Every field is text and stays null until it is set; nothing here checks the values.
	 */
	private String tableId;
	/**
	 * In the tests, the grid's second category opens its list with the table extra "tbl_salads".
	 */
	private String tableName;
	private String title;
	/**
	 * Compared as text, so "yes" or null also shows the lock.
	 */
	private String purchase;
	private String identifier;

	public String getTableId() {
		return tableId;
	}

	public void setTableId(String tableId) {
		this.tableId = tableId;
	}

	/** The name of the recipe table. */
	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	/** The category title shown in the grid. */
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/** "YES" when the category is bought; anything else shows the lock. */
	public String getPurchase() {
		return purchase;
	}

	public void setPurchase(String purchase) {
		this.purchase = purchase;
	}

	public String getIdentifier() {
		return identifier;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}
}
