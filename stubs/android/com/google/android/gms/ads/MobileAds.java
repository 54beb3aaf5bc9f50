// Stand-in for the Google Mobile Ads SDK: initialization entry point.
// Tests may set noFill to make every ad load fail (error code 3).
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static boolean noFill;

    public static void initialize(Context context) {
        // nothing to set up in the stand-in
    }
}
