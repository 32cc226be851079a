// Stand-in for the Instant Apps library, which is not served.
package com.google.android.gms.internal.instantapps;

final class zzz {
}
