/*
 * Handles two buttons. Action 0 closes the QR code dialog, and any other action submits the
 * invite-friends onboarding step. For that step, the handler keeps the FriendRow items whose app
 * account is among the fragment's selected nicknames and splits them by whether the profile
 * relationship is RequestReceived. It builds one Deferred per group: one accepts the received
 * requests by account id, the other sends new requests to the remaining accounts. Both are
 * combined in an AllPromiseCoroutine started with async on GlobalScope, and the onboarding pager
 * then moves to its next page whatever was selected.
 */
package app.dialogs2;

import android.view.View;

import androidx.fragment.app.Fragment;

import analytics.AnalyticsTracker;
import app.friends3.FriendsRepository;
import app.ui.AllPromiseCoroutine;

import com.sellerex.id.SupercellId;
import com.sellerex.id.model.AccountId;
import com.sellerex.id.model.IdRelationshipStatus.Acquaintance.RequestReceived;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Deferred;

import kotlin.jvm.internal.Intrinsics;

import onboarding.AllAccountsErrorMapper;
import onboarding.FailAllWithErrorMapper;
import onboarding.FriendRow;
import onboarding.FriendsResultHandler;
import onboarding.InviteFriendsFragment;
import onboarding.OnboardingPagerFragment;
import onboarding.SocialAccountErrorsMapper;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class AddFriendsClickListener implements View.OnClickListener {

    public final int action;

    public final Fragment target;

    public AddFriendsClickListener(int action, Fragment target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Deferred acceptRequest;
        Deferred sendRequest;
        switch (this.action) {
            case 0:
                QrCodeDialogFragment qrCodeDialogFragment = (QrCodeDialogFragment) this.target;
                int qrFlags = QrCodeDialogFragment.ZERO;
                Intrinsics.checkNotNullParameter(qrCodeDialogFragment, "this$0");
                qrCodeDialogFragment.dismissWithAnimation();
                return;
            default:
                InviteFriendsFragment inviteFriendsFragment = (InviteFriendsFragment) this.target;
                int fragmentFlags = InviteFriendsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(inviteFriendsFragment, "this$0");
                ArrayList selectedRows = null;
                boolean nothingSelected = false;
                // A null friend list leaves selectedRows null, which counts as nothing selected,
                // the same as an empty selection.
                if (inviteFriendsFragment.getFriends() != null) {
                    List friendRows = new ArrayList();
                    // Items of any other type are skipped, so only FriendRow entries can ever be
                    // selected.
                    for (Object item : inviteFriendsFragment.getFriends()) {
                        FriendRow friendRow = item instanceof FriendRow ? (FriendRow) item : null;
                        if (friendRow != null) {
                            friendRows.add(friendRow);
                        }
                    }
                    ArrayList selected = new ArrayList();
                    for (Object row : friendRows) {
                        // A row is selected when its app account is contained in
                        // selectedNicknames, so the match depends on that account type's equals.
                        if (inviteFriendsFragment.selectedNicknames.contains(((FriendRow) row).getAppAccount())) {
                            selected.add(row);
                        }
                    }
                    selectedRows = selected;
                }
                // The double negation reduces to isEmpty: a null list or an empty one both set
                // nothingSelected.
                if (selectedRows == null || !(!selectedRows.isEmpty())) {
                    nothingSelected = true;
                }
                // With nothing selected, only the click is tracked and no request is made, yet the
                // page still advances below.
                if (nothingSelected) {
                    AnalyticsTracker.trackEvent(SupercellId.INSTANCE, "Onboarding Add Friends", "click");
                } else {
                    AnalyticsTracker.trackEvent(SupercellId.INSTANCE.getSharedServices$supercellId_release().getAnalytics(), "Onboarding Add Friends", "click");
                    // Groups the selected rows under a Boolean key in first-seen order. For
                    // example, rows A (request received), B (not) and C (received) give TRUE ->
                    // [A, C] and FALSE -> [B]. A key with no rows is absent, so its get below
                    // returns null.
                    LinkedHashMap rowsByRequestReceived = new LinkedHashMap();
                    for (Object row : selectedRows) {
                        Boolean requestReceived = Boolean.valueOf(((FriendRow) row).getProfile().getRelationship() instanceof RequestReceived);
                        Object group = rowsByRequestReceived.get(requestReceived);
                        if (group == null) {
                            group = new ArrayList();
                            rowsByRequestReceived.put(requestReceived, group);
                        }
                        ((List) group).add(row);
                    }
                    List receivedRows = (List) rowsByRequestReceived.get(Boolean.TRUE);
                    List otherRows = (List) rowsByRequestReceived.get(Boolean.FALSE);
                    if (receivedRows != null) {
                        FriendsRepository friendsRepository = SupercellId.INSTANCE.getSharedServices$supercellId_release().getFriends();
                        Iterable<FriendRow> receivedIterable = receivedRows;
                        ArrayList accountIds = new ArrayList();
                        for (FriendRow friendRow : receivedIterable) {
                            // Rows whose account has no id are left out of the accept call but
                            // stay in receivedRows, so both wrappers below still receive them.
                            AccountId accountId = friendRow.getAccount().getAccountId();
                            if (accountId != null) {
                                accountIds.add(accountId);
                            }
                        }
                        // The accept result is wrapped with DispatchLambda and
                        // FailAllWithErrorMapper, each built from the whole received group.
                        acceptRequest = androidx.core.widget.t0_2.l(androidx.core.widget.t0_2.B(friendsRepository.acceptRequests(accountIds), new DispatchLambda(receivedRows, 1)), new FailAllWithErrorMapper(receivedRows));
                    } else {
                        // An empty group still produces a Deferred, built from an empty list, so
                        // the combined step always gets exactly two.
                        java.util.List coroutineDefaults = CollectionsKt.emptyList();
                        acceptRequest = com.google.crypto.tink.shaded.protobuf.b2_2.a(coroutineDefaults);
                    }
                    if (otherRows != null) {
                        FriendsRepository friendsRepository = SupercellId.INSTANCE.getSharedServices$supercellId_release().getFriends();
                        Iterable<FriendRow> otherIterable = otherRows;
                        // Capacity comes from the group size, or 10 if the size is unknown. Every
                        // row contributes its account with no filtering, unlike the accept path
                        // above.
                        ArrayList accounts = new ArrayList(CollectionsKt.collectionSizeOrDefault(otherIterable, 10));
                        for (FriendRow friendRow : otherIterable) {
                            accounts.add(friendRow.getAccount());
                        }
                        sendRequest = androidx.core.widget.t0_2.l(androidx.core.widget.t0_2.B(friendsRepository.sendFriendRequests(null, accounts), new SocialAccountErrorsMapper(otherRows)), new AllAccountsErrorMapper(otherRows));
                    } else {
                        java.util.List coroutineDefaults = CollectionsKt.emptyList();
                        sendRequest = com.google.crypto.tink.shaded.protobuf.b2_2.a(coroutineDefaults);
                    }
                    // The array order is accept first, then send.
                    AllPromiseCoroutine allPromise = new AllPromiseCoroutine(new Deferred[]{acceptRequest, sendRequest});
                    // Starts both requests together as a deferred coroutine on the default dispatcher
                    Deferred coroutine = BuildersKt.async(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, allPromise);
                    // The started coroutine is passed together with the fragment and
                    // FriendsResultHandler.INSTANCE.
                    androidx.core.widget.t0_2.z(coroutine, inviteFriendsFragment, FriendsResultHandler.INSTANCE);
                }
                // This runs on both branches, so the user moves on whether or not requests were
                // sent. With no onboarding flow attached, the click ends here.
                OnboardingPagerFragment onboardingFlow = inviteFriendsFragment.getOnboardingFlow();
                if (onboardingFlow != null) {
                    onboardingFlow.nextPage();
                    return;
                }
                return;
        }
    }
}
