// Stand-in for the Instant Apps library, which is not served.
package u3;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.instantapps.LaunchData;

/** A result that carries launch data. */
public interface e_2 extends Result {
    LaunchData zzb();
}
