/*
 * Cancel action of the region list dialog. It plays the cancel sound effect through the shared
 * sound player, then dismisses the dialog with animation. The clicked view is not used, and the
 * button is not disabled.
 */
package app.dialogs2;

import android.view.View;

import com.sellerex.id.SupercellId;

import kotlin.jvm.internal.Intrinsics;
import sound.SoundEffect;

public final class CancelClickListener implements View.OnClickListener {

    public final RegionListDialog owner;

    public CancelClickListener(RegionListDialog regionListDialog) {
        this.owner = regionListDialog;
    }

    @Override
    public final void onClick(View view) {
        int noFlags = RegionListDialog.NO_FLAGS;
        RegionListDialog regionListDialog = this.owner;
        Intrinsics.checkNotNullParameter(regionListDialog, "this$0");
        SupercellId.INSTANCE.getSharedServices$supercellId_release().getSoundPlayer().playSound(SoundEffect.CANCEL_BUTTON_01);
        regionListDialog.dismissWithAnimation();
    }
}
