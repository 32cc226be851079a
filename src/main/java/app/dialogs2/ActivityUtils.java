/*
 * Returns the result of x_2.p, applied to the given activity's Resources, as the tablet flag.
 */
package app.dialogs2;

import android.content.res.Resources;

import androidx.recyclerview.widget.x_2;

import com.sellerex.id.ui.MainActivity;

public final class ActivityUtils
{
    public static boolean isTablet(final MainActivity mainActivity, final String activityName, final String resourcesName) {
        final Resources resources = mainActivity.getResources();
        return x_2.p(resources);
    }
}
