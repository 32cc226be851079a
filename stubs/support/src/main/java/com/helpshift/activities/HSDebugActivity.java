// Stand-in for the customer-support SDK, which is not served: only the members the program calls.
package com.helpshift.activities;

import android.app.Activity;

/**
 * The support debugger window that the debugger notification opens.
 */
public class HSDebugActivity extends Activity {
}
