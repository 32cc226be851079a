/*
 * Callback that takes a boolean result and, when it is true, builds a deferred preload for the
 * notification, choosing the work by the notification's concrete type. A promotion fetches its
 * data JSON URL. A purchases notification loads up to three images and waits for them with a time
 * limit. Any other type is handed straight on after SupercellId.preload(). The resulting promise
 * is then passed on together with a DialogShower. A false value does nothing.
 */
package app.ui

import android.app.Activity
import androidx.core.widget.t0_2
import api.CallbackDispatcher
import api.FriendsResultMapper
import app.callbacks.CallbackDispatcher as UrlCallback
import app.callbacks.WebSocketAction
import app.friends4.PromotionNotification
import app.friends4.PurchasesReceivedNotification
import app.friends4.VisibleNotification
import com.google.crypto.tink.shaded.protobuf.b2_2
import com.sellerex.id.SupercellId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import java.lang.ref.WeakReference

internal class AvatarPreloadAction(
    private val session: NotificationQueue,
    private val avatar: VisibleNotification,
    private val activityRef: WeakReference<Activity>
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // The value must be a Boolean; null or any other type fails this cast with an exception.
        if (value as Boolean) {
            // Throws before any loading starts if the session is not resumed.
            if (!session.resumed) throw FailureException()
            val avatar = avatar
            val promise = when (avatar) {
                is PromotionNotification -> {
                    val url = avatar.dataJsonUrl
                    val request = ImageLoader.launchFetch(
                        url,
                        true,
                        UrlCallback(url, 2)
                    )
                    t0_2.g(request, WebSocketAction.LOG_ERROR)
                    t0_2.C(request, BannerParser(avatar))
                }

                is PurchasesReceivedNotification -> {
                    SupercellId.preload()
                    // A slot stays null when details or that slot's URL is null; each present slot
                    // pairs its bitmap load with a different handler object (IgnoreFailure,
                    // NullOnException, FriendsResultMapper.nullOnError).
                    val images = listOf(
                        avatar.details?.imageUrl
                            ?.let { ImageLoader.loadBitmap(it) }
                            ?.let { t0_2.l(it, IgnoreFailure) },
                        avatar.details?.backgroundImageUrl
                            ?.let { ImageLoader.loadBitmap(it) }
                            ?.let { t0_2.l(it, NullOnException) },
                        avatar.details?.logoImageUrl
                            ?.let { ImageLoader.loadBitmap(it) }
                            ?.let { t0_2.l(it, FriendsResultMapper.nullOnError) }
                    )
                    // The filled image slots are collected into one deferred; null slots are skipped.
                    val collected = GlobalScope.async(block = CollectAllCoroutine(images.filterNotNull()))
                    // Waits at most 2000 ms for the images before continuing
                    t0_2.B(
                        GlobalScope.async(Dispatchers.Default, block = TimeoutCoroutine(2000L, collected)),
                        CallbackDispatcher(
                            avatar,
                            2
                        )
                    )
                }
                else -> {
                    SupercellId.preload()
                    b2_2.a(avatar)
                }
            }
            // Every branch yields the promise used here; the DialogShower gets the activity only
            // through the weak reference, so the activity is not held strongly.
            t0_2.y(promise, DialogShower(session, activityRef))
        }
    }
}
