/*
 * Drives the Extra, ShortTips, Links and About screens, tapping list rows and menu items and
 * checking what each one starts. tapAndTakeIntent taps a row through LookupTest.tapCopy and takes
 * the next started intent from the activity's shadow. Screen classes are checked by resolving
 * intents through the manifest with StartTest.resolve.
 */
package com.SelmeFen.PitlaneAd;

import static com.SelmeFen.PitlaneAd.LookupTest.tapCopy;
import static com.SelmeFen.PitlaneAd.StartTest.resolve;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExtraScreensTest {

	/**
	 * getNextStartedActivity consumes the intent, so calls made one after another each see only
	 * what the latest tap started; it gives null when the tap started nothing.
	 */
	static Intent tapAndTakeIntent(Activity screen, int list, String name) {
		tapCopy((ListView) screen.findViewById(list), name);
		return shadowOf(screen).getNextStartedActivity();
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void extraOpensWebPagesShortTipsAndLinks() {
		Extra extra = Robolectric.buildActivity(Extra.class).setup().get();
		Intent web = tapAndTakeIntent(extra, R.id.extraList, "Heel and Toe Technique");
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals("http://www.youtube.com/watch?v=WCePH2xu4_4", web.getDataString());
		// Short Tips and Links rows start in-app screens, while the first row above starts a view
		// action on a web address.
		assertEquals(ShortTips.class.getName(), resolve(tapAndTakeIntent(extra, R.id.extraList, "Short Tips")));
		assertEquals(Links.class.getName(), resolve(tapAndTakeIntent(extra, R.id.extraList, "Links")));
	}

	@Test
	public void shortTipsShowsItsText() {
		ShortTips tips = Robolectric.buildActivity(ShortTips.class).setup().get();
		assertEquals("Short Tips", text(tips, R.id.eheadLineBox));
		assertTrue(text(tips, R.id.etxt).startsWith("Look far ahead"));
	}

	@Test
	public void linksSendTheirUrlAndTheCommentEntrySendsNothing() {
		Links links = Robolectric.buildActivity(Links.class).setup().get();
		Intent web = tapAndTakeIntent(links, R.id.linksList, "iRacing Sweden site");
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals("http://www.swedishsimracers.com/", web.getDataString());
		// The comment row starts no activity, so the helper returns null.
		assertNull(tapAndTakeIntent(links, R.id.linksList, "Got other links? Comment!"));
	}

	@Test
	public void aboutShowsItsTextsAndItsMenuOpensTheStore() {
		About about = Robolectric.buildActivity(About.class).setup().get();
		assertTrue(text(about, R.id.aboutText).contains("Pit Lane"));
		assertTrue(text(about, R.id.thanks).startsWith("Thanks to"));
		// On About, menu item 1 opens the store; on the other screens item 1 opens About and item
		// 2 the store.
		shadowOf(about).clickMenuItem(1);
		Intent store = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.SelmeFen.Pitlane1", store.getDataString());
	}

	@Test
	public void everyScreenMenuOpensAboutAndTheStore() {
		// All these screens are expected to share the same two menu items.
		Class<?>[] screens = { lookup.class, Fuelcal.class, Tracks.class, Cars.class, Extra.class, ShortTips.class, Links.class };
		for (Class<?> screen : screens) {
			Activity activity = (Activity) Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
			shadowOf(activity).clickMenuItem(1);
			// The screen's name is the assertion message, so a failure tells which screen broke.
			assertEquals(screen.getName(), About.class.getName(), resolve(shadowOf(activity).getNextStartedActivity()));
			shadowOf(activity).clickMenuItem(2);
			assertEquals(screen.getName(), "market://details?id=com.SelmeFen.Pitlane1",
					shadowOf(activity).getNextStartedActivity().getDataString());
		}
	}
}
