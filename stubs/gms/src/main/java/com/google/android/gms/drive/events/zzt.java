// Stand-in for the Drive library, which is not served.
package com.google.android.gms.drive.events;

public class zzt {
    public final int value;

    public zzt(int value) {
        this.value = value;
    }
}
