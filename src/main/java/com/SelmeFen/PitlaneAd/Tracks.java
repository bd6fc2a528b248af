/*
 * Shows a list of race track names and, when one is tapped, opens a centered popup with that
 * track's description, a header, a link string and a bundled picture. The tapped row's text drives
 * everything: it names the text asset to read, becomes the header, and picks the link, drawable
 * and image URI through a chain of string comparisons that store them in fields. Those fields are
 * shared state between calls: the click handler fills them before building the popup, and a later
 * tap on the popup image reads imageUrl to start the Viewer activity. onCreate also sizes the
 * popup from the screen and requests a banner ad, and the options menu opens an about screen or a
 * market page.
 */
package com.SelmeFen.PitlaneAd;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.AssetManager;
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

/**
 * Activity that owns the track list, the detail popup and the options menu; it keeps the last
 * selected track's data in instance fields.
 */
public class Tracks extends Activity {

	/**
	 * List view from the tracks layout, filled from tracksList in onCreate.
	 */
	private ListView trackList;

	/**
	 * Display order of the list. Each entry's exact text is used three ways: as the asset file
	 * name under trackObjects/, as the popup header, and as the key in the comparison chain in
	 * onItemClick. Renaming an entry therefore needs the matching asset file and comparison string
	 * renamed too.
	 */
	static final String[] tracksList = new String[] { "Atlanta Motor Speedway",
			"Autodrome Jose Carlos Pace", "Barber Motorsports Park",
			"Brands Hatch", "Bristol Motor Speedway",
			"Canadian Tire Motorsport Park", "Centripetal Circuit",
			"Circuit de Spa Francorchamps", "Circuit Gilles Villeneuve",
			"Circuit Park Zandvoort", "Circuit Zolder",
			"Charlotte Motor Speedway", "Chicagoland Speedway",
			"Concord Speedway", "Darlington Raceway",
			"Daytona International Speedway", "Dover International Speedway",
			"Homestead Miami Speedway", "Indianapolis Motor Speedway",
			"Iowa Speedway", "Jack Arutes Stafford Motor Speedway",
			"Kansas Speedway", "Kentucky Speedway", "Langley Speedway",
			"Lanier National Speedway", "Las Vegas Motor Speedway",
			"Lime Rock Park", "Long Beach Street Circuit",
			"Martinsville Speedway", "Mazda Raceway Laguna Seca",
			"Michigan International Speedway", "Mid-Ohio Sports Car Course",
			"New Hampshire Motor Speedway", "New Smyrna Speedway",
			"Okayama International Circuit", "Oran Park Raceway",
			"Oulton Park", "Oxford Plains Speedway", "Phillip Island Circuit",
			"Phoenix International Raceway", "Pocono Raceway",
			"Richmond International Raceway", "Road America", "Road Atlanta",
			"Rockingham Speedway", "Sebring International Raceway",
			"Silverstone Circuit", "Sonoma Raceway", "South Boston Speedway",
			"Stafford Motor Speedway", "Summit Point Raceway",
			"Suzuka Circuit", "Talladega Superspeedway",
			"Texas Motor Speedway", "The Milwaukee Mile",
			"Thompson International Speedway",
			"Toyota Speedway at Irwindale", "Twin Ring Motegi",
			"USA International Speedway", "Virginia International Raceway",
			"Watkins Glen International" };

	/**
	 * Shared buffer that collects the asset text across readLine calls; onItemClick empties it
	 * after each successful popup so the next selection starts from nothing.
	 */
	StringBuffer strb = new StringBuffer("");
	int textlength = 0;
	/**
	 * Per-selection values written by onItemClick: trackText is the joined asset text, headLine
	 * the tapped row's name, linkTrack the link string shown in the popup, imageUrl the resource
	 * URI handed to Viewer.
	 */
	private String trackText, linkTrack, headLine, imageUrl;
	ImageView tImage;
	TextView txt, link, finalText, headLineBox;
	Drawable trackDrawable;
	Resources resources;
	WebView webViewTrackItem;
	/**
	 * Popup size in pixels, computed once in onCreate as the screen size minus 20 in each
	 * direction.
	 */
	int viewWidth, viewHeight;
	private PopupWindow pw, pw2;
	AlertDialog.Builder imageDialog;
	/**
	 * Menu item ids; Menu.FIRST is 1, so ABOUT is 1 and ADFREE is 2, and onOptionsItemSelected
	 * switches on these same constants.
	 */
	private static final int ABOUT = Menu.FIRST;
	private static final int ADFREE = Menu.FIRST + 1;

	public View.OnClickListener track_button_click_listener = new View.OnClickListener() {
		public void onClick(View v) {
			pw.setFocusable(true);
			pw2.dismiss();
		}
	};
	
	/**
	 * Attached to the popup's close button in initiatePopupWindow; dismisses the popup built for
	 * the current selection.
	 */
	public View.OnClickListener close_button_click_listener = new View.OnClickListener() {
		public void onClick(View v) {
			pw.setFocusable(true);
			pw.dismiss();
		}
	};
	
	/**
	 * Starts the Viewer activity with the current imageUrl under the extra key "bar"; imageUrl
	 * must already be set by onItemClick, which always happens before the popup that triggers this
	 * exists.
	 */
	private void loadPhoto() {
		try {
		Intent i = new Intent(this, Viewer.class);  
			i.putExtra("bar",imageUrl);
			startActivity(i); 
		} catch (Exception e) {
			// A failure to start the activity is only printed, so a tap on the image then does
			// nothing visible.
			e.printStackTrace();
		}
	}
	
	/**
	 * Listener for the popup image; routes the tap to loadPhoto.
	 */
	public View.OnClickListener popup_picture = new View.OnClickListener() {
		public void onClick(View v) {
			loadPhoto();
		}
	};

	/**
	 * Builds and shows the detail popup for one selection. The text and drawable arrive as
	 * arguments while linkTrack and headLine are read from the fields set just before the call, so
	 * it only shows coherent data when called from onItemClick after those fields are assigned.
	 */
	private void initiatePopupWindow(String trackText, Drawable trackDrawable) {
		try {
			LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			// Inflates the track_page layout, passing a view from this activity's own layout as
			// the parent for layout parameters.
			View layout = inflater.inflate(R.layout.track_page,
					(ViewGroup) findViewById(R.id.trackScroll));

			// Passing true makes the popup focusable from creation so it takes input focus over
			// the list underneath.
			pw = new PopupWindow(layout, viewWidth, viewHeight, true);
			// Centered on screen; with the size from onCreate this leaves a 10 pixel margin on
			// each side, e.g. a 720x1280 screen gives a 700x1260 popup.
			pw.showAtLocation(layout, Gravity.CENTER, 0, 0);
			pw.setFocusable(true);

			// The child views are filled after showAtLocation; because they belong to the shown
			// layout, the new text and image appear in the visible popup.
			finalText = (TextView) layout.findViewById(R.id.trackBase);
			finalText.setText(trackText);

			link = (TextView) layout.findViewById(R.id.trackLink);
			link.setText(linkTrack);

			headLineBox = (TextView) layout.findViewById(R.id.trackHead);
			headLineBox.setText(headLine);

			tImage = (ImageView) layout.findViewById(R.id.trackImage);
			tImage.setImageDrawable(trackDrawable);
			// Tapping the picture opens the Viewer activity through popup_picture.
			tImage.setOnClickListener(popup_picture);

			Button bClose2 = (Button) layout.findViewById(R.id.bClose2);
			bClose2.setOnClickListener(close_button_click_listener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The tracks layout must contain the trackList, adView and trackScroll ids that the code
		// below looks up.
		setContentView(R.layout.tracks);

		Display display = ((WindowManager) getSystemService(WINDOW_SERVICE))
				.getDefaultDisplay();

		// size of screen
		Point size = new Point();
		display.getSize(size);
		// Subtracting 20 from each dimension makes the popup slightly smaller than the screen; for
		// 480x800 the popup is 460x780.
		viewWidth = size.x - 20;
		viewHeight = size.y - 20;

		trackList = (ListView) findViewById(R.id.trackList);
		// simple_list_item_1 rows are TextViews, which is what lets onItemClick cast the clicked
		// view to TextView to read the track name.
		trackList.setAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, tracksList));
		// Handles a tap on a row: reads the track's text asset, chooses the matching link and
		// image, shows the popup, then clears the shared buffer.
		trackList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, final View view,
					int position, long id) {
				try {

					AssetManager am = getAssets();
					// Asset path is the row text with a .txt suffix in trackObjects, e.g. "Iowa
					// Speedway" opens "trackObjects/Iowa Speedway.txt"; a missing file raises
					// IOException, handled below.
					InputStream instream = am.open("trackObjects/"
							+ ((TextView) view).getText() + ".txt");
					if (instream != null) {
						// prepare the file for reading
						InputStreamReader inputreader = new InputStreamReader(
								instream);
						BufferedReader buffreader = new BufferedReader(
								inputreader);

						String thisLine;

						// read every line of the file into the line-variable, on
						// line at the time
						while ((thisLine = buffreader.readLine()) != null) {
							// Each line gets a CRLF appended, so a file with lines "a" and "b"
							// yields "a\r\nb\r\n", including a trailing break.
							strb.append(thisLine + "\r\n");
						}
						// The joined text is copied out now because strb is emptied after the
						// popup is shown.
						trackText = strb.toString();
						// The header and every comparison below use the same row text that named
						// the asset file.
						headLine = ((TextView) view).getText().toString();

						// Independent if blocks rather than else-if: every branch is tested, but
						// since all names are distinct at most one matches. Each tracksList entry
						// has a branch here, and each branch sets linkTrack, trackDrawable and
						// imageUrl together so the popup and viewer see the same track.
						if (headLine.equals("Atlanta Motor Speedway")) {
							linkTrack = "http://www.atlantamotorspeedway.com/images/seating_map_web.jpg";
							trackDrawable = getResources().getDrawable(R.drawable.ams);
							// imageUrl points at the same drawable resource through the
							// android_res file URI, which Viewer receives as a string.
							imageUrl = "file:///android_res/drawable/ams.jpg";
						}
						if (headLine.equals("Autodrome Jose Carlos Pace")) {
							linkTrack = "http://upload.wikimedia.org/wikipedia/commons/thumb/c/cf/Aut%C3%B3dromo_Jos%C3%A9_Carlos_Pace_%28AKA_Interlagos%29_track_map.svg/1000px-Aut%C3%B3dromo_Jos%C3%A9_Carlos_Pace_%28AKA_Interlagos%29_track_map.svg.png";
							trackDrawable = getResources().getDrawable(R.drawable.ajc);
							imageUrl = "file:///android_res/drawable/ajc.jpg";
						}
						if (headLine.equals("Barber Motorsports Park")) {
							linkTrack = "http://upload.wikimedia.org/wikipedia/commons/thumb/1/1c/Barber_Motorsports_Park.svg/500px-Barber_Motorsports_Park.svg.png";
							trackDrawable = getResources().getDrawable(R.drawable.bmp);
							imageUrl = ("file:///android_res/drawable/bmp.png");
						}		
						if (headLine.equals("Brands Hatch")) {
							linkTrack = "http://upload.wikimedia.org/wikipedia/commons/thumb/e/e4/Brands_Hatch.svg/500px-Brands_Hatch.svg.png";
							trackDrawable = getResources().getDrawable(R.drawable.bh);
							imageUrl = "file:///android_res/drawable/bh.png";
						}		
						if (headLine.equals("Bristol Motor Speedway")) {
							linkTrack = "http://www.eventprocess.com/BrokerMaps/BristolMotorSpeedway_all.GIF";
							trackDrawable = getResources().getDrawable(R.drawable.bms);
							imageUrl = ("file:///android_res/drawable/bms.GIF");
						}
						if (headLine.equals("Centripetal Circuit")) {
							linkTrack = "http://media.iracing.com/wp-content/themes/iracing/images/tracks/Centripital_Circuit2.jpg";
							trackDrawable = getResources().getDrawable(R.drawable.cc);
							imageUrl = "file:///android_res/drawable/cc.jpg";
						}
						if (headLine.equals("Circuit de Spa Francorchamps")) {
							linkTrack = "http://upload.wikimedia.org/wikipedia/commons/thumb/5/54/Spa-Francorchamps_of_Belgium.svg/500px-Spa-Francorchamps_of_Belgium.svg.png";
							trackDrawable = getResources().getDrawable(R.drawable.cdsf);
							imageUrl = "file:///android_res/drawable/cdsf.png";
						}
						if (headLine.equals("Circuit Park Zandvoort")) {
							linkTrack = "http://upload.wikimedia.org/wikipedia/commons/4/4a/Circuit_Zandvoort_1.png";
							trackDrawable = getResources().getDrawable(R.drawable.cpz);
							imageUrl = "file:///android_res/drawable/cpz.png";
						}	
						if (headLine.equals("Circuit Gilles Villeneuve")) {
							linkTrack = "http://upload.wikimedia.org/wikipedia/commons/thumb/f/f9/%C3%8Ele_Notre-Dame_%28Circuit_Gilles_Villeneuve%29.svg/1000px-%C3%8Ele_Notre-Dame_%28Circuit_Gilles_Villeneuve%29.svg.png";
							trackDrawable = getResources().getDrawable(R.drawable.cgv);
							imageUrl = ("file:///android_res/drawable/cgv.png");
						}	
						if (headLine.equals("Circuit Zolder")) {
							linkTrack = "http://upload.wikimedia.org/wikipedia/commons/thumb/e/e2/Zolder.svg/1000px-Zolder.svg.png";
							trackDrawable = getResources().getDrawable(R.drawable.cz);
							imageUrl = ("file:///android_res/drawable/cz.png");
						}	
						if (headLine.equals("Charlotte Motor Speedway")) {
							linkTrack = "http://upload.wikimedia.org/wikipedia/commons/d/db/Lowesmotorspeedway.jpg";
							trackDrawable = getResources().getDrawable(R.drawable.cms);
							imageUrl = ("file:///android_res/drawable/cms.jpg");
						}		
						if (headLine.equals("Chicagoland Speedway")) {
							linkTrack = "http://images-mediawiki-sites.thefullwiki.org/06/9/2/6/5902901748539178.jpg";
							trackDrawable = getResources().getDrawable(R.drawable.cs);
							imageUrl = ("file:///android_res/drawable/cs.jpg");
						}				
						if (headLine.equals("Concord Speedway")) {
							linkTrack = "http://thm-a01.yimg.com/nimage/dd7593d3043da04a";
							trackDrawable = getResources().getDrawable(R.drawable.concords);
							imageUrl = ("file:///android_res/drawable/concords.jpg");
						}
						if (headLine.equals("Darlington Raceway")) {
							linkTrack = "http://upload.wikimedia.org/wikipedia/commons/thumb/9/9b/Darlington_raceway.svg/500px-Darlington_raceway.svg.png";
							trackDrawable = getResources().getDrawable(R.drawable.dr);
							imageUrl = ("file:///android_res/drawable/dr.png");
						}				
						if (headLine.equals("Daytona International Speedway")) {
							linkTrack = "http://upload.wikimedia.org/wikipedia/commons/thumb/7/76/Daytona_International_Speedway_-_Road_Course.svg/500px-Daytona_International_Speedway_-_Road_Course.svg.png";
							trackDrawable = getResources().getDrawable(R.drawable.dis);
							imageUrl = ("file:///android_res/drawable/dis.png");
						}	
						if (headLine.equals("Dover International Speedway")) {
							linkTrack = "http://www.everyticket.com/images/nascar/dover.gif";
							trackDrawable = getResources().getDrawable(R.drawable.doveris);
							imageUrl = ("file:///android_res/drawable/doveris.gif");
						}
						if (headLine.equals("Homestead Miami Speedway")) {
							linkTrack = "http://upload.wikimedia.org/wikipedia/commons/thumb/1/12/Homestead-Miami_Speedway_track_map--Main_Road_Course.svg/500px-Homestead-Miami_Speedway_track_map--Main_Road_Course.svg.png";
							trackDrawable = getResources().getDrawable(R.drawable.hms);
							imageUrl = ("file:///android_res/drawable/hms.png");
						}
						if (headLine.equals("Indianapolis Motor Speedway")) {
							linkTrack = "http://blog.example/2006/11/indianapolis-motor-speedway-sad.gif";
							trackDrawable = getResources().getDrawable(R.drawable.ims);
							imageUrl = ("file:///android_res/drawable/ims.gif");
						}
						if (headLine.equals("Iowa Speedway")) {
							linkTrack = "http://www.trackpedia.com/mediawiki/images/e/ee/IowaSpeedway_1.jpg";
							trackDrawable = getResources().getDrawable(R.drawable.is);
							imageUrl = ("file:///android_res/drawable/is.jpg");
						}
						if (headLine.equals("Jack Arutes Stafford Motor Speedway")) {
							linkTrack = "http://media.iracing.com/wp-content/themes/iracing/images/tracks/Stafford_Motor_Speedway2.jpg";
							trackDrawable = getResources().getDrawable(R.drawable.jasms);
							imageUrl = ("file:///android_res/drawable/jasms.jpg");
						}
						if (headLine.equals("Kansas Speedway")) {
							linkTrack = "http://www.eventprocess.com/BrokerMaps/KansasSpeedway_all.GIF";
							trackDrawable = getResources().getDrawable(R.drawable.ks);
							imageUrl = ("file:///android_res/drawable/ks.gif");
						}
						if (headLine.equals("Kentucky Speedway")) {
							linkTrack = "http://upload.wikimedia.org/wikipedia/commons/thumb/0/0f/Kentucky_Speedway.svg/1000px-Kentucky_Speedway.svg.png";
							trackDrawable = getResources().getDrawable(R.drawable.kens);
							imageUrl = ("file:///android_res/drawable/kens.gif");
						}				
						if (headLine.equals("Langley Speedway")) {
							linkTrack = "http://xteamracing.com/new/wp-content/gallery/langley-speedway/langley-map_track.jpg";
							trackDrawable = getResources().getDrawable(R.drawable.ls);
							imageUrl = ("file:///android_res/drawable/ls.jpg");
						}
						if (headLine.equals("Lanier National Speedway")) {
							linkTrack = "http://media.iracing.com/wp-content/themes/iracing/images/tracks/Lanier_National_Speedway1.jpg";
							trackDrawable = getResources().getDrawable(R.drawable.lns);
							imageUrl = ("file:///android_res/drawable/lns.jpg");
						}			
						if (headLine.equals("Las Vegas Motor Speedway")) {
							linkTrack = "http://a.espncdn.com/photo/2008/0222/travel_vegasnewaerial_590.jpg";
							trackDrawable = getResources().getDrawable(R.drawable.lvms);
							imageUrl = ("file:///android_res/drawable/lvms.jpg");
						}
						if (headLine.equals("Lime Rock Park")) {
							linkTrack = "http://upload.wikimedia.org/wikipedia/commons/thumb/9/93/Lime_Rock_Park.svg/500px-Lime_Rock_Park.svg.png";
							trackDrawable = getResources().getDrawable(R.drawable.lrp);
							imageUrl = ("file:///android_res/drawable/lrp.png");
						}
						if (headLine.equals("Long Beach Street Circuit")) {
							linkTrack = "http://upload.wikimedia.org/wikipedia/commons/thumb/5/50/Long_Beach_Street_Circuit.svg/1000px-Long_Beach_Street_Circuit.svg.png";
							trackDrawable = getResources().getDrawable(R.drawable.lbsc);
							imageUrl = ("file:///android_res/drawable/lbsc.png");
						}	
						if (headLine.equals("Martinsville Speedway")) {
							linkTrack = "http://upload.wikimedia.org/wikipedia/commons/c/c3/Martinsville_Speedway_in_2011.jpg";
							trackDrawable = getResources().getDrawable(R.drawable.ms);
							imageUrl = ("file:///android_res/drawable/ms.jpg");
						}
						if (headLine.equals("Mazda Raceway Laguna Seca")) {
							linkTrack = "http://upload.wikimedia.org/wikipedia/commons/thumb/5/57/Laguna_Seca.svg/500px-Laguna_Seca.svg.png";
							trackDrawable = getResources().getDrawable(R.drawable.mrls);
							imageUrl = ("file:///android_res/drawable/mrls.png");
						}
						if (headLine.equals("Michigan International Speedway")) {
							linkTrack = "http://maps.seatics.com/201_MichiganInternationalSpeedway_raceway_tn.JPG";
							trackDrawable = getResources().getDrawable(R.drawable.mis);
							imageUrl = ("file:///android_res/drawable/mis.JPG");
						}
						if (headLine.equals("Mid-Ohio Sports Car Course")) {
							linkTrack = "http://upload.wikimedia.org/wikipedia/commons/thumb/1/1f/Mid-Ohio.svg/500px-Mid-Ohio.svg.png";
							trackDrawable = getResources().getDrawable(R.drawable.moscc);
							imageUrl = ("file:///android_res/drawable/moscc.png");
						}	
						// Branch order does not follow the list order; this is harmless because
						// each branch matches on an exact, unique name.
						if (headLine.equals("Canadian Tire Motorsport Park")) {
							linkTrack = "http://upload.wikimedia.org/wikipedia/commons/thumb/c/cb/Mosport.svg/500px-Mosport.svg.png";
							trackDrawable = getResources().getDrawable(R.drawable.mosportir);
							imageUrl = ("file:///android_res/drawable/mosportir.gif");
						}
						if (headLine.equals("New Hampshire Motor Speedway")) {
							linkTrack = "http://upload.wikimedia.org/wikipedia/en/6/69/NHIS_Wiki.jpg";
							trackDrawable = getResources().getDrawable(R.drawable.nhms);
							imageUrl = ("file:///android_res/drawable/nhms.jpg");
						}
						if (headLine.equals("New Smyrna Speedway")) {
							linkTrack = "http://upload.wikimedia.org/wikipedia/commons/4/44/Aerial_NewSmyrnaSpeedway.jpg";
							trackDrawable = getResources().getDrawable(R.drawable.nss);
							imageUrl = ("file:///android_res/drawable/nss.jpg");
						}				
						if (headLine.equals("Okayama International Circuit")) {
							linkTrack = "http://upload.wikimedia.org/wikipedia/commons/b/b4/Circuit_TI_%28Aida%29.png";
							trackDrawable = getResources().getDrawable(R.drawable.oic);
							imageUrl = ("file:///android_res/drawable/oic.png");
						}				
						if (headLine.equals("Oran Park Raceway")) {
							linkTrack = "http://upload.wikimedia.org/wikipedia/commons/thumb/6/6d/Track_map_for_Oran_Park--Grand_Prix_circuit.svg/1000px-Track_map_for_Oran_Park--Grand_Prix_circuit.svg.png";
							trackDrawable = getResources().getDrawable(R.drawable.opr);
							imageUrl = ("file:///android_res/drawable/opr.png");
						}	
						if (headLine.equals("Oulton Park")) {
							linkTrack = "http://upload.wikimedia.org/wikipedia/commons/thumb/3/36/Oulton_Park.svg/1000px-Oulton_Park.svg.png";
							trackDrawable = getResources().getDrawable(R.drawable.op);
							imageUrl = ("file:///android_res/drawable/op.png");
						}	
						if (headLine.equals("Oxford Plains Speedway")) {
							linkTrack = "http://media.iracing.com/wp-content/themes/iracing/images/tracks/Oxford_Plains_Speedway1.jpg";
							trackDrawable = getResources().getDrawable(R.drawable.ops);
							imageUrl = ("file:///android_res/drawable/ops.jpg");
						}
						if (headLine.equals("Phillip Island Circuit")) {
							linkTrack = "http://upload.wikimedia.org/wikipedia/commons/thumb/e/ee/Phillip_Island_Grand_Prix_Circuit.svg/500px-Phillip_Island_Grand_Prix_Circuit.svg.png";
							trackDrawable = getResources().getDrawable(R.drawable.pic);
							imageUrl = ("file:///android_res/drawable/pic.png");
						}	
						if (headLine.equals("Phoenix International Raceway")) {
							linkTrack = "http://www.newsfromthepit.com/images/Phonenix_International_Raceway.JPG";
							trackDrawable = getResources().getDrawable(R.drawable.pir);
							imageUrl = ("file:///android_res/drawable/pir.JPG");
						}
						if (headLine.equals("Pocono Raceway")) {
							linkTrack = "http://sites.google.com/site/tcrgtrs/_/rsrc/1260560868545/winter-racing-series/pocono-speedway/Pocono%20Speedway.jpg";
							trackDrawable = getResources().getDrawable(R.drawable.pr);
							imageUrl = ("file:///android_res/drawable/pr.jpg");
						}	
						if (headLine.equals("Richmond International Raceway")) {
							linkTrack = "http://www.2-tickets.com/venues/RichmondInternationalRaceway_all.GIF";
							trackDrawable = getResources().getDrawable(R.drawable.rir);
							imageUrl = ("file:///android_res/drawable/rir.GIF");
						}
						if (headLine.equals("Road America")) {
							linkTrack = "http://upload.wikimedia.org/wikipedia/commons/thumb/9/9f/Road_America.svg/500px-Road_America.svg.png";
							trackDrawable = getResources().getDrawable(R.drawable.ra);
							imageUrl = ("file:///android_res/drawable/ra.png");
						}
						if (headLine.equals("Road Atlanta")) {
							linkTrack = "http://upload.wikimedia.org/wikipedia/commons/thumb/8/8a/Road_Atlanta_track_map.svg/500px-Road_Atlanta_track_map.svg.png";
							trackDrawable = getResources().getDrawable(R.drawable.ratlanta);
							imageUrl = ("file:///android_res/drawable/ratlanta.png");
						}
						if (headLine.equals("Rockingham Speedway")) {
							linkTrack = "http://upload.wikimedia.org/wikipedia/commons/thumb/d/db/Rockingham_Speedway.svg/1000px-Rockingham_Speedway.svg.png";
							trackDrawable = getResources().getDrawable(R.drawable.rs);
							imageUrl = ("file:///android_res/drawable/rs.png");
						}	
						if (headLine.equals("Sebring International Raceway")) {
							linkTrack = "http://upload.wikimedia.org/wikipedia/commons/c/c2/Sebring_satellite.png";
							trackDrawable = getResources().getDrawable(R.drawable.sir);
							imageUrl = ("file:///android_res/drawable/sir.png");
						}	
						if (headLine.equals("Silverstone Circuit")) {
							linkTrack = "http://upload.wikimedia.org/wikipedia/commons/c/c2/Silverstone_Circuit_2010_version.png";
							trackDrawable = getResources().getDrawable(R.drawable.sc);
							imageUrl = ("file:///android_res/drawable/sc.png");
						}
						if (headLine.equals("Sonoma Raceway")) {
							linkTrack = "http://upload.wikimedia.org/wikipedia/commons/thumb/4/47/Infineon_%28Sears_Point%29_with_emphasis_on_NASCAR_track.svg/500px-Infineon_%28Sears_Point%29_with_emphasis_on_NASCAR_track.svg.png";
							trackDrawable = getResources().getDrawable(R.drawable.ir);
							imageUrl = ("file:///android_res/drawable/ir.png");
						}
						if (headLine.equals("South Boston Speedway")) {
							linkTrack = "http://photos.example/2010/12/south_boston_aerial_0.jpg";
							trackDrawable = getResources().getDrawable(R.drawable.sbs);
							imageUrl = ("file:///android_res/drawable/sbs.jpg");
						}
						if (headLine.equals("Stafford Motor Speedway")) {
							linkTrack = "http://img2.findthebest.com/sites/default/files/542/media/images/Stafford_Motor_Speedway_466503.jpg";
							trackDrawable = getResources().getDrawable(R.drawable.sms);
							imageUrl = ("file:///android_res/drawable/sms.jpg");
						}	
						if (headLine.equals("Summit Point Raceway")) {
							linkTrack = "http://upload.wikimedia.org/wikipedia/commons/thumb/0/08/Summit_Point_-_Original_Track.svg/500px-Summit_Point_-_Original_Track.svg.png";
							trackDrawable = getResources().getDrawable(R.drawable.spr);
							imageUrl = ("file:///android_res/drawable/spr.png");
						}
						if (headLine.equals("Suzuka Circuit")) {
							linkTrack = "http://upload.wikimedia.org/wikipedia/commons/7/79/Circuit_Suzuka.png";
							trackDrawable = getResources().getDrawable(R.drawable.suzc);
							imageUrl = ("file:///android_res/drawable/suzc.png");
						}	
						if (headLine.equals("Talladega Superspeedway")) {
							linkTrack = "http://upload.wikimedia.org/wikipedia/commons/thumb/9/96/TalladegaSuperspeedway2.jpg/800px-TalladegaSuperspeedway2.jpg";
							trackDrawable = getResources().getDrawable(R.drawable.ts);
							imageUrl = ("file:///android_res/drawable/ts.jpg");
						}				
						if (headLine.equals("Texas Motor Speedway")) {
							linkTrack = "http://upload.wikimedia.org/wikipedia/commons/thumb/c/c5/Texasspeedway.png/800px-Texasspeedway.png";
							trackDrawable = getResources().getDrawable(R.drawable.tms);
							imageUrl = ("file:///android_res/drawable/tms.png");
						}
						if (headLine.equals("The Milwaukee Mile")) {
							linkTrack = "http://upload.wikimedia.org/wikipedia/en/0/0f/Milmilelayout.PNG";
							trackDrawable = getResources().getDrawable(R.drawable.tmm);
							imageUrl = ("file:///android_res/drawable/tmm.PNG");
						}	
						if (headLine.equals("Thompson International Speedway")) {
							linkTrack = "http://media.iracing.com/wp-content/themes/iracing/images/tracks/Thompson_International_Speedway3.jpg";
							trackDrawable = getResources().getDrawable(R.drawable.tis);
							imageUrl = ("file:///android_res/drawable/tis.jpg");
						}	
						if (headLine.equals("Toyota Speedway at Irwindale")) {
							linkTrack = "http://upload.wikimedia.org/wikipedia/commons/thumb/2/23/IrwindaleSpeedway.JPG/800px-IrwindaleSpeedway.JPG";
							trackDrawable = getResources().getDrawable(R.drawable.tsai);
							imageUrl = ("file:///android_res/drawable/tsai.JPG");
						}
						if (headLine.equals("Twin Ring Motegi")) {
							linkTrack = "http://upload.wikimedia.org/wikipedia/commons/thumb/3/3e/Twin_Ring_Motegi_map-2.svg/1000px-Twin_Ring_Motegi_map-2.svg.png";
							trackDrawable = getResources().getDrawable(R.drawable.trm);
							imageUrl = ("file:///android_res/drawable/trm.png");
						}	
						if (headLine.equals("USA International Speedway")) {
							linkTrack = "http://media.iracing.com/wp-content/themes/iracing/images/tracks/USA_International_Speedway3.jpg";
							trackDrawable = getResources().getDrawable(R.drawable.uis);
							imageUrl = ("file:///android_res/drawable/uis.jpg");
						}
						if (headLine.equals("Virginia International Raceway")) {
							linkTrack = "http://upload.wikimedia.org/wikipedia/commons/thumb/3/3f/Virginia_International_Raceway_-_Grand_East_Course.svg/500px-Virginia_International_Raceway_-_Grand_East_Course.svg.png";
							trackDrawable = getResources().getDrawable(R.drawable.vir);
							imageUrl = ("file:///android_res/drawable/vir.png");
						}	
						// Last branch of the chain; a new track needs its own block here plus a
						// tracksList entry and an asset file.
						if (headLine.equals("Watkins Glen International")) {
							linkTrack = "http://upload.wikimedia.org/wikipedia/commons/thumb/c/c7/Watkins_Glen_International_Track_Map.svg/500px-Watkins_Glen_International_Track_Map.svg.png";
							trackDrawable = getResources().getDrawable(R.drawable.wgi);
							imageUrl = ("file:///android_res/drawable/wgi.png");
						}	
						// Called only after the fields above are set, because initiatePopupWindow
						// reads linkTrack and headLine from the fields rather than its arguments.
						initiatePopupWindow(trackText, trackDrawable);
						// The stream is closed only on this success path; an exception thrown
						// while reading skips this line and goes to the catch blocks.
						instream.close();
						int bufferlength = strb.length();
						// Empties the shared buffer so the next tapped track does not start with
						// this track's text.
						strb.delete(0, bufferlength);
					}
				} catch (IOException e) {
					// Reached when the asset cannot be opened or read; the user sees a short toast
					// such as "Iowa Speedway text was not found, IO".
					e.printStackTrace();
					Toast.makeText(getApplicationContext(),
							"" + ((TextView) view).getText()
									+ " text was not found, IO",
							Toast.LENGTH_SHORT).show();
				} catch (NullPointerException e) {
					// Null dereferences anywhere in the handler end up here and produce a toast
					// naming the track with a NULLPOINTER suffix instead of stopping the activity.
					e.printStackTrace();
					Toast.makeText(getApplicationContext(),
							"" + ((TextView) view).getText()
									+ " was not found, NULLPOINTER",
							Toast.LENGTH_SHORT).show();
				}
			}
		});
		// adding advertisement to window
		AdView adView = (AdView)this.findViewById(R.id.adView);
		// Requests an ad for the banner declared in the layout with a default request carrying no
		// targeting.
		adView.loadAd(new AdRequest());
	}
	
	/**
	 * Adds two items to the options menu; returning true makes the menu show.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu){
		// Group 0 and order 0 for both items, so they appear in insertion order.
		menu.add(0,ABOUT,0,"About");
		menu.add(0,ADFREE,0,"Pit Lane AdFree");
		return true;
	}
	
	//this makes the about text and the adFree around
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Stays true for handled ids; the default branch sets it false so the platform can
		// continue dispatching the selection.
		boolean result = true;

		switch (item.getItemId()) {
		case ABOUT:
			// Implicit intent with a custom action string; the platform resolves it against
			// declared intent filters, and if none matches startActivity throws
			// ActivityNotFoundException.
			Intent i = new Intent("com.SelmeFen.PitlaneAd.ABOUT");
			startActivity(i);
			break;
		case ADFREE:
			// Opens the market details page for another package id through ACTION_VIEW; resolution
			// depends on an installed app that handles the market URI scheme.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("market://details?id=com.SelmeFen.Pitlane1")));
			break;
		// Unknown item ids are reported as not handled.
		default:
			result = false;
			break;
		}
		return result;
	}
}
