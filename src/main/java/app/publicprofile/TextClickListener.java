/*
 * Click listener that forwards its stored profile state, screen and text view to the static
 * PublicProfileScreen.showProfileMenu. The clicked view is not passed on; only the stored text
 * view is.
 */
package app.publicprofile;

import android.view.View;
import android.widget.TextView;


public final class TextClickListener implements View.OnClickListener {
    public final PublicProfileState dialog;
    public final PublicProfileScreen screen;
    public final TextView textView;

    public TextClickListener(PublicProfileState dialog, PublicProfileScreen screen, TextView textView) {
        this.dialog = dialog;
        this.screen = screen;
        this.textView = textView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PublicProfileScreen.showProfileMenu(this.dialog, this.screen, this.textView);
    }
}
