/*
 * Tests the search screen and holds helpers that the other tests import statically. names reads a
 * list's items from its adapter, tap and tapCopy click a row by its shown name, and popup and
 * popupText read the latest popup window recorded by the application's shadow. The tests show the
 * search matching without regard to case and rotation keeping one activity with no doubled names.
 */
package com.SelmeFen.PitlaneAd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Configuration;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LookupTest {

	/**
	 * Reads the adapter instead of child views, so rows not laid out on screen still count.
	 */
	static List<String> names(ListView list) {
		List<String> names = new ArrayList<String>();
		Adapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			names.add(adapter.getItem(i).toString());
		}
		return names;
	}

	/** Taps the row showing name, as a user's tap on it does. */
	static void tap(ListView list, String name) {
		// A name not in the list gives position -1, and the tap then does not reach a real row.
		int position = names(list).indexOf(name);
		// getView with no recycled view builds a fresh row, passed as the clicked view so
		// listeners that read its text see the shown name.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	/** Taps the row showing name when the row holds its own copy of the text, not the list's string. */
	static void tapCopy(ListView list, String name) {
		int position = names(list).indexOf(name);
		TextView row = (TextView) list.getAdapter().getView(position, null, list);
		// A StringBuilder makes the row's text a new CharSequence holding the same characters, not
		// the list's String.
		row.setText(new StringBuilder(name));
		list.performItemClick(row, position, position);
	}

	static PopupWindow popup() {
		// The latest popup in the whole application, so after several popups only the most recent
		// is read.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	static String popupText(int id) {
		return ((TextView) popup().getContentView().findViewById(id)).getText().toString();
	}

	@Test
	public void searchListsNarrowsAndShowsATappedFile() {
		lookup search = Robolectric.buildActivity(lookup.class).setup().get();
		ListView list = (ListView) search.findViewById(R.id.LookupList);
		assertTrue(names(list).containsAll(List.of("Brake Bias", "Camber", "Tyre Pressure", "Toe")));

		((EditText) search.findViewById(R.id.EditText01)).setText("tYR");
		// Typed "tYR" matches only "Tyre Pressure", so the filter ignores case.
		assertEquals(List.of("Tyre Pressure"), names(list));

		tap(list, "Tyre Pressure");
		assertTrue(popup().isShowing());
		assertEquals("Tyre Pressure", popupText(R.id.headLineBox));
		assertTrue(popupText(R.id.txt).startsWith("Higher pressure makes the tyre stiffer"));
		popup().getContentView().findViewById(R.id.bClose).performClick();
		assertFalse(popup().isShowing());
	}

	@Test
	public void rotationListsEachNameOnce() {
		ActivityController<lookup> controller = Robolectric.buildActivity(lookup.class).setup();
		lookup before = controller.get();
		Configuration landscape = new Configuration(controller.get().getResources().getConfiguration());
		landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
		controller.configurationChange(landscape);
		// The same instance means the activity was not recreated, so onCreate did not run a second
		// time.
		assertSame("the manifest hands rotation to onConfigurationChanged", before, controller.get());
		List<String> names = names((ListView) controller.get().findViewById(R.id.LookupList));
		assertEquals(1, Collections.frequency(names, "Camber"));
	}
}
