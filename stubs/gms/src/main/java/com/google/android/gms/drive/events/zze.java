// Stand-in for the Drive library, which is not served.
package com.google.android.gms.drive.events;

import com.google.android.gms.drive.DriveSpace;
import java.util.List;

public class zze {
    public final int value;
    public final List<DriveSpace> spaces;
    public final boolean flag;

    public zze(int value, List<DriveSpace> spaces, boolean flag) {
        this.value = value;
        this.spaces = spaces;
        this.flag = flag;
    }
}
