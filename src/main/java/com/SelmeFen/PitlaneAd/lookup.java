/*
 * Lists the text assets by name, filters that list by a case-insensitive prefix as the user types,
 * and shows the chosen asset's text in a centered popup. buildScreen runs both on creation and on
 * every configuration change, so it sets the layout again, rebuilds the name list, measures the
 * popup size and attaches the listeners. A tap reads the asset into the shared strb buffer and
 * stores the body in t and the title in headLine. It then calls initiatePopupWindow, which reads
 * those fields and the size fields, so all of them must be set first.
 */
package com.SelmeFen.PitlaneAd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class lookup extends Activity {
	
	private EditText ed;
	private ListView lv1;
	TextView finalText;
	TextView headLineBox;
	private PopupWindow pw;
	private static final int ABOUT = Menu.FIRST;
	private static final int ADFREE = Menu.FIRST + 1;
	Resources resources;
	/**
	 * lv_arr holds every asset name; arr_sort holds the subset shown while filter text is present.
	 */
	private ArrayList<String> lv_arr = new ArrayList<String>();	
	private ArrayList<String> arr_sort = new ArrayList<String>();
	int textlength=0;
	/**
	 * Collects one asset's lines and is emptied after each popup so files don't run together.
	 */
	StringBuffer strb = new StringBuffer("");
	private String t;
	private String headLine;
	int viewWidth=0;
	int viewHeight=0;
	
	/**
	 * Inflates the popup layout and sizes it from viewWidth and viewHeight. It puts the given text
	 * in the body and the headLine field in the title. Any exception is only printed, so no popup
	 * appears.
	 */
	private void initiatePopupWindow(String t) {
	    try {
	        //We need to get the instance of the LayoutInflater, use the context of this activity
	        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
	        //Inflate the view from a predefined XML layout
	        View layout = inflater.inflate(R.layout.popup,
	                (ViewGroup) findViewById(R.id.popupLayout));
	        // create a PopupWindow sized from the display
	        pw = new PopupWindow(layout, viewWidth, viewHeight, true);
	        // display the popup in the center
	        pw.showAtLocation(layout, Gravity.CENTER, 0, 0);
	        
	        pw.setFocusable(true);
	        
	        finalText = (TextView) layout.findViewById(R.id.txt);
	        finalText.setText(t);
	        
	        headLineBox = (TextView) layout.findViewById(R.id.headLineBox);
	        headLineBox.setText(headLine);
	        
	        Button bClose =(Button)layout.findViewById(R.id.bClose);
	        // The close button dismisses the popup through pw, which this call has just assigned.
	        bClose.setOnClickListener(close_button_click_listener);
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	}
	
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		buildScreen();
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig){
		super.onConfigurationChanged(newConfig);
		buildScreen();
	}
	
	/**
	 * Reruns on rotation because onConfigurationChanged calls it, so every step here must be safe
	 * to repeat.
	 */
	public void buildScreen(){
		
        setContentView(R.layout.lookup); 
 	 	
 	 	lv1 = (ListView) findViewById(R.id.LookupList);
 	 	ed = (EditText) findViewById(R.id.EditText01);
 	 	
 	 	resources = this.getResources();
         
	    try {
	    	
	    	// Lists the root of the assets folder.
	    	String[] children = resources.getAssets().list("");
	    	// Cleared because this method reruns; without it each rotation would add every name
	    	// again.
	    	lv_arr.clear();
	        if(children == null)  
	            Toast.makeText(getApplicationContext(),"Could not make initial list", Toast.LENGTH_LONG).show();
	        else { 
	        	for(int i=0; i<children.length; i++) { 
	        		String filename = children[i]; 
	        		if(filename.endsWith("txt")) { 
	        			// Drops the last four characters, so "Brakes.txt" becomes "Brakes".
	        			String filename2 = filename.substring(0, filename.length()-4); 
	        			lv_arr.add(filename2);
	        		}
	        	} 
	        } 
	  	        
	    } catch (IOException e) { 
	        e.printStackTrace(); 
	    } 
	    // Popup size: display size minus a 20px margin
	    Display display = ((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay(); 
	    Point size = new Point();
	    display.getSize(size);
	    // For example, a 480x800 display gives a 460x780 popup.
	    viewWidth = size.x-20;
	    viewHeight = size.y-20;
	    
	    ArrayAdapter<String>adapter = new ArrayAdapter<String>(this, 
				android.R.layout.simple_list_item_1, lv_arr);		
	    lv1.setAdapter(adapter);
	    
	    lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
				try{
					
					// Rebuilds the file name from the tapped row's text, not its position, so it
					// works for both the full and the filtered adapter.
					InputStream instream = getAssets().open(((TextView)view).getText()+".txt");
					
					if (instream != null) {
					    // prepare the file for reading
					    InputStreamReader inputreader = new InputStreamReader(instream);
					    BufferedReader buffreader = new BufferedReader(inputreader);

					    String line;
					    
					    // read every line of the file into the line-variable, on line at the time
					    while (( line = buffreader.readLine()) != null) {
					   	  // Each line is stored with a CRLF ending.
					   	  strb.append(line +"\r\n"); //Save data in string builder
					    } 
					    t=strb.toString();
					    // The row text becomes the popup title and must be set before the popup is
					    // built.
					    headLine=((TextView)view).getText().toString();
					    initiatePopupWindow(t);
					   	
					    instream.close();
					     
					    // Empties the shared buffer so the next tap starts clean.
					    int bufferlength=strb.length(); //Get a text string length.
					    strb.delete(0, bufferlength);  //Clean a buffer befor reload it
					}
					
								
				}
				catch (IOException e) {
				      e.printStackTrace();
				      // A missing or unreadable asset gives a short toast naming the row.
				      Toast.makeText(getApplicationContext(),((TextView)view).getText()+" text was not found, IO", Toast.LENGTH_SHORT).show(); 
				}catch (NullPointerException e) {
					e.printStackTrace();
					Toast.makeText(getApplicationContext(), ((TextView)view).getText()+" was not found, NULLPOINTER", Toast.LENGTH_SHORT).show();
				}

			}
	    });
	    
		ed.addTextChangedListener(new TextWatcher() {
			@Override
		public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// The filter text length is used as the prefix length for every name.
				textlength=ed.getText().length();
				arr_sort.clear();
				for (int i=0;i<lv_arr.size();i++)
				{
					// Names shorter than the typed text are skipped, which keeps subSequence in
					// range.
					if (textlength<=lv_arr.get(i).length())
					{
						// Typing "br" keeps "Brakes" because its first two characters "Br" match
						// when case is ignored. With empty text the length is 0, so every name
						// matches.
						if(ed.getText().toString().equalsIgnoreCase((String)lv_arr.get(i).subSequence(0, textlength)))
						{
							arr_sort.add(lv_arr.get(i));
						}
					}
				}
				// Builds a new adapter on each change so the list shows only the matching names.
				ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(lookup.this, android.R.layout.simple_list_item_1, arr_sort);
				lv1.setAdapter(adapter1);
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
		
      // find the ad view
      AdView adView = (AdView) findViewById(R.id.adView);
      // request a generic ad
      adView.loadAd(new AdRequest());
	}
	
    public View.OnClickListener close_button_click_listener = new View.OnClickListener() {
        public void onClick(View v) {  
            // Dismisses the popup created by the last tap.
            pw.setFocusable(true); 
            pw.dismiss();
        }
    };

    public boolean onCreateOptionsMenu(Menu menu)
    {
    	menu.add(0, ABOUT, 0, "About");
    	menu.add(0, ADFREE, 0, "Pit Lane AdFree");
    	
    	return true;
    }
	
	/**
	 * Returns false for ids not added in onCreateOptionsMenu, so the system can handle them.
	 */
	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean result = true;
	    
		switch (item.getItemId()) 
	    {
	        case ABOUT:
	        	// Opens the About screen through an implicit intent matched by its action string.
	        	startActivity(new Intent ("com.SelmeFen.PitlaneAd.ABOUT"));
	        	break;
	        case ADFREE:
	        	// Opens the app-store listing through the market URI scheme.
	        	Intent intent = new Intent(Intent.ACTION_VIEW, Uri
	        	  .parse("market://details?id=com.SelmeFen.Pitlane1"));
	        	startActivity(intent);
	        	
	        	break;
	        default:
	            result = false;
	            break;
	    } 
	    
	    return result;
	}

}
