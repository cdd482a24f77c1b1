/*
 * Loads the native "secrets" library and exposes one native string lookup.
 */
package com.solrotro.calendar;

public final class Secrets {

    public final native String getzuazESxC(String id);

    static {
        System.loadLibrary("secrets");
    }
}
