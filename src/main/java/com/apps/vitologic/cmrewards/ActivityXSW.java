/*
 * Splash screen that runs a progress bar from a background thread while a POST for the app
 * configuration is sent. ProgressRunnable gets this activity and the bar. UpdateResponseHandler
 * gets this activity and is wrapped by both the success and the error listener. The status, ads,
 * review and update strings start empty and are public fields of the activity.
 */
package com.apps.vitologic.cmrewards;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.promo.ui.config.SplashSuccessListener;
import app.promo.ui.config.SplashErrorListener;
import app.promo.ui.config.SplashRequest;
import app.promo.ui.config.SplashConfig;
import app.promo.ui.ProgressRunnable;
import app.promo.ui.UpdateResponseHandler;

import com.android.volley.Request;

public class ActivityXSW extends AppCompatActivity {
	
	public int progress = 0;
	/**
	 * Created while the activity is constructed on the main thread, so it posts to the main
	 * looper.
	 */
	public Handler handler = new Handler();
	public String appStatus = "";
	public String appAds = "";
	public String appReview = "";
	public String appUpdate = "";
	public TextView updateNowView;
	public TextView updateLaterView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		
		TextView appNameText = findViewById(R.id.appName);
		findViewById(R.id.appView);
		TextView appDescriptionText = findViewById(R.id.appDescription);
		
		progress = 0;
		ProgressBar progressCount = findViewById(R.id.progressCount);
		//noinspection deprecation
		progressCount.getProgressDrawable().setColorFilter(getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
		// Runs off the main thread and gets both the activity and the bar, sharing the activity's
		// progress field.
		Thread progressThread = new Thread(new ProgressRunnable(this, progressCount));
		progressThread.start();
		
		SplashConfig config = SplashConfig.instance;
		UpdateResponseHandler responseHandler = new UpdateResponseHandler(this);
		// POST request for the app configuration
		a.a.a.a.a_2.d0(this)
				.a(new SplashRequest(config, Request.Method.POST, "https://backend.example/api/cmr/json/apps/",
						new SplashSuccessListener(config, responseHandler),
						new SplashErrorListener(config, responseHandler)));
	}
}
