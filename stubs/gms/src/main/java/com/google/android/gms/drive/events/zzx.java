// Stand-in for the Drive library, which is not served.
package com.google.android.gms.drive.events;

import com.google.android.gms.drive.DriveSpace;
import java.util.List;

public class zzx {
    public final List<DriveSpace> spaces;

    public zzx(List<DriveSpace> spaces) {
        this.spaces = spaces;
    }
}
