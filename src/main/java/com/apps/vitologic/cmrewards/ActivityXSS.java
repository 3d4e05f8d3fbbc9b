/*
 * Lists social entries fetched from the backend. onCreate sends a GET for the social JSON.
 * loadSocials parses the social array into AdInfo items and installs a new SocialAdapter, where
 * each row opens its link through OpenUrlClickListener. The banner layout only gets a click
 * listener here; nothing in this screen changes its visibility or text.
 */
package com.apps.vitologic.cmrewards;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.promo.model.AdInfo;
import app.promo.ui.config.AppConfig;
import app.promo.ui.config.SocialSuccessListener;
import app.promo.ui.config.SocialErrorListener;
import app.promo.ui.NoResponseCallback;
import app.promo.ui.OpenUrlClickListener;

import com.android.volley.Request;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityXSS extends AppCompatActivity
		implements View.OnClickListener {
	
	public RecyclerView socialRecycler;
	public LinearLayout bannerLayout;
	/**
	 * Null until loadSocials reaches the social array, which is how loadSocials tells a failed
	 * parse from an empty one.
	 */
	public ArrayList<AdInfo> socials;
	
	public TextView tryLaterView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_social);
		
		bannerLayout = findViewById(R.id.bannerViewLayout);
		
		socialRecycler = findViewById(R.id.dataRecyclerView);

		bannerLayout.setOnClickListener(this);
		
		AppConfig config = AppConfig.instance;
		NoResponseCallback callback = new NoResponseCallback(this);
		config.state = config.prepare(this);
		// GET to the social endpoint; both listeners share the AppConfig and the
		// NoResponseCallback built around this activity.
		a.a.a.a.a_2.d0(this)
				.a(new c.a.b.v.h(Request.Method.GET, "https://backend.example/api/cmr/json/social/",
						new SocialSuccessListener(config, callback), new SocialErrorListener(config, callback)));
	}
	
	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		switch (viewId) {
			case R.id.bannerViewLayout:
				// Tapping the banner layout starts another instance of this same activity.
				startActivity(new Intent(this, ActivityXSS.class));
				break;
		}
	}
	
	/**
	 * Like loadSpins, it is static and touches views, so it must run on the main thread.
	 */
	public static void loadSocials(ActivityXSS activity, String response) {
		
		try {
			JSONObject jsonObject = new JSONObject(response);
			
			// A missing social key leaves socials null and nothing is shown. A bad entry stops the
			// loop, keeping the entries before it.
			JSONArray rmData = jsonObject.getJSONArray("social");
			activity.socials = new ArrayList<>();
			for (int i = 0; i < rmData.length(); i++) {
				JSONObject object = rmData.getJSONObject(i);
				
				String id = object.getString("social_id");
				String title = object.getString("social_title");
				String description = object.getString("social_description");
				String link = object.getString("social_link");
				String button = object.getString("social_button");
				
				activity.socials.add(new AdInfo(id, title, description, link, button));
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// A new adapter replaces any earlier one on each call, so a second response shows its own
		// rows instead of adding to the first.
		if (activity.socials != null) {
			
			activity.socialRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
			SocialAdapter socialAdapter = activity.new SocialAdapter(activity);
			activity.socialRecycler.setAdapter(socialAdapter);
			
			ArrayList<AdInfo> data = activity.socials;
			socialAdapter.items.clear();
			socialAdapter.items.addAll(data);
			socialAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Keeps its own list in items, starting empty, so getItemCount returns zero until loadSocials
	 * copies the parsed entries in.
	 */
	public class SocialAdapter
			extends RecyclerView.Adapter<SocialAdapter.SocialViewHolder> {
		
		public ArrayList<AdInfo> items;
		public Context context;
		
		public SocialAdapter(Context context) {
			this.items = new ArrayList<>();
			this.context = context;
		}
		
		@NonNull
		@Override
		public SocialAdapter.SocialViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			LayoutInflater inflater = LayoutInflater.from(context);
			View view = inflater.inflate(R.layout.social_item, parent, false);
			return new SocialViewHolder(view);
		}
		
		@Override
		public void onBindViewHolder(@NonNull SocialAdapter.SocialViewHolder holder, int position) {
			
			AdInfo item = items.get(position);
			
			holder.titleText.setText(items.get(position).title);
			holder.descriptionText.setText(items.get(position).description);
			holder.buttonText.setText(items.get(position).button);
			
			final String url = item.link;
			
			// The whole row is clickable, not just the button text, and the listener gets the
			// adapter and this row's link.
			holder.itemView.setOnClickListener(new OpenUrlClickListener(SocialAdapter.this, url));
		}
		
		@Override
		public int getItemCount() {
			return items.size();
		}
		
		public class SocialViewHolder
				extends RecyclerView.ViewHolder {
			
			public TextView titleText;
			public TextView buttonText;
			public TextView descriptionText;
			
			public SocialViewHolder(View itemView) {
				
				super(itemView);
				titleText = itemView.findViewById(R.id.socialTitle);
				buttonText = itemView.findViewById(R.id.socialButton);
				descriptionText = itemView.findViewById(R.id.socialDescription);
			}
		}
	}
}
