/*
 * Shows a headline and the contents of a bundled text asset, with an ad banner. onCreate reads the
 * asset line by line into the strb buffer, copies the result into the etxt view, and then empties
 * the buffer. A read failure shows a short toast instead and leaves the text view unset. The
 * options menu behaves as it does in the list screens.
 */
package com.SelmeFen.PitlaneAd;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ShortTips extends Activity {
	
	private static final int ABOUT = Menu.FIRST;
	private static final int ADFREE = Menu.FIRST + 1;
	
	TextView headLineBox;
	TextView finalText;
	/**
	 * Scratch buffer used only by the read in onCreate. It is emptied after its contents are
	 * copied, so any later read starts from nothing.
	 */
	StringBuffer strb = new StringBuffer("");
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);

	    setContentView(R.layout.extra_item);
	    headLineBox = (TextView)findViewById(R.id.eheadLineBox);
	    headLineBox.setText("Short Tips");
	    
	    AdView adView = (AdView)this.findViewById(R.id.adView);
	    AdRequest request = new AdRequest();
		adView.loadAd(request);
	    
	    try {
	    	InputStream instream;
	    	// The path is relative to the assets folder, and a missing file makes open throw an
	    	// IOException, which is caught below.
	    	instream = this.getAssets().open("extra/Short Tips.txt");
	          
	        if (instream != null) {
	        	 InputStreamReader inputreader = new InputStreamReader(instream);
	             BufferedReader buffreader = new BufferedReader(inputreader);
	             String thisLine;
	                       
	                 // readLine strips line endings, so each line gets \r\n appended. For example,
	                 // lines "a" and "b" become "a\r\nb\r\n", with a break after the last line
	                 // too.
	                 while ((thisLine = buffreader.readLine()) != null) {
	                	 strb.append(thisLine + "\r\n");
	                 }
	            
	            String t = strb.toString();
	            instream.close();
	            // Deleting from 0 to the full length clears strb; this is safe here because its
	            // text was already copied into t.
	            int bufferlength = strb.length();
	            strb.delete(0, bufferlength);
	           finalText = (TextView)findViewById(R.id.etxt);
	            finalText.setText(t);
	        }
	             
	     } 
	     
	    catch (IOException e) 
	    {
	             // Neither catch branch sets etxt, so that view keeps whatever text its layout
	             // defines.
	             e.printStackTrace();
	             Toast.makeText(this.getApplicationContext(), "Short Tips text was not found, IO", Toast.LENGTH_SHORT).show();
	     } 
	     
	    catch (NullPointerException e) 
	    {
	             e.printStackTrace();
	             Toast.makeText(this.getApplicationContext(), "Short Tips was not found, NULLPOINTER", Toast.LENGTH_SHORT).show();
	    }
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu){
		menu.add(0, ABOUT, 0, "About");
		menu.add(0, ADFREE, 0, "Pit Lane AdFree");
		
		return true;
	}

	@Override
		public boolean onOptionsItemSelected(MenuItem item) {

		    // Handle item selection
		    switch (item.getItemId()) {
		    
		    case ABOUT:
		    	startActivity(new Intent("com.SelmeFen.PitlaneAd.ABOUT"));
		    	return true;
		    case ADFREE:
		        startActivity(new Intent(Intent.ACTION_VIEW,
		                Uri.parse("market://details?id=com.SelmeFen.Pitlane1")));
		    	return true;
		    default:
		        return false;
		    }
		}
}
