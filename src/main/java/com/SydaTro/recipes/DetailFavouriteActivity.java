/*
 * Shows one favourite story at a time and lets the user step through the favourites list, resize
 * the story text with a seek bar, remove the shown story from favourites, or share it by Facebook,
 * email or SMS. onCreate reads the intent extras, loads the shown story's text from its source
 * table and the favourites list from the database, and then every handler works on three shared
 * fields. position indexes titleListArray, detailStory holds the text on screen, and the two
 * TextViews show the pair. Navigation and removal move position and update those three together,
 * and each share action sends whatever detailStory holds at that moment. Facebook posting goes
 * through one static Facebook instance, posting at once when its session is valid, or after login
 * through LoginDialogListener.
 */
package com.SydaTro.recipes;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.facebook.android.Util;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click and seek bar listener, so onClick dispatches on the view id and
 * onProgressChanged sets the story text size.
 */
public class DetailFavouriteActivity extends Activity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener{
	
	/**
	 * proBtn opens a web page, plusBtn opens the option menu dialog, and the rest drive
	 * navigation, favouriting, sharing and leaving.
	 */
	private  Button go_forwardBtn,go_backwordBtn,shareButton, favouriteBtn, 
							proBtn,backBtn,plusBtn;
	/**
	 * Index into titleListArray of the story on screen; every navigation and removal step reads it
	 * and moves it.
	 */
	private  int position;
	/**
	 * table is the extra that selects the favourites list to load, while tableOther is the shown
	 * favourite's source table, first from the extras and then from the removed item itself.
	 */
	private  String table,tableOther;
	/**
	 * The favourite button toggles this flag, and removal from the option menu sets it back to
	 * false.
	 */
	private  boolean favouriteBoolean = false;
	/**
	 * detailStory is the text on screen and the payload of every share action, so each step that
	 * changes the shown story updates it along with storyTV.
	 */
	private  String title, detailStory;
	private  TextView titleTV,storyTV;
	private Dialog shareDialog;
	/**
	 * Replaced in onCreate by the database result; removal then deletes entries from it in place,
	 * so indexes after the removed one shift down by one.
	 */
	private  ArrayList<Stories> titleListArray = new ArrayList<Stories>();
	private StoriesDataBaseHelper myDBH;
	private SeekBar seekBar;	
			
	// get the facebook instance with your app id.
		private static Facebook facebook = new Facebook("YOUR_FACEBOOK_APP_ID");
		private String[] permissions = {""};
		private String postMessage;
		private String statusString = "";

		/**
		 * Its callbacks save the Facebook session to SessionStore when auth succeeds and clear it
		 * when logout finishes.
		 */
		private  SessionListener mSessionListener = new SessionListener();

		/**
		 * Scopes requested from facebook.authorize when there is no valid session before a post.
		 */
		private String[] mPermissions = new String[] { "offline_access",
				"publish_stream", "user_photos", "publish_checkins",
				"photo_upload" };
		private   int mActivityCode = 0;
				
		
		/**
		 * The intent extras must hold table, title, position, detail, table_other and ID, and
		 * position must index the loaded favourites list, since get(position) is called at the
		 * end.
		 */
		@Override
	    public void onCreate(Bundle savedInstanceState)
		{
			super.onCreate(savedInstanceState);
	        setContentView(R.layout.detail_story_layout);
	        seekBar = (SeekBar) findViewById(R.id.seekBar1);
	        shareButton = (Button) findViewById(R.id.shareButton);	        
	        favouriteBtn = (Button) findViewById(R.id.favoriteButton);
	        go_backwordBtn = (Button) findViewById(R.id.go_backwordBtn);
	        go_forwardBtn = (Button) findViewById(R.id.go_forwardBtn);
	        titleTV = (TextView)findViewById(R.id.titleTV);
	        storyTV = (TextView)findViewById(R.id.storyTV);
	        backBtn = (Button)findViewById(R.id.backBtn);
            plusBtn = (Button)findViewById(R.id.plusBtn);
            proBtn = (Button)findViewById(R.id.proBtn);

	        shareButton.setOnClickListener(this);
	        favouriteBtn.setOnClickListener(this);
	        go_backwordBtn.setOnClickListener(this);
	        go_forwardBtn.setOnClickListener(this);
	        seekBar.setOnSeekBarChangeListener(this);
	        backBtn.setOnClickListener(this);
            plusBtn.setOnClickListener(this);
            proBtn.setOnClickListener(this);

	        

	          
	        titleListArray = new ArrayList<Stories>();
	        // This runs before the story text is set, so the bar starts at the TextView's current
	        // size in sp, the unit in which onProgressChanged feeds progress back to setTextSize.
	        seekBar.setProgress((int) (storyTV.getTextSize() / getResources().getDisplayMetrics().scaledDensity));
	        table = getIntent().getExtras().getString("table");
	        title =  getIntent().getExtras().getString("title");
	        position =  getIntent().getExtras().getInt("position");
	        // This detail extra is replaced below by the text read from the database for the given
	        // ID.
	        detailStory =  getIntent().getExtras().getString("detail");	
	        tableOther =  getIntent().getExtras().getString("table_other");
	        String id = getIntent().getExtras().getString("ID");
	        
	        myDBH = new StoriesDataBaseHelper(this);
		    // Read from the favourite's own table, where its ID is unique; tbl_favorite may hold the
		    // same ID from several tables. An empty result throws at get(0).
		    ArrayList <String> tempRecentSubTitleList = myDBH.getTitleDetail(tableOther,id);	    		
			 myDBH.close();	
			 
			 // The first entry of the result becomes the shown story text, so the screen shows the
			 // stored text rather than the detail extra.
			 detailStory = tempRecentSubTitleList.get(0);		
	      
			 System.out.println("Title is: "+title);
			 System.out.println("Story is: "+detailStory);
			 
			 titleTV.setText(title);
		     storyTV.setText(detailStory);
		     
			 titleListArray = new ArrayList<Stories>();
			 // The order of this list gives position its meaning, and the forward and back buttons
			 // walk it in that order.
			 ArrayList<Stories> tempTitleList = myDBH.getFavoriteTableDetails(table);
			 titleListArray = tempTitleList;
				 
			 System.out.println("Total Item is: "+titleListArray.size());
			 System.out.println("TITLE :"+titleListArray.toArray());
			 myDBH.close();
			 // get(position) throws IndexOutOfBoundsException when the position extra falls
			 // outside the loaded list.
			 System.out.println("Value "+ titleListArray.get(position));
			 System.out.println("The Position is "+position +" and the Value is " +String.valueOf(titleListArray.get(position)));
	              
	        
	        
	        
	    }
		/**
		 * Back finishes the activity and consumes the event by returning true, and every other key
		 * goes to the default Activity handling.
		 */
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			boolean retVal = true;

			if (keyCode == KeyEvent.KEYCODE_BACK){
				finish();
				retVal = true;
			}
			

			else{
				retVal = super.onKeyDown(keyCode, event);
			}

			return retVal;
		}
		
		/** Shows a toast from any thread; the Facebook requests end off the UI thread. */
		private void toastOnUiThread(final String text) {
			runOnUiThread(new Runnable() {
				public void run() {
					Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
				}
			});
		}

		/**
		 * Progress is taken as a size in sp, because the one-argument setTextSize uses scaled
		 * pixels; for example, progress 18 gives 18 sp text.
		 */
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			
			storyTV.setTextSize(progress);
			
			
		}
		/**
		 * Only the progress value matters, so starting and stopping a drag need no work.
		 */
		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
			
		}
		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			
			
		}
		
		/**
		 * Each case keeps position inside 0 to size-1 by checking it against the list bounds
		 * before it moves.
		 */
		public void onClick(View src) {
			switch (src.getId()) {
	        
			case R.id.backBtn:
				finish();
				break;
			case R.id.plusBtn:
				// Builds an untitled dialog anchored at the bottom with a transparent background;
				// requestWindowFeature must come before setContentView, which Android requires.
				shareDialog = new Dialog(this,R.style.CustomDialogTheme);
				shareDialog.getWindow().setGravity(Gravity.BOTTOM);
				shareDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				shareDialog.setContentView(R.layout.option_menu);
				shareDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				shareDialog.setCanceledOnTouchOutside(true);
				
				TextView favoritebtn =(TextView)shareDialog.findViewById(R.id.favoriteBtn);
				TextView facebookbtn =(TextView)shareDialog.findViewById(R.id.facebookBtn);
				TextView emailbtn =(TextView)shareDialog.findViewById(R.id.emailBtn);
				TextView smsbtn =(TextView)shareDialog.findViewById(R.id.smsBtn);
				TextView cancelbtn =(TextView)shareDialog.findViewById(R.id.cancelBtn);
				
				cancelbtn.setOnClickListener(new View.OnClickListener() { 
					public void onClick(View v) {
						shareDialog.dismiss();
					  }
					});
				// Every item here is already a favourite, so the first option is relabelled as
				// removal.
				favoritebtn.setText("Remove From Favorite");
				favoritebtn.setOnClickListener(new View.OnClickListener() { 
					public void onClick(View v) {			
						shareDialog.dismiss();
						favouriteBoolean = false;
		    			// Each favourite stores its own source table name. The delete uses that
		    			// table name and the item's ID, not the table extra passed in.
		    			tableOther = (titleListArray.get(position)).getTableName();
		    			System.out.println("TahbeName: " +tableOther );
		    			myDBH.removeFavourite(tableOther,(titleListArray.get(position)).getId());	
		    	        myDBH.close();
		    	        
		    	        // At position 0 with more items, the next story is shown, index 0 is
		    	        // removed, and position returns to 0, which now holds that next story. For
		    	        // example, [A,B,C] at 0 shows B and becomes [B,C] at 0.
		    	        if(position == 0){
		    	        	 System.out.println("(position == 0)");
		    	        	 if(( position < titleListArray.size()-1)){
		    	        		 System.out.println("(position < titleListArray.size()-1 )");
		    	        		 position = position+1;
		    	        		 
		    	        		 titleTV.setText((titleListArray.get(position)).getTitle());
		    	        		 detailStory = (titleListArray.get(position)).getDetail();
		    	        		 storyTV.setText(detailStory);
		    	        		 titleListArray.remove(position-1);
		    	        		 position =  position - 1;
		    	        	 }
		    	        	 else if(position == (titleListArray.size()-1) && (position >= 0)){
		    	        		
		    	        		 titleTV.setText("");
		    	        		 storyTV.setText("");
		    	        		 AlertDialog.Builder clearConfirmDialog = new AlertDialog.Builder(DetailFavouriteActivity.this); 
		    	        		 clearConfirmDialog.setMessage("No topic has been marked as Favorite")
		    	        			.setCancelable(false)
		    	        			.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
		    	        				public void onClick(DialogInterface dialog, int id) {
		    	        					dialog.cancel();
		    	        					finish();
		    	        					}
		    	        				}
		    	        			);
		    	        	 AlertDialog alert = clearConfirmDialog.create();
		    	        	 alert.show();
		    	        	 }
		    	         }
		 				else {	    	        	
		 					
		 					// For a middle item, the next story is shown and the current one
		 					// removed; for example, [A,B,C] at 1 moves to 2 to show C, removes B,
		 					// and ends as [A,C] at 1, still pointing at C.
		 					if(( position < titleListArray.size()-1)){
			        		 position = position+1;
			        		 
			        		 titleTV.setText((titleListArray.get(position)).getTitle());
			        		 detailStory = (titleListArray.get(position)).getDetail();
			        		 storyTV.setText(detailStory);
			        		 titleListArray.remove(position-1);
			        		 position =  position - 1;
		 					}
		 					else if(position > 0){
		 						 position =  position - 1;
		 						 titleListArray.remove(position+1);
		 						 titleTV.setText((titleListArray.get(position)).getTitle());
				        		 detailStory = (titleListArray.get(position)).getDetail();
				        		 storyTV.setText(detailStory);
		 					}
		 					else {
		 						
			        		 	titleTV.setText("");
			       		 		storyTV.setText("");
			       		 		AlertDialog.Builder clearConfirmDialog = new AlertDialog.Builder(DetailFavouriteActivity.this); 
			       		 		clearConfirmDialog.setMessage("No topic has been marked as Favorite")
			       			.setCancelable(false)
			       			.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			       				public void onClick(DialogInterface dialog, int id) {
			       					dialog.cancel();
			       					finish();
			       					}
			       				}
			       			);
			       			AlertDialog alert = clearConfirmDialog.create();
			       			alert.show(); 
		 					}
	        		 
	        		 }
		    	     }
					  
				});	
				facebookbtn.setOnClickListener(new View.OnClickListener() { 
					public void onClick(View v) {					
						shareDialog.dismiss();
						
						 // With a valid session, the story is posted at once. Otherwise login runs
						 // first, and LoginDialogListener.onComplete makes the same post.
						 if (facebook.isSessionValid())
						 {
								 // the Bundle object as an argument to facebook.request().(Textual Post On Facebook)
									 final Bundle parameters = new Bundle();
									 parameters.putString("message", detailStory);// Adding the POST request parameters
									 // The request goes over the network, so it runs off the UI
									 // thread and its outcome is toasted back on it.
									 new Thread() {
										public void run() {
											String outcome;
											try {
												 // A blocking POST to the user's feed with the story
												 // as the message.
												 String response = facebook.request("me/feed", parameters, "POST");							            
									             Log.d("Tests", "got response: " + response);
									             // A null, empty or "false" response body, or an error
									             // answer, is treated as a failed post.
									             if (response == null || response.equals("") ||
									                    response.equals("false")){
									            	 outcome = "Error in Post";
									              }
									              else{
									            	  Util.parseJson(response);
									            	  outcome = "Shared on Facebook wall";
									                  }
											}
											catch (Exception e) {
												// Unknown error occurred posting to Facebook.
												 outcome = "Failed to share on Facebook";
												 e.printStackTrace();
											}
											toastOnUiThread(outcome);
										}
									 }.start();
							 	  }
						 		else 
						 			{
							  					System.out.println("In the LOGIN PAGE");
							  					System.out.println("mPermission::::: "+ mPermissions);
												facebook.authorize(DetailFavouriteActivity.this, mPermissions,
																	mActivityCode, new LoginDialogListener());
						 							}
							 			 	 	
				}
					  
				});	
				emailbtn.setOnClickListener(new View.OnClickListener() { 
					public void onClick(View v) {
					shareDialog.dismiss();	
					// ACTION_SENDTO with a mailto: URI is handled only by email apps; no recipient
					// is given, so the user fills it in.
					Intent intent = new Intent(Intent.ACTION_SENDTO);
					// The subject and body are URI-encoded, so characters such as & or # in the
					// title or story stay in the mail fields.
					Uri data = Uri.parse("mailto:?subject="+Uri.encode((titleListArray.get(position)).getTitle())+"&body="+Uri.encode(detailStory));
					intent.setData(data);
					startActivityForResult(intent, 1);
					}
					  
				});	
				smsbtn.setOnClickListener(new View.OnClickListener() { 
					public void onClick(View v) {
						shareDialog.dismiss();
						// smsto: with no number lets the messaging app ask for one, and the
						// sms_body extra fills in the message text.
						Uri uri = Uri.parse("smsto:");
				        Intent it = new Intent(Intent.ACTION_SENDTO, uri);
				        it.putExtra("sms_body", detailStory);
				        startActivity(it);
					}
					  
				});	
				
				shareDialog.show();
				break;
			case R.id.favoriteButton:
				
				// Only the flag changes here, while removal goes through the option menu.
				if (favouriteBoolean) {
				  	StoriesDataBaseHelper myDBH = new StoriesDataBaseHelper(this);
				  	favouriteBoolean = false;
				}
				else {
				  	StoriesDataBaseHelper myDBH = new StoriesDataBaseHelper(this);	
				  	favouriteBoolean = true;
						}
				break;
				
				case R.id.go_backwordBtn:
				
				// Stepping back stops at index 0 with a toast.
				if(position > 0 ){
					position = position - 1;
					
				
					titleTV.setText((titleListArray.get(position)).getTitle() );
					detailStory = (titleListArray.get(position)).getDetail();
					storyTV.setText(detailStory);
					
				}
				else 
					Toast.makeText(getApplicationContext(),"You are at First Position", Toast.LENGTH_SHORT).show();
			
				break;		
				
				case R.id.proBtn:
				
				String uri = "http://recipes-vendor.example/droid-recipes2.html";
				// ACTION_VIEW with a web URI hands the page to a browser.
				Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
				startActivity(myIntent);
				break;		
				
				case R.id.go_forwardBtn:
				
				// Stepping forward stops at the last index; with an empty list, size-1 is -1, so
				// position never moves.
				if(position < titleListArray.size()-1 ){
					position = position + 1; 
					titleTV.setText((titleListArray.get(position)).getTitle().toString());
					new ArrayList<Stories>();
				 	myDBH = new StoriesDataBaseHelper(this);
				 	detailStory = (titleListArray.get(position)).getDetail();	
				 	storyTV.setText(detailStory);
				  
				}
				else 
					Toast.makeText(getApplicationContext(),"You are at last Position", Toast.LENGTH_SHORT).show();
			
				 
				break;
				
				case R.id.shareButton:			
				// Open Mail
				Intent intent = new Intent(Intent.ACTION_SENDTO);
				// The subject is the shown story's title, so it matches the body taken from
				// detailStory.
				Uri data = Uri.parse("mailto:?subject="+Uri.encode((titleListArray.get(position)).getTitle())+"&body="+Uri.encode(detailStory));
				intent.setData(data);
				startActivityForResult(intent, 1);
				break;
				
				
			}				
	}
		/**
		 * The item ids 1 and 2 given here are the ones matched in onOptionsItemSelected.
		 */
		@Override
		public boolean onCreateOptionsMenu(Menu menu) {
			super.onCreateOptionsMenu(menu);				
			menu.add(Menu.NONE,1,Menu.NONE, "Email").setIcon(R.drawable.ic_launcher);
			menu.add(Menu.NONE,2,Menu.NONE, "Exit").setIcon(R.drawable.ic_launcher);					
	        return true;
	        }
	        /**
	         * Returns true for the two items it handles and false for any other id, so those go to
	         * other handlers.
	         */
	        @Override
	        public boolean onOptionsItemSelected(MenuItem item) {
	        super.onOptionsItemSelected(item);
	        boolean retVal = true;			
	      	switch (item.getItemId()) {				
	        case 1: 
	        	// Open Mail
		    	Intent intent = new Intent(Intent.ACTION_SENDTO);
				// Like the share button, the subject is the shown story's title, so it matches the body.
				Uri data = Uri.parse("mailto:?subject="+Uri.encode((titleListArray.get(position)).getTitle())+"&body="+Uri.encode(detailStory));
				intent.setData(data);
				startActivityForResult(intent, 1);
				 break;
	        case 2: 
	        	finish();
	        	 break;
			default: retVal = false;
                     break;   
	            }
			return retVal;
	           	
	        }
		
		
		
		/**
		 * Runs once login completes: it notifies SessionEvents and makes the same feed post as the
		 * direct path, using detailStory as it stands at completion time. Facebook errors, dialog
		 * errors and cancelling are all passed to SessionEvents.onLoginError, with cancel reported
		 * under a fixed message.
		 */
		private final class LoginDialogListener implements Facebook.DialogListener { 
			// Alert the user that the authorization request succeeded or failed.
			public void onComplete(Bundle values) {
					
					 
					 SessionEvents.onLoginSuccess();
					 
					 
					// the Bundle object as an argument to
					// facebook.request().(Textual Post On Facebook
					final Bundle parameters = new Bundle();
					parameters.putString("message",detailStory);// Adding the POST requestparameters
					// The requests go over the network, so they run off the UI thread and the
					// outcome is toasted back on it.
					new Thread() {
						public void run() {
							String outcome;
							try {
								facebook.request("me");
								String response = facebook.request("me/feed",parameters, "POST");
								Log.d("Tests", "got response: " + response);
								if (response == null || response.equals("")|| response.equals("false")) {
									// On this path an empty answer is reported as "Blank
									// response", while the direct path reports "Error in Post".
									outcome = "Blank response";
								} else {
									Util.parseJson(response);
									outcome = "Shared on Facebook wall";
								}
							} catch (Exception e) {
								// Unknown error occurred posting to Facebook.
								outcome = "Failed to share on Facebook";
								e.printStackTrace();
							}
							toastOnUiThread(outcome);
						}
					}.start();
			}
	
			public void onFacebookError(FacebookError e) {
				SessionEvents.onLoginError(e.getMessage());
			}
				
			public void onError(DialogError error) {
				SessionEvents.onLoginError(error.getMessage());
			}
					
			public void onCancel() {
				SessionEvents.onLoginError("Action Canceled");
			}
		}
		
		// Prints the FQL response, as a JSON array or else as a JSON object
			public class FQLRequestListener extends BaseRequestListener {

			        public void onComplete(final String response, final Object state) {
			             JSONArray jsonArray;
			             try {
			            	 
			            	 // The response is parsed as a JSON array first; if it is not an
			            	 // array, the JSONException falls through to parsing it as an object,
			            	 // and if it is neither, only a stack trace is printed. toString(2)
			            	 // indents the output by two spaces.
			            	 jsonArray = new JSONArray(response);             
			            	 System.out.println("THE FQL RESPONCE: " + jsonArray.toString(2) );
			            	 } catch (JSONException e) {
			            	 		try {
			            	 			JSONObject json = new JSONObject(response);
			            	 				System.out.println("THE CATCH EXCEPTION: " + json.toString(2) );
			            	 					
			            	 		} catch (JSONException e1) {
			            	 			e1.printStackTrace();
			            	 		}
			            	 			} 
			         }
			
			        public void onFacebookError(FacebookError error) {
			        
			        	Toast.makeText(getApplicationContext(),"Error in post" , Toast.LENGTH_SHORT).show();
			            error.printStackTrace();
			        } 
			 }
			
			/**
			 * The dialog result counts as a successful post only when it carries a post_id value.
			 */
			public class PostDialogListener extends BaseDialogListener {
				public void onComplete(Bundle values) {
					final String postId = values.getString("post_id");
					if (postId != null) {
						Toast.makeText(getApplicationContext(),"Posted on facebook" , Toast.LENGTH_SHORT).show();
					} else {
						
						Toast.makeText(getApplicationContext(),"Error in Post. Please try again" , Toast.LENGTH_SHORT).show();
					}
				}
			}
			
			/**
			 * Logs the upload response, posts a success toast, and then parses the response, where
			 * JSON errors and Facebook errors are only logged as warnings.
			 */
			public class SampleUploadListener extends BaseRequestListener {
						
				public void onComplete(final String response, final Object state) {
					JSONObject jsonResponse;
						
					try {
						// process the response here
						Log.d("Facebook-Example", "Response: " + response.toString());
						// then post a runnable to this thread's handler:
						new Handler().post(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(getApplicationContext(),"Posted on facebook." , Toast.LENGTH_SHORT).show();
							}
						});
						jsonResponse = Util.parseJson(response);						
		
						
											
					} catch (JSONException e) {
						Log.w("Facebook-Example", "JSON Error in response");
					} catch (FacebookError e) {
						Log.w("Facebook-Example", "Facebook Error: " + e.getMessage());
					}
				}
				public void onFacebookError(FacebookError e, final Object state) {
				}
			}
			
			/**
			 * Only auth success and logout finish do any work, saving the session and clearing it;
			 * the other two callbacks are left empty.
			 */
			private class SessionListener implements 
			SessionEvents.AuthListener, SessionEvents.LogoutListener {
				public void onAuthSucceed() {
					SessionStore.save(facebook, getApplicationContext());	
				}

				public void onAuthFail(String error) {
				}

				public void onLogoutBegin() {
				}

				public void onLogoutFinish() {
					SessionStore.clear(getApplicationContext());
				}
			}
}
