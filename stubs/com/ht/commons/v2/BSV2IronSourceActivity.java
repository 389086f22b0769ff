package com.ht.commons.v2;

import android.app.Activity;

/**
 * Stand-in for the ad SDK's activity base, which is not part of this build: a plain Activity.
 */
public class BSV2IronSourceActivity extends Activity {
}
