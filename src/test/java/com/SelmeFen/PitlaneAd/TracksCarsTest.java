/*
 * Tests the Tracks and Cars screens, which share a popup layout that a row tap opens.
 * openAndTapPicture checks that popup's name, link, text and picture, taps the picture to start
 * Viewer, and closes the popup. Viewer is checked to load the address passed in its "bar" extra in
 * a zoomable web view, and every listed track and car is checked for a text asset.
 */
package com.SelmeFen.PitlaneAd;

import static com.SelmeFen.PitlaneAd.LookupTest.popup;
import static com.SelmeFen.PitlaneAd.LookupTest.popupText;
import static com.SelmeFen.PitlaneAd.LookupTest.tapCopy;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;

import java.io.IOException;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TracksCarsTest {

	/** Taps name on the screen's list and checks its popup, then taps the picture and returns Viewer's intent. */
	static Intent openAndTapPicture(Activity screen, String name, int picture, String text) {
		tapCopy((ListView) screen.findViewById(R.id.trackList), name);
		assertTrue(popup().isShowing());
		assertEquals(name, popupText(R.id.trackHead));
		assertTrue(popupText(R.id.trackLink).length() > 0);
		assertTrue(popupText(R.id.trackBase).startsWith(text));
		ImageView image = (ImageView) popup().getContentView().findViewById(R.id.trackImage);
		// Compares the resource id the picture's drawable was made from, so a wrong picture fails
		// even with the rest of the popup right.
		assertEquals(picture, shadowOf(image.getDrawable()).getCreatedFromResId());
		image.performClick();
		Intent viewer = shadowOf(screen).getNextStartedActivity();
		// The intent names Viewer's class directly, so it is read from the component without
		// resolving.
		assertEquals(Viewer.class.getName(), viewer.getComponent().getClassName());
		// This popup's close button is bClose2, not the bClose of the other popups.
		popup().getContentView().findViewById(R.id.bClose2).performClick();
		assertFalse(popup().isShowing());
		return viewer;
	}

	@Test
	public void trackShowsItsPageAndOpensItsOwnPicture() {
		Tracks tracks = Robolectric.buildActivity(Tracks.class).setup().get();
		Intent viewer = openAndTapPicture(tracks, "Kentucky Speedway", R.drawable.kens, "Sparta, Kentucky");
		// Viewer gets its picture as a file address in the "bar" extra, built from the drawable's
		// name and extension.
		assertEquals("file:///android_res/drawable/kens.gif", viewer.getStringExtra("bar"));
	}

	@Test
	public void carShowsItsPageAndOpensItsPicture() {
		Cars cars = Robolectric.buildActivity(Cars.class).setup().get();
		Intent viewer = openAndTapPicture(cars, "Ford GT", R.drawable.fg40, "A mid-engined GT race car");
		assertEquals("file:///android_res/drawable/fg40.jpg", viewer.getStringExtra("bar"));
	}

	@Test
	public void viewerLoadsTheUrlItIsGiven() {
		String url = "file:///android_res/drawable/wgi.png";
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Viewer.class).putExtra("bar", url);
		Viewer viewer = Robolectric.buildActivity(Viewer.class, intent).setup().get();
		WebView web = (WebView) viewer.findViewById(R.id.viewerLayout);
		assertEquals(url, shadowOf(web).getLastLoadedUrl());
		// The web view must allow zoom on the loaded picture.
		assertTrue(web.getSettings().supportZoom());
	}

	@Test
	public void everyTrackAndCarHasItsText() throws IOException {
		for (String track : Tracks.tracksList) {
			// open throws when an asset is missing, so the test fails at the first name without a
			// text file; streams are opened only to prove the files exist.
			InputStream in = RuntimeEnvironment.getApplication().getAssets().open("trackObjects/" + track + ".txt");
			in.close();
		}
		for (String car : Cars.carsList) {
			InputStream in = RuntimeEnvironment.getApplication().getAssets().open("carObjects/" + car + ".txt");
			in.close();
		}
	}
}
