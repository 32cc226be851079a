// Stand-in for the Instant Apps library, which is not served.
package com.google.android.gms.instantapps;

public final class LaunchData {
}
