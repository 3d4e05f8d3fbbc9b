/*
 * Shows the details of one spin passed in through intent extras, with a button whose click is
 * handled by SpinPromotionClickListener. A static PrefsHelper decides whether a native ad loads
 * and whether a review dialog appears. The native ad is released on back press and on destroy.
 */
package com.apps.vitologic.cmrewards;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.promo.ui.config.PrefsHelper;
import app.promo.ui.SpinPromotionClickListener;
import app.promo.ui.RateYesClickListener;
import app.promo.ui.RateLaterClickListener;
import app.promo.ui.FacebookNativeAdListener;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAd;

import java.util.Objects;

public class ActivityXSI extends AppCompatActivity {
	
	public TextView titleView;
	public TextView descriptionView;
	public LinearLayout tokenButton;
	public String spinTitle;
	public TextView dateView;
	public TextView timeView;
	public String spinTime;
	public String spinDate;
	public String spinDescription;
	public String spinToken;
	public String spinStatus;

	public NativeAd nativeAd;
	
	public static PrefsHelper prefs;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_spininfo);
		
		// Reassigned on every onCreate, so the static field holds the helper of the most recently
		// created instance.
		prefs = new PrefsHelper(this);
		
		Intent intent = getIntent();
		
		intent.getStringExtra("Id");
		// An extra missing from the intent comes back as null, and setText then shows empty text.
		spinTitle = intent.getStringExtra("Title");
		spinDescription = intent.getStringExtra("Description");
		spinToken = intent.getStringExtra("Token");
		spinDate = intent.getStringExtra("Date");
		spinTime = intent.getStringExtra("Time");
		spinStatus = intent.getStringExtra("Status");
		
		titleView = findViewById(R.id.spTitle);
		dateView = findViewById(R.id.spDate);
		timeView = findViewById(R.id.spTime);
		descriptionView = findViewById(R.id.spDescription);
		tokenButton = findViewById(R.id.spinTokenButton);
		
		titleView.setText(spinTitle);
		dateView.setText(spinDate);
		timeView.setText(spinTime);
		descriptionView.setText(spinDescription);
		
		tokenButton.setOnClickListener(new SpinPromotionClickListener(this));

		if (prefs.isAdsEnabled()) {
		
			AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID");
			AudienceNetworkAds.initialize(this);

			nativeAd = new NativeAd(this, "YOUR_NATIVE_PLACEMENT_ID");
			// The listener gets this activity so it can reach the screen when the ad responds.
			nativeAd.setAdListener(new FacebookNativeAdListener(this));
			nativeAd.loadAd();
		}

		// Ask for a review while review prompts are active and no review was given yet
		if (prefs.preferences.getBoolean(prefs.context.getString(R.string.prefActiveReview), false)) {
			if (!prefs.preferences.getBoolean(prefs.context.getString(R.string.prefAppReview), false)) {

				// Built only when review prompts are active and no review is recorded, so it
				// appears on each creation of this screen until the review flag turns true.
				final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
				ViewGroup viewGroup = findViewById(android.R.id.content);
				final AlertDialog dialog;
				// Not cancelable, so back and outside taps do not dismiss it. Each of the two text
				// listeners receives the dialog.
				dialogBuilder.setCancelable(false);
				View dialogView = LayoutInflater.from(this).
						inflate(R.layout.dialog_review, viewGroup, false);
				dialogBuilder.setView(dialogView);
				dialog = dialogBuilder.create();
				// A transparent background, so only the inflated layout is visible.
				// requireNonNull throws if the dialog has no window.
				Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				TextView rateNowText = dialogView.findViewById(R.id.rateNow);
				TextView rateExitText = dialogView.findViewById(R.id.rateLater);
				rateNowText.setOnClickListener(new RateYesClickListener(this, dialog));
				rateExitText.setOnClickListener(new RateLaterClickListener(this, dialog));
				dialog.show();
			}
		}
	}

	@Override
	public void onBackPressed() {
		
		// nativeAd stays null when ads are disabled, so the check skips the release.
		if (nativeAd != null) {
			nativeAd.destroy();
		}
		
		ExitHelper.onExit();
		
		finish();
	}
	
	@Override
	public void onDestroy() {
		
		if (nativeAd != null) {
			nativeAd.destroy();
		}
		
		super.onDestroy();
		
		finish();
	}
}
