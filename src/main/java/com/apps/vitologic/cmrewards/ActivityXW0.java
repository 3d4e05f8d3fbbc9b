/*
 * Welcome screen that gates entry on accepting a privacy policy, stored as a boolean in shared
 * preferences. On later launches onCreate finds the flag, starts the splash screen and finishes.
 * Here the checkbox enables the start button, the privacy text opens the policy page, and the
 * start button saves acceptance before moving on. The static prefs set here are also read by
 * ActivityXS0.
 */
package com.apps.vitologic.cmrewards;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.promo.ui.config.PrefsHelper;

public class ActivityXW0 extends AppCompatActivity
		implements View.OnClickListener {
	
	public TextView startButton;
	public CheckBox privacyCheckBox;
	public TextView privacyText;
	
	@SuppressLint("StaticFieldLeak")
	public static
	PrefsHelper prefs;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);
		
		prefs = new PrefsHelper(this);
		
		// Skip the welcome screen once the privacy policy was accepted
		if (prefs.preferences.getBoolean(prefs.context.getString(R.string.prefChecked), false)) {
			
			// finish() does not end onCreate, so the views below are still wired up for this
			// closing screen.
			startActivity(new Intent(this, ActivityXSW.class));
			finish();
		}
		
		startButton = findViewById(R.id.startBtn);
		privacyCheckBox = findViewById(R.id.privacyPolicy);
		privacyText = findViewById(R.id.privacyText);
		
		startButton.setOnClickListener(this);
		privacyText.setOnClickListener(this);
		
		privacyCheckBox.setOnCheckedChangeListener(
				new CompoundButton.OnCheckedChangeListener() {
					
					@Override
					public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
					
					// The enabled state and the background always change together, so the look of
					// the button matches whether it accepts taps.
					if (isChecked) {
						startButton.setEnabled(true);
						startButton.setBackground(getResources().getDrawable(R.drawable.start_button_true));
						
					} else {
						
						startButton.setEnabled(false);
						startButton.setBackground(getResources().getDrawable(R.drawable.start_button_false));
					}
					}
				});
	}
	
	@Override
	public void onClick(View v) {
		
		int viewId = v.getId();
		
		switch (viewId) {
			case R.id.privacyText:
				Uri address = Uri.parse("https://privacy.example/policy/");
				// Needs an app that handles ACTION_VIEW for the link; without one, startActivity
				// throws ActivityNotFoundException.
				Intent openlink = new Intent(Intent.ACTION_VIEW, address);
				startActivity(openlink);
				break;
			
			case R.id.startBtn:
				startActivity(new Intent(this, ActivityXSW.class));
				// apply writes to disk in the background, but the new value is visible to reads in
				// this process at once.
				SharedPreferences.Editor editor = prefs.preferences.edit();
				editor.putBoolean(prefs.context.getString(R.string.prefChecked), true);
				editor.apply();
				finish();
				break;
		}
	}
}
