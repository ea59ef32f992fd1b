/*
 * Lists the favourite stories of one table, narrows them by typed text and opens
 * DetailFavouriteActivity for the tapped row. Each onResume reloads the favourites from
 * StoriesDataBaseHelper into title_list, which stays the full unfiltered set; getOrders copies it
 * into m_orders, and returnRes pushes those copies into the adapter. Typing rebuilds m_orders from
 * title_list and installs a new OrderAdapter, so m_orders always holds the visible rows in display
 * order and onItemClick can index it by row position. When the helper returns no favourites, a
 * dialog closes the screen.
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
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class StoriesFavoriteActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener , TextWatcher{

	private ListView lv;
    private OrderAdapter m_adapter;
    
    /**
     * The rows now shown, in display order; replaced by a new list on every reload and on every
     * keystroke.
     */
    private ArrayList<Stories> m_orders = null;
    StoriesDataBaseHelper myDBH;
    private String table,title;
    private TextView listHead;
    
    private Button moreAppButton,backBtn;
    /**
     * All favourites from the last onResume, never filtered; searching and the position lookup in
     * onItemClick both start from it.
     */
    private Stories[] title_list;
    
    private EditText searchEditText;
    /**
     * Static, so every instance shares it; each onCreate sets it again.
     */
    public static InputMethodManager imm;
    private Button cancelButton;
    private int searchTextLength = 0;
   
	
	protected static LocalActivityManager mLocalActivityManager;
	@Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
       
        searchEditText = (EditText) findViewById(R.id.searchEdiText);
        lv = (ListView) findViewById(R.id.listLayout);
        imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        cancelButton = (Button) findViewById(R.id.cancelButton);
        moreAppButton = (Button) findViewById(R.id.moreAppButtton);
        listHead = (TextView) findViewById(R.id.list_head);
        backBtn = (Button) findViewById(R.id.backBtn);
        
        
        cancelButton.setOnClickListener(this);
        searchEditText.setOnClickListener(this);
        searchEditText.addTextChangedListener(this);
        moreAppButton.setOnClickListener(this);
        lv.setOnItemClickListener(this);
        backBtn.setOnClickListener(this);
        
        
              
      //get data from previous activity
      myDBH = new StoriesDataBaseHelper(this);   
      
      // getExtras() is read without a null check, so this screen needs extras on its intent; table
      // is also the key passed to getFavoriteTableDetails.
      table =  this.getIntent().getExtras().getString("table");
	  title =  this.getIntent().getExtras().getString("title");
 
	  System.out.println("Heading is: "+ table);
	  if(table != null){
		  listHead.setText(title);
		 }
      
      
  // The adapter starts empty; onResume always follows onCreate and fills it. Search text restored
  // after a rotation is filtered before that, over no entries.
  m_orders = new ArrayList<Stories>();
  title_list = new Stories[0];
  this.m_adapter = new OrderAdapter(this, R.layout.chapter_row, m_orders);
  lv.setAdapter(this.m_adapter);
   
  
  }
    
    /**
     * Appends each entry of m_orders to the adapter. The adapter keeps the list it was built with,
     * not the new list getOrders made, so this copy is what makes the rows appear; onResume clears
     * the adapter first, so a second resume does not show each row twice.
     */
    private Runnable returnRes = new Runnable() {
    	@Override
        public void run() {
            if(m_orders != null && m_orders.size() > 0){
                m_adapter.notifyDataSetChanged();
                for(int i=0;i<m_orders.size();i++)
                	m_adapter.add(m_orders.get(i));
            }
            m_adapter.notifyDataSetChanged();
    }
	};

    
    /**
     * Copies every title_list entry field by field (id, title, detail, favourite flag, source
     * table) into a fresh m_orders, then hands off to returnRes. Any exception, the 100 ms sleep
     * included, is only logged, and returnRes still runs. onResume calls this on the UI thread, so
     * runOnUiThread runs returnRes at once, after the sleep.
     */
    private void getOrders() {
    	
        try{
        	m_orders = new ArrayList<Stories>();
        	Stories o[] = new Stories[title_list.length];
        for(int i=0;i<title_list.length;i++){
        	 o[i] = new Stories();
        	o[i].setId(title_list[i].getId());
        	o[i].setTitle(title_list[i].getTitle());
        	o[i].setDetail(title_list[i].getDetail());
        	o[i].setFavorite(title_list[i].getFavorite());
        	o[i].setTableName(title_list[i].getTableName());
        	m_orders.add(o[i]);
        }
        
            Thread.sleep(100);
            Log.i("ARRAY", ""+ m_orders.size());
        } catch (Exception e) {
            Log.e("BACKGROUND_PROC", e.getMessage());
        }
        runOnUiThread(returnRes);
    }
   
	
	
    @Override
  	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
  		Intent in = new Intent(this, DetailFavouriteActivity.class);
		// position indexes m_orders; it matches the visible row because the adapter is always
		// filled from m_orders in the same order. The detail screen indexes all favourites, so
		// the row's place in title_list is sent, matched on ID and source table.
		Stories o = m_orders.get(position);
		String getStoryDiscription = o.getTitle();
		// table is the key this screen was opened with; table_other is the source table of the
		// tapped entry.
		in.putExtra("table", table);
		in.putExtra("ID", m_orders.get(position).getId());
		in.putExtra("table_other", m_orders.get(position).getTableName());
		in.putExtra("title", m_orders.get(position).getTitle());
		in.putExtra("detail",m_orders.get(position).getDetail());
		// The loop has no break, so the last match wins; with no match the visible position is
		// sent. Example: a search leaves one row, which is title_list[4], so position 0 is sent as
		// 4.
		int fullPosition = position;
		for(int i=0;i<title_list.length;i++)
			if(title_list[i].getId().equals(o.getId()) && title_list[i].getTableName().equals(o.getTableName()))
				fullPosition = i;
		in.putExtra("position", fullPosition);
		startActivity(in);
  		 
  }
  	 
    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Keeps each title_list entry whose toString() contains the typed text, compared in lower case
     * and again in upper case, so case does not matter. Example: "soup" keeps an entry whose
     * string holds "Tomato Soup". Empty text matches every entry, so clearing the field brings
     * back the full list.
     */
    @Override
    public void onTextChanged(CharSequence input, int start, int before, int count) {
   	 searchTextLength = searchEditText.getText().length();
   	 // Clears whatever list m_orders points to now, before a new list replaces it below.
   	 m_orders.clear();	
   	 String search = input.toString();
   	
   	 	/**
   	 	  * This portion of code will reduce the list of all
   	 	  * the elements within the ListView based on the string
   	 	  * being input
   	 	  */
   	  m_orders = new ArrayList<Stories>();
   	  Stories o[] = new Stories[title_list.length];
   	 //Iterate over each of the elements within the search results array   	
   	 for(int i = 0; i < title_list.length; i++){
   		 String data = title_list[i].toString();
   		 System.out.println("Value of data=="+data);
   		//Some basic filtering, in this case filtering happens with lowercase
   		 if( (data.toLowerCase()).contains(search.toLowerCase()) || (data.toUpperCase()).contains(search.toUpperCase()))
   		 {	System.out.println("MatchFound "+data +"=="+search);
	     		o[i] = new Stories();
	    	o[i].setId(title_list[i].getId());
	     	o[i].setTitle(title_list[i].getTitle());
	    	o[i].setDetail(title_list[i].getDetail());
	    	o[i].setFavorite(title_list[i].getFavorite());
	    	o[i].setTableName(title_list[i].getTableName());
	     	
	     	m_orders.add(o[i]);
    	}
	}
   	
   	 // A new adapter is built rather than reused, so it wraps this m_orders; later clear and add
   	 // calls act on this list.
   	 m_adapter = new OrderAdapter(this, R.layout.chapter_row, m_orders);
        lv.setAdapter(m_adapter);
	  m_adapter.notifyDataSetChanged();
      }
	
	
    /**
     * Reloads on every resume, so the list picks up changes made while another screen was on top.
     * A null result means no favourites: the adapter is emptied, title_list becomes an empty
     * array, and a dialog that cannot be dismissed with back finishes the activity on Ok.
     * getOrders still runs, over the empty array.
     */
    @Override
    protected void onResume() {
    super.onResume();
    try {
    	ArrayList<Stories> tempTitleList = new ArrayList<Stories>();
    	tempTitleList = myDBH.getFavoriteTableDetails(table);
    	 if(tempTitleList ==null){
             title_list = null;
             m_adapter.clear();
     		title_list = new Stories[0];
     		
               AlertDialog.Builder clearConfirmDialog = new AlertDialog.Builder(this);
               clearConfirmDialog.setMessage("No topic has been marked as Favorite")
               .setCancelable(false)
               .setPositiveButton("Ok", new DialogInterface.OnClickListener(){
                  @Override
                  public void onClick(DialogInterface dialog, int id) {
                 	 dialog.cancel();
                   StoriesFavoriteActivity.this.finish();
                  }
               });
               AlertDialog alert = clearConfirmDialog.create();
               alert.show();
    	 }
    	 else{
    		 m_adapter.clear();
           title_list = null;
    		 // toArray fills this presized array, so title_list keeps the order the helper
    		 // returned.
    		 title_list = new Stories[tempTitleList.size()];
    		 System.out.println("Total Item is: "+tempTitleList.size());
    		 title_list = tempTitleList.toArray(title_list);
    		 System.out.println("TITLE :"+tempTitleList.toArray(title_list));
    		 myDBH.close();
            
    	 
    	 }
     
       getOrders(); 
       } 
       
       catch(SQLException sqle){
       	// Rethrown unchanged, so a database failure ends onResume before getOrders runs.
       	throw sqle;
       
       }
   }
    
    
    /**
     * Back finishes the screen. Tapping the search field shows the cursor and toggles the soft
     * keyboard. Cancel empties the field, which through onTextChanged restores every entry, and
     * hides the keyboard. The more-apps button opens a market details page through ACTION_VIEW.
     */
    @Override
    public void onClick(View v) {
  	  switch(v.getId()){
  	  case R.id.backBtn:
  		  this.finish();
  		  break;
  	  case R.id.searchEdiText:
  		 searchEditText.setCursorVisible(true);
		
  		  if(imm != null)
  		  {
  			  imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
  			  
  		  }
  		  break;    
  	  case R.id.cancelButton:
  		  searchEditText.setCursorVisible(false);
  		searchEditText.setText("");
  		 imm.hideSoftInputFromWindow(searchEditText.getWindowToken(),0);
    		  break;
    		  
    	  case R.id.moreAppButtton:
    		 String uri = "market://details?id=com.SydaTro.RecipesCollectionPro";
     		 Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
     		 startActivity(myIntent);
  		  break;
    		  
    		  
  	  }
    }
    
    
/**
 * Fills chapter_row with the story name in toptext and its text in bottomtext. Rows are recycled
 * through convertView, so a null entry keeps the recycled row's old text.
 */
private class OrderAdapter extends ArrayAdapter<Stories> {
    	
        /**
         * The same list the superclass holds, so getView reads the entries that add and clear
         * change.
         */
        private ArrayList<Stories> items;
   
        public OrderAdapter(Context context, int textViewResourceId, ArrayList<Stories> items) {
                super(context, textViewResourceId, items);
                this.items = items;
        }
      
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
                View v = convertView;
                if (v == null) {
                    LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    v = vi.inflate(R.layout.chapter_row, null);
                }
                Stories o = items.get(position);
                if (o != null) {
                        // If chapter_row lacks toptext or bottomtext, that field is skipped
                        // instead of failing.
                        TextView tt = (TextView) v.findViewById(R.id.toptext);
                        TextView im = (TextView) v.findViewById(R.id.bottomtext);
                        if (tt != null) {
                              tt.setText(o.getTitle());                            
                        }
                        if(im != null){
                              
                              im.setText(o.getDetail());
                        }
                }
                return v;
        	}
    	}
    
}
