// Stand-in for the ad service's banner sizes: only the size the app names.
package com.google.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize();
}
