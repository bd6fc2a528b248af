/*
 * Builds a list of names from the .txt files in the categories asset folder and, on a tap, reads
 * the matching file back and shows its text in a centered popup. onCreate fills lv_arr and
 * measures the display before it sets the adapter and listener, so viewWidth and viewHeight are
 * ready before any tap reaches initiatePopupWindow. The popup is kept in pw so the close button's
 * listener can dismiss it.
 */
package com.SelmeFen.PitlaneAd;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Setup Tool. Lists the handling problems under assets/categories; tapping one shows which setup
 * knobs to turn in a popup.
 */
public class Categories extends Activity {

	private ListView lv1;
	private PopupWindow pw;
	private ArrayList<String> lv_arr = new ArrayList<String>();
	/**
	 * Set once in onCreate to the display size minus 20 pixels; a 1080 by 1920 display gives a
	 * 1060 by 1900 popup.
	 */
	int viewWidth=0;
	int viewHeight=0;

	private void initiatePopupWindow(String t, String headLine) {
	    try {
	        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
	        View layout = inflater.inflate(R.layout.popup,
	                (ViewGroup) findViewById(R.id.popupLayout));
	        // The last argument makes the popup focusable. Each tap builds a new window and points
	        // pw at it, so the close button dismisses the latest one.
	        pw = new PopupWindow(layout, viewWidth, viewHeight, true);
	        pw.showAtLocation(layout, Gravity.CENTER, 0, 0);
	        ((TextView) layout.findViewById(R.id.txt)).setText(t);
	        ((TextView) layout.findViewById(R.id.headLineBox)).setText(headLine);
	        Button bClose =(Button)layout.findViewById(R.id.bClose);
	        bClose.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
	                pw.dismiss();
	            }
	        });
	    } catch (Exception e) {
	        // If inflating or showing fails, the trace is printed and the tap shows nothing.
	        e.printStackTrace();
	    }
	}

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
        setContentView(R.layout.categories);
 	 	lv1 = (ListView) findViewById(R.id.trackList);

	    try {
	    	// Only names ending in .txt are kept, with the four-character extension cut off:
	    	// "Understeer.txt" (14 characters) becomes substring(0, 10), "Understeer".
	    	String[] children = getAssets().list("categories");
	    	for(int i=0; i<children.length; i++) {
	    		if(children[i].endsWith(".txt")) {
	    			lv_arr.add(children[i].substring(0, children[i].length()-4));
	    		}
	    	}
	    } catch (IOException e) {
	        // On a listing failure lv_arr stays empty and the list shows no rows.
	        e.printStackTrace();
	    }
	    Display display = ((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
	    Point size = new Point();
	    display.getSize(size);
	    viewWidth = size.x-20;
	    viewHeight = size.y-20;

	    lv1.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, lv_arr));
	    lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The file name is rebuilt from the tapped row's text, which is the stripped name
				// added in onCreate, so the row text and asset name must match exactly.
				String headLine = ((TextView)view).getText().toString();
				try{
					InputStream instream = getAssets().open("categories/"+headLine+".txt");
				    BufferedReader buffreader = new BufferedReader(new InputStreamReader(instream));
				    StringBuffer strb = new StringBuffer("");
				    String line;
				    while (( line = buffreader.readLine()) != null) {
				   	  // Lines are rejoined with CRLF, including after the last line, because
				   	  // readLine drops the line ends.
				   	  strb.append(line +"\r\n");
				    }
				    instream.close();
				    initiatePopupWindow(strb.toString(), headLine);
				}
				catch (IOException e) {
				      e.printStackTrace();
				      // Shown when the asset cannot be opened or read; no popup appears then.
				      Toast.makeText(getApplicationContext(), headLine+" text was not found, IO", Toast.LENGTH_SHORT).show();
				}
			}
	    });
	}
}
