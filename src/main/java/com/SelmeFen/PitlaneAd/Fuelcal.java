/*
 * Runs a single screen that estimates race fuel from per-lap consumption, lap time, race length
 * and pit timing, with an ad banner and upsell popups. Four calculate buttons each read text
 * fields, turn commas into dots, parse doubles and write rounded totals, plain and with 10 %
 * added, into four result labels; a parse failure shows a toast instead. The fuel and lap fields
 * are shared between handlers, so one button's output (a lap count, a copied fuel value) becomes
 * another button's input. A combo popup stores per-lap fuel values in private shared preferences
 * keyed by the selected car and track names, and can copy a stored value back into both fuel
 * fields. Popup size comes from viewWidth and viewHeight, which each opening button recomputes
 * from the display just before it builds its window.
 */
package com.SelmeFen.PitlaneAd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class Fuelcal extends Activity 
{
	/**
	 * Popup width and height in pixels. They stay zero until a popup button handler measures the
	 * display, so each handler must set them before calling initiatePopupWindow or
	 * initiateComboWindow.
	 */
	int viewWidth;
    int viewHeight;
	/**
	 * The upsell popup and the combo popup; each open builds a new PopupWindow and overwrites
	 * these references, which the close handlers then dismiss.
	 */
	PopupWindow pw;
	PopupWindow pwCombo;
	TextView finalText;
	TextView headLineBox;
	EditText fuelInputField;
	EditText fuelInputField2;
	EditText lapsInputField;
	EditText comboText;
	EditText minutesInput;
	EditText minutesTotalInput;
	EditText pitLapField;
	EditText pitTimeField;
	private static final int ABOUT = Menu.FIRST;
	private static final int ADFREE = Menu.FIRST + 1;
	Spinner spinnerCars;
	Spinner spinnerTracks;
	TextView fuelNeededField;
	TextView fuelNeededFieldSafe;
	TextView fuelNeededAfterPitField;
	TextView fuelNeededAfterPitFieldSafe;
	/**
	 * Raw input strings with commas already replaced by dots. Each calculate handler reads the
	 * fields it parses itself and writes these before parsing, so no handler depends on another
	 * having run.
	 */
	String fpo, fpo2, pl, tpo, ot, tt, pt;
	/**
	 * The spinner position indexes this array directly to build preference keys, so reordering
	 * entries changes what a position maps to, and renaming one orphans values saved under the old
	 * name.
	 */
	static final String[] carsList = new String[] {
		
		"Chevrolet Corvette C6.R",
		"Chevrolet Impala SS Class A",
		"Chevrolet Impala SS Class B",
		"Chevrolet Monte Carlo SS",
		"Chevrolet Silverado",
		"Dallara Indycar",
		"Ford GT",
		"Ford Mustang FR500S",
		"Ford V8 Supercar",
		"Honda LMP ARX-01C",
		"Legends Ford '34 Coupe",
		"Lotus 79",
		"Mazda MX-5 Cup & Roadster",
		"Pontiac Solstice Z0K Club Sport",
		"Radical SR8",
		"Riley Daytona Prototype MkXX",
		"SCCA Spec Racer Ford",
		"Silver Crown",
		"SK Modified & Tour Modified",
		"Skip Barber Formula 2000",
		"Sprint Car",
		"Star Mazda",
		"Street Stock",
		"Volkswagen Jetta TDI Cup",
		"Williams-Toyota FW31"

	};
	
	/**
	 * Indexed by the track spinner position in the same way as carsList; the same rule on order
	 * and names applies.
	 */
	static final String[] tracksList = new String[] {
		
		"Atlanta Motor Speedway",
		"Barber Motorsports Park",
		"Brands Hatch",
		"Bristol Motor Speedway",
		"Centripetal Circuit",
		"Circuit de Spa Francorchamps",
		"Charlotte Motor Speedway",
		"Chicagoland Speedway",
		"Concord Speedway",
		"Darlington Raceway",
		"Daytona International Speedway",
		"Dover International Speedway",
		"Homestead Miami Speedway",
		"Indianapolis Motor Speedway",
		"Infineon Raceway",
		"Iowa Speedway",
		"Jack Arutes Stafford Motor Speedway",
		"Lanier National Speedway",
		"Las Vegas Motor Speedway",
		"Lime Rock Park",
		"Martinsville Speedway",
		"Mazda Raceway Laguna Seca",
		"Michigan International Speedway",
		"Mid-Ohio Sports Car Course",
		"Mosport International Raceway",
		"New Hampshire Motor Speedway",
		"Okayama International Circuit",
		"Oxford Plains Speedway",
		"Phillip Island Circuit",
		"Phoenix International Raceway",
		"Pocono Raceway",
		"Richmond International Raceway",
		"Road America",
		"Road Atlanta",
		"Sebring International Raceway",
		"Silverstone Circuit",
		"South Boston Speedway",
		"Summit Point Raceway",
		"Suzuka Circuit",
		"Talladega Superspeedway",
		"Texas Motor Speedway",
		"The Milwaukee Mile",
		"Thompson International Speedway",
		"Toyota Speedway at Irwindale",
		"USA International Speedway",
		"Virginia International Raceway",
		"Watkins Glen International",
		"Circuit Park Zandvoort"
	};
	
	/**
	 * Builds and shows the combo popup. The spinners are filled from the two static arrays, the
	 * buttons and listeners are wired, and the popup is sized from viewWidth and viewHeight, which
	 * the bCombo handler sets first.
	 */
	private void initiateComboWindow() {
    	try {
        	LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        	View layout = inflater.inflate(R.layout.combo, (ViewGroup) findViewById(R.id.combolayout));
        	// Passing true makes the popup focusable, so its EditText can take keyboard input
        	// while the popup is open.
        	pwCombo = new PopupWindow(layout, viewWidth, viewHeight, true);
        	pwCombo.showAtLocation(layout, Gravity.CENTER, 0, 0);
        	pwCombo.setFocusable(true);
        	comboText = (EditText)layout.findViewById(R.id.comboText);
        	if (!comboText.getText().toString().equals("")) {
        		comboText.setText(fuelInputField.getText().toString());
        	}
        	spinnerCars = (Spinner)layout.findViewById(R.id.spinner1);
        	ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, carsList);
        	adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        	spinnerCars.setAdapter(adapter);
        	spinnerTracks = (Spinner)layout.findViewById(R.id.spinner2);
        	ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, tracksList);
        	adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        	spinnerTracks.setAdapter(adapter2);
        	Button getCombo = (Button)layout.findViewById(R.id.getCombo);
        	getCombo.setOnClickListener(getCombo_listener);
        	Button saveCombo = (Button)layout.findViewById(R.id.saveCombo);
        	saveCombo.setOnClickListener(saveCombo_listener);
        	// Selection listeners are attached after the adapters, so they read positions that are
        	// valid in both arrays.
        	spinnerCars.setOnItemSelectedListener(car_item_listener);
        	spinnerTracks.setOnItemSelectedListener(track_item_listener);
    	} 
    	catch (Exception e) {
        	// Any exception here is only printed, and the user gets no message.
        	e.printStackTrace();
    	}
	 }
	
	/**
	 * Saves the current text of the combo field under a key made of the selected car name followed
	 * by the track name, with no separator between them.
	 */
	public OnClickListener saveCombo_listener = new OnClickListener() {
    	@Override
    	public void onClick(View v) {
        	SharedPreferences sharedPreferences = getSharedPreferences("MY_SHARED_PREF", MODE_PRIVATE);
        	SharedPreferences.Editor editor=sharedPreferences.edit();
        	String carName = carsList[spinnerCars.getSelectedItemPosition()];
        	String trackName = tracksList[spinnerTracks.getSelectedItemPosition()];
        	String comboKey = carName+trackName;
        	editor.putString(comboKey, comboText.getText().toString());
            // commit writes the change to storage before returning, so a selection change right
            // afterwards reads the new value back.
            editor.commit();
    	}
	 };
	 
	 /**
	  * Reads the positions of both spinners rather than the position passed to the callback, so
	  * the key always names the current car and track pair. An unsaved pair returns the default ""
	  * and clears the combo field.
	  */
	 public OnItemSelectedListener car_item_listener = new OnItemSelectedListener()
     {
	         public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3)
	         {
	        	 SharedPreferences sharedPreferences = getSharedPreferences("MY_SHARED_PREF", MODE_PRIVATE);
	        	 String carName = carsList[spinnerCars.getSelectedItemPosition()];
	        	 String trackName = tracksList[spinnerTracks.getSelectedItemPosition()];
	        	 String comboKey = carName+trackName;
	        	 String returnCombo = sharedPreferences.getString(comboKey, "");
	        	 comboText.setText(returnCombo);
	         }

         	@Override
	        public void onNothingSelected(AdapterView<?> arg0) {}
     };
     
     /**
      * Identical to car_item_listener, so changing either spinner reloads the value stored for the
      * new pair.
      */
     public OnItemSelectedListener track_item_listener = new OnItemSelectedListener()
     {
	         public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3)
	         {
	        	 SharedPreferences sharedPreferences = getSharedPreferences("MY_SHARED_PREF", MODE_PRIVATE);
	        	 String carName = carsList[spinnerCars.getSelectedItemPosition()];
	        	 String trackName = tracksList[spinnerTracks.getSelectedItemPosition()];
	        	 String comboKey = carName+trackName;
	        	 String returnCombo = sharedPreferences.getString(comboKey, "");
	        	 comboText.setText(returnCombo);
	         }

         	@Override
	        public void onNothingSelected(AdapterView<?> arg0) {}
     };
	 
	 /**
	  * Copies the combo value into both fuel fields so the lap, total and pit calculations all
	  * start from the same per-lap fuel, then closes the popup.
	  */
	 public OnClickListener getCombo_listener = new OnClickListener() {
    	@Override
    	public void onClick(View v) {
    		fuelInputField.setText(comboText.getText().toString());
    		fuelInputField2.setText(comboText.getText().toString());
    		pwCombo.setFocusable(true);
        	pwCombo.dismiss();
    	}
	 };
	 
	 /**
	  * Opens the store listing for the paid app through a market URI.
	  */
	 public OnClickListener goFull_listener = new OnClickListener() {
	    	@Override
	    	public void onClick(View v) {
	    		startActivity(new Intent(Intent.ACTION_VIEW, 
                        Uri.parse("market://details?id=com.SelmeFen.Pitlane1")));
	    	}
	 };
	 
	 /**
	  * Closes the upsell popup without any other effect.
	  */
	 public OnClickListener fullVersionBack_listener = new OnClickListener() {
	    	@Override
	    	public void onClick(View v) {
	    		pw.setFocusable(true);
	        	pw.dismiss();
	    	}
	 };
	 
	 /**
	  * Shows the upsell popup with fixed text. Tapping the text opens the store listing, and the
	  * close button dismisses the popup.
	  */
	 private void initiatePopupWindow() {
    	try {
        	LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        	View layout = inflater.inflate(R.layout.popup, (ViewGroup) findViewById(R.id.popupLayout));
        	pw = new PopupWindow(layout, viewWidth, viewHeight, true);
        	pw.showAtLocation(layout, Gravity.CENTER, 0, 0);
        	pw.setFocusable(true);
        	finalText = (TextView)layout.findViewById(R.id.txt);
        	String str = "For the full endurance race fuel calculator with start fuel option:\n \n Go get Pit Lane adFree.\n \n Click here!";
        	finalText.setText(str);
        	headLineBox = (TextView)layout.findViewById(R.id.headLineBox);
        	String headLine = "Get Pit Lane adFree";
        	headLineBox.setText(headLine);
        	finalText.setOnClickListener(goFull_listener);
        	Button bClose = (Button)layout.findViewById(R.id.bClose);
        	bClose.setOnClickListener(fullVersionBack_listener);
    	} 
    	catch (Exception e) {
        	e.printStackTrace();
    	}
	 }
	 
	/**
	 * Looks up all input and result views once, then attaches a listener to each of the four
	 * calculate buttons, the four buttons that open the upsell popup, and the combo button, and
	 * starts loading the ad banner.
	 */
	@Override
    protected void onCreate(Bundle savedInstanceState) 
    {
    	super.onCreate(savedInstanceState);
   
    		setContentView(R.layout.fuelcal);
    		
    		fuelNeededField = (TextView) findViewById (R.id.fuelNeeded);
    		fuelNeededFieldSafe = (TextView) findViewById (R.id.fuelNeededSafe);
    		fuelNeededAfterPitField = (TextView) findViewById (R.id.fuelNeededAfterPit);
    		fuelNeededAfterPitFieldSafe = (TextView) findViewById (R.id.fuelNeededAfterPitSafe);
    		fuelInputField = (EditText) findViewById (R.id.fuelInput);
    		fuelInputField2 = (EditText) findViewById(R.id.fuelInput2);
    		lapsInputField = (EditText) findViewById(R.id.lapsInput);
    		minutesInput = (EditText) findViewById(R.id.minutesInput);
    		minutesTotalInput = (EditText) findViewById(R.id.minutesTotalInput);
    		pitLapField = (EditText) findViewById(R.id.pitLapField);
    		pitTimeField = (EditText) findViewById(R.id.pitTimeField);
    		
    		// Works out the lap count from the lap time and the race length and puts it in the
    		// laps field, where the total and pit lap buttons then read it.
    		Button ok1 = (Button) findViewById(R.id.bOkay);
    		ok1.setOnClickListener(new View.OnClickListener() 
    		{
    			public void onClick(View v) 
    			{
    				try {
    				 
    				 // Commas are turned into dots so values typed with a comma as decimal
    				 // separator still parse with Double.parseDouble.
    				 fpo = fuelInputField.getText().toString().replace(",", ".");
    				 tpo = minutesInput.getText().toString().replace(",", ".");
    				 tt = minutesTotalInput.getText().toString().replace(",", ".");
    				 
    				 double dtpo = Double.parseDouble(tpo);
    				 double dtt = Double.parseDouble(tt);
    				 
    				 // The lap time is divided by 60 before the total is divided by it. For
    				 // example, 90 and 60 give 60/(90/60) = 40, shown as "40.0". A zero lap time
    				 // throws nothing: the double division gives Infinity and Math.round returns
    				 // Long.MAX_VALUE.
    				 Double lapsRounded = Double.valueOf(Math.round(dtt/(dtpo/60) *100/100));
    				 String lapsByTime = Double.toString(lapsRounded);
    				 
    				 lapsInputField.setText(lapsByTime);
    				 // Copies the fuel value to the second fuel field so the later calculations
    				 // use it.
    				 fuelInputField2.setText(fuelInputField.getText().toString());
    				 InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    				 imm.hideSoftInputFromWindow(fuelInputField.getWindowToken(), 0);
    				 imm.hideSoftInputFromWindow(minutesInput.getWindowToken(), 0);
    				 imm.hideSoftInputFromWindow(minutesTotalInput.getWindowToken(), 0);
    				 }
    				catch (Exception e) {
    					Toast fail = Toast.makeText(Fuelcal.this, "Input numbers into the forms!", Toast.LENGTH_LONG);
    					fail.show();
    					e.printStackTrace();
    				}
    			}
    		});
    		
    		// Total fuel for the race is fuel per lap times laps, rounded to a whole number, plus
    		// a second figure with 10 % added.
    		Button ok2 = (Button) findViewById(R.id.bOkay2);
    		ok2.setOnClickListener(new View.OnClickListener() 
    		{
    			public void onClick(View v) 
    			{
    				try {
    					
        				fpo2 = fuelInputField2.getText().toString().replace(",", ".");
        				ot = lapsInputField.getText().toString().replace(",", ".");
        				double fIF2 = Double.parseDouble(fpo2);
        				double lIF2 = Double.parseDouble(ot);
        				
        				// For example, 2.5 per lap over 40 laps gives 100, shown as "100.0". The
        				// safe figure is 100 + 10 = 110.
        				double udregningUnsafe = Math.round(fIF2*lIF2 *100/100);
        				// 10 % Safe Margin 
        				double udregningSafe = Math.round((fIF2*lIF2+(fIF2*lIF2*0.10))*100/100);
        				String udregning2 = Double.toString(udregningUnsafe);
        				String udregning3 = Double.toString(udregningSafe);
        				fuelNeededField.setText(udregning2 +" L / Gal needed");
        				fuelNeededFieldSafe.setText(udregning3 +" L / Gal incl. 10 % safe Margin");
        				// Copies the second fuel field back into the first so the two fuel fields
        				// stay the same.
        				fuelInputField.setText(fuelInputField2.getText().toString());
        				// Clears the pit results left by the pit buttons so they aren't shown
        				// beside a new total.
        				fuelNeededAfterPitField.setText("");
        				fuelNeededAfterPitFieldSafe.setText("");
        				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        				imm.hideSoftInputFromWindow(fuelInputField2.getWindowToken(), 0);
        				imm.hideSoftInputFromWindow(lapsInputField.getWindowToken(), 0);
    				}
    				catch (Exception e) {
    					Toast fail = Toast.makeText(Fuelcal.this, "Input numbers into the forms!", Toast.LENGTH_LONG);
    					fail.show();
    					e.printStackTrace();
    				}
    			}
    		});
    		
    		// Splits the race at the pit lap: fuel for the laps up to the pit lap at the start,
    		// and fuel for the remaining laps at the stop.
    		Button ok3 = (Button) findViewById(R.id.bOkay3);
    		ok3.setOnClickListener(new View.OnClickListener() 
    		{
    			public void onClick(View v) 
    			{
    				try {
    					
    				pl = pitLapField.getText().toString().replace(",", ".");
    				fpo2 = fuelInputField2.getText().toString().replace(",", ".");
    				ot = lapsInputField.getText().toString().replace(",", ".");
    				double pl2 = Double.parseDouble(pl);
    				double fpo3 = Double.parseDouble(fpo2);
    				double ot2 = Double.parseDouble(ot);
    				
    				//"before pit" "after pit" stuff
    				double fuelBeforePit = Math.round((fpo3 * pl2)*100/100);
    				// The 10 % is added to the already rounded plain figure and then rounded
    				// again. For example, 2.5 per lap and pit lap 17 give 42.5, which rounds to
    				// 43, and round(43 + 4.25) = 47.
    				double fuelBeforePitSafe = Math.round(((fpo3 * pl2*0.10) + fuelBeforePit)*100/100);
    				String udregningFBP = Double.toString(fuelBeforePit);
    				String udregningFBPS = Double.toString(fuelBeforePitSafe);
    				fuelNeededField.setText(udregningFBP +" L / Gal needed at START");
    				fuelNeededFieldSafe.setText(udregningFBPS +" L / Gal needed at START incl. 10 % safe Margin");
    				
    				// Remaining laps are total laps minus pit lap. For example, (40 − 17) × 2.5 =
    				// 57.5, which rounds to 58, and the safe figure is round(58 + 5.75) = 64. A
    				// pit lap beyond the total gives negative values.
    				double fuelAfterPit = Math.round(((ot2 - pl2) * fpo3)*100/100);
    				double fuelAfterPitSafe = Math.round(((((ot2 - pl2) * fpo3)*0.10) + fuelAfterPit)*100/100);
    				String udregningFAP = Double.toString(fuelAfterPit);
    				String udregningFAPS = Double.toString(fuelAfterPitSafe);
    				fuelNeededAfterPitField.setText(udregningFAP +" L / Gal needed at PITSTOP");
    				fuelNeededAfterPitFieldSafe.setText(udregningFAPS +" L / Gal needed at PITSTOP incl. 10 % safe Margin");
    				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    				imm.hideSoftInputFromWindow(pitLapField.getWindowToken(), 0);
    				}
    				catch (Exception e) {
    					Toast fail = Toast.makeText(Fuelcal.this, "Input numbers into the forms!", Toast.LENGTH_LONG);
    					fail.show();
    					e.printStackTrace();
    				}
    			}
    		});
    		
    		// Splits the race by pit time instead of pit lap. It converts each stint's minutes
    		// into laps with the lap time divided by 60, as the first button does, and multiplies
    		// by fuel per lap.
    		Button ok4 = (Button) findViewById(R.id.bOkay4);
    		ok4.setOnClickListener(new View.OnClickListener() 
    		{
    			public void onClick(View v) 
    			{
    				try {
    				pt = pitTimeField.getText().toString().replace(",", ".");
    				fpo = fuelInputField.getText().toString().replace(",", ".");
    				tpo = minutesInput.getText().toString().replace(",", ".");
    				tt = minutesTotalInput.getText().toString().replace(",", ".");
    				double pt2 = Double.parseDouble(pt);
    				double fpo4 = Double.parseDouble(fpo);
    				double tpo4 = Double.parseDouble(tpo);
    				double tt4 = Double.parseDouble(tt);
    				
    				//Fuel Before Pit
    				Double fuelBeforePitTimeRounded = (double) Math.round((((pt2/(tpo4/60) * 100/100)) * fpo4));
    				Double fuelBeforePitTimeRoundedSafe = (double) Math.round((((pt2/(tpo4/60) * fpo4))+((pt2/(tpo4/60) * fpo4)*0.10))* 100/100);
    				String fuelBeforePitTime = Double.toString(fuelBeforePitTimeRounded);
    				String fuelBeforePitTimeSafe = Double.toString(fuelBeforePitTimeRoundedSafe);
    				fuelNeededField.setText(fuelBeforePitTime + " L / Gal needed at START");
    				fuelNeededFieldSafe.setText(fuelBeforePitTimeSafe + " L / Gal needed at START incl. 10 % safe margin");
    				
    				//Fuel After Pit
    				Double fuelAfterPitTimeRounded = (double) Math.round((((tt4-pt2)/(tpo4/60) * 100/100)) * fpo4);
    				Double fuelAfterPitTimeRoundedSafe = (double) Math.round((((tt4-pt2)/(tpo4/60) * fpo4)+((tt4-pt2)/(tpo4/60) * fpo4)*0.10)* 100/100);
    				String fuelAfterPitTime = Double.toString(fuelAfterPitTimeRounded);
    				String fuelAfterPitTimeSafe = Double.toString(fuelAfterPitTimeRoundedSafe);
    				fuelNeededAfterPitField.setText(fuelAfterPitTime + " L / Gal needed at PITSTOP");
    				fuelNeededAfterPitFieldSafe.setText(fuelAfterPitTimeSafe + " L / Gal needed at PITSTOP incl 10% safe margin");
    				
    				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    				imm.hideSoftInputFromWindow(pitTimeField.getWindowToken(), 0);
    				}
    				catch (Exception e) {
    					Toast fail = Toast.makeText(Fuelcal.this, "Input numbers into the forms!", Toast.LENGTH_LONG);
    					fail.show();
    					e.printStackTrace();
    				}
    			}
    		});
    		
    		// This and the next three buttons all measure the display and open the same upsell
    		// popup.
    		Button endurance = (Button) findViewById(R.id.bEndurance);
    		endurance.setOnClickListener( new View.OnClickListener() {
    			@Override
    			public void onClick(View v) {
    				Display display = ((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                    Point size = new Point();
                    display.getSize(size);
                    // Takes 26 pixels off the display width and 200 off its height for the popup;
                    // the combo popup takes 170 off the height instead.
                    viewWidth = size.x-26;
                    viewHeight = size.y-200;
        	    	initiatePopupWindow();
        	        }
   	 		});
    		
    		Button startFuel = (Button) findViewById(R.id.bStartFuel);
    		startFuel.setOnClickListener( new View.OnClickListener() {
    			@Override
    			public void onClick(View v) {
    				Display display = ((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                    Point size = new Point();
                    display.getSize(size);
                    viewWidth = size.x-26;
                    viewHeight = size.y-200 ;
        	    	initiatePopupWindow();
        	        }
   	 		});
    		
    		Button getAdfree = (Button) findViewById(R.id.bGetAdfree);
    		getAdfree.setOnClickListener( new View.OnClickListener() {
    			@Override
    			public void onClick(View v) {
    				Display display = ((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                    Point size = new Point();
                    display.getSize(size);
                    viewWidth = size.x-26;
                    viewHeight = size.y-200 ;
        	    	initiatePopupWindow();
        	        }
   	 		});
    		
    		Button bAuto = (Button) findViewById(R.id.bAuto);
    		bAuto.setOnClickListener( new View.OnClickListener() {
    			@Override
    			public void onClick(View v) {
    				Display display = ((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                    Point size = new Point();
                    display.getSize(size);
                    viewWidth = size.x-26;
                    viewHeight = size.y-200 ;
        	    	initiatePopupWindow();
        	        }
   	 		});
    		
    		// Requests a banner ad with a default request and no targeting.
    		AdView adView = (AdView)findViewById(R.id.adView);
    		AdRequest re = new AdRequest();
    		adView.loadAd(re);
    		
    		// Measures the display and opens the combo popup, whose buttons and spinners are wired
    		// up inside initiateComboWindow.
    		Button bCombo = (Button) findViewById(R.id.bCombo);
    		bCombo.setOnClickListener( new View.OnClickListener() {
    			@Override
    			public void onClick(View v) {
    				Display display = ((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                    Point size = new Point();
                    display.getSize(size);
                    viewWidth = size.x-26;
                    viewHeight = size.y-170 ;
        	    	initiateComboWindow();
        	        }
   	 		});
    		
    } 
	 	
	 /**
	  * The two item ids are Menu.FIRST and the one after it, which onOptionsItemSelected matches
	  * on.
	  */
	 @Override
	 public boolean onCreateOptionsMenu(Menu menu) {
	         menu.add(0, ABOUT, 0, "About");
	         menu.add(0, ADFREE, 0, "Pit Lane AdFree");
	         return true;
	  }
	 
	 /**
	  * ABOUT starts an activity by its custom action string, and ADFREE opens the same store
	  * listing as goFull_listener.
	  */
	 @Override
	    public boolean onOptionsItemSelected(MenuItem item) {
	        boolean result = true;
	        switch (item.getItemId()) {
	         case ABOUT:
	                startActivity(new Intent("com.SelmeFen.PitlaneAd.ABOUT"));
	                break;
	         case ADFREE:
	        	 String url = "market://details?id=com.SelmeFen.Pitlane1";
	        	 Intent i = new Intent(Intent.ACTION_VIEW);
	        	 i.setData(Uri.parse(url));
	        	 startActivity(i);
	        	 break;
	            // Returning false for any other item leaves it to the default handling.
	            default:
	                result = false;
	         }
	        return result;
	 }
}
