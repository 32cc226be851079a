// Stand-in for the Drive library, which is not served.
package com.google.android.gms.drive.query;

import com.google.android.gms.drive.DriveSpace;
import com.google.android.gms.drive.query.internal.zzr;
import java.util.List;

/**
 * Unlike the Drive library's Query, which can be written to a parcel, this stub only keeps its
 * constructor's arguments.
 */
public class Query {
    public final zzr filter;
    public final String pageToken;
    public final SortOrder sortOrder;
    public final List<String> requestedFields;
    public final boolean includeParents;
    public final List<DriveSpace> spaces;
    public final boolean performanceFlag;

    public Query(zzr filter, String pageToken, SortOrder sortOrder, List<String> requestedFields, boolean includeParents, List<DriveSpace> spaces, boolean performanceFlag) {
        this.filter = filter;
        this.pageToken = pageToken;
        this.sortOrder = sortOrder;
        this.requestedFields = requestedFields;
        this.includeParents = includeParents;
        this.spaces = spaces;
        this.performanceFlag = performanceFlag;
    }
}
