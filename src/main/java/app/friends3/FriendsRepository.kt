/*
 * Holds the latest friends result as an observable value that is either Friends or a
 * NormalizedError, and sends the friend requests that change it through the profile API. Bulk
 * accept and bulk send split account lists into batches sized by a remote-config limit, send one
 * request per batch, run all batches together on a deferred coroutine and merge their results
 * before attaching repository callbacks. The single-account accept and send methods go through
 * their bulk counterparts. getFriends returns the held list while it is within cacheTimeoutMs of
 * lastFetchTimeMs and otherwise asks a soft cache; refresh forces that by zeroing the timestamp.
 */
package app.friends3

import api.AccountErrorMapper
import api.AccountsResultParser
import api.ListMergeMapper
import api.ProfileApi
import api.ResponseMapper
import api.ScidsResultMapper
import api.SocialAccountErrorMapper
import app.dialogs2.AnimateLambda
import app.dialogs2.DispatchLambda2
import app.friends2.ProfileUpdateHandler
import app.friends4.Friends
import app.profile.ProfileUiUpdater
import app.profile.TabIndicatorUpdater
import app.ui.CollectAllCoroutine
import app.ui.Either
import app.ui.FriendsLoader
import app.ui.RemoteConfigKey
import app.ui.SoftCache
import com.sellerex.id.SupercellId
import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdAppAccount
import com.sellerex.id.model.IdRelationshipStatus
import com.sellerex.id.model.IdSocialAccount
import com.sellerex.id.util.NormalizedError
import contexts.Context
import contexts.EmptyContext
import coroutines.AsyncCoroutine
import coroutines.AsyncResult
import coroutines.DeferredCoroutine
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import coroutines.LazyAsyncCoroutine
import org.json.JSONArray
import util.ListUtils
import java.util.ArrayList
import java.util.WeakHashMap

class FriendsRepository : ObservableValue<Either<Friends, NormalizedError>>() {
    var profileStore: FriendsStore? = null
    /**
     * The timestamp that getFriends measures freshness against; in this file only refresh writes
     * it, setting 0 to mark the held list stale.
     */
    var lastFetchTimeMs: Long = 0
    /**
     * Used as a set of listeners, and the Int value is always 0 here. The keys are weak, so a
     * listener nothing else references can drop out without being removed. Every access shown
     * locks on the map itself.
     */
    val profileChangedListeners: WeakHashMap<RelationshipListener, Int> = WeakHashMap()
    /**
     * Freshness window in milliseconds: 10000 means a held list counts as fresh for 10 seconds
     * after lastFetchTimeMs.
     */
    var cacheTimeoutMs: Long = 10000
    /**
     * Source that getFriends falls back to when the held list is stale or missing; getFriends
     * always asks it for the same key.
     */
    internal val getFriendsCache: SoftCache<Friends> = SoftCache(ProfileUpdateHandler(this, 2) as (String) -> AsyncResult<Friends>)

    /**
     * Accepts one request through the bulk path, so the local dispatch, batching and failure
     * handling of acceptRequests all apply; the bulk result is then passed on together with
     * DispatchLambda2 for this account.
     */
    fun acceptRequest(
        accountId: AccountId
    ): AsyncCoroutine<*> {
        val asyncCoroutineL = acceptRequests(listOf(accountId))
        val asyncCoroutineLMap = androidx.core.widget.t0_2.B(asyncCoroutineL, DispatchLambda2(accountId, 2))
        return asyncCoroutineLMap
    }

    fun acceptRequests(
        list: List<AccountId>
    ): AsyncCoroutine<*> {
        val friendListAction = LocalAcceptRequests(list)
        // LocalAcceptRequests is dispatched before any request is sent. AccountsLoadFailed is later attached with
        // this same full list.
        dispatch(friendListAction)
        val profileApi: ProfileApi = SupercellId.sharedServices.profileApi
        val remoteConfigurationLongOrNull: Long? =
            SupercellId.getRemoteConfigurationLongOrNull(RemoteConfigKey.FRIENDS_RESPOND_REQUEST_LIMIT)
        // The batch size is the remote-config limit, or 50 when it is unset, and never below 1: a
        // configured 0 or -5 gives batches of one account.
        val intValueCoerceAtLeast: Int = Math.max(1, if (remoteConfigurationLongOrNull == null)
            50
        else
            remoteConfigurationLongOrNull.toInt())
        // Size and step are equal, so the windows do not overlap: with a limit of 50, indices 0-49
        // form the first window and 50-99 the second.
        val listJ: Iterable<List<AccountId>> = ListUtils.windowed(list, intValueCoerceAtLeast, intValueCoerceAtLeast)
        val arrayList: ArrayList<AsyncCoroutine<*>> =
            ArrayList(ListUtils.collectionSizeOrDefault(listJ, 10))
        for (list2: List<AccountId> in listJ) {
            val arrayList2 = ArrayList<String>()
            // An account whose value is null is left out of the request but stays in list2, which
            // AccountErrorMapper receives below.
            for (accountId: AccountId in list2) {
                val str: String? = accountId.value
                if (str != null) {
                    arrayList2.add(str)
                }
            }
            val mapOfPairs = mapOf(Pair("scids", JSONArray(arrayList2).toString()))
            // Makes one friends.acceptRequest call per batch. Its response passes through
            // ResponseMapper and ScidsResultMapper, and AccountErrorMapper is given only this
            // batch's accounts.
            val asyncCoroutineL2 = profileApi.send("friends.acceptRequest", mapOfPairs)
            val asyncCoroutineL3 = androidx.core.widget.t0_2.B(asyncCoroutineL2, ResponseMapper(profileApi, 1))
            val asyncCoroutineL4 = androidx.core.widget.t0_2.B(asyncCoroutineL3, ScidsResultMapper(0, profileApi))
            val asyncCoroutineL5 = androidx.core.widget.t0_2.l(asyncCoroutineL4, AccountErrorMapper(list2))
            arrayList.add(asyncCoroutineL5)
        }
        // Run all chunked requests together, on the default dispatcher unless the context has its own
        val collectAll = CollectAllCoroutine(arrayList)
        var baseContext: Context? = null
        val emptyContext: EmptyContext = EmptyContext
        // The mask is the constant 3, so both bit tests pass: baseContext becomes EmptyContext and
        // startMode is 1, which means the DeferredCoroutine branch below is the one taken.
        if ((3 and 1) != 0) {
            baseContext = emptyContext
        }
        val startMode: Int = if ((3 and 2) != 0) 1 else 0
        var context: Context = com.google.android.gms.common.internal.p_2.b(emptyContext, baseContext, true)
        val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
        if (context !== defaultDispatcher && context.get(kotlin.coroutines.ContinuationInterceptor) == null) {
            context = context.plus(defaultDispatcher)
        }
        val coroutine: DeferredCoroutine<Any?> = if (startMode == 2) {
            LazyAsyncCoroutine(context, collectAll)
        } else {
            DeferredCoroutine(context, true)
        }
        // Starts the collector over every batch; ListMergeMapper then merges the collected
        // results.
        coroutine.start(startMode, coroutine, collectAll)
        val asyncCoroutineL7 = androidx.core.widget.t0_2.B(coroutine, ListMergeMapper.mergeMaps)
        val profileLoader = FriendsLoader(this, 1)
        // FriendsLoader and AccountsLoadFailed are attached to the combined result, not to each batch.
        androidx.core.widget.t0_2.x(asyncCoroutineL7, profileLoader)
        androidx.core.widget.t0_2.g(asyncCoroutineL7, AccountsLoadFailed(this, list))
        // Callers get the merged result, not any single batch.
        return asyncCoroutineL7
    }

    /**
     * Registering the same listener twice keeps one entry, so it is notified once per profile. The
     * lock is the same one ProfileChangedNotifier takes when it copies the listeners.
     */
    fun addProfileChangedListener(listener: RelationshipListener) {
        synchronized(profileChangedListeners) {
            profileChangedListeners.put(listener, 0)
        }
    }

    /**
     * Sends cancelFriendRequest for the account and attaches StrangerRelationshipSetter for it.
     * Unlike acceptRequests and rejectRequest, no local action is dispatched before the request.
     */
    fun addFriendAccount(id: IdSocialAccount): AsyncCoroutine<*> {
        val profileApi = SupercellId.sharedServices.profileApi
        val asyncCoroutineCancelFriendRequest = profileApi.cancelFriendRequest(id)
        androidx.core.widget.t0_2.x(asyncCoroutineCancelFriendRequest, StrangerRelationshipSetter(this, id))
        return asyncCoroutineCancelFriendRequest
    }

    /**
     * Sends one request through sendFriendRequests with the given source, then passes the bulk
     * result on together with ProfileUiUpdater for this account.
     */
    fun sendFriendRequest(
        id: IdSocialAccount,
        source: String?
    ): AsyncCoroutine<*> {
        val asyncCoroutineL = sendFriendRequests(source, listOf(id))
        val asyncCoroutineLMap = androidx.core.widget.t0_2.B(asyncCoroutineL, ProfileUiUpdater(id, 1))
        return asyncCoroutineLMap
    }

    /**
     * Uses the same batching, limit key and collection as acceptRequests. Here, though, nothing is
     * dispatched before sending, and only TabIndicatorUpdater is attached to the merged result,
     * with no failure handler at this level.
     */
    fun sendFriendRequests(
        str: String?,
        list: List<IdSocialAccount>
    ): AsyncCoroutine<*> {
        val profileApi: ProfileApi = SupercellId.sharedServices.profileApi
        val remoteConfigurationLongOrNull: Long? =
            SupercellId.getRemoteConfigurationLongOrNull(RemoteConfigKey.FRIENDS_RESPOND_REQUEST_LIMIT)
        val intValueCoerceAtLeast: Int = Math.max(1, if (remoteConfigurationLongOrNull == null)
            50
        else
            remoteConfigurationLongOrNull.toInt())
        val listJ: Iterable<List<IdSocialAccount>> = ListUtils.windowed(list, intValueCoerceAtLeast, intValueCoerceAtLeast)
        val arrayList: ArrayList<AsyncCoroutine<*>> =
            ArrayList(ListUtils.collectionSizeOrDefault(listJ, 10))
        // A batch can address an account by its account id, by its app account, or by both. An
        // account with neither adds nothing to the request but stays in list2.
        for (list2: List<IdSocialAccount> in listJ) {
            val arrayList2 = ArrayList<AccountId>()
            for (socialAccount: IdSocialAccount in list2) {
                val accountId: AccountId? = socialAccount.accountId
                if (accountId != null) {
                    arrayList2.add(accountId)
                }
            }
            val arrayList3 = ArrayList<String?>(
                ListUtils.collectionSizeOrDefault(
                    arrayList2, 10
                )
            )
            for (accountId2: AccountId in arrayList2) {
                // The value is nullable and is added as it is.
                arrayList3.add(accountId2.value)
            }
            val arrayList4 = ArrayList<IdAppAccount>()
            for (socialAccount2: IdSocialAccount in list2) {
                val iDAppAccount: IdAppAccount? = socialAccount2.appAccount
                if (iDAppAccount != null) {
                    arrayList4.add(iDAppAccount)
                }
            }
            val arrayList5 = ArrayList<IdAppAccount>()
            for (appAccount: IdAppAccount in arrayList4) {
                // Only app accounts whose app matches the configured app are sent; all
                // others are dropped.
                if (appAccount.app == SupercellId.sharedServices.config
                        .app
                ) {
                    arrayList5.add(appAccount)
                }
            }
            val arrayList6 = ArrayList<String?>(
                ListUtils.collectionSizeOrDefault(
                    arrayList5, 10
                )
            )
            for (iDAppAccount2: IdAppAccount in arrayList5) {
                arrayList6.add(iDAppAccount2.id)
            }
            val scids = arrayList3
            var jSONArray: String? = null
            // An empty list becomes null rather than an empty JSON array. For example, a batch
            // whose accounts only have matching app accounts sends scids as null and appAccounts
            // as a JSON array.
            val jSONArray2 = if (scids.isEmpty()) null else JSONArray(scids).toString()
            val appAccountIds = arrayList6
            if (!appAccountIds.isEmpty()) {
                jSONArray = JSONArray(appAccountIds).toString()
            }
            val mapOfPairs = mapOf(
                Pair("scids", jSONArray2),
                Pair("appAccounts", jSONArray),
                Pair("source", str))
            // The source is sent as given and may be null. The response chain follows
            // acceptRequests but parses with AccountsResultParser, and SocialAccountErrorMapper
            // gets this batch's social accounts.
            val asyncCoroutineL2 = profileApi.send("friends.createRequest", mapOfPairs)
            val asyncCoroutineL3 = androidx.core.widget.t0_2.B(asyncCoroutineL2, ResponseMapper(profileApi, 1))
            val asyncCoroutineL4 = androidx.core.widget.t0_2.B(asyncCoroutineL3, AccountsResultParser(profileApi))
            val asyncCoroutineL5 = androidx.core.widget.t0_2.l(asyncCoroutineL4, SocialAccountErrorMapper(list2))
            arrayList.add(asyncCoroutineL5)
        }
        // Run all chunked requests together, on the default dispatcher unless the context has its own
        val collectAll = CollectAllCoroutine(arrayList)
        var baseContext: Context? = null
        val emptyContext: EmptyContext = EmptyContext
        if ((3 and 1) != 0) {
            baseContext = emptyContext
        }
        val startMode: Int = if ((3 and 2) != 0) 1 else 0
        var context: Context = com.google.android.gms.common.internal.p_2.b(emptyContext, baseContext, true)
        val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
        if (context !== defaultDispatcher && context.get(kotlin.coroutines.ContinuationInterceptor) == null) {
            context = context.plus(defaultDispatcher)
        }
        val coroutine: DeferredCoroutine<Any?> = if (startMode == 2) {
            LazyAsyncCoroutine(context, collectAll)
        } else {
            DeferredCoroutine(context, true)
        }
        coroutine.start(startMode, coroutine, collectAll)
        val asyncCoroutineL7 = androidx.core.widget.t0_2.B(coroutine, ListMergeMapper.mergeMaps)
        val uiUpdater = TabIndicatorUpdater(this, 1)
        androidx.core.widget.t0_2.x(asyncCoroutineL7, uiUpdater)
        return asyncCoroutineL7
    }

    /**
     * Returns the held friends only when the observable value is a Left and is still fresh; an
     * error value, no value, or a stale list falls through to getFriendsCache.
     */
    fun getFriends(): AsyncResult<Friends> {
        val current: Either<Friends, NormalizedError>? = value
        val friends: Friends? = current?.left
        val jCurrentTimeMillis: Long = System.currentTimeMillis()
        // Fresh means now - cacheTimeoutMs <= lastFetchTimeMs. With lastFetchTimeMs at 1000 and
        // the default 10000: at now 10500, 500 is not above 1000, so the held list is returned; at
        // now 11001, 1001 is above 1000, so the cache is asked.
        return if (!(jCurrentTimeMillis - cacheTimeoutMs > lastFetchTimeMs) && friends != null) {
            com.google.crypto.tink.shaded.protobuf.b2_2.a(friends)
        } else {
            getFriendsCache.getOrFetch("")
        }
    }

    /**
     * Fetches the friends again even while the held list is still fresh.
     */
    fun refresh(): AsyncResult<Friends> {
        // Zero makes the freshness test fail for any current clock, since now - 10000 is far above
        // 0, so getFriends goes to getFriendsCache.
        lastFetchTimeMs = 0
        return getFriends()
    }

    /**
     * As in acceptRequests, LocalRejectRequest is dispatched before the friends.rejectRequest
     * call. ScidRelationshipReset and AnimateLambda for this account are then attached to the
     * call's result.
     */
    fun rejectRequest(accountId: AccountId): AsyncCoroutine<*> {
        val localRejectRequest = LocalRejectRequest(accountId)
        dispatch(localRejectRequest)
        val profileApi = SupercellId.sharedServices.profileApi
        val asyncCoroutinesendScidRequest = profileApi.sendScidRequest(
            accountId, "friends.rejectRequest")
        androidx.core.widget.t0_2.x(asyncCoroutinesendScidRequest, ScidRelationshipReset(this, accountId))
        androidx.core.widget.t0_2.g(asyncCoroutinesendScidRequest, AnimateLambda(1, this, accountId))
        return asyncCoroutinesendScidRequest
    }

    /**
     * Counts the request from this account as seen, so a later pending-requests notification that
     * only repeats it is dropped by the notification queue.
     */
    fun markSeen(accountId: AccountId) {
        SupercellId.sharedServices.notificationQueue.seenIds.add(accountId.value)
    }

    /**
     * Sends friends.remove and attaches AddScidAccountAction for the id; unlike rejectRequest, no
     * local action is dispatched first.
     */
    fun removeFriend(id: AccountId): AsyncCoroutine<*> {
        val profileApi = SupercellId.sharedServices.profileApi
        val asyncCoroutinesendScidRequest = profileApi.sendScidRequest(
            id,
            "friends.remove"
        )
        androidx.core.widget.t0_2.x(asyncCoroutinesendScidRequest, AddScidAccountAction(this, id))
        return asyncCoroutinesendScidRequest
    }

    /**
     * Wraps the accounts and the status in NotifyProfileChangedAction and hands it off, returning
     * nothing for callers to wait on.
     */
    fun updateRelationshipStatus(
        list: List<IdSocialAccount>,
        relationshipStatus: IdRelationshipStatus
    ) {
        val action = NotifyProfileChangedAction(this, list, relationshipStatus)
        androidx.lifecycle.a1_2.b(action)
    }
}
