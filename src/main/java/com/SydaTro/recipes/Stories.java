package com.SydaTro.recipes;

/**
 * One recipe row: its ID, title, text and favourite flag, and for a favourite the table it came
 * from.
 */
public class Stories {

	private String orderID;
	private String orderName;
	private String orderStatus;
	private String orderFavorite;
	private String tableName;

	public String getOrderID() {
		return orderID;
	}

	public void setOrderID(String orderID) {
		this.orderID = orderID;
	}

	/** The recipe title. */
	public String getOrderName() {
		return orderName;
	}

	public void setOrderName(String orderName) {
		this.orderName = orderName;
	}

	/** The recipe text. */
	public String getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	/** "YES" or "NO". */
	public String getOrderFavorite() {
		return orderFavorite;
	}

	public void setOrderFavorite(String orderFavorite) {
		this.orderFavorite = orderFavorite;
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
		return orderName;
	}
}
