/* Stand-in for the Brightcove player SDK's resources: the one colour the app reads, the framework's white. */
package com.brightcove.player;

public final class R {
    public static final class color {
        public static final int white = android.R.color.white;
    }
}
