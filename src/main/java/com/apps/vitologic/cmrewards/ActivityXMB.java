/*
 * Blog-mode start screen whose only button opens the blog list, ActivityXB0.
 */
package com.apps.vitologic.cmrewards;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Main screen in blog mode: the blog list.
 */
public class ActivityXMB extends AppCompatActivity
		implements View.OnClickListener {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_blog);
		
		findViewById(R.id.blogBtn).setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		// The view id is ignored because blogBtn is the only view registered with this listener.
		startActivity(new Intent(this, ActivityXB0.class));
	}
}
