package api

import android.graphics.Bitmap
import android.util.Base64
import androidx.core.widget.t0_2
import app.friends4.FriendInfo
import app.ui.RemoteConfigKey
import auth.EmptyTokenSource
import com.google.crypto.tink.shaded.protobuf.b2_2
import com.sellerex.id.IdIngameFriend
import com.sellerex.id.SupercellId
import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdSocialAccount
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import org.json.JSONArray
import app.callbacks.ProfileListMapper
import util.encode

/**
 * The base path is url plus "/v3". A null or empty authKey uses EmptyTokenSource instead of a
 * SessionToken.
 */
internal class ProfileApi(
        url: String,
        authKey: String?,
        token: String?
) : BaseApiClient("$url/v3", if (authKey.isNullOrEmpty()) EmptyTokenSource else SessionToken(authKey)) {

    /**
     * An empty token is stored as null, so one null check covers both cases.
     */
    var token: String? = if (token.isNullOrEmpty()) null else token

    fun getProfile(): Deferred<Profile>
            = t0_2.B(t0_2.B(send("profile.get"),
            ProfileResponseHandler(this)),
            Profile.Factory)

    fun getProfileImageStatus(imageId: String): Deferred<ProfileImageStatusResponse> {
        val arguments = mapOf(
            "imageId" to imageId
        )
        val request = send("profile-image.status", arguments, null)

        val result = t0_2.B(t0_2.B(request,
                FriendsResponseHandler(this)),
                ProfileImageStatusResponse.Factory)
        t0_2.n(result, ImageStatusCompletionHandler(request))
        return result
    }

    fun uploadProfileImage(image: Bitmap): Deferred<ProfileImageUpload> {
        val byteArrayOutputStream = ByteArrayOutputStream()
        var byteArray: ByteArray
        byteArrayOutputStream.use {
            // JPEG at quality 80 of 100. The whole image is held in memory before Base64 encoding.
            image.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream)
            byteArray = byteArrayOutputStream.toByteArray()
        }

        // NO_WRAP keeps the Base64 text on a single line with no line breaks in the "image"
        // argument.
        val base64 = Base64.encodeToString(byteArray, Base64.NO_WRAP)
        val arguments = mapOf(
            "image" to base64
        )
        val request = send("profile-image.upload", arguments, null)

        val result = t0_2.B(t0_2.B(request,
                ResponseHandlerFunction(this, 1)),
                ProfileImageUpload.Factory)
        t0_2.n(result, ImageUploadCompletionHandler(request))
        return result
    }

    fun completeProfileImage(imageId: String, accept: Boolean): Deferred<ProfileImageComplete> {
        // accept is sent as the string "true" or "false".
        val arguments = mapOf(
            "imageId" to imageId,
            "accept" to accept.toString()
        )
        val request = send("profile-image.complete", arguments, null)

        val result = t0_2.B(t0_2.B(request,
                HandleResponseDataFunction(this)),
                ProfileImageComplete.Factory)
        t0_2.n(result, ImageCompleteCompletionHandler(request, 0))
        return result
    }

    fun setProfile(
            name: String?,
            avatarImage: String?,
            forcedOfflineStatus: Boolean?,
            blockIncomingFriendRequests: Boolean?): Deferred<ProfileApiResponse> {

        // An unset Boolean stays null here rather than becoming the string "null".
        val args = encode("name" to name,
                "avatarImage" to avatarImage,
                "forcedOfflineStatus" to forcedOfflineStatus.toStringNullable(),
                "blockIncomingFriendRequests" to blockIncomingFriendRequests.toStringNullable())

        return t0_2.B(t0_2.B(send("profile.set", args),
                ResponseWithWarningsMapper(this)),
                ProfileApiResponse.MAPPER)
    }

    fun sendChatMessage(message: String, feedId: String) {
        val args = mapOf(
            "feedId" to feedId,
            "message" to message)

        t0_2.B(t0_2.B(send("chat/feed.send", args),
                ChatSendResponseHandler(this)),
                AlwaysTrueResultCheck.instance)
    }

    fun getFeedMessages(feedId: String): Deferred<Collection<FeedMessage>> {
        val args = mapOf("feedId" to feedId)

        val request = send("chat/feed.messages", args)

        return t0_2.B(t0_2.B(request,
                FeedMessagesResponseHandler(this)),
                FeedMessage.ListFactory)
    }

    fun reportProfileImage(scid: AccountId, imageURL: String) {
        val args = mapOf("scid" to scid.value,
                "imageURL" to imageURL)

        t0_2.B(t0_2.B(send("profile-image.report", args),
                ReportImageResponseHandler(this)),
                AlwaysTrueFilter.ALWAYS_TRUE)
    }

    fun reportProfile(scid: AccountId, name: String) {
        val args = mapOf("scid" to scid.value,
                "name" to name)

        t0_2.B(t0_2.B(send("profile.report", args),
                ReportProfileResponseHandler(this)),
                AlwaysTrueValidator.instance)
    }

    fun validateName(name: String): Deferred<String?> {
        val args = mapOf("name" to name)

        return t0_2.B(t0_2.B(send("profile.validate", args),
                JsonResponseMapper(this, 1)),
                ConstantStringFunction(name))
    }

    /**
     * path chooses the endpoint. Only the scid is sent.
     */
    fun sendScidRequest(id: AccountId, path: String): Deferred<Unit> {
        val args = mapOf("scid" to id.value)

        return t0_2.B(t0_2.B(send(path, args),
                HandleResponseFunctionRef(this)),
                AlwaysTrueFunction.INSTANCE)
    }

    fun cancelFriendRequest(account: IdSocialAccount): Deferred<Unit> {
        // A missing scid or app account gives null values here, not empty strings.
        val args = encode(
                "scid" to account.scid?.value,
                "appAccount" to account.appAccount?.id,
                "app" to account.appAccount?.app?.name
        )

        return t0_2.B(t0_2.B(send("friends.cancelRequest", args),
                CancelRequestResponseHandler(this)),
                ActionDispatcher.INSTANCE)
    }

    fun sendInviteToPlay(
            recipients: ArrayList<AccountId>,
            type: String,
            payload: String): Deferred<List<InviteResponse>> {

        // Recipients are sent in batches of this size, or 50 when the remote value is absent.
        // max(1, …) keeps a zero or negative value away from chunked, which throws for sizes below
        // 1. For example, 120 recipients with a limit of 50 make three calls of 50, 50 and 20.
        val limit = SupercellId.getRemoteConfigurationLongOrNull(RemoteConfigKey.FRIENDS_RESPOND_REQUEST_LIMIT)?.toInt() ?: 50
        val safeLimit = Math.max(1, limit)

        val requests = recipients.chunked(safeLimit).map {

            // All ids in the batch are sent as one JSON array string.
            val scids = JSONArray(it.map(AccountId::value)).toString()
            val arguments = encode(
                    "scids" to scids,
                    "inviteType" to type,
                    "invitePayload" to payload
            )

            t0_2.l(t0_2.B(t0_2.B(send("friends.sendInviteToPlay", arguments),
                    ScidsResultParser(this, 1)),
                    ResponseMapper(this)),
                    InviteRecipientsErrorHandler(it))
        }

        // All batches are started before this. awaitAll fails as soon as any batch fails.
        return t0_2.B(GlobalScope.async { requests.awaitAll() }, InviteResultsMapper.INSTANCE)
    }

    fun fetchProfilesByScids(profiles: ArrayList<FriendInfo>): Deferred<Any?> {
        // Empty input returns at once, with no request.
        if (profiles.isEmpty()) {
            return b2_2.a(emptyList<Any?>())
        }
        // Each friend becomes a scid-only account, and the "FULL" format is requested.
        val accountIds = profiles.mapTo(ArrayList<IdSocialAccount>()) { IdSocialAccount.Scid(it.accountId) }
        return fetchProfilesList(accountIds, "FULL", ItemListParser.INSTANCE)
    }

    fun fetchProfilesByIngameFriends(profiles: ArrayList<IdIngameFriend>): Deferred<Any?> {
        if (profiles.isEmpty()) {
            return b2_2.a(emptyList<Any?>())
        }
        // In-game friends keep their own accounts and no format is sent. The original list goes to
        // FriendsMapper.
        val accountIds = profiles.mapTo(ArrayList<IdSocialAccount>()) { it.account }
        return fetchProfilesList(accountIds, null, FriendsMapper(profiles, 0))
    }

    fun fetchProfilesList(
            accountIds: ArrayList<IdSocialAccount>,
            format: String?,
            mapper: (Any?) -> Any?): Deferred<Any?> {

        // Batched the same way as invites, using PROFILES_LIST_LIMIT with the same floor of 1.
        val limit = SupercellId.getRemoteConfigurationLongOrNull(RemoteConfigKey.PROFILES_LIST_LIMIT)?.toInt() ?: 50
        val safeLimit = Math.max(1, limit)

        val requests = accountIds.chunked(safeLimit).map { part ->
            val scids = part.mapNotNull { it.scid }
            val appAccounts = part.mapNotNull { it.appAccount }

            val args = encode(
                    "scids" to (if (scids.isEmpty()) null else JSONArray(scids.map { it.value }).toString()),
                    "appAndAppAccounts" to (if (appAccounts.isEmpty()) null else JSONArray(appAccounts.map { it.appAndAppAccount }).toString()),
                    "format" to format
            )

            t0_2.B(t0_2.B(send("profiles.list", args),
                    ProfilesListResponseHandler(this)),
                    ProfileListMapper.mapper)
        }

        // mapper runs once, on the list of per-batch results in batch order.
        return t0_2.B(GlobalScope.async { requests.awaitAll() }, mapper)
    }

}

/**
 * toString() on a null Boolean? gives the string "null". This keeps null instead.
 */
private inline fun Boolean?.toStringNullable() = this?.toString()
