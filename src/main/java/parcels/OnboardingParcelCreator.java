package parcels;

import android.os.Parcel;
import android.os.Parcelable;

import com.sellerex.id.model.IdProfile;
import com.sellerex.id.ui.onboarding.OnboardingFlowFragment.BackStackEntry;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reads the onboarding BackStackEntry (kind 3, the kind its CREATOR uses) in the order
 * BackStackEntry.writeToParcel writes it: profile, back stack entries, then the two flags as bytes.
 */
public final class OnboardingParcelCreator implements Parcelable.Creator<BackStackEntry> {

    public final int kind;

    public OnboardingParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final BackStackEntry createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "source");
        IdProfile profile = (IdProfile) parcel.readParcelable(IdProfile.class.getClassLoader());
        // The profile is required, so a missing one fails here rather than in the constructor.
        Intrinsics.checkNotNull(profile);
        ArrayList backStackEntries = new ArrayList();
        parcel.readList(backStackEntries, BackStackEntry.class.getClassLoader());
        boolean skipIntro = parcel.readByte() != 0;
        boolean showInviteFriends = parcel.readByte() != 0;
        return new BackStackEntry(profile, backStackEntries, skipIntro, showInviteFriends);
    }

    @Override
    public final BackStackEntry[] newArray(int size) {
        return new BackStackEntry[size];
    }
}
