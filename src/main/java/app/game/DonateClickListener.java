/*
 * Click handler that, when the delegate's fragment yields a MainActivity, navigates to a
 * DonateFragment back-stack entry built from the game system in the delegate's model. When no
 * activity is found, the click does nothing.
 */
package app.game;

import android.view.View;

import androidx.recyclerview.widget.x_2;

import com.sellerex.id.ui.MainActivity;
import com.sellerex.id.ui.game.donate.DonateFragment;

public final class DonateClickListener implements View.OnClickListener {
    public final GameAccountDelegate delegate;

    public DonateClickListener(GameAccountDelegate gameAccountDelegate) {
        this.delegate = gameAccountDelegate;
    }

    @Override
    public final void onClick(View view) {
        GameAccountDelegate gameAccountDelegate = this.delegate;
        MainActivity mainActivity = x_2.h(gameAccountDelegate.getFragment());
        if (mainActivity != null) {
            mainActivity.navigate(new DonateFragment.BackStackEntry(gameAccountDelegate.model.getSystem()), null);
        }
    }
}
