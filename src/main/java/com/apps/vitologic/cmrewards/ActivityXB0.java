/*
 * Builds a post list from parallel string-array resources, pairing the i-th entry of each array
 * into one UpdateInfo, and shows it in a RecyclerView that reuses the spin layouts. When ads are
 * enabled, it initializes the ads library and starts an interstitial whose callbacks go to
 * InterstitialShowListener. Each row's button gets an ItemDetailClickListener built from the
 * adapter and the row position, and the interstitial is released in onDestroy.
 */
package com.apps.vitologic.cmrewards;

import android.content.Context;
import android.content.res.Resources;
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

import app.promo.model.UpdateInfo;
import app.promo.ui.InterstitialShowListener;
import app.promo.ui.ItemDetailClickListener;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;

import java.util.ArrayList;

/**
 * Lists the blog posts kept in the app's string arrays, one array per field.
 */
public class ActivityXB0 extends AppCompatActivity {
	
	public RecyclerView postRecycler;
	/**
	 * Set only when ads are enabled and otherwise stays null.
	 */
	public InterstitialAd interstitialAd;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// Reuses the spin screen's layout, so dataRecyclerView has to exist in it.
		setContentView(R.layout.activity_spin);
		
		postRecycler = findViewById(R.id.dataRecyclerView);
		postRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		
		Resources res = getResources();
		String[] ids = res.getStringArray(R.array.blog_id);
		String[] titles = res.getStringArray(R.array.blog_title);
		String[] descriptions = res.getStringArray(R.array.blog_description);
		String[] dates = res.getStringArray(R.array.blog_date);
		String[] times = res.getStringArray(R.array.blog_time);
		
		ItemAdapter itemAdapter = new ItemAdapter(this);
		// The loop runs to ids.length, so every other array needs at least as many entries. With 3
		// ids and 2 titles, index 2 throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < ids.length; i++) {
			itemAdapter.items.add(new UpdateInfo(ids[i], titles[i], descriptions[i], dates[i], times[i]));
		}
		// The adapter is filled before it is attached, so no change notification is needed.
		postRecycler.setAdapter(itemAdapter);
		
		// Reads the static ActivityXW0.prefs, which has to have been created before this screen
		// opens.
		if (ActivityXW0.prefs.isAdsEnabled()) {
			
			// The test device is registered before initialization, so the ads library can treat
			// that device as a test device.
			AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID");
			AudienceNetworkAds.initialize(this);
			
			interstitialAd = new InterstitialAd(this, "YOUR_PLACEMENT_ID");
			interstitialAd.setAdListener(new InterstitialShowListener(this));
			// loadAd only starts loading, and InterstitialShowListener decides what happens when
			// the ad is ready.
			interstitialAd.loadAd();
		}
	}
	
	@Override
	public void onDestroy() {
		// The null check covers the ads-disabled case, where no interstitial was created.
		if (interstitialAd != null) {
			interstitialAd.destroy();
		}
		super.onDestroy();
	}
	
	public class ItemAdapter
			extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder> {
		
		public ArrayList<UpdateInfo> items;
		public Context context;
		/**
		 * Outer activity reference, so a click listener can reach the screen through the adapter
		 * alone.
		 */
		public ActivityXB0 activity = ActivityXB0.this;
		
		public ItemAdapter(Context context) {
			this.items = new ArrayList<>();
			this.context = context;
		}
		
		@NonNull
		@Override
		public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			// Inflated with attachToRoot false, because RecyclerView attaches row views itself.
			View view = LayoutInflater.from(context).inflate(R.layout.spin_item, parent, false);
			return new ItemViewHolder(view);
		}
		
		@Override
		public void onBindViewHolder(@NonNull ItemViewHolder holder, final int position) {
			holder.titleText.setText(items.get(position).title);
			holder.timeText.setText(items.get(position).time);
			// A stored date "X" is shown as "Date : X".
			holder.dateText.setText(new StringBuilder().append("Date : ").append(items.get(position).date).toString());
			// A new listener is made on every bind, so a recycled holder always carries its
			// current position.
			holder.postButton.setOnClickListener(new ItemDetailClickListener(ItemAdapter.this, position));
		}
		
		@Override
		public int getItemCount() {
			// The row count follows items, so it equals the length of blog_id.
			return items.size();
		}
		
		public class ItemViewHolder
				extends RecyclerView.ViewHolder {
			
			public TextView titleText;
			public TextView dateText;
			public TextView timeText;
			public LinearLayout postButton;
			
			public ItemViewHolder(View itemView) {
				
				super(itemView);
				// The view ids come from spin_item, the layout inflated in onCreateViewHolder.
				titleText = itemView.findViewById(R.id.spinTitle);
				dateText = itemView.findViewById(R.id.dateText);
				timeText = itemView.findViewById(R.id.spinTime);
				postButton = itemView.findViewById(R.id.spinButton);
			}
		}
	}
}
