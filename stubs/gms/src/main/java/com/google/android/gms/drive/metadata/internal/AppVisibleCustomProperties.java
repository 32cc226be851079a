// Stand-in for the Drive library, which is not served.
package com.google.android.gms.drive.metadata.internal;

import java.util.Collection;

public class AppVisibleCustomProperties {
    public final Collection<zzc> properties;

    public AppVisibleCustomProperties(Collection<zzc> properties) {
        this.properties = properties;
    }
}
