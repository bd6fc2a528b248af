/*
 * Main menu screen. Six buttons launch other screens: five through implicit intents named by
 * action strings, and one through an explicit class reference. A banner ad view is built in code,
 * appended to the layout that holds the last button, and loaded. It is released in onDestroy,
 * which is why it is kept as a field. The options menu offers About, the store listing and Exit.
 */
package com.SelmeFen.PitlaneAd;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class pitmain extends Activity {
	
	/**
	 * Kept as a field so onDestroy can release the same ad view that onCreate built.
	 */
	private AdView adView;
	private static final int ABOUT = Menu.FIRST;
	private static final int ADFREE = Menu.FIRST + 1;
	private static final int EXIT = Menu.FIRST + 2;
	
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        
        Button bLookup = (Button) findViewById(R.id.lookup);
        bLookup.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	// Each of these buttons starts a screen resolved by its action string rather than
            	// by class.
            	startActivity(new Intent ("com.SelmeFen.PitlaneAd.LOOKUP"));
            }
        });
        
        
        Button bCategories = (Button) findViewById(R.id.categories);
        bCategories.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	startActivity(new Intent ("com.SelmeFen.PitlaneAd.CATEGORIES"));
            }
        });

        Button bFuelcal = (Button) findViewById(R.id.fuelcal);
        bFuelcal.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v){
        		
        		// Unlike the other buttons, this one names the target class directly.
        		Intent intent = new Intent(pitmain.this, Fuelcal.class);
        	     startActivity(intent);
        		
        	}
        });
        
        
        Button bTracks = (Button) findViewById(R.id.tracks);
        bTracks.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	startActivity(new Intent ("com.SelmeFen.PitlaneAd.TRACKS"));
            }
        });
        
        Button bCars = (Button) findViewById(R.id.cars);
        bCars.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	startActivity(new Intent ("com.SelmeFen.PitlaneAd.CARS"));
            }
        });
        
    	Button bExtra = (Button) findViewById(R.id.extra);
        bExtra.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	startActivity(new Intent ("com.SelmeFen.PitlaneAd.EXTRA"));
            }
        });
        
    	      // Create the adView
    	      adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
    	      // Add it below the buttons, so the banner shows
    	      ((LinearLayout) bExtra.getParent()).addView(adView);

    	              // Initiate a generic request to load it with an ad
    	      AdRequest adRequest = new AdRequest();
    	              adView.loadAd(adRequest);
    }
    
    @Override
    public void onDestroy() {
      // Releases the ad view before the activity's own teardown.
      adView.destroy();
      super.onDestroy();
    }
    
	public boolean onCreateOptionsMenu(Menu menu)
    {
    	menu.add(0, ABOUT, 0, "About");
    	menu.add(0, ADFREE, 0, "Pit Lane AdFree");
    	// Exit has its own id, after About and AdFree.
    	menu.add(0, EXIT, 0, "Exit");
    	return true;
    }
    
	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean result = true;

	    switch (item.getItemId()) 
	    {
	        case ABOUT:
	        	// Same About and store actions as the lookup screen's menu.
	        	startActivity(new Intent ("com.SelmeFen.PitlaneAd.ABOUT"));
	        	break;
	        case ADFREE:
	        	Intent intent = new Intent(Intent.ACTION_VIEW, Uri
	        	  .parse("market://details?id=com.SelmeFen.Pitlane1"));
	        	startActivity(intent);
	        	
	        	
	        	break;
	        case EXIT:
	        	// Closes only this activity, not the whole application.
	        	this.finish();
	        	break;
	        default:
	            // Unknown ids return false so the system can handle them.
	            result = false;
	            break;
	    } 

	    return result;
	}
    
}
