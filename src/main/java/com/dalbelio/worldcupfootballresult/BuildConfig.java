package com.dalbelio.worldcupfootballresult;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
