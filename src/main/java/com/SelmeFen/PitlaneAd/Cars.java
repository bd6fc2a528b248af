/*
 * Lists car names and, when one is tapped, reads that car's description from an asset text file,
 * picks a picture, a credit line and a resource path by exact name, and shows them in a popup
 * sized to nearly the whole screen. The click handler stores these values in fields before calling
 * initiatePopupWindow, which reads them, so that order matters; tapping the popup image later
 * hands photoUrl to Viewer through loadPhoto. The buffer strb collects each file's lines and is
 * emptied after every popup, and onCreate sets the popup size before any tap.
 */
package com.SelmeFen.PitlaneAd;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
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

public class Cars extends Activity {
	private ListView carList;
	/**
	 * Menu ids counted up from Menu.FIRST so the two entries stay distinct; onOptionsItemSelected
	 * switches on them.
	 */
	private static final int ABOUT = Menu.FIRST;
	private static final int ADFREE = Menu.FIRST + 1;
	/**
	 * Each name serves as a list row label, as the base name of an asset file under carObjects/,
	 * and as a key in the equality chain of the click handler, so a new car needs all three to
	 * agree; a name with no branch there still opens but reuses the previous selection's picture
	 * and credit.
	 */
	static final String[] carsList = new String[] { "Cadillac CTS-VR",
			"Chevrolet Corvette C6.R", "Chevrolet Impala SS Class A",
			"Chevrolet Impala SS Class B", "Chevrolet Monte Carlo SS",
			"Chevrolet Silverado", "Chevrolet SS Gen 6", "Dallara Indycar",
			"Ford Fusion Gen 6", "Ford GT", "Ford Mustang FR500S",
			"Ford V8 Supercar", "Honda LMP ARX-01C", "Kia Optima",
			"Legends Ford '34 Coupe", "Lotus 49", "Lotus 79",
			"Mazda MX-5 Cup & Roadster", "McLaren MP4-12C GT",
			"Pontiac Solstice Z0K Club Sport", "Radical SR8",
			"Riley Daytona Prototype MkXX", "SCCA Spec Racer Ford",
			"Silver Crown", "SK Modified & Tour Modified",
			"Skip Barber Formula 2000", "Sprint Car", "Star Mazda",
			"Street Stock", "Volkswagen Jetta TDI Cup", "Williams-Toyota FW31" };

	AlertDialog.Builder imageDialog;
	private String linkTrack;
	private String carText;
	/**
	 * carDrawable and photoUrl name the same picture, once as a Drawable for the popup and once as
	 * a path string for Viewer.
	 */
	private Drawable carDrawable;
	TextView txt;
	private String photoUrl;
	int textlength = 0;
	/**
	 * Reused for every selection: lines are appended while a file is read and the whole content is
	 * deleted after the popup is shown, so each car's text starts from an empty buffer.
	 */
	StringBuffer strb = new StringBuffer("");
	WebView webViewCarItem;
	private String headLine;
	ImageView tImage;
	TextView headLineBox;
	Resources resources;
	TextView finalText, link;
	private PopupWindow pw, pw2;
	public View.OnClickListener track_button_click_listener = new View.OnClickListener() {
		public void onClick(View v) {
			pw.setFocusable(true);
			pw2.dismiss();
		}
	};

	/**
	 * Attached to the popup's bClose2 button; dismisses pw, the window built by the latest
	 * initiatePopupWindow call.
	 */
	public View.OnClickListener close_button_click_listener = new View.OnClickListener() {
		public void onClick(View v) {
			pw.setFocusable(true);
			pw.dismiss();
		}
	};

	/**
	 * Attached to the popup image, so tapping the picture opens the viewer for the currently
	 * selected car.
	 */
	public View.OnClickListener popup_picture = new View.OnClickListener() {
		public void onClick(View v) {
			loadPhoto();
		}

	};
	/**
	 * Popup size in pixels, set in onCreate from the display size before any row can be tapped.
	 */
	int viewWidth;
	int viewHeight;

	private void loadPhoto() {
		try {
			Intent intent = new Intent(this, Viewer.class);
			intent.putExtra("bar", photoUrl);
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds and shows the popup from the track_page layout, then fills its text, credit, headline
	 * and image views; the headline and credit come from the headLine and linkTrack fields rather
	 * than from parameters, so the caller must set them first. Any exception is printed and
	 * swallowed, leaving the list usable.
	 */
	private void initiatePopupWindow(String carText, Drawable carDrawable) {
		try {
			// We need to get the instance of the LayoutInflater
			LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View layout = inflater.inflate(R.layout.track_page,
					(ViewGroup) findViewById(R.id.trackScroll));
			// Width and height come from viewWidth and viewHeight; the final true makes the window
			// focusable so it takes input ahead of the list behind it.
			pw = new PopupWindow(layout, viewWidth, viewHeight, true);
			// Shown before its views are filled; the setText calls below still take effect because
			// they act on the same inflated layout.
			pw.showAtLocation(layout, Gravity.CENTER, 0, 0);
			pw.setFocusable(true);

			finalText = (TextView) layout.findViewById(R.id.trackBase);
			finalText.setText(carText);

			link = (TextView) layout.findViewById(R.id.trackLink);
			link.setText(linkTrack);

			headLineBox = (TextView) layout.findViewById(R.id.trackHead);
			headLineBox.setText(headLine);

			tImage = (ImageView) layout.findViewById(R.id.trackImage);
			tImage.setImageDrawable(carDrawable);
			tImage.setOnClickListener(popup_picture);

			Button bClose2 = (Button) layout.findViewById(R.id.bClose2);
			bClose2.setOnClickListener(close_button_click_listener);
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cars);

		// Get the device's screen size
		WindowManager wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Keeps a 20-pixel margin on each axis; a 1080 by 1920 display gives a 1060 by 1900 popup.
        viewWidth = size.x - 20;
        viewHeight = size.y - 20;

		// Carlist (The list with different cars)
		carList = (ListView) findViewById(R.id.trackList);
		// simple_list_item_1 rows are TextViews, which the click handler relies on when it casts
		// the clicked view.
		carList.setAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, carsList));

		carList.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, final View view,
					int position, long id) {
				try {
					// reading text from file
					InputStream instream = getAssets().open(
							"carObjects/" + ((TextView) view).getText()
									+ ".txt");

					// If we were able to find the file in the directory
					if (instream != null) {
						InputStreamReader inputreader = new InputStreamReader(
								instream);
						BufferedReader buffreader = new BufferedReader(
								inputreader);

						String thisLine = null;

						// readLine strips line endings, so CRLF is appended back to each line
						// before it goes into the shared buffer.
						while ((thisLine = buffreader.readLine()) != null) {
							strb.append(thisLine + "\r\n");
						}


						// toString makes a separate String, so deleting the buffer's contents
						// after the popup leaves carText unchanged.
						carText = strb.toString();
						// headLine selects the branch below; the names are distinct, so at most
						// one if matches, and when none does, linkTrack, carDrawable and photoUrl
						// keep their earlier values, null on the first tap.
						headLine = ((TextView) view).getText().toString();
						// reading image from the drawable resources
						// Cadillac CTS-VR
						if (headLine.equals("Cadillac CTS-VR")) {
							// linkTrack is the credit line shown in the trackLink view: a picture
							// address for a few cars, a plain source note for the rest.
							linkTrack = "http://www.katechengines.com/wp-content/uploads/cts-v.r.jpg";
							carDrawable = getResources().getDrawable(R.drawable.cts);
							photoUrl = "file:///android_res/drawable/cts.jpg";
						}

						// Chevrolet Corvette C6.R
						if (headLine.equals("Chevrolet Corvette C6.R")) {
							linkTrack = "From iRacing.com -> Cars";
							carDrawable = getResources().getDrawable(R.drawable.ccc6r);
							photoUrl = "file:///android_res/drawable/ccc6r.jpg";
						}

						// Chevrolet Impala SS Class A
						if (headLine.equals("Chevrolet Impala SS Class A")) {
							linkTrack = "From iRacing.com -> Cars";
							carDrawable = getResources().getDrawable(R.drawable.cia);
							photoUrl = "file:///android_res/drawable/cia.jpg";
						}

						// Chevrolet Impala SS Class B
						if (headLine.equals("Chevrolet Impala SS Class B")) {
							linkTrack = "From iRacing.com -> Cars";
							carDrawable = getResources().getDrawable(R.drawable.cib);
							photoUrl = "file:///android_res/drawable/cib.jpg";
						}

						// Chevrolet Monte Carlo SS
						if (headLine.equals("Chevrolet Monte Carlo SS")) {
							linkTrack = "From iRacing.com -> Cars";
							carDrawable = getResources().getDrawable(R.drawable.cmc);
							photoUrl = "file:///android_res/drawable/cmc.jpg";
						}

						// Chevrolet Silverado
						if (headLine.equals("Chevrolet Silverado")) {
							linkTrack = "From iRacing.com -> Cars";
							carDrawable = getResources().getDrawable(R.drawable.csil);
							photoUrl = "file:///android_res/drawable/csil.jpg";
						}

						// Chevrolet SS Gen 6
						if (headLine.equals("Chevrolet SS Gen 6")) {
							linkTrack = "From iRacing.com -> Cars";
							carDrawable = getResources().getDrawable(R.drawable.css);
							photoUrl = "file:///android_res/drawable/css.jpg";
						}

						// Dallara Indycar
						if (headLine.equals("Dallara Indycar")) {
							linkTrack = "From iRacing.com -> Cars";
							carDrawable = getResources().getDrawable(R.drawable.di);
							photoUrl = "file:///android_res/drawable/di.jpg";
						}

						// Ford Fusion Gen 6
						if (headLine.equals("Ford Fusion Gen 6")) {
							linkTrack = "From iRacing.com -> Cars";
							carDrawable = getResources().getDrawable(R.drawable.ff);
							photoUrl = "file:///android_res/drawable/ff.jpg";
						}

						// Ford GT
						if (headLine.equals("Ford GT")) {
							linkTrack = "http://upload.wikimedia.org/wikipedia/commons/thumb/c/cd/2005_Ford_GT.jpg/800px-2005_Ford_GT.jpg";
							carDrawable = getResources().getDrawable(R.drawable.fg40);
							photoUrl = "file:///android_res/drawable/fg40.jpg";
						}

						// Ford Mustang FR500S
						if (headLine.equals("Ford Mustang FR500S")) {
							linkTrack = "From iRacing.com -> Cars";
							carDrawable = getResources().getDrawable(R.drawable.fm5);
							photoUrl = "file:///android_res/drawable/fm5.jpg";
						}

						// Ford V8 Supercar
						if (headLine.equals("Ford V8 Supercar")) {
							linkTrack = "From iRacing.com -> Cars";
							carDrawable = getResources().getDrawable(R.drawable.fv8);
							photoUrl = "file:///android_res/drawable/fv8.jpg";
						}

						// Honda LMP ARX-01C
						if (headLine.equals("Honda LMP ARX-01C")) {
							linkTrack = "http://en.wikipedia.org/wiki/File:Highcroft_ARX-01B.jpg";
							carDrawable = getResources().getDrawable(R.drawable.hlmp);
							photoUrl = "file:///android_res/drawable/hlmp.jpg";
						}

						// Kia Optima
						if (headLine.equals("Kia Optima")) {
							linkTrack = "From iRacing.com -> Cars";
							carDrawable = getResources().getDrawable(R.drawable.ko);
							photoUrl = "file:///android_res/drawable/ko.jpg";
						}

						// Legends Ford '34 Coupe
						if (headLine.equals("Legends Ford '34 Coupe")) {
							linkTrack = "From iRacing.com -> Cars";
							carDrawable = getResources().getDrawable(R.drawable.fl34);
							photoUrl = "file:///android_res/drawable/fl34.jpg";
						}

						// Lotus 49
						if (headLine.equals("Lotus 49")) {
							linkTrack = "https://upload.wikimedia.org/wikipedia/commons/d/d9/Lotus_49-1.JPG";
							carDrawable = getResources().getDrawable(R.drawable.l49);
							photoUrl = "file:///android_res/drawable/l49.JPG";
						}

						// Lotus 79
						if (headLine.equals("Lotus 79")) {
							linkTrack = "From iRacing.com -> Cars";
							carDrawable = getResources().getDrawable(R.drawable.l79);
							photoUrl = "file:///android_res/drawable/l79.jpg";
						}

						// Mazda MX-5 Cup & Roadster
						if (headLine.equals("Mazda MX-5 Cup & Roadster")) {
							linkTrack = "From iRacing.com -> Cars";
							carDrawable = getResources().getDrawable(R.drawable.mx5);
							photoUrl = "file:///android_res/drawable/mx5.jpg";
						}

						// McLaren MP4-12C GT
						if (headLine.equals("McLaren MP4-12C GT")) {
							linkTrack = "http://pictures.topspeed.com/IMG/crop/201208/mclaren-12c-can-am-e-5_600x0w.jpg";
							carDrawable = getResources().getDrawable(R.drawable.mcl);
							photoUrl = "file:///android_res/drawable/mcl.jpg";
						}

						// Pontiac Solstice Z0K Club Sport
						if (headLine.equals("Pontiac Solstice Z0K Club Sport")) {
							linkTrack = "From iRacing.com -> Cars";
							carDrawable = getResources().getDrawable(R.drawable.ps);
							photoUrl = "file:///android_res/drawable/ps.jpg";
						}

						// Radical SR8
						if (headLine.equals("Radical SR8")) {
							linkTrack = "From iRacing.com -> Cars";
							carDrawable = getResources().getDrawable(R.drawable.rsr8);
							photoUrl = "file:///android_res/drawable/rsr8.jpg";
						}

						// Riley Daytona Prototype MkXX
						if (headLine.equals("Riley Daytona Prototype MkXX")) {
							linkTrack = "From iRacing.com -> Cars";
							carDrawable = getResources().getDrawable(R.drawable.rdp);
							photoUrl = "file:///android_res/drawable/rdp.jpg";
						}

						// SCCA Spec Racer Ford
						if (headLine.equals("SCCA Spec Racer Ford")) {
							linkTrack = "From iRacing.com -> Cars";
							carDrawable = getResources().getDrawable(R.drawable.spec);
							photoUrl = "file:///android_res/drawable/spec.jpg";
						}

						// Silver Crown
						if (headLine.equals("Silver Crown")) {
							linkTrack = "From iRacing.com -> Cars";
							carDrawable = getResources().getDrawable(R.drawable.scrown);
							photoUrl = "file:///android_res/drawable/scrown.jpg";
						}

						// SK Modified & Tour Modified
						if (headLine.equals("SK Modified & Tour Modified")) {
							linkTrack = "From iRacing.com -> Cars";
							carDrawable = getResources().getDrawable(
									R.drawable.modified);
							photoUrl = "file:///android_res/drawable/modified.jpg";
						}

						// Skip Barber Formula 2000
						if (headLine.equals("Skip Barber Formula 2000")) {
							linkTrack = "From iRacing.com -> Cars";
							carDrawable = getResources().getDrawable(R.drawable.skip);
							photoUrl = "file:///android_res/drawable/skip.jpg";
						}

						// Sprint Car
						if (headLine.equals("Sprint Car")) {
							linkTrack = "From iRacing.com -> Cars";
							carDrawable = getResources().getDrawable(R.drawable.sprint);
							photoUrl = "file:///android_res/drawable/sprint.jpg";
						}

						// Star Mazda
						if (headLine.equals("Star Mazda")) {
							linkTrack = "From iRacing.com -> Cars";
							carDrawable = getResources().getDrawable(R.drawable.sm);
							photoUrl = "file:///android_res/drawable/sm.jpg";
						}

						// Street Stock
						if (headLine.equals("Street Stock")) {
							linkTrack = "From iRacing.com -> Cars";
							carDrawable = getResources().getDrawable(R.drawable.ss);
							photoUrl = "file:///android_res/drawable/ss.jpg";
						}

						// Volkswagen Jetta TDI Cup
						if (headLine.equals("Volkswagen Jetta TDI Cup")) {
							linkTrack = "From iRacing.com -> Cars";
							carDrawable = getResources().getDrawable(R.drawable.jetta);
							photoUrl = "file:///android_res/drawable/jetta.jpg";
						}

						// Williams-Toyota FW31
						if (headLine.equals("Williams-Toyota FW31")) {
							linkTrack = "From iRacing.com -> Cars";
							carDrawable = getResources().getDrawable(R.drawable.fw31);
							photoUrl = "file:///android_res/drawable/fw31.jpg";
						}

						// Show the car in a pop-up window
						initiatePopupWindow(carText, carDrawable);

						// Close the stream
						instream.close();
						// Set int to the buffer length
						int bufferlength = strb.length();
						// Delete the buffer
						strb.delete(0, bufferlength);
					}
					// Catch IOExceptions
				} catch (IOException e) {
					// Also reached for a missing asset file, since a not-found asset surfaces as
					// an IOException; the toast names the tapped car.
					e.printStackTrace();
					// If we could not find anything
					Toast toast = Toast.makeText(
							getApplicationContext(),
							((TextView) view).getText()
									+ " text was not found, IO",
							Toast.LENGTH_SHORT);
					toast.show();
				}
				catch (NullPointerException e) {
					// A NullPointerException raised in this handler is reported the same way;
					// exceptions inside initiatePopupWindow are already caught there.
					e.printStackTrace();
					// If we could not find anything
					Toast toast = Toast.makeText(
							getApplicationContext(),
							((TextView) view).getText()
									+ " was not found, NULLPOINTER",
							Toast.LENGTH_SHORT);
					toast.show();
				}
			}
		});
		// Add ads
		AdView adView = (AdView) findViewById(R.id.adView);
	    // Loads a banner into the layout's adView with a default request.
	    adView.loadAd(new AdRequest());
	}

	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	// Two entries, About first and then the store link; returning true makes the menu show.
    	menu.add(Menu.NONE, ABOUT, Menu.NONE, "About");
    	menu.add(Menu.NONE, ADFREE, Menu.NONE, "Pit Lane AdFree");
    	return true;
     }
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	boolean result = true;
    	switch (item.getItemId()) {
    	case ABOUT:
    		// Opens the About screen through a custom action string, which only resolves if an
    		// activity declares that action in its intent filter.
    		Intent i = new Intent("com.SelmeFen.PitlaneAd.ABOUT");
    		startActivity(i); 
    		break;
    	case ADFREE:
    		// VIEW intent with a market: URI, left for a store app on the device to handle.
    		Intent ii = new Intent(Intent.ACTION_VIEW, Uri
    				.parse("market://details?id=com.SelmeFen.Pitlane1"));
    		startActivity(ii);
    		break;
    		default:
    		// Unhandled ids return false so the framework continues its default handling.
    		result = false;
    		break;
    	}
    	return result;
	}
}
