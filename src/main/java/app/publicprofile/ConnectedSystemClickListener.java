/*
 * Click listener that hands its adapter, label and connected system to the static
 * GamesAdapter.onDonateClicked. All three are fixed at construction, and the clicked view itself
 * is never used.
 */
package app.publicprofile;

import android.view.View;

import com.sellerex.id.model.IdConnectedSystem;

public final class ConnectedSystemClickListener implements View.OnClickListener {
    public final GamesAdapter adapter;
    public final String label;
    public final IdConnectedSystem system;

    public ConnectedSystemClickListener(GamesAdapter adapter, String label, IdConnectedSystem system) {
        this.adapter = adapter;
        this.label = label;
        this.system = system;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        IdConnectedSystem connectedSystem = this.system;
        GamesAdapter.onDonateClicked(this.adapter, this.label, connectedSystem);
    }
}
