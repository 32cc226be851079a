/*
 * A list of ten fixed feature tag strings, added in a set order by the constructor. Nothing guards
 * against the same tag being added again later.
 */
package app.bridge;

import java.util.ArrayList;

/**
 * ArrayList seeded with the feature tags.
 */
public final class DefaultSupportedTags extends ArrayList<String> {
    public DefaultSupportedTags() {
        add("AutoAppUpdate");
        add("SafeJni");
        add("Multidex");
        add("FmodStudio");
        add("BillingLibV3");
        add("InAppReview");
        add("NewRenderer");
        add("OpenGLES3");
        add("GooglePAD");
        add("GenericCmakeListsTxt");
    }
}
