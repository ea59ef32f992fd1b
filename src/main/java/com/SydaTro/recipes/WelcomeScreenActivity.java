/*
 * Shows a grid of story tables read from a local database helper and opens the chosen one in a
 * detail screen. onCreate loads the rows into title_list, then getOrders copies each row into
 * m_orders and hands them to the adapter through returnRes on the UI thread. OrderAdapter draws
 * one cell per row, with a lock icon and a picture chosen by position. Cell taps start
 * StoriesMainActivity, and three header buttons open a store page, the favorites screen or a web
 * page.
 */
package com.SydaTro.recipes;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.LocalActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.SQLException;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class WelcomeScreenActivity extends Activity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	private OrderAdapter m_adapter;
	private GridView lv;
	/**
	 * Rows as read from the database in onCreate; getOrders reads them and must run after they are
	 * set.
	 */
	private Tables[] title_list;
	protected static LocalActivityManager mLocalActivityManager;
	/**
	 * Copies of title_list shown in the grid; onItemClick looks rows up here by grid position, so
	 * its order must match the adapter's.
	 */
	private ArrayList<Tables> m_orders = null;

	private LinearLayout unlockAllBtn;
	private LinearLayout favoriteBtn;
	private ImageView moreAppButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.welcome_screen);

		lv = (GridView) findViewById(R.id.gridMenuList);

		unlockAllBtn = (LinearLayout) findViewById(R.id.unlockAllBtn);
		favoriteBtn = (LinearLayout) findViewById(R.id.favoriteBtn);
		moreAppButton = (ImageView) findViewById(R.id.moreAppButton);

		lv.setOnItemClickListener(this);

		// All three buttons share onClick, which tells them apart by view id.
		unlockAllBtn.setOnClickListener(this);
		favoriteBtn.setOnClickListener(this);
		moreAppButton.setOnClickListener(this);

		final StoriesDataBaseHelper myDBH;
		myDBH = new StoriesDataBaseHelper(this);

		String heading = "stories";

		System.out.println("Heading is: " + heading);

		// With heading set to "stories" just above, this branch loads every table row from the
		// helper and closes the helper once the list is read.
		if (heading == "stories" || heading.equals("stories")) {

			try {

				ArrayList<Tables> tempTitleList = new ArrayList<Tables>();

				tempTitleList = myDBH.getTableList();

				// The array is sized to the list so toArray fills it in place; for example, 3 rows
				// give a Tables[3] holding those 3 rows.
				title_list = new Tables[tempTitleList.size()];

				System.out.println("Total Item is: " + tempTitleList.size());

				title_list = tempTitleList.toArray(title_list);

				System.out.println("TITLE :"
						+ tempTitleList.toArray(title_list));

				myDBH.close();

			} catch (SQLException sqle) {
				throw sqle;
			}

		}

		// Favorites branch: a null list from the helper leaves title_list empty and shows a dialog
		// whose Ok button closes this screen.
		if (heading == "favorites" || heading.equals("favorites")) {

			try {

				ArrayList<java.lang.String> tempFavouriteList = new ArrayList<java.lang.String>();

				tempFavouriteList = myDBH.getFavouriteTitleList();

				myDBH.close();

				if (tempFavouriteList == null) {

					title_list = null;
					title_list = new Tables[0];

					AlertDialog.Builder clearConfirmDialog = new AlertDialog.Builder(
							WelcomeScreenActivity.this);

					clearConfirmDialog
							.setMessage("No topic has been marked as Favorite")
							.setCancelable(false)
							.setPositiveButton("Ok",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {
											dialog.cancel();
											WelcomeScreenActivity.this
													.finish();
										}
									});

					AlertDialog alert = clearConfirmDialog.create();
					alert.show();

				} else {

					title_list = null;

					title_list = new Tables[tempFavouriteList.size()];

					System.out.println("Total Item is: "
							+ tempFavouriteList.size());

					title_list = tempFavouriteList.toArray(title_list);

					System.out.println("TITLE :"
							+ tempFavouriteList.toArray(title_list));
				}
			} catch (SQLException sqle) {
				throw sqle;
			}

		}

		// The adapter keeps this first, empty list as its backing store; getOrders later swaps
		// m_orders for a new list, and returnRes adds its rows into this one.
		m_orders = new ArrayList<Tables>();
		this.m_adapter = new OrderAdapter(this, R.layout.story_row, m_orders);
		lv.setAdapter(this.m_adapter);

		getOrders();

	}

	/**
	 * Copies each title_list entry field by field into a new Tables object, so later edits to grid
	 * rows leave title_list untouched. Any exception is only logged, and returnRes is still
	 * posted, so the grid is refreshed with whatever rows were copied.
	 */
	private void getOrders() {

		try {
			m_orders = new ArrayList<Tables>();
			Tables[] o = new Tables[title_list.length];

			for (int i = 0; i < title_list.length; i++) {
				o[i] = new Tables();

				o[i].setTitle(title_list[i].getTitle());
				o[i].setTableName(title_list[i].getTableName());
				o[i].setTableId(title_list[i].getTableId());
				o[i].setPurchase(title_list[i].getPurchase());
				o[i].setIdentifier(title_list[i].getIdentifier());

				m_orders.add(o[i]);

			}

			Thread.sleep(100);
			Log.i("ARRAY", "" + m_orders.size());
		} catch (Exception e) {
			Log.e("BACKGROUND_PROC", e.getMessage());
		}

		// Called from onCreate, which already runs on the UI thread, so returnRes runs at once
		// rather than being queued.
		runOnUiThread(returnRes);
	}

	/**
	 * Fills the adapter from m_orders; with an empty or null list only the final refresh runs and
	 * the grid stays empty.
	 */
	private Runnable returnRes = new Runnable() {

		@Override
		public void run() {
			if (m_orders != null && m_orders.size() > 0) {
				m_adapter.notifyDataSetChanged();
				for (int i = 0; i < m_orders.size(); i++)
					m_adapter.add(m_orders.get(i));
			}
			m_adapter.notifyDataSetChanged();
		}
	};

	/**
	 * Grid adapter whose items field is the same list passed to the superclass, so rows added with
	 * add() are visible through items.get in getView.
	 */
	private class OrderAdapter extends ArrayAdapter<Tables> {

		private ArrayList<Tables> items;

		public OrderAdapter(Context context, int textViewResourceId,
				ArrayList<Tables> items) {
			super(context, textViewResourceId, items);
			this.items = items;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			// Inflates a new story_row only when the grid offers no recycled view to reuse.
			if (v == null) {
				LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.story_row, null);
			}
			Tables o = items.get(position);
			if (o != null) {
				TextView tt = (TextView) v.findViewById(R.id.toptext);

				ImageView im = (ImageView) v.findViewById(R.id.icon);

				ImageView lock = (ImageView) v.findViewById(R.id.lockicon);

				if (lock != null) {

					// getPurchase must not be null here; a value of exactly "YES" hides the lock,
					// and anything else shows it.
					if (o.getPurchase().equals("YES")) {
						lock.setVisibility(View.GONE);

					} else {
						lock.setVisibility(View.VISIBLE);

					}
				}

				if (tt != null) {
					tt.setText(o.getTitle());
				}
				if (im != null) {

					// Picks a fixed picture by position: positions 0 to 19 map in order to
					// drawables a to t, so position 2 shows c, and any position from 20 up shows
					// u.
					if (position == 0) {
						im.setImageResource(R.drawable.a);
					} else if (position == 1) {
						im.setImageResource(R.drawable.b);
					} else if (position == 2) {
						im.setImageResource(R.drawable.c);
					} else if (position == 3) {
						im.setImageResource(R.drawable.d);
					} else if (position == 4) {
						im.setImageResource(R.drawable.e);
					} else if (position == 5) {
						im.setImageResource(R.drawable.f);
					} else if (position == 6) {
						im.setImageResource(R.drawable.g);
					} else if (position == 7) {
						im.setImageResource(R.drawable.h);
					} else if (position == 8) {
						im.setImageResource(R.drawable.i);
					} else if (position == 9) {
						im.setImageResource(R.drawable.j);
					} else if (position == 10) {
						im.setImageResource(R.drawable.k);
					} else if (position == 11) {
						im.setImageResource(R.drawable.l);
					} else if (position == 12) {
						im.setImageResource(R.drawable.m);
					} else if (position == 13) {
						im.setImageResource(R.drawable.n);
					} else if (position == 14) {
						im.setImageResource(R.drawable.o);
					} else if (position == 15) {
						im.setImageResource(R.drawable.p);
					} else if (position == 16) {
						im.setImageResource(R.drawable.q);
					} else if (position == 17) {
						im.setImageResource(R.drawable.r);
					} else if (position == 18) {
						im.setImageResource(R.drawable.s);
					} else if (position == 19) {
						im.setImageResource(R.drawable.t);
					} else {
						im.setImageResource(R.drawable.u);
					}
				}
			}
			return v;

		}

	}

	/**
	 * Position indexes m_orders, which holds the same rows in the same order as the adapter, so
	 * the tapped cell and the row sent match.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position,
			long id) {

		Intent in = new Intent(this, StoriesMainActivity.class);

		in.putExtra("table", m_orders.get(position).getTableName());
		in.putExtra("title", m_orders.get(position).getTitle());
		// Sends the table name, the title and the grid position, which StoriesMainActivity reads
		// as extras.
		in.putExtra("tbl_position", position);

		startActivity(in);

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.unlockAllBtn:

			String uri2 = "market://details?id=com.example.recipescollectionpro";
			Intent myIntent2 = new Intent(Intent.ACTION_VIEW,
					Uri.parse(uri2));
			startActivity(myIntent2);

			break;

		case R.id.favoriteBtn:

			Intent in = new Intent(this, StoriesFavoriteActivity.class);

			// The favorites screen is given a fixed table name and title rather than a row from
			// the grid.
			in.putExtra("table", "tbl_favorite");
			in.putExtra("title", "Favorites");

			startActivity(in);

			break;
			
		case R.id.moreAppButton:
			
			// Opens this address in whatever app handles a view intent for it.
			String uri = "http://apps.example/droid-recipes2.html";
			Intent myIntent = new Intent(Intent.ACTION_VIEW,
					Uri.parse(uri));
			startActivity(myIntent);

			break;

		}

	}

}
