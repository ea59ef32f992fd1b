package com.SydaTro.recipes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

public class SplashActivity extends Activity {

	// Handler for launching main activity after a short duration and kill this activity
	private static boolean DEBUG = false;
	private Handler splashHandler;
	private Runnable launcherRunnable;
	private static int DURATION ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		
		// splash_duration must hold a plain integer string, read as milliseconds; anything else
		// throws NumberFormatException here.
		DURATION = Integer.valueOf(getString(R.string.splash_duration));
		splashHandler = new Handler();
		
		launcherRunnable = new Runnable() {
			@Override
			public void run() {
				Intent i = new Intent(SplashActivity.this, WelcomeScreenActivity.class);
				
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				// Finishing keeps the splash out of the back stack, so Back never returns to it.
				SplashActivity.this.finish();
			}
		};
		
		if(DEBUG){
			splashHandler.post(launcherRunnable);
		}else{
			splashHandler.postDelayed(launcherRunnable, DURATION);
		}
		

		}

	// Back or a destroy before the delay drops the pending launch, so no welcome screen follows.
	@Override
	protected void onDestroy() {
		splashHandler.removeCallbacks(launcherRunnable);
		super.onDestroy();
	}
}
