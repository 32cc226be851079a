// Stand-in for the Instant Apps library, which is not served.
package com.google.android.gms.internal.instantapps;

import android.os.IInterface;

/** The instant apps service, as far as the project names it. */
interface zzu extends IInterface {
}
