package app.dialogs2;

import android.view.View;

import androidx.fragment.app.Fragment;

import analytics.AnalyticsTracker;
import app.friends3.FriendsRepository;
import app.ui.AllPromiseCoroutine;

import com.sellerex.id.SupercellId;
import com.sellerex.id.model.AccountId;
import com.sellerex.id.model.IdRelationshipStatus.Acquaintance.RequestReceived;

import coroutines.DeferredCoroutine;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import coroutines.LazyAsyncCoroutine;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;

import onboarding.AllAccountsErrorMapper;
import onboarding.FailAllWithErrorMapper;
import onboarding.FriendRow;
import onboarding.FriendsResultHandler;
import onboarding.InviteFriendsFragment;
import onboarding.OnboardingPagerFragment;
import onboarding.SocialAccountErrorsMapper;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.CoroutineContext;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Action 0 closes the QR code dialog. Any other value submits the invite-friends onboarding page.
 */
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
                // With no friends list, selectedRows stays null and the click counts as nothing
                // selected.
                if (inviteFriendsFragment.friends != null) {
                    List friendRows = new ArrayList();
                    for (Object item : inviteFriendsFragment.friends) {
                        // Items that aren't FriendRow are dropped before matching.
                        FriendRow friendRow = item instanceof FriendRow ? (FriendRow) item : null;
                        if (friendRow != null) {
                            friendRows.add(friendRow);
                        }
                    }
                    ArrayList selected = new ArrayList();
                    for (Object row : friendRows) {
                        // A row counts as selected when its appAccount is in selectedNicknames.
                        if (inviteFriendsFragment.selectedNicknames.contains(((FriendRow) row).appAccount)) {
                            selected.add(row);
                        }
                    }
                    selectedRows = selected;
                }
                if (selectedRows == null || !(!selectedRows.isEmpty())) {
                    nothingSelected = true;
                }
                // Both branches log the same "Onboarding Add Friends" click, each through a
                // different analytics entry point.
                if (nothingSelected) {
                    AnalyticsTracker.trackEvent(SupercellId.INSTANCE, "Onboarding Add Friends", "click");
                } else {
                    AnalyticsTracker.trackEvent(SupercellId.INSTANCE.getSharedServices$supercellId_release().getAnalyticsTracker(), "Onboarding Add Friends", "click");
                    // Splits the selection by whether a request was received from that person.
                    // Those requests are accepted, and the rest get new requests sent. A key
                    // exists only if at least one row falls under it.
                    LinkedHashMap rowsByRequestReceived = new LinkedHashMap();
                    for (Object row : selectedRows) {
                        Boolean requestReceived = Boolean.valueOf(((FriendRow) row).profile.relationshipStatus instanceof RequestReceived);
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
                        FriendsRepository friendsRepository = SupercellId.INSTANCE.getSharedServices$supercellId_release().getFriendsRepository();
                        Iterable<FriendRow> receivedIterable = receivedRows;
                        ArrayList accountIds = new ArrayList();
                        // Rows without an AccountId are left out of the accept call but still go
                        // to the error mappers.
                        for (FriendRow friendRow : receivedIterable) {
                            AccountId accountId = friendRow.account.getAccountId();
                            if (accountId != null) {
                                accountIds.add(accountId);
                            }
                        }
                        acceptRequest = androidx.core.widget.t0_2.l(androidx.core.widget.t0_2.B(friendsRepository.acceptRequests(accountIds), new DispatchLambda(receivedRows, 1)), new FailAllWithErrorMapper(receivedRows));
                    } else {
                        java.util.List coroutineDefaults = CollectionsKt.emptyList();
                        acceptRequest = com.google.crypto.tink.shaded.protobuf.b2_2.a(coroutineDefaults);
                    }
                    if (otherRows != null) {
                        FriendsRepository friendsRepository = SupercellId.INSTANCE.getSharedServices$supercellId_release().getFriendsRepository();
                        Iterable<FriendRow> otherIterable = otherRows;
                        ArrayList accounts = new ArrayList(CollectionsKt.collectionSizeOrDefault(otherIterable, 10));
                        for (FriendRow friendRow : otherIterable) {
                            accounts.add(friendRow.account);
                        }
                        sendRequest = androidx.core.widget.t0_2.l(androidx.core.widget.t0_2.B(friendsRepository.sendFriendRequests(null, accounts), new SocialAccountErrorsMapper(otherRows)), new AllAccountsErrorMapper(otherRows));
                    } else {
                        java.util.List coroutineDefaults = CollectionsKt.emptyList();
                        sendRequest = com.google.crypto.tink.shaded.protobuf.b2_2.a(coroutineDefaults);
                    }
                    // Waits on the accept and send requests together. The outcome is handed to
                    // FriendsResultHandler along with the fragment.
                    AllPromiseCoroutine allPromise = new AllPromiseCoroutine(new Deferred[]{acceptRequest, sendRequest});
                    // Starts both requests together as a deferred coroutine on the default dispatcher
                    CoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
                    CoroutineContext parentContext = null;
                    if ((1 & 3) != 0) {
                        parentContext = emptyContext;
                    }
                    int startMode;
                    if ((2 & 3) != 0) {
                        startMode = 1;
                    } else {
                        startMode = 0;
                    }
                    CoroutineContext context = com.google.android.gms.common.internal.p_2.b(emptyContext, parentContext, true);
                    CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                    // The default dispatcher is added only when the context isn't it and holds
                    // nothing under that key.
                    if (context != defaultDispatcher && context.get(kotlin.coroutines.ContinuationInterceptor.Key) == null) {
                        context = context.plus(defaultDispatcher);
                    }
                    DeferredCoroutine coroutine;
                    if (startMode == 2) {
                        coroutine = new LazyAsyncCoroutine<>(context, allPromise);
                    } else {
                        coroutine = new DeferredCoroutine<>(context, true);
                    }
                    coroutine.start(startMode, coroutine, allPromise);
                    androidx.core.widget.t0_2.z(coroutine, inviteFriendsFragment, FriendsResultHandler.INSTANCE);
                }
                // The page advances as soon as the requests start, without waiting for them, and
                // also when nothing was selected. Outside an onboarding flow nothing moves.
                OnboardingPagerFragment onboardingFlow = inviteFriendsFragment.getOnboardingFlow();
                if (onboardingFlow != null) {
                    onboardingFlow.nextPage();
                    return;
                }
                return;
        }
    }
}
