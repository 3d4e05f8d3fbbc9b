/*
 * Redirect-mode start screen with two buttons: spinsBtn opens ActivityXS0 and coinsBtn opens
 * ActivityXC0.
 */
package com.apps.vitologic.cmrewards;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Main screen in redirect mode: the spins and the coins lists.
 */
public class ActivityXMR extends AppCompatActivity
		implements View.OnClickListener {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_redirect);
		
		findViewById(R.id.spinsBtn).setOnClickListener(this);
		findViewById(R.id.coinsBtn).setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		// Both buttons share this listener, so the view id picks the target; any other id does
		// nothing.
		switch (v.getId()) {
			case R.id.spinsBtn:
				startActivity(new Intent(this, ActivityXS0.class));
				break;
			case R.id.coinsBtn:
				startActivity(new Intent(this, ActivityXC0.class));
				break;
		}
	}
}
