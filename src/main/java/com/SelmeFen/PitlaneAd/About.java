/*
 * Shows the app's fixed description and thanks text, loads a banner ad, and offers one
 * options-menu entry that opens a store listing by sending a VIEW intent with a market: URI.
 * onCreate fills the screen, and onCreateOptionsMenu adds the entry whose id onOptionsItemSelected
 * matches.
 */
package com.SelmeFen.PitlaneAd;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class About extends Activity {
	/**
	 * Menu item id for the store entry; the add call in onCreateOptionsMenu and the case in
	 * onOptionsItemSelected must use the same value.
	 */
	private static final int ADFREE = Menu.FIRST;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		TextView about = (TextView)findViewById(R.id.aboutText);
		about.setText("One day, just before a race start, I was making small adjustments to the setup of the Skip Barber race car. I wasn't quite sure what knob to turn to make the skip more satisfying for my needs. Furthermore I also needed somewhere to look and see how much fuel I needed to add before start to finish the race. Finally I did not know the track that race was going to be held on very well. I needed a quick look at the track map to figure out that last corner before the long straight. \n\n This was why I came up with the idea of Pit Lane. This app is intended to be functional in two ways: The quick tools like 'Search', 'Setup Tool' and 'Fuel Calculator' can be used if you're in a hurry before race start. On the other hand Pit Lane contains 'Tracks' and 'Extra' which are for that extra depth in the sim. These two are great to explore more about the history and details of the tracks and reading other tips which hopefully can improve the race experience.");
		TextView thanks = (TextView)findViewById(R.id.thanks);
		thanks.setText("Thanks to: iRacing for making the best race sim of all time, iRacing Forum members for sharing their thoughts about this app but also for the many tips, iRacing Denmark for testing this.");
		// Add ads
		AdView adView = (AdView) findViewById(R.id.adView);
	    // Sends a fresh AdRequest with no extra settings; the about layout must contain adView,
	    // otherwise findViewById returns null and this call throws.
	    adView.loadAd(new AdRequest());
	}

	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	menu.add(Menu.NONE, ADFREE, Menu.NONE, "Pit Lane AdFree");
    	return true;
    }
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	// Stays true only for the handled entry; returning false for any other id lets the
    	// framework keep processing the selection.
    	boolean result = true;
    	switch (item.getItemId()) {
    	case ADFREE:
    		Intent i = new Intent(Intent.ACTION_VIEW, Uri
    				.parse("market://details?id=com.SelmeFen.Pitlane1"));
    		startActivity(i);
    		break;
    	default:
    		result = false;
    	}
    	return result;
	}
}
