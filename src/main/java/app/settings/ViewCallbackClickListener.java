/*
 * Forwards a click to SubscriptionsFragment.onConsentClicked with the view, fragment and Scope
 * captured at construction. The clicked view passed to onClick is ignored in favour of the stored
 * one.
 */
package app.settings;

import android.view.View;

import app.friends4.Scope;

public final class ViewCallbackClickListener implements View.OnClickListener {

   public final View view;
   public final SubscriptionsFragment owner;
   public final Scope callback;

   public ViewCallbackClickListener(View view, SubscriptionsFragment subscriptionsFragment, Scope scope) {
      this.view = view;
      this.owner = subscriptionsFragment;
      this.callback = scope;
   }

   @Override  // android.view.View.OnClickListener
   public final void onClick(View view) {
      Scope callback = this.callback;
      SubscriptionsFragment.onConsentClicked(this.view, owner, callback);
   }
}
