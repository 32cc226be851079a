package app.profile

import android.graphics.Rect
import android.media.MediaPlayer
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.t0_2
import app.dialogs2.AnimatedFragment
import app.dialogs2.CoroutineController
import app.dialogs2.CoroutineScopeHolder
import app.friends.UiResultHandler
import app.game.GameFragment
import app.imagecrop.CameraDeniedDialogAction
import app.ui.alwaysUiCoroutine
import app.ui.rectOnScreen
import com.google.crypto.tink.shaded.protobuf.b2_2
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.view.SweepImageView
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.select
import java.io.FileNotFoundException
import java.lang.ref.WeakReference
import java.util.ArrayList

/**
 * The push to the page of a game that is new to the player: the ID logo video plays over the window
 * from the row's icon, then the game's logo turns into the icon's place on the page. The push ends
 * when that animation is complete (readyResult) or has failed (errorResult); either way the page is
 * up and the video view is gone.
 */
class NewGameTransition internal constructor(activity: MainActivity, game: String, view: SweepImageView) : CoroutineController {
    private val transition = CoroutineScopeHolder()
    val readyResult = b2_2.b<Unit>()
    val errorResult = b2_2.b<Unit>()
    val viewRef = WeakReference<View>(view)
    private val player = MediaPlayer()
    private val videoView = GameVideoView(activity, player, game)

    /**
     * The push's own enter and exit steps, then the end of the video's animation, whatever its outcome.
     */
    private val scope: Deferred<Unit> = GlobalScope.async {
        transition.getScope().await()
        select<Unit> {
            readyResult.onAwait {}
            errorResult.onAwait {}
        }
    }

    init {
        (activity.findViewCached(R.id.root_layout) as ViewGroup).addView(videoView)
        videoView.idLogoFrameOnScreen = view.rectOnScreen
        // The video stands in for the row's icon from its first frame until the push ends.
        t0_2.y(videoView.videoReady) { _: Unit -> viewRef.get()?.visibility = View.INVISIBLE }
        GlobalScope.launch(Dispatchers.Main) { scope.alwaysUiCoroutine(ShowViewAction(this@NewGameTransition)) }
        // The video comes with the signed asset manifest's downloads; without it the animation fails.
        try {
            player.setDataSource((SupercellId.sharedServices.assets.supportPaths.getFile(VIDEO) ?: throw FileNotFoundException(VIDEO)).path)
        } catch (e: Exception) {
            videoView.renderer.onError?.invoke(e)
        }
    }

    /**
     * Takes the game's page among the pushed fragments: its icon stays hidden while the game's logo
     * flies to its frame, and the logo starts once that frame is known.
     */
    override fun submit(list: ArrayList<AnimatedFragment>) {
        transition.submit(list)
        val page = list.filterIsInstance<GameFragment>().firstOrNull() ?: return
        page.contentScale = 0f
        val pageRef = WeakReference(page)
        t0_2.z(page.requestJob, videoView) { view: GameVideoView, frame: Rect ->
            UiResultHandler.successHandler(view, frame)
            view.renderer.startTimeMs = LOGO_SHOWN_MS
        }
        t0_2.g(page.requestJob, CameraDeniedDialogAction(videoView, 1))
        t0_2.w(videoView.animationComplete, this, { owner, _: Unit -> PlayerReadyHandler(pageRef, videoView)(owner) }, FriendsErrorHandler)
        t0_2.h(videoView.animationComplete, PlayerErrorHandler(player, pageRef, videoView))
    }

    override val stateFlow: Deferred<Unit>
        get() = transition.stateFlow

    override fun completeFirst() = transition.completeFirst()

    override fun cancel() = transition.cancel()

    override fun completeSecond() = transition.completeSecond()

    override fun isActive(): Boolean = scope.isActive

    override fun getScope(): Deferred<Unit> = scope

    private companion object {
        /** The ID logo video, stored under Android/Video. */
        const val VIDEO = "NewGame.mp4"
        /** The renderer shows the game's logo from this point of the video on. */
        const val LOGO_SHOWN_MS = 1.6E3f
    }
}
