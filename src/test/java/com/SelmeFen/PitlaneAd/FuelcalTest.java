/*
 * Exercises the Fuel Calculator screen: its four calculate buttons, the toast for bad input, the
 * combo popup that saves a fuel figure per car and track, and the ad-free popup. open builds a
 * fresh activity before each test, and type, text and click act on that activity's views. The
 * expected strings fix both the wording of each button's output and its rounding to whole litres
 * or gallons.
 */
package com.SelmeFen.PitlaneAd;

import static com.SelmeFen.PitlaneAd.LookupTest.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FuelcalTest {

	Fuelcal fuelcal;

	@Before
	public void open() {
		// A new activity per test keeps text typed in one test out of the next.
		fuelcal = Robolectric.buildActivity(Fuelcal.class).setup().get();
	}

	void type(int id, String text) {
		((EditText) fuelcal.findViewById(id)).setText(text);
	}

	String text(int id) {
		return ((TextView) fuelcal.findViewById(id)).getText().toString();
	}

	void click(int id) {
		fuelcal.findViewById(id).performClick();
	}

	@Test
	public void lapsFromLapTimeAndRaceMinutes() {
		// Lap time 90 seconds and race length 45 minutes give 45 * 60 / 90 = 30 laps. The fuel
		// text is copied to the second fuel field as typed, comma included.
		type(R.id.fuelInput, "2,5");
		type(R.id.minutesInput, "90");
		type(R.id.minutesTotalInput, "45");
		click(R.id.bOkay);
		assertEquals("30.0", text(R.id.lapsInput));
		assertEquals("2,5", text(R.id.fuelInput2));
	}

	@Test
	public void fuelForLapsWithTenPercentMargin() {
		type(R.id.fuelInput2, "2.5");
		type(R.id.lapsInput, "30");
		click(R.id.bOkay2);
		assertEquals("75.0 L / Gal needed", text(R.id.fuelNeeded));
		// 2.5 * 30 = 75; adding 10% gives 82.5, shown as 83.0.
		assertEquals("83.0 L / Gal incl. 10 % safe Margin", text(R.id.fuelNeededSafe));
		assertEquals("2.5", text(R.id.fuelInput));
	}

	@Test
	public void fuelAtStartAndPitStopByPitLap() {
		type(R.id.fuelInput2, "2.3");
		type(R.id.lapsInput, "30");
		type(R.id.pitLapField, "10");
		click(R.id.bOkay3);
		// Start fuel covers the 10 laps before the pit: 2.3 * 10 = 23, and 25.3 with margin shows
		// as 25.0. The pit stop covers the other 20 laps: 46, and 50.6 shows as 51.0.
		assertEquals("23.0 L / Gal needed at START", text(R.id.fuelNeeded));
		assertEquals("25.0 L / Gal needed at START incl. 10 % safe Margin", text(R.id.fuelNeededSafe));
		assertEquals("46.0 L / Gal needed at PITSTOP", text(R.id.fuelNeededAfterPit));
		assertEquals("51.0 L / Gal needed at PITSTOP incl. 10 % safe Margin", text(R.id.fuelNeededAfterPitSafe));
	}

	@Test
	public void fuelAtStartAndPitStopByPitTime() {
		type(R.id.fuelInput, "2.5");
		type(R.id.minutesInput, "90");
		type(R.id.minutesTotalInput, "45");
		type(R.id.pitTimeField, "20");
		click(R.id.bOkay4);
		// A pit at 20 minutes with 90-second laps comes after 13.33 laps, 13.33 * 2.5 = 33.3 shown
		// as 33.0 (36.7 shown as 37.0 with margin). The remaining 25 minutes are 16.67 laps, 41.7
		// shown as 42.0 (45.8 shown as 46.0).
		assertEquals("33.0 L / Gal needed at START", text(R.id.fuelNeeded));
		assertEquals("37.0 L / Gal needed at START incl. 10 % safe margin", text(R.id.fuelNeededSafe));
		assertEquals("42.0 L / Gal needed at PITSTOP", text(R.id.fuelNeededAfterPit));
		// The margin wording differs between the buttons, and each string is matched exactly.
		assertEquals("46.0 L / Gal needed at PITSTOP incl 10% safe margin", text(R.id.fuelNeededAfterPitSafe));
	}

	@Test
	public void emptyOrBadInputAsksForNumbers() {
		// In a fresh activity the other fields are empty and lapsInput holds a word, so every
		// button reaches its number-parsing failure.
		for (int button : new int[] { R.id.bOkay, R.id.bOkay2, R.id.bOkay3, R.id.bOkay4 }) {
			ShadowToast.reset();
			type(R.id.lapsInput, "many");
			click(button);
			assertEquals("Input numbers into the forms!", ShadowToast.getTextOfLatestToast());
		}
		// No failed button may leave partial output behind.
		assertEquals("", text(R.id.fuelNeeded));
	}

	void choose(View combo, int spinner, String item) {
		Spinner s = (Spinner) combo.findViewById(spinner);
		// Item indexes come from the same static arrays the screen's spinners are filled from.
		String[] items = spinner == R.id.spinner1 ? Fuelcal.carsList : Fuelcal.tracksList;
		s.setSelection(Arrays.asList(items).indexOf(item));
		// Idling the main looper lets the spinner's posted selection callback run before the test
		// checks the combo text.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void comboSavedForCarAndTrackComesBackAndFillsBothFuelFields() {
		click(R.id.bCombo);
		// The combo popup is only present once the looper has run.
		shadowOf(Looper.getMainLooper()).idle();
		View combo = popup().getContentView();
		EditText comboText = (EditText) combo.findViewById(R.id.comboText);
		choose(combo, R.id.spinner1, "Ford GT");
		choose(combo, R.id.spinner2, "Road America");
		comboText.setText("3.4");
		combo.findViewById(R.id.saveCombo).performClick();

		choose(combo, R.id.spinner2, "Suzuka Circuit");
		// A track change clears the field when no fuel is saved for the new pair.
		assertEquals("", comboText.getText().toString());
		choose(combo, R.id.spinner1, "Lotus 79");
		choose(combo, R.id.spinner2, "Road America");
		assertEquals("", comboText.getText().toString());
		choose(combo, R.id.spinner1, "Ford GT");
		// Returning to the saved car and track pair brings its value back.
		assertEquals("3.4", comboText.getText().toString());

		combo.findViewById(R.id.getCombo).performClick();
		assertEquals("3.4", text(R.id.fuelInput));
		assertEquals("3.4", text(R.id.fuelInput2));
		assertFalse(popup().isShowing());
	}

	@Test
	public void adFreePopupLinksToTheStoreAndCloses() {
		click(R.id.bEndurance);
		View adFree = popup().getContentView();
		assertEquals("Get Pit Lane adFree", ((TextView) adFree.findViewById(R.id.headLineBox)).getText().toString());
		// Tapping the popup text, not a button, opens the store.
		adFree.findViewById(R.id.txt).performClick();
		Intent store = shadowOf(fuelcal).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.SelmeFen.Pitlane1", store.getDataString());
		adFree.findViewById(R.id.bClose).performClick();
		assertFalse(popup().isShowing());
	}
}
