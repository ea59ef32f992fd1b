/*
 * Shows one story from a database table with its title, lets the reader resize the text with a
 * seek bar, step to neighbouring stories, mark favourites, and share the story by mail, SMS or a
 * Facebook wall post. onCreate reads the table name, story ID and list position from the intent
 * extras. It loads that story's text, then loads the whole table into titleList; position indexes
 * that array and is the state that the navigation, favourite and share handlers all read. Facebook
 * sharing first checks the session; without one it authorizes, and LoginDialogListener posts once
 * login completes. Both paths post on a background thread and report the result through
 * toastOnUiThread.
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
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.facebook.android.Util;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DetailStoryActivity extends Activity implements OnClickListener, OnSeekBarChangeListener {

	private SeekBar seekBar;
	private TextView storyTV, titleTV;
	private Button shareButton, favouriteBtn, go_backwordBtn, go_forwardBtn,
	backBtn, plusBtn, proBtn;
	/**
	 * Flipped only by the favourite button on the main screen; the options menu takes its
	 * favourite state from titleList instead.
	 */
	private boolean favouriteBoolean = false;
	private String title, detailStory;
	private StoriesDataBaseHelper myDBH;
	/**
	 * Index of the shown story in titleList; it starts from the intent's position extra and
	 * changes only through the forward and back buttons.
	 */
	private int position;
	private String table;
	/**
	 * Every row of the current table, in the order the helper returns them; the click handlers
	 * index it with position, so it is filled in onCreate before any of them can run.
	 */
	private Stories[] titleList;
	
	private String postMessage;
	/**
	 * Shared by all instances of this activity; onCreate replaces it with Utility.mFacebook, so
	 * the share handlers use the instance on which the saved session was restored.
	 */
	private static Facebook facebook = new Facebook("YOUR_FACEBOOK_APP_ID");
	private String[] permissions = new String[] { "" };
	private String statusString = "";
	private int tbl_position=0;

	private SessionListener mSessionListener = new SessionListener();
	/**
	 * Permissions asked for when sharing starts without a valid session.
	 */
	private String[] mPermissions = { "offline_access", "publish_stream", "user_photos", "publish_checkins",
			"photo_upload" };
	/**
	 * Request code passed to facebook.authorize along with mPermissions.
	 */
	private int mActivityCode = 0;

	Dialog shareDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail_story_layout);
		seekBar = (SeekBar) findViewById(R.id.seekBar1);
		shareButton = (Button) findViewById(R.id.shareButton);
		favouriteBtn = (Button) findViewById(R.id.favoriteButton);
		go_backwordBtn = (Button) findViewById(R.id.go_backwordBtn);
		go_forwardBtn = (Button) findViewById(R.id.go_forwardBtn);
		titleTV = (TextView) findViewById(R.id.titleTV);
		storyTV = (TextView) findViewById(R.id.storyTV);
		backBtn = (Button) findViewById(R.id.backBtn);
		plusBtn = (Button) findViewById(R.id.plusBtn);
		proBtn = (Button) findViewById(R.id.proBtn);

		shareButton.setOnClickListener(this);
		favouriteBtn.setOnClickListener(this);
		go_backwordBtn.setOnClickListener(this);
		go_forwardBtn.setOnClickListener(this);
		seekBar.setOnSeekBarChangeListener(this);
		backBtn.setOnClickListener(this);
		plusBtn.setOnClickListener(this);
		proBtn.setOnClickListener(this);
		

		// The seek bar starts at the current text size in scaled pixels, the unit in which
		// onProgressChanged feeds progress back as a size, so the size stays as it is.
		seekBar.setProgress((int) (storyTV.getTextSize() / getResources().getDisplayMetrics().scaledDensity));
		// getExtras() is dereferenced directly, so a caller that starts this screen without extras
		// makes it throw a NullPointerException.
		title = getIntent().getExtras().getString("title");
		table = getIntent().getExtras().getString("table");
		position = getIntent().getExtras().getInt("position");
		String id = getIntent().getExtras().getString("ID");
		tbl_position = getIntent().getExtras().getInt("tbl_position");
		
		
		myDBH = new StoriesDataBaseHelper(this);
		List<String> tempRecentSubTitleList = myDBH.getTitleDetail(table, id);
		myDBH.close();
		// Only the first string returned for this ID is used as the story text; an empty list
		// would throw here.
		detailStory = tempRecentSubTitleList.get(0);
		System.out.println("Title is: " + title);
		System.out.println("Story is: " + detailStory);

		titleTV.setText(title);
		storyTV.setText(detailStory);

		List<Stories> tempTitleList = new ArrayList<Stories>();
		// Loads the whole table so that forward and back can step through stories without further
		// queries; the position extra is used directly as an index into this array.
		tempTitleList = myDBH.getSelectedTableDetails(table);
		titleList = new Stories[tempTitleList.size()];
		
		System.out.println("Total Item is: "+ tempTitleList.size());
		// The array was sized to the list, so toArray fills it in place and returns that same
		// array.
		titleList = tempTitleList.toArray(titleList);
		System.out.println("TITLE :"+tempTitleList.toArray(titleList));
		
		

		myDBH.close();
		
		
		List<String> typeList = new ArrayList<String>();
		typeList = myDBH.getTypeList();
		myDBH.close();

		/*
		 * Initialization for the Facebook API
		 */
		Utility.mFacebook = new Facebook("YOUR_FACEBOOK_APP_ID");
		Utility.mAsyncRunner = new AsyncFacebookRunner(Utility.mFacebook);
		SessionStore.restore(Utility.mFacebook, this);
		// One listener object receives both auth and logout events: on success it saves the
		// session, and on logout it clears the stored one.
		SessionEvents.addAuthListener(mSessionListener);
		SessionEvents.addLogoutListener(mSessionListener);

		facebook = Utility.mFacebook;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {

		boolean called = false;
		// Finishing here and returning true keeps the default back handling from also running.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			called = true;
		} else {
			called = super.onKeyDown(keyCode, msg);
		}

		return called;
	}

	/** Shows a toast from any thread; the Facebook requests end off the UI thread. */
	private void toastOnUiThread(final String text) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// The int is widened to the float overload, which takes scaled pixels, so progress 18
		// gives an 18sp story text and progress 0 shrinks it to nothing.
		storyTV.setTextSize(progress);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.shareButton: {

			// ACTION_SENDTO with a mailto URI limits the chooser to mail apps; the recipient is
			// left blank for the user to fill in.
			Intent intent = new Intent(android.content.Intent.ACTION_SENDTO);
			// Builds the subject from the story's name; the title and body are encoded into the
			// mailto URI, so characters such as & or # in the story stay in the mail.
			Uri data = Uri.parse("mailto:?subject="+Uri.encode(titleList[position].getTitle()) + "&body=" + Uri.encode(detailStory));

			intent.setData(data);

			startActivityForResult(intent, 1);

		}

			break;

		case R.id.favoriteButton:

			/*
			 * Toggles the favourite flag
			 */

			if (favouriteBoolean) {
				new StoriesDataBaseHelper(this);

				favouriteBoolean = false;
			} else {
				new StoriesDataBaseHelper(this);
				favouriteBoolean = true;
			}

			break;

		case R.id.go_backwordBtn:

			// Stepping back works only from positions 1 to 19. At 0, a toast says this is the
			// first story, and from 20 up the locked-content dialog appears instead. For example,
			// position 5 moves to 4 and shows the title and detail of titleList[4].
			if (position <= 19) {
				if (position > 0) {
					position = position - 1;

					titleTV.setText(titleList[position].getTitle());
					detailStory = titleList[position].getDetail();
					storyTV.setText(detailStory);
				} else {
					Toast.makeText(getApplicationContext(),
							"You are at First Position", Toast.LENGTH_SHORT)
							.show();
				}
			} else {
				// The dialog is not cancelable, so it closes only through Get it or Cancel.
				AlertDialog.Builder clearConfirmDialog = new AlertDialog.Builder(
						DetailStoryActivity.this);
				clearConfirmDialog.setMessage(
						"This content is locked. To unlock it get the pro version.")
						.setCancelable(false).setPositiveButton("Get it",
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int id) {
										dialog.cancel();
										// Opens a store search for the pro package through
										// whatever app handles ACTION_VIEW.
										String uri = "http://market.android.com/search?q=com.SydaTro.RecipesCollectionPro";
										Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
										startActivity(myIntent);
									}
								});
						clearConfirmDialog.setNegativeButton("Cancel",
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int id) {
										dialog.cancel();
									}
								});
						clearConfirmDialog.create().show();
				}
				

			break;
			case R.id.proBtn: {
				
				// Opens a web page through whatever app handles ACTION_VIEW.
				String uri = "http://vendor.example/droid-recipes2.html";
				Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
				startActivity(myIntent);
			}
			break;
		case R.id.go_forwardBtn:

			// Stepping forward works only while position is below 19 and not on the last row. With
			// 30 rows, position 18 moves to 19, and at 19 the locked dialog shows. With 10 rows,
			// position 9 shows the last-position toast.
			if (position < 19) {
				if (position < titleList.length - 1) {
					position = position + 1;

					titleTV.setText(titleList[position].getTitle().toString());
					
					myDBH = new StoriesDataBaseHelper(this);

					detailStory = titleList[position].getDetail();
					storyTV.setText(detailStory);
				} else {
					Toast.makeText(getApplicationContext(),
							"You are at last Position", Toast.LENGTH_SHORT)
							.show();
				}
			} else {
				AlertDialog.Builder clearConfirmDialog = new AlertDialog.Builder(
						DetailStoryActivity.this);
				clearConfirmDialog.setMessage(
						"This content is locked. To unlock it get the pro version.")
						.setCancelable(false).setPositiveButton("Get it",
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int id) {
										dialog.cancel();
										// This dialog opens the package's details page directly,
										// whereas the back-button dialog opens a store search.
										String uri = "market://details?id=com.SydaTro.RecipesCollectionPro";
										Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
										startActivity(myIntent);
									}
								});
						clearConfirmDialog.setNegativeButton("Cancel",
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int id) {
										dialog.cancel();
									}
								});
						clearConfirmDialog.create().show();
				}
			

			break;

		case R.id.backBtn:
			finish();
			break;

		case R.id.plusBtn:

			// A fresh options dialog is built on each press; the field holds it so that every
			// inner listener can dismiss it.
			shareDialog = new Dialog(this, R.style.CustomDialogTheme);
			
			/*Menu Opens from the Bottom of the Page*/
			shareDialog.getWindow().setGravity(Gravity.BOTTOM);
			
			// The no-title feature has to be requested before setContentView, since window
			// features cannot be requested once content is added.
			shareDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			shareDialog.setContentView(R.layout.option_menu);
			shareDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			shareDialog.setCanceledOnTouchOutside(true);
			TextView favoritebtn = (TextView) shareDialog
					.findViewById(R.id.favoriteBtn);
			TextView facebookbtn = (TextView) shareDialog
					.findViewById(R.id.facebookBtn);
			TextView emailbtn = (TextView) shareDialog
					.findViewById(R.id.emailBtn);
			TextView smsbtn = (TextView) shareDialog.findViewById(R.id.smsBtn);
			TextView cancelbtn = (TextView) shareDialog
					.findViewById(R.id.cancelBtn);

			cancelbtn.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					shareDialog.dismiss();
				}
			});
			
			/*
			 * If the story is Favourite then "Remove From Favourite" will show
			 * in the Menu
			 */

			if (titleList[position].getFavorite().equals("NO")) {
				favoritebtn.setText("Add to Favorite");
			} else {
				// Any flag other than "NO", including "YES", lands here, so the label depends on
				// non-favourites being stored as exactly "NO".
				favoritebtn.setText("Remove From Favorite");

			}

			/*
			 * When the Favourite Button in the Menu is selected the story is
			 * added to the Favourite section or removed from it.
			 */

			favoritebtn.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					shareDialog.dismiss();

					// The flag is checked again at click time. The change is written through
					// myDBH, then the in-memory flag is updated so the next menu shows the
					// opposite label without querying again.
					if (titleList[position].getFavorite()
							.equals("NO")) {
						myDBH.setFavourite(titleList[position].getId(), titleList[position].getTitle(),  titleList[position].getDetail(), table);

						myDBH.close();
						titleList[position].setFavorite("YES");

					} else {
						myDBH.setNotFavourite(table, titleList[position].getId());
						myDBH.close();

						titleList[position].setFavorite("NO");
					}

				}

			});
			facebookbtn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					shareDialog.dismiss();
					
					
					// put the story to share wall
					if (facebook.isSessionValid()) {

						final Bundle parameters = new Bundle();
						parameters.putString("message", detailStory);
						// The request goes over the network, so it runs off the UI thread and its
						// outcome is toasted back on it.
						new Thread() {
							@Override
							public void run() {
								String outcome;
								try {
									String response = facebook.request("me/feed", parameters, "POST");
									Log.d("Tests", "got response: " + response);
									// A null, empty or "false" response, or an error answer, is
									// treated as a failed post.
									if (response == null || response.equals("")
											|| response.equals("false")) {
										outcome = "Error in Post";
									} else {
										// The parsed result is discarded; the call serves only to
										// raise an exception for an error answer, which the catch
										// turns into the failure toast.
										Util.parseJson(response);
										outcome = "Shared on Facebook wall";
									}
								} catch (Exception e) {
									outcome = "Failed to share on Facebook";
									e.printStackTrace();
								}
								// Runs after either branch or the catch, so every attempt ends
								// with exactly one toast.
								toastOnUiThread(outcome);
							}
						}.start();
					} else {
						System.out.println("In the LOGIN PAGE");
						System.out.println("mPermission::::: "+mPermissions);
						// After login succeeds, LoginDialogListener posts the story, so a single
						// press still ends in a post.
						facebook.authorize(DetailStoryActivity.this, mPermissions, mActivityCode, new LoginDialogListener());
					}
				}
			});

		
			emailbtn.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					shareDialog.dismiss();

					Intent intent = new Intent(
							android.content.Intent.ACTION_SENDTO);

					// Like the share button, this encodes the title and story into the mailto URI.
					Uri data = Uri.parse("mailto:?subject="+ Uri.encode(titleList[position].getTitle()) + "&body=" + Uri.encode(detailStory));

					intent.setData(data);

					startActivityForResult(intent, 1);

				}
			});

			/*
			 * When send Via SMS Button is Pressed, then send intent to the
			 * Message application
			 */
			smsbtn.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					shareDialog.dismiss();

					// for sms
					final Uri uri = Uri.parse("smsto:");
					// The smsto: URI carries no number, so the user picks the recipient and the
					// story arrives prefilled through the sms_body extra.
					final Intent it = new Intent(
							android.content.Intent.ACTION_SENDTO, uri);
					it.putExtra("sms_body", detailStory);
					startActivity(it);
				}
			});

			shareDialog.show();
			break;
		default:
			break;
		}

	}

	/*
	 * Post dialog listener.
	 */
	public class PostDialogListener extends BaseDialogListener {

		@Override
		public void onComplete(Bundle values) {

			// Success is judged only by whether the returned bundle contains a post_id.
			final String postId = values.getString("post_id");
			if (postId != null) {
				Toast.makeText(getApplicationContext(),
						"Posted on facebook",
						Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(getApplicationContext(),
						"Error in Post. Please try again",
						Toast.LENGTH_SHORT).show();
			}

		}
	}

	public class FQLRequestListener extends BaseRequestListener {

		@Override
		public void onComplete(String response, Object state) {
			JSONArray j = null;
			try {
				// The response is tried first as a JSON array, then as an object; either form is
				// printed indented by two spaces, and if neither parses, only the stack trace is
				// printed.
				j = new JSONArray(response);

				System.out.println("THE FQL RESPONCE: " + j.toString(2));

			} catch (JSONException e) {
				try {
					JSONObject j2 = new JSONObject(response);
					System.out.println("THE CATCH EXCEPTION: " + j2.toString(2));

				} catch (JSONException e1) {
					e1.printStackTrace();
				}
			}

		}

		public void onFacebookError(FacebookError e) {
			Toast.makeText(getApplicationContext(),
					"Error in post",
					Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}
	}

	private final class LoginDialogListener implements
			Facebook.DialogListener {
		public void onComplete(Bundle values) {
			// Signals the login to SessionEvents, so the registered SessionListener saves the
			// session before the post starts.
			SessionEvents.onLoginSuccess();

			final Bundle parameters = new Bundle();
			
				// detailStory is read when login completes, so the post carries the story shown at
				// that moment.
				parameters.putString("message", detailStory);
			// The requests go over the network, so they run off the UI thread and the outcome is
			// toasted back on it.
			new Thread() {
				@Override
				public void run() {
					String outcome;
					try {
						// Calls "me" first, then posts; if either throws or the post gets an error
						// answer, the failure toast is shown.
						facebook.request("me");
						// The wall post is made only if the "me" call returns without throwing;
						// that call's result is not used.
						String response = facebook.request("me/feed", parameters, "POST");
						Log.d("Tests", "got response: " + response);
						if (response == null || response.equals("")
								|| response.equals("false")) {
							outcome = "Blank response";
						} else {
							Util.parseJson(response);
							outcome = "Shared on Facebook wall";
						}
					} catch (Exception e) {
						outcome = "Failed to share on Facebook";
						e.printStackTrace();
					}
					toastOnUiThread(outcome);
				}
			}.start();
		}

		/**
		 * Facebook errors, dialog errors and a user cancel all go to onLoginError; a cancel is
		 * reported with a fixed message.
		 */
		public void onFacebookError(FacebookError error) {
			SessionEvents.onLoginError(error.getMessage());
		}

		public void onError(DialogError error) {
			SessionEvents.onLoginError(error.getMessage());
		}

		public void onCancel() {
			SessionEvents.onLoginError("Action Canceled");
		}
	}

	/*
	 * The Callback for notifying the application when authorization succeeds or
	 * fails.
	 */

	private class SessionListener implements
			SessionEvents.AuthListener, SessionEvents.LogoutListener {

		@Override
		public void onAuthSucceed() {
			// Saves the static facebook instance, which onCreate set to the one whose session was
			// restored.
			SessionStore.save(facebook, getApplicationContext());
		}

		@Override
		public void onAuthFail(String error) {
		}

		@Override
		public void onLogoutBegin() {
		}

		@Override
		public void onLogoutFinish() {
			SessionStore.clear(getApplicationContext());
		}
	}

	/*
	 * Request Listener, used for request callback
	 */

	public class SampleUploadListener extends BaseRequestListener {

		@Override
		public void onComplete(final String response, final Object state) {
			try {
				Log.d("Facebook-Example",
						"Response: " + response.toString());

				// The success toast is posted before parsing, so it appears even when parseJson
				// then reports an error that is only logged.
				new Handler().post(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(getApplicationContext(),
								"Posted on facebook.",
								Toast.LENGTH_SHORT).show();
					}

				});

				Util.parseJson(response);

			} catch (JSONException e) {
				Log.w("Facebook-Example", "JSON Error in response");
			} catch (FacebookError e) {
				Log.w("Facebook-Example", "Facebook Error: " + e.getMessage());
			}
		}

		@Override
		public void onFacebookError(FacebookError e, final Object state) {

		}
	}
}
