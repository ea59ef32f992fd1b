/*
 * Shows every story of one table, narrows them by typed text, and opens DetailStoryActivity for a
 * tapped row among the first twenty positions; later rows show a dialog that offers a market page.
 * onCreate reads the table once into title_list, the full unfiltered set; getOrders copies it into
 * m_orders, and returnRes adds those copies to the adapter. Each keystroke rebuilds m_orders from
 * title_list and installs a new OrderAdapter, so m_orders always matches the visible rows. Unlike
 * the favourites screen, nothing is reloaded on resume.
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

public class StoriesMainActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener,TextWatcher{

	private ListView lv;
    private OrderAdapter m_adapter;
    
    private ArrayList<Stories> m_orders = null;
    String table;
    private TextView listHead;
    
    private Button backBtn,moreAppButton;
    /**
     * The whole table, loaded once in onCreate; if no table extra arrives it stays null.
     */
    private Stories[] title_list;
    
    private EditText searchEditText;
    public static InputMethodManager imm;
    private Button cancelButton;
    private int searchTextLength = 0;
    /**
     * Taken from the caller's intent and passed unchanged to the detail screen.
     */
    private int tbl_position = 0;
   
	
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
      StoriesDataBaseHelper myDBH = new StoriesDataBaseHelper(this);    
      
      // getExtras() is read without a null check, so the intent must carry extras; getInt gives 0
      // when tbl_position is absent.
      table =  this.getIntent().getExtras().getString("table");
	  String title =  this.getIntent().getExtras().getString("title");
      tbl_position =  getIntent().getExtras().getInt("tbl_position");
    		  System.out.println("Heading is: "+ table);
	  if(table != null){
		  listHead.setText(title);
		  try {

			  	ArrayList<Stories> tempTitleList = new ArrayList<Stories>();
			   	// The result is copied into a presized array in the order the helper returned, and
			   	// the helper is closed once the copy exists.
			   	tempTitleList = myDBH.getSelectedTableDetails(table);
			   							   
			   	title_list = new Stories[tempTitleList.size()];
			   	System.out.println("Total Item is: "+tempTitleList.size());
			    title_list = tempTitleList.toArray(title_list);
			    System.out.println("TITLE :"+tempTitleList.toArray(title_list));
			    myDBH.close();
		    
		       } 
		       
			   catch(SQLException sqle){
		       	// Rethrown unchanged, so a load failure ends onCreate before the adapter exists.
		       	throw sqle;
		       
		       }   
	 }
   // The adapter starts over an empty list; getOrders fills it right away, because onCreate runs
   // on the UI thread and runOnUiThread then runs returnRes at once.
   m_orders = new ArrayList<Stories>();
  this.m_adapter = new OrderAdapter(this, R.layout.chapter_row, m_orders);
  lv.setAdapter(this.m_adapter);
  getOrders();
   
  
  }
    
    /**
     * Adds the copies in m_orders to the adapter, whose own list is the one from onCreate or from
     * the latest keystroke. It runs only once per onCreate, so rows are not added twice.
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
     * Copies each entry's id, title, detail and favourite flag into a fresh m_orders; the table
     * name is not copied, because this screen holds one table in the table field. Exceptions are
     * only logged, and returnRes runs either way, after the 100 ms sleep.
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
  	  // only the first 20 entries are open in this version
  	  if(position < 20)
  	  {
  		Intent in = new Intent(this, DetailStoryActivity.class);
		Stories o = m_orders.get(position);
		String getStoryDiscription = o.getTitle();
		in.putExtra("table", table); 
  		in.putExtra("ID", m_orders.get(position).getId());
		in.putExtra("title", m_orders.get(position).getTitle());
		in.putExtra("detail",m_orders.get(position).getDetail());
		
		// The detail screen indexes the whole table, so the row's place in title_list is sent.
		int fullPosition = position;
		for(int i=0;i<title_list.length;i++)
			if(title_list[i].getId().equals(o.getId()))
				fullPosition = i;
		in.putExtra("position", fullPosition);
		in.putExtra("tbl_position", tbl_position);
		startActivity(in);
  	  }
  	  	else 
	  	   {
		      	
		    // Back cannot dismiss this dialog: Get it opens the market details page, and Cancel
		    // only closes the dialog.
		    AlertDialog.Builder clearConfirmDialog = new AlertDialog.Builder(this);
		    clearConfirmDialog.setMessage("This content is locked. To unlock it get the pro version.")
		    .setCancelable(false)
		    .setPositiveButton("Get it", new DialogInterface.OnClickListener(){
		       @Override
		       public void onClick(DialogInterface dialog, int id) {
		      	 dialog.cancel();
		      	 String uri = "market://details?id=com.SydaTro.RecipesCollectionPro";
		    		 Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
		    		 startActivity(myIntent);
		       }
		    });
		    clearConfirmDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
				
		    	public void onClick(DialogInterface dialog, int which) {
		    		dialog.cancel();
		    		
				}
			});
		    AlertDialog alert = clearConfirmDialog.create();
		    alert.show();
 
	  	   } 
  	
  		 
  }
  	 
    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Keeps each title_list entry whose toString() contains the typed text, compared in lower case
     * and again in upper case, so case does not matter. Example: "PIE" keeps an entry whose string
     * holds "Apple pie". Empty text keeps every entry, so the cancel button restores the full
     * list.
     */
    @Override
    public void onTextChanged(CharSequence input, int start, int before, int count) {
   	 searchTextLength = searchEditText.getText().length();
   	 // Clears whatever list m_orders points to now; a new list replaces it just below.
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
	     	
	     	m_orders.add(o[i]);
    	}
	}
   	
   	 // A new adapter over the new m_orders replaces the old one, so row positions in onItemClick
   	 // index this list.
   	 m_adapter = new OrderAdapter(this, R.layout.chapter_row, m_orders);
        lv.setAdapter(m_adapter);
	  m_adapter.notifyDataSetChanged();
      }
    
    
    /**
     * Back finishes the screen. Tapping the search field shows the cursor and toggles the soft
     * keyboard. Cancel empties the field, which through onTextChanged shows every entry again, and
     * hides the keyboard. The more-apps button opens a web page through ACTION_VIEW.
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
    		 String uri = "http://appmaker.example/droid-recipes2.html";
     		 Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
     		 startActivity(myIntent);
  		  break;
    		  
    		  
  	  }
    }
    
    
/**
 * Fills chapter_row with the story name in toptext and its text in bottomtext; rows are recycled
 * through convertView, and a null entry keeps the old row text.
 */
private class OrderAdapter extends ArrayAdapter<Stories> {
    	
        /**
         * The same list the superclass holds, so getView sees every add and clear.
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
