/*
 * Displays a web page whose address arrives as the string extra "bar" of the starting intent, in a
 * WebView with zoom controls enabled.
 */
package com.SelmeFen.PitlaneAd;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class Viewer extends Activity {
	
	WebView webViewItem;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.viewer);
        
        Bundle extras = getIntent().getExtras(); 
        // Without extras, nothing is loaded and webViewItem stays null.
        if(extras !=null) {
               String u = extras.getString("bar");
               webViewItem = (WebView) findViewById(R.id.viewerLayout);
               webViewItem.loadUrl(u);
               WebSettings webSettings = webViewItem.getSettings();
               webSettings.setBuiltInZoomControls(true);
               webSettings.setUseWideViewPort(true);
               webSettings.setSupportZoom(true);
               // An initial scale of 50 means 50 percent, so the page first appears at half size.
               webViewItem.setInitialScale(50);
               
        }
    }
  
}
