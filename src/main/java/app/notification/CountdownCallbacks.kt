/*
 * Holds two callbacks in one class, picked by kind: ON_TICK runs a DialogNotification's
 * auto-dismiss countdown, and ON_ERROR records a subscription error. When dismissAt has passed,
 * ON_TICK slides the notification out. Otherwise it hands a job for the time left, together with
 * itself, to t0_2 and keeps that job in pendingJob. Both arguments are cast with as, so a wrong
 * type throws ClassCastException.
 */
package app.notification

import androidx.core.widget.t0_2
import app.parsing.ErrorMapper
import app.settings.SubscriptionsFragment
import app.motion.Easings
import app.ui.rectInWindow

class CountdownCallbacks(private val kind: Int) : Function2<Any?, Any?, Any> {

    companion object {
        val ON_TICK = CountdownCallbacks(0)
        val ON_ERROR = CountdownCallbacks(1)
    }

    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            0 -> {
                val dialogNotification = p1 as DialogNotification
                // Cleared on every tick before the deadline check, so the branch below can store a
                // new job.
                dialogNotification.pendingJob = null
                // Slide the notification out once its deadline has passed, otherwise wait for the rest.
                if (dialogNotification.dismissAt <= System.currentTimeMillis()) {
                    // onHidden runs before the slide starts; when anchorView is null, this is the
                    // only step taken, with no animation and no listener.
                    dialogNotification.onHidden()
                    val manager = dialogNotification.dialog
                    val view = dialogNotification.anchorView
                    view?.let { v ->
                        val rectInWindow = v.rectInWindow
                        // Lifts the view by its bottom coordinate in the window: a bottom of 240
                        // gives translationY -240, enough to clear the top edge when the view
                        // starts untranslated.
                        v.animate()
                            .setDuration(300L)
                            .setInterpolator(Easings.easeIn)
                            .translationY(-rectInWindow.bottom.toFloat())
                            .setListener(DismissAnimationListenerAlt(manager, dialogNotification))
                            .start()
                    }
                } else if (dialogNotification.pendingJob == null) {
                    // Waits out the remaining time; dismissAt 4000 ms ahead gives 4000. The job is
                    // handed to t0_2.z together with ON_TICK.
                    val job = t0_2.m(dialogNotification.dismissAt - System.currentTimeMillis())
                    t0_2.z(job, dialogNotification, ON_TICK)
                    dialogNotification.pendingJob = job
                }
            }
            else -> {
                val subscriptionsFragment = p1 as SubscriptionsFragment
                val error = p2 as Exception
                // ON_ERROR expects a SubscriptionsFragment and an Exception, and stores the
                // normalized error on the fragment.
                subscriptionsFragment.subscriptionError = ErrorMapper.toNormalizedError(error)
            }
        }
        // Every case returns Unit to satisfy the Function2 result type Any.
        return Unit
    }
}
