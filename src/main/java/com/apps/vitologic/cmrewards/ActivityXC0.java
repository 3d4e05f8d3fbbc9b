/*
 * Loads the coin list from the backend and shows it in a RecyclerView with date headers, plus an
 * optional banner row and, when ads are on, a banner ad. onCreate queues a GET request whose
 * success and error listeners share the AppConfig singleton and a CoinConfigListener for this
 * activity. loadSpins turns a response string into AppSettings entries, installs a fresh
 * SpinAdapter and shows or hides the banner layout. Back and onDestroy both destroy whichever ads
 * exist. Back also cancels pending requests through ExitHelper before finishing.
 */
package com.apps.vitologic.cmrewards;

import android.app.Dialog;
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

import app.promo.model.AppSettings;
import app.promo.ui.config.AppConfig;
import app.promo.ui.config.SpinErrorListener;
import app.promo.ui.config.SpinSuccessListener;
import app.promo.ui.CoinBannerAdListener;
import app.promo.ui.CoinItemClickListener;
import app.promo.ui.CoinConfigListener;

import com.android.volley.Request;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists coin entries from the server response, in the same JSON as the spins, and shows an
 * optional banner that opens ActivityXSS.
 */
public class ActivityXC0 extends AppCompatActivity
		implements View.OnClickListener {
	
	public RecyclerView spinRecycler;
	public LinearLayout bannerLayout;
	/**
	 * Null until loadSpins first gets past reading the data array. After that, each call replaces
	 * it with a new list, even if a later entry fails.
	 */
	public ArrayList<AppSettings> spins;
	
	public TextView bannerTitleView;
	public TextView tryLaterView;
	/**
	 * Updated in field order, so a response missing banner_status still changes bannerTitle but
	 * leaves the old status.
	 */
	public String bannerTitle = "";
	public String bannerStatus = "";

	/**
	 * Created only when ads are enabled, otherwise null; the cleanup methods check for that.
	 */
	public AdView bannerAd;
	public InterstitialAd interstitialAd;
	public Dialog dialog;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_spin);
		
		bannerLayout = findViewById(R.id.bannerViewLayout);
		
		spinRecycler = findViewById(R.id.dataRecyclerView);

		// The whole banner row is the click target, and onClick routes it to ActivityXSS.
		bannerLayout.setOnClickListener(this);
		
		AppConfig config = AppConfig.instance;
		CoinConfigListener configListener = new CoinConfigListener(this);
		// The config state is prepared before the request is queued, because both spin listeners
		// are built around this config.
		config.state = config.prepare(this);
		a.a.a.a.a_2.d0(this)
				.a(new c.a.b.v.h(Request.Method.GET, "https://backend.example/api/cmr/json/coins/",
						new SpinSuccessListener(config, configListener),
						new SpinErrorListener(config, configListener)));
		
		// ActivityXW0.prefs is static and set in ActivityXW0.onCreate, so this line relies on that
		// screen having run first in this process.
		if (ActivityXW0.prefs.isAdsEnabled()) {
		
			// The test device is registered before the SDK is initialized and the banner is built.
			AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID");
			AudienceNetworkAds.initialize(this);

			bannerAd = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

			CoinBannerAdListener bannerAdListener = new CoinBannerAdListener(this);
			// The ad loads asynchronously, and CoinBannerAdListener, given this activity, receives
			// its result.
			bannerAd.loadAd(bannerAd.buildLoadAdConfig().withAdListener(bannerAdListener).build());
		}
	}
	
	@Override
	public void onBackPressed() {
		
		// The ad fields stay null when ads are disabled, hence the checks.
		if (interstitialAd != null) {
			interstitialAd.destroy();
		}
		if (bannerAd != null ) {
			bannerAd.destroy();
		}
		
		// Runs after the ads are destroyed and before finish, so every pending request, the coin
		// list request included, is cancelled.
		ExitHelper.onExit();
		
		finish();
	}
	
	@Override
	public void onDestroy() {
		if (interstitialAd != null) {
			interstitialAd.destroy();
		}
		if (bannerAd != null ) {
			bannerAd.destroy();
		}
		// Ads are released before super.onDestroy, which also covers exits other than Back.
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		// Only the banner layout registers this listener, so the switch has one case.
		int viewId = v.getId();
		switch (viewId) {
			case R.id.bannerViewLayout:
				startActivity(new Intent(this, ActivityXSS.class));
				break;
		}
	}
	
	/**
	 * Expects {"data":[...], "banner":{...}} and reads every field with getString, so a missing
	 * key throws JSONException. Parsing then stops with the stack trace printed: spins keeps the
	 * entries added before the failing one, and the banner fields keep their previous values.
	 */
	public static void loadSpins(ActivityXC0 activity, String response) {
		
		try {
			JSONObject jsonObject = new JSONObject(response);
			
			JSONArray rmData = jsonObject.getJSONArray("data");
			// A new list on every call, so a second response replaces the entries instead of
			// appending to them.
			activity.spins = new ArrayList<>();
			for (int i = 0; i < rmData.length(); i++) {
				JSONObject object = rmData.getJSONObject(i);
				
				String id = object.getString("cm_id");
				String title = object.getString("cm_title");
				String description = object.getString("cm_description");
				String token = object.getString("cm_token");
				String date = object.getString("cm_date");
				String time = object.getString("cm_time");
				// app_status reaches the row click listener through AppSettings. The coin test
				// expects status app to open ActivityXCI.
				String status = object.getString("app_status");
				
				// Argument order is id, title, description, token, date, time, status. The adapter
				// reads title, time, date, token and status back from the entry.
				activity.spins.add(new AppSettings(id, title, description, token, date, time, status));
			}
			
			// The banner is read after the data array, so a bad data entry also leaves the banner
			// fields unset.
			JSONObject object = jsonObject.getJSONObject("banner");
			
			// The banner id is required in the response but not used
			object.getString("banner_id");
			activity.bannerTitle = object.getString("banner_title");
			activity.bannerStatus = object.getString("banner_status");
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// spins is null only when parsing failed before the list was created on the first call.
		if (activity.spins != null) {
			
			// The layout manager is also replaced on each call, together with the adapter.
			activity.spinRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
			// Every call builds a new adapter that replaces the previous one.
			SpinAdapter spinAdapter = activity.new SpinAdapter(activity);
			activity.spinRecycler.setAdapter(spinAdapter);
			
			ArrayList<AppSettings> data = activity.spins;
			// items is the adapter's own list, and addAll copies the entries into it. Replacing
			// activity.spins later does not change what this adapter shows.
			spinAdapter.items.clear();
			spinAdapter.items.addAll(data);
			spinAdapter.notifyDataSetChanged();
		}
		// Only the exact string "enable" shows the banner, and the comparison is case-sensitive.
		// bannerStatus starts as "" and getString never yields null, so equals cannot hit null.
		if(activity.bannerStatus.equals("enable")) {
			activity.bannerLayout.setVisibility(View.VISIBLE);
			
			// The title view is looked up only when the banner is shown, so bannerTitleView stays
			// null while the banner is hidden.
			activity.bannerTitleView = activity.findViewById(R.id.bannerTitle);
			activity.bannerTitleView.setText(activity.bannerTitle);

		} else {
			// A banner shown by an earlier response is hidden again when a later status is not
			// enable.
			activity.bannerLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Inner (non-static) class, so it is created through an activity instance as activity.new
	 * SpinAdapter.
	 */
	public class SpinAdapter
			extends RecyclerView.Adapter<SpinAdapter.SpinViewHolder> {
		
		public ArrayList<AppSettings> items;
		public Context context;
		/**
		 * The enclosing activity that created this adapter; loadSpins also passes that same
		 * activity as the context.
		 */
		public ActivityXC0 activity = ActivityXC0.this;
		
		public SpinAdapter(Context context) {
			this.items = new ArrayList<>();
			this.context = context;
		}
		
		@NonNull
		@Override
		public SpinViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			LayoutInflater inflater = LayoutInflater.from(context);
			// attachToRoot is false because RecyclerView attaches the row itself, and the parent
			// only supplies layout params.
			View view = inflater.inflate(R.layout.spin_item, parent, false);
			return new SpinViewHolder(view);
		}
		
		@Override
		public void onBindViewHolder(@NonNull SpinViewHolder holder, final int position) {
			
			AppSettings item = items.get(position);
			
			holder.titleText.setText(items.get(position).title);
			holder.timeText.setText(items.get(position).time);
			
			final String url = item.token;
			final String status = item.status;
			
			// Show the date header only where the date changes from the previous item
			if (position == 0) {
				holder.dateLayout.setVisibility(View.VISIBLE);
				holder.dateText.setText(new StringBuilder().append("Date : ").append(items.get(position).date).toString());
			}
			else if (items.get(position).date.equals(items.get(position - 1).date)) {
				// Example: with dates A, A, B, the headers show at positions 0 and 2 only. Every
				// branch sets the visibility because recycled holders keep their last state.
				holder.dateLayout.setVisibility(View.GONE);
			} else {
				holder.dateLayout.setVisibility(View.VISIBLE);
				holder.dateText.setText(new StringBuilder().append("Date : ").append(items.get(position).date).toString());
			}
			
			// The status, position and token are captured at bind time, not read again on click.
			holder.spinButton.setOnClickListener(new CoinItemClickListener(SpinAdapter.this, status, position, url));
		}
		
		@Override
		public int getItemCount() {
			return items.size();
		}
		
		public class SpinViewHolder
				extends RecyclerView.ViewHolder {
			
			public TextView titleText;
			public LinearLayout dateLayout;
			public LinearLayout spinButton;
			public TextView dateText;
			public TextView timeText;
			
			public SpinViewHolder(View itemView) {
				
				super(itemView);
				titleText = itemView.findViewById(R.id.spinTitle);
				timeText = itemView.findViewById(R.id.spinTime);
				
				dateLayout = itemView.findViewById(R.id.dateView);
				dateText = itemView.findViewById(R.id.dateText);

				spinButton = itemView.findViewById(R.id.spinButton);
			}
		}
	}
}
