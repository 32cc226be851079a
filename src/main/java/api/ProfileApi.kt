/*
 * Sends requests to endpoints under "<url>/v3" for profile, profile image, chat, reporting and
 * friends calls. Each method builds an argument map and calls send with an endpoint name. The
 * returned Deferred then goes through t0_2.B twice, first with a response handler bound to this
 * api and then with a result mapper. The batched methods split ids into chunks whose size comes
 * from remote config, send one request per chunk, await all of them in GlobalScope and combine the
 * results with a merge function.
 */
package api

import android.graphics.Bitmap
import android.util.Base64
import androidx.core.widget.t0_2
import app.friends4.ChatMessages
import app.friends4.FriendInfo
import app.friends4.IdProfileImageComplete
import app.friends4.IdProfileImageStatus
import app.friends4.ProfileImageUpload
import app.friends4.SetProfileResponse
import app.ui.Either
import app.ui.RemoteConfigKey
import com.google.crypto.tink.shaded.protobuf.b2_2
import com.sellerex.id.IdIngameFriend
import com.sellerex.id.SupercellId
import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdProfile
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
 * The base path is url plus "/v3". A null or empty authKey uses NoTokenBearer instead of a
 * SessionToken.
 */
internal class ProfileApi(
        url: String,
        authKey: String?,
        token: String?
) : BaseApi("$url/v3", if (authKey.isNullOrEmpty()) NoTokenBearer else SessionToken(authKey)) {

    /**
     * Null and empty input are both stored as null, so later checks only need a null test.
     */
    var token: String? = if (token.isNullOrEmpty()) null else token

    fun getProfile(): Deferred<IdProfile>
            = t0_2.B(t0_2.B(send("profile.get"),
            ProfileResponseHandler(this)),
            IdProfileFactory)

    fun getProfileImageStatus(imageId: String): Deferred<IdProfileImageStatus> {
        val arguments = mapOf(
            "imageId" to imageId
        )
        val request = send("profile-image.status", arguments, null)

        val result = t0_2.B(t0_2.B(request,
                FriendsResponseHandler(this)),
                JsonConstructorFunction())
        // Passes the mapped result and a CancelDeferredHandler holding the raw request to t0_2.n;
        // the mapped result is what gets returned.
        t0_2.n(result, CancelDeferredHandler(request))
        return result
    }

    fun uploadProfileImage(image: Bitmap): Deferred<ProfileImageUpload> {
        val byteArrayOutputStream = ByteArrayOutputStream()
        var byteArray: ByteArray
        byteArrayOutputStream.use {
            // JPEG at quality 80. The whole compressed image is then held in memory before
            // encoding.
            image.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream)
            byteArray = byteArrayOutputStream.toByteArray()
        }

        // NO_WRAP keeps the Base64 text free of line breaks, so it travels as one argument value.
        val base64 = Base64.encodeToString(byteArray, Base64.NO_WRAP)
        val arguments = mapOf(
            "image" to base64
        )
        val request = send("profile-image.upload", arguments, null)

        val result = t0_2.B(t0_2.B(request,
                ResponseMapper(this, 1)),
                ::ProfileImageUpload)
        t0_2.n(result, CancelDeferredHandler(request))
        return result
    }

    fun completeProfileImage(imageId: String, accept: Boolean): Deferred<IdProfileImageComplete> {
        val arguments = mapOf(
            "imageId" to imageId,
            "accept" to accept.toString()
        )
        val request = send("profile-image.complete", arguments, null)

        val result = t0_2.B(t0_2.B(request,
                HandleResponseDataFunction(this)),
                ModelFromJson)
        t0_2.n(result, CancelDeferredHandler(request))
        return result
    }

    fun setProfile(
            name: String?,
            avatarImage: String?,
            forcedOfflineStatus: Boolean?,
            blockIncomingFriendRequests: Boolean?): Deferred<SetProfileResponse> {

        // toStringNullable leaves an unset flag as null rather than the text "null", and turns
        // true or false into "true" or "false".
        val args = encode("name" to name,
                "avatarImage" to avatarImage,
                "forcedOfflineStatus" to forcedOfflineStatus.toStringNullable(),
                "blockIncomingFriendRequests" to blockIncomingFriendRequests.toStringNullable())

        return t0_2.B(t0_2.B(send("profile.set", args),
                ResponseWithWarningsMapper(this)),
                ProfileWithFriendsMapper.MAPPER)
    }

    fun sendChatMessage(message: String, feedId: String) {
        val args = mapOf(
            "feedId" to feedId,
            "message" to message)

        // The chained Deferred is dropped and the method returns Unit, so the caller sees neither
        // the result nor an error.
        t0_2.B(t0_2.B(send("chat/feed.send", args),
                ResponseHandlerRef(this)),
                AlwaysTrueResultCheck)
    }

    fun getFeedMessages(feedId: String): Deferred<ChatMessages> {
        val args = mapOf("feedId" to feedId)

        val request = send("chat/feed.messages", args)

        return t0_2.B(t0_2.B(request,
                ProfileResponseDataAdapter(this)),
                ::ChatMessages)
    }

    fun reportProfileImage(scid: AccountId, imageURL: String) {
        val args = mapOf("scid" to scid.value,
                "imageURL" to imageURL)

        // Like sendChatMessage, this builds the chain but returns nothing from it.
        t0_2.B(t0_2.B(send("profile-image.report", args),
                ResponseHandlerRefForF5(this)),
                AlwaysTrueFilter.ALWAYS_TRUE)
    }

    fun reportProfile(scid: AccountId, name: String) {
        val args = mapOf("scid" to scid.value,
                "name" to name)

        t0_2.B(t0_2.B(send("profile.report", args),
                ResponseHandlerRefForM2(this)),
                AlwaysTrueValidator)
    }

    fun validateName(name: String): Deferred<String> {
        val args = mapOf("name" to name)

        // The final mapper is built from the submitted name, not from the response body.
        return t0_2.B(t0_2.B(send("profile.validate", args),
                JsonResponseMapper(1, this)),
                ConstantStringFunction(name))
    }

    /**
     * The endpoint path comes from the caller; the only argument sent is the scid.
     */
    fun sendScidRequest(id: AccountId, path: String): Deferred<Unit> {
        val args = mapOf("scid" to id.value)

        return t0_2.B(t0_2.B(send(path, args),
                HandleResponseFunction(this)),
                EmptyResponseParser)
    }

    fun cancelFriendRequest(account: IdSocialAccount): Deferred<Unit> {
        // Each value is read null-safely, so an account that has only a scid, or only an app
        // account, still builds its arguments.
        val args = encode(
                "scid" to account.accountId?.value,
                "appAccount" to account.appAccount?.id,
                "app" to account.appAccount?.app?.id
        )

        return t0_2.B(t0_2.B(send("friends.cancelRequest", args),
                HandleResponseRef2(this)),
                EmptyJsonConsumer.instance)
    }

    fun sendInviteToPlay(
            recipients: ArrayList<AccountId>,
            type: String,
            payload: String): Deferred<Map<AccountId, Either<Boolean, Exception>>> {

        // A missing config value falls back to 50. Math.max raises zero or a negative value to 1,
        // because chunked rejects sizes below 1. For example, 120 recipients with a limit of 50
        // become chunks of 50, 50 and 20, which means 3 requests.
        val limit = SupercellId.getRemoteConfigurationLongOrNull(RemoteConfigKey.FRIENDS_RESPOND_REQUEST_LIMIT)?.toInt() ?: 50
        val safeLimit = Math.max(1, limit)

        val requests = recipients.chunked(safeLimit).map {

            // The chunk's ids are sent as one JSON array string, for example ["a","b"].
            val scids = JSONArray(it.map(AccountId::value)).toString()
            val arguments = encode(
                    "scids" to scids,
                    "inviteType" to type,
                    "invitePayload" to payload
            )

            // Each chunk's chain ends in t0_2.l with an AccountErrorMapper built from that chunk's
            // ids.
            t0_2.l(t0_2.B(t0_2.B(send("friends.sendInviteToPlay", arguments),
                    ResponseMapper(this, 1)),
                    ScidsResultParser(this)),
                    AccountErrorMapper(it))
        }

        // awaitAll keeps chunk order. The per-chunk maps are combined by
        // ListMergeMapper.mergeMaps, and the result is cast to the declared map type without a
        // check.
        @Suppress("UNCHECKED_CAST")
        return t0_2.B(GlobalScope.async { requests.awaitAll() }, ListMergeMapper.mergeMaps) as Deferred<Map<AccountId, Either<Boolean, Exception>>>
    }

    fun fetchProfilesByScids(profiles: ArrayList<FriendInfo>): Deferred<Any?> {
        // Empty input returns b2_2.a of an empty list and sends no request.
        if (profiles.isEmpty()) {
            return b2_2.a(emptyList<Any?>())
        }
        // Each FriendInfo becomes a Scid account, and these requests use the "FULL" format with
        // ItemListParser.
        val accountIds = profiles.mapTo(ArrayList<IdSocialAccount>()) { IdSocialAccount.Scid(it.accountId) }
        return fetchProfilesList(accountIds, "FULL", ItemListParser)
    }

    fun fetchProfilesByIngameFriends(profiles: ArrayList<IdIngameFriend>): Deferred<Any?> {
        if (profiles.isEmpty()) {
            return b2_2.a(emptyList<Any?>())
        }
        // In-game friends use their own account with no format. FriendsMapper also receives the
        // original list.
        val accountIds = profiles.mapTo(ArrayList<IdSocialAccount>()) { it.account }
        return fetchProfilesList(accountIds, null, FriendsMapper(profiles))
    }

    /**
     * Empty accountIds produce no chunks, so the mapper is called with an empty list and no
     * request is sent.
     */
    fun fetchProfilesList(
            accountIds: ArrayList<IdSocialAccount>,
            format: String?,
            mapper: (List<JSONArray>) -> Any?): Deferred<Any?> {

        // The same fallback applies as in sendInviteToPlay: 50 when unset, and at least 1.
        val limit = SupercellId.getRemoteConfigurationLongOrNull(RemoteConfigKey.PROFILES_LIST_LIMIT)?.toInt() ?: 50
        val safeLimit = Math.max(1, limit)

        val requests = accountIds.chunked(safeLimit).map { part ->
            val scids = part.mapNotNull { it.accountId }
            val appAccounts = part.mapNotNull { it.appAccount }

            // Within a chunk, an account with both a scid and an app account is listed in both
            // arrays. Either array is sent as null when it is empty.
            val args = encode(
                    "scids" to (if (scids.isEmpty()) null else JSONArray(scids.map { it.value }).toString()),
                    "appAndAppAccounts" to (if (appAccounts.isEmpty()) null else JSONArray(appAccounts.map { it.appAndAppAccount }).toString()),
                    "format" to format
            )

            t0_2.B(t0_2.B(send("profiles.list", args),
                    ResponseDataMapper(this)),
                    ProfileListMapper.profilesExtractor)
        }

        // The mapper receives one JSONArray per chunk, in chunk order.
        return t0_2.B(GlobalScope.async { requests.awaitAll() }, mapper)
    }

}

private inline fun Boolean?.toStringNullable() = this?.toString()
