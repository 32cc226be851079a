package app.authentication;

import com.sellerex.id.SupercellId;

public final class ServiceHelpers {

    public static String concat(String str1, String str2) {
        return str1 + str2;
    }

    /**
     * getClass is called only to throw NullPointerException when getAnalytics() returns null.
     */
    public static void requireServices(SupercellId requester) {
        requester.getSharedServices$supercellId_release().getAnalytics().getClass();
    }
}
