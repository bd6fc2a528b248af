package com.SelmeFen.PitlaneAd;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
