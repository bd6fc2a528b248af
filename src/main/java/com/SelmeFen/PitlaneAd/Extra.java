/*
 * Shows a fixed list of titles with an ad banner below it, and turns a tap on a title into an
 * activity launch. Most titles open a web address through an ACTION_VIEW intent, while two start
 * other screens of this app by custom action strings. The click handler finds the target by
 * comparing the tapped row's text with literal strings, so the entries of extrasList and those
 * literals must stay identical. The options menu offers an About screen and the store listing of
 * the ad-free edition.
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

public class Extra extends Activity {
	
	/**
	 * Options menu ids. Menu.FIRST is 1, so ABOUT is 1 and ADFREE is 2, and onOptionsItemSelected
	 * switches on these same values.
	 */
	private static final int ABOUT = Menu.FIRST;
	private static final int ADFREE = Menu.FIRST + 1;
	
	private ListView extraList;
	
	/**
	 * Row titles in display order. Each one is matched by its exact text in onItemClick, so
	 * renaming an entry here without changing its literal there leaves that row doing nothing when
	 * tapped.
	 */
	static final String[] extrasList = new String[] { 
		"Short Tips",
		"A Beginner's Guide To iRacing (PDF)", 
		"Multicar Race Etiquette", 
		"Field Of View Explained (PDF)",
		"Heel and Toe Technique",
		"Learning to Race",
		"Motion Cockpit Viewer",
		"iRacing TV Overlay",
		"Virtual Crew Chief",
		"FaceTrackNoIR",
		"Crew Chief 101",
		"Oval Setup Matrix and Shock Tuning Guide",
		"Links",
		};
	
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.extra);
        
        extraList = (ListView) findViewById(R.id.extraList);
        
        // simple_list_item_1 makes each row a single TextView, which is what lets the click
        // handler cast view to TextView and read its text.
        extraList.setAdapter(new ArrayAdapter(this,
          android.R.layout.simple_list_item_1, extrasList));
        
        extraList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapter, View view, int position, long arg3) {
				// Branches compare the tapped row's text, not its position, so reordering
				// extrasList does not change what a row opens. The ifs are independent, but
				// because the titles are distinct, at most one of them fires per tap.
				if (( (TextView) view).getText().toString().equals("A Beginner's Guide To iRacing (PDF)")) {
					startActivity(new Intent(Intent.ACTION_VIEW, 
		        		    Uri.parse("http://membersmedia.iracing.com/pdfs/Beginners_Guide_100909.pdf")));
				}
				if (( (TextView) view).getText().toString().equals("Multicar Race Etiquette")) {
					startActivity(new Intent(Intent.ACTION_VIEW, 
		        		    Uri.parse("http://www.youtube.com/watch?v=vpoK0522dCU")));
				}
				if (( (TextView) view).getText().toString().equals("Field Of View Explained (PDF)")) {
					startActivity(new Intent(Intent.ACTION_VIEW, 
		        		    Uri.parse("http://www.fov-guide.example/my-stuff/Field_of_View_Explained.pdf")));
				}
				if (( (TextView) view).getText().toString().equals("Heel and Toe Technique")) {
					startActivity(new Intent(Intent.ACTION_VIEW, 
		        		    Uri.parse("http://www.youtube.com/watch?v=WCePH2xu4_4")));
				}
				if (( (TextView) view).getText().toString().equals("Short Tips")) {
					// A custom action string rather than a URI starts the in-app screen whose
					// manifest filter declares this action, here the one showing the bundled tips;
					// Links below works the same way.
					startActivity(new Intent("com.SelmeFen.PitlaneAd.SHORTTIPS"));
				}
				if (( (TextView) view).getText().toString().equals("Learning to Race")) {
					startActivity(new Intent(Intent.ACTION_VIEW, 
		        		    Uri.parse("http://www.youtube.com/watch?v=4sKpNIwQdxQ")));
				}
				if (( (TextView) view).getText().toString().equals("Motion Cockpit Viewer")) {
					startActivity(new Intent(Intent.ACTION_VIEW, 
		        		    Uri.parse("http://members.iracing.com/jforum/posts/list/22806.page")));
				}
				if (( (TextView) view).getText().toString().equals("iRacing TV Overlay")) {
					startActivity(new Intent(Intent.ACTION_VIEW, 
		        		    Uri.parse("http://code.google.com/p/irtvo/")));
				}
				if (( (TextView) view).getText().toString().equals("Virtual Crew Chief")) {
					startActivity(new Intent(Intent.ACTION_VIEW, 
		        		    Uri.parse("http://members.iracing.com/jforum/posts/list/1474271.page")));
				}
				if (( (TextView) view).getText().toString().equals("FaceTrackNoIR")) {
					startActivity(new Intent(Intent.ACTION_VIEW, 
		        		    Uri.parse("http://facetracknoir.sourceforge.net/home/default.htm")));
				}
				if (( (TextView) view).getText().toString().equals("Crew Chief 101")) {
					startActivity(new Intent(Intent.ACTION_VIEW, 
		        		    Uri.parse("http://www.crewchief-guide.example/iRacing/index.html#occ101")));
				}
				if (( (TextView) view).getText().toString().equals("Oval Setup Matrix and Shock Tuning Guide")) {
					startActivity(new Intent(Intent.ACTION_VIEW, 
		        		    Uri.parse("http://members.iracing.com/jforum/posts/list/33006.page")));
				}
				if (( (TextView) view).getText().toString().equals("Links")) {
					startActivity(new Intent("com.SelmeFen.PitlaneAd.LINKS"));
				}
			}});
        
        // The banner is requested after the list is wired up, and the default AdRequest adds no
        // extra parameters.
        AdView adView = (AdView)this.findViewById(R.id.adView);
        AdRequest request = new AdRequest();
		adView.loadAd(request);
        
    } 

	@Override
	public boolean onCreateOptionsMenu(Menu menu){
		menu.add(0, ABOUT, 0, "About");
		menu.add(0, ADFREE, 0, "Pit Lane AdFree");
		
		// Returning true is what makes the menu appear.
		return true;
	}

	@Override
		public boolean onOptionsItemSelected(MenuItem item) {

		    // Handle item selection
		    switch (item.getItemId()) {
		    
		    case ABOUT:
		    	// About opens another in-app screen by action string, and returning true marks the
		    	// selection as consumed.
		    	startActivity(new Intent("com.SelmeFen.PitlaneAd.ABOUT"));
		    	return true;
		    case ADFREE:
		        // The market: scheme hands the store listing of the separate ad-free package to
		        // whichever app handles that scheme.
		        startActivity(new Intent(Intent.ACTION_VIEW,
		                Uri.parse("market://details?id=com.SelmeFen.Pitlane1")));
		    	return true;
		    default:
		        // Ids other than the two added above are reported as not handled here.
		        return false;
		    }
		}
}
