/*
 * OK handler on the registration done screen. When the fragment yields a MainActivity, it disables
 * that activity's okButton and moves the shared singleton into the profile state with that
 * activity. Without an activity nothing happens.
 */
package app.register;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.x_2;

import com.sellerex.id.R;
import com.sellerex.id.SupercellId;
import com.sellerex.id.ui.MainActivity;

public final class OkButtonClickListener implements View.OnClickListener {
    public final DorbeVelRegisterDoneFragment fragment;

    public OkButtonClickListener(DorbeVelRegisterDoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        DorbeVelRegisterDoneFragment dorbeVelRegisterDoneFragment = this.fragment;
        MainActivity mainActivity = x_2.h(dorbeVelRegisterDoneFragment);
        if (mainActivity != null) {
            ((Button) mainActivity.findViewCached(R.id.okButton)).setEnabled(false);
            SupercellId.INSTANCE.enterProfileState$supercellId_release(mainActivity);
        }
    }
}
