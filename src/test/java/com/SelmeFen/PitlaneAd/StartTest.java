/*
 * Checks that the launcher intent resolves to pitmain and that each of its six buttons has its
 * label and opens its screen. It also checks that the banner is the last view beside the buttons
 * and that menu items 1 to 3 open About, open the store and finish the screen. resolve and
 * clickAndResolve are shared with the other tests.
 */
package com.SelmeFen.PitlaneAd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/** The class of the activity that the manifest answers the intent with. */
	static String resolve(Intent intent) {
		// Resolution goes through the package manager, so it checks the manifest's declarations,
		// not just the intent's class. A match of null gives null instead of a name.
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
		return info == null ? null : info.activityInfo.name;
	}

	static String clickAndResolve(Activity activity, int buttonId) {
		activity.findViewById(buttonId).performClick();
		return resolve(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void launcherOpensStartScreenWhoseButtonsAndMenuReachTheirScreens() {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		assertEquals(pitmain.class.getName(), resolve(launch));
		pitmain start = Robolectric.buildActivity(pitmain.class).setup().get();

		// The three arrays run in parallel: index i names one button's id, label and target
		// screen.
		int[] ids = { R.id.lookup, R.id.categories, R.id.fuelcal, R.id.tracks, R.id.cars, R.id.extra };
		String[] words = { "Search", "Setup Tool", "Fuel Calculator", "Tracks", "Cars", "Extra" };
		Class<?>[] screens = { lookup.class, Categories.class, Fuelcal.class, Tracks.class, Cars.class, Extra.class };
		for (int i = 0; i < ids.length; i++) {
			assertEquals(words[i], ((Button) start.findViewById(ids[i])).getText().toString());
			assertEquals(screens[i].getName(), clickAndResolve(start, ids[i]));
		}
		ViewGroup layout = (ViewGroup) start.findViewById(R.id.extra).getParent();
		// Looks at the last child of the layout holding the Extra button.
		assertTrue("the banner stands on the start screen", layout.getChildAt(layout.getChildCount() - 1) instanceof AdView);

		shadowOf(start).clickMenuItem(1);
		assertEquals(About.class.getName(), resolve(shadowOf(start).getNextStartedActivity()));
		shadowOf(start).clickMenuItem(2);
		Intent store = shadowOf(start).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.SelmeFen.Pitlane1", store.getDataString());
		shadowOf(start).clickMenuItem(3);
		// Menu item 3 finishes the start screen.
		assertTrue(start.isFinishing());
	}
}
