/*
 * Fills the post detail layout from four intent string extras and hides that layout's token
 * button. The screen keeps no state beyond its views.
 */
package com.apps.vitologic.cmrewards;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows one blog post passed in the intent extras Title, Description, Date and Time.
 */
public class ActivityXBI extends AppCompatActivity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_spininfo);
		
		// A missing extra gives null, and setText(null) leaves that field empty.
		Intent intent = getIntent();
		((TextView) findViewById(R.id.spTitle)).setText(intent.getStringExtra("Title"));
		((TextView) findViewById(R.id.spDescription)).setText(intent.getStringExtra("Description"));
		((TextView) findViewById(R.id.spDate)).setText(intent.getStringExtra("Date"));
		((TextView) findViewById(R.id.spTime)).setText(intent.getStringExtra("Time"));
		// A post has no token to collect.
		findViewById(R.id.spinTokenButton).setVisibility(View.GONE);
	}
}
