/*
 * Checks that the start screen's Setup Tool button resolves to Categories, then that a fresh
 * Categories lists exactly four names from the assets. It also checks that tapping one opens a
 * popup with that name as headline and its file's text, and that the close button hides the popup.
 */
package com.SelmeFen.PitlaneAd;

import static com.SelmeFen.PitlaneAd.LookupTest.names;
import static com.SelmeFen.PitlaneAd.LookupTest.popup;
import static com.SelmeFen.PitlaneAd.LookupTest.popupText;
import static com.SelmeFen.PitlaneAd.LookupTest.tap;
import static com.SelmeFen.PitlaneAd.StartTest.clickAndResolve;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {

	@Test
	public void setupToolListsCategoriesAndShowsOne() {
		pitmain start = Robolectric.buildActivity(pitmain.class).setup().get();
		assertEquals(Categories.class.getName(), clickAndResolve(start, R.id.categories));

		Categories setupTool = Robolectric.buildActivity(Categories.class).setup().get();
		ListView list = (ListView) setupTool.findViewById(R.id.trackList);
		List<String> categories = names(list);
		// Categories keeps the order the asset listing returns, so the names are sorted before the
		// comparison with an alphabetical list.
		Collections.sort(categories);
		assertEquals(List.of("Braking Instability", "Oversteer", "Poor Traction", "Understeer"), categories);
		tap(list, "Understeer");
		assertEquals("Understeer", popupText(R.id.headLineBox));
		// Passes only if the Understeer asset text reached the popup's text view.
		assertTrue(popupText(R.id.txt).contains("front anti-roll bar"));
		popup().getContentView().findViewById(R.id.bClose).performClick();
		assertFalse(popup().isShowing());
	}
}
