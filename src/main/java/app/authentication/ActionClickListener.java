/*
 * Routes a click to one of four behaviours chosen by kind. Before acting, it casts the stored
 * target to the type that behaviour expects. Kind 0 opens the FAQ of an AuthenticationFragment,
 * and kind 1 triggers the reset of an AccountProtectionResetFragment. Kind 2 sends the typed chat
 * message of a ChatMessagesFragment, and any other value reloads a public profile friends list
 * through a FriendListAdapter. The creator must pair kind and target correctly, because a mismatch
 * fails with ClassCastException at click time.
 */
package app.authentication;

import android.view.View;
import android.widget.EditText;

import com.sellerex.id.R;
import com.sellerex.id.SupercellId;

import analytics.AnalyticsTracker;

import app.chat.ChatMessagesFragment;

import app.publicprofile.FriendListAdapter;

import app.publicprofile.PublicProfileFriendsFragment;

import lanrorex.AccountProtectionResetFragment;

import kotlin.jvm.internal.Intrinsics;

import api.ProfileApi;

import kotlin.text.StringsKt;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value other than 0, 1 and 2 falls to the friends-list
     * branch.
     */
    public final int kind;
    public final Object target;

    public ActionClickListener(Object f, int kind) {
        this.kind = kind;
        this.target = f;
    }

    @Override
    public final void onClick(View p1) {
        switch (kind) {
            case 0:
                AuthenticationFragment.openFaq((AuthenticationFragment) target);
                return;
            case 1:
                AccountProtectionResetFragment.onResetClicked((AccountProtectionResetFragment) target);
                return;
            case 2:
                ChatMessagesFragment this$0 = (ChatMessagesFragment) target;
                int INITIAL_INDEX = ChatMessagesFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                EditText editMessageView = (EditText) this$0.findViewCached(R.id.editMessageView);
                // Whitespace is trimmed before sending, so "  hi " is sent as "hi", while an input
                // of only spaces sends nothing and leaves the field as typed.
                String message = StringsKt.trim((CharSequence) editMessageView.getText().toString()).toString();

                if(message.length() > 0) {
                    ProfileApi profileApi = SupercellId.INSTANCE.getSharedServices$supercellId_release().getProfileApi();
                    String str = this$0.feedId;
                    // feedId must be set before sending; null is reported through Intrinsics.throwUninitializedPropertyAccessException and then
                    // throws.
                    if (str == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("feedId");
                        throw null;
                    }
                    profileApi.sendChatMessage(message, str);
                    EditText editView = (EditText) this$0.findViewCached(R.id.editMessageView);
                    // The field is cleared only after sendChatMessage returns, so the typed text
                    // remains if that call throws.
                    editView.getText().clear();
                }
                break;
            default:
                FriendListAdapter this$02 = (FriendListAdapter) target;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                AnalyticsTracker.trackEvent(SupercellId.INSTANCE, "Public Profile Friends", "click");
                // The adapter's fragment is cast to PublicProfileFriendsFragment, so this adapter
                // must be owned by that fragment type.
                PublicProfileFriendsFragment fragment = (PublicProfileFriendsFragment) this$02.getFragment();
                int i = PublicProfileFriendsFragment.ZERO_VALUE;
                fragment.showFriends(null);
                fragment.loadFriends();
        }
    }
}
