/*
 * Lists community sites with an ad banner below them, and opens the tapped one in a browser
 * through an ACTION_VIEW intent. The structure matches the other list screen: rows come from the
 * linkList array, the click handler picks an address by comparing the row's text with literals,
 * and the same two-item options menu leads to the About screen or the ad-free store listing.
 */
package com.SelmeFen.PitlaneAd;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class Links extends Activity {
	private static final int ABOUT = Menu.FIRST;
	private static final int ADFREE = Menu.FIRST + 1;
    
    private ListView linksList;
	
	/**
	 * Display order of the rows. Only the text matters to the click handler, so the branches below
	 * need not follow this order, and an entry with no equal literal there, such as the last one,
	 * starts nothing when tapped.
	 */
	static final String[] linkList = new String[] { 
		"International Sim Racing Association",
		"iRacing.com Forum",
		"iRacing Denmark site", 
		"iRacing Sweden site", 
		"iRacing Finland site",
		"Got other links? Comment!",
		};
	
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.links);
        
        linksList = (ListView) findViewById(R.id.linksList);
        
        linksList.setAdapter(new ArrayAdapter(this,
          android.R.layout.simple_list_item_1, linkList));
        
        linksList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapter, View view, int position, long arg3) {
				// The cast relies on simple_list_item_1 rows being TextViews. Each branch is an
				// independent check on the exact row text, and the checks need not follow the
				// order of linkList.
				if (( (TextView) view).getText().toString().equals("International Sim Racing Association")) {
					startActivity(new Intent(Intent.ACTION_VIEW, 
		        		    Uri.parse("http://israleague.com/")));
				}
				if (( (TextView) view).getText().toString().equals("iRacing Denmark site")) {
					startActivity(new Intent(Intent.ACTION_VIEW, 
		        		    Uri.parse("http://www.iracingdanmark.dk/")));
				}
				if (( (TextView) view).getText().toString().equals("iRacing Sweden site")) {
					startActivity(new Intent(Intent.ACTION_VIEW, 
		        		    Uri.parse("http://www.swedishsimracers.com/")));
				}
				if (( (TextView) view).getText().toString().equals("iRacing Finland site")) {
					startActivity(new Intent(Intent.ACTION_VIEW, 
		        		    Uri.parse("http://finland-racing.example/")));
				}
				if (( (TextView) view).getText().toString().equals("iRacing.com Forum")) {
					startActivity(new Intent(Intent.ACTION_VIEW, 
		        		    Uri.parse("http://members.iracing.com/jforum/")));
				}
			}});
        
        // The banner loads a default ad request once the list and its click handler are in place.
        AdView adView = (AdView)this.findViewById(R.id.adView);
        AdRequest request = new AdRequest();
		adView.loadAd(request);
    } 

	@Override
	public boolean onCreateOptionsMenu(Menu menu){
		// Same ids as in Extra: ABOUT is Menu.FIRST (1), and ADFREE is Menu.FIRST + 1 (2).
		menu.add(0, ABOUT, 0, "About");
		menu.add(0, ADFREE, 0, "Pit Lane AdFree");
		
		return true;
	}

	@Override
		public boolean onOptionsItemSelected(MenuItem item) {

		    // Handle item selection
		    switch (item.getItemId()) {
		    
		    // Ids 1 and 2 come from the constants added in onCreateOptionsMenu, and returning true
		    // consumes the selection.
		    case ABOUT:
		    	startActivity(new Intent("com.SelmeFen.PitlaneAd.ABOUT"));
		    	return true;
		    // The market: URI opens the store page of the ad-free package.
		    case ADFREE:
		        startActivity(new Intent(Intent.ACTION_VIEW,
		                Uri.parse("market://details?id=com.SelmeFen.Pitlane1")));
		    	return true;
		    default:
		        // Any other id is left unhandled.
		        return false;
		    }
		}
}
