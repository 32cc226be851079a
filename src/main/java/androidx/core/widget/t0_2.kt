package androidx.core.widget

import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import app.dialogs2.AnimatedFragment
import app.dialogs2.AnimatedTransitionFragment
import app.dialogs2.BackStack
import app.dialogs2.BaseNavigationFragment
import app.dialogs2.ExitTransition
import app.dialogs2.FragmentTransition
import app.dialogs2.NavigationBackFragment
import app.dialogs2.NavigationBackFragment2
import app.dialogs2.NavigationBackFragment3
import app.dialogs2.NavigationCloseFragment
import app.dialogs2.NavigationCloseFragment2
import app.dialogs2.NavigationLightFragment
import app.dialogs2.StateFlowHolder
import app.ui.PromiseFailCoroutine
import app.ui.PromiseFailUiCoroutine
import app.ui.ThenAsyncCoroutine
import app.ui.ThenAsyncUiCoroutine
import app.ui.alwaysCoroutine
import app.ui.mapFail
import app.ui.ofDelay
import app.ui.promiseSuccessCoroutine
import app.ui.promiseSuccessUiCoroutine
import app.ui.promiseTaskCoroutine
import app.ui.promiseThenCoroutine
import app.ui.subscribe
import app.ui.thenFailCoroutine
import app.ui.thenUi
import com.sellerex.id.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

/**
 * Helpers for chaining and observing Deferred results.
 *
 * Work that is not tied to the UI runs on the default dispatcher, background tasks on the IO
 * dispatcher, and the helpers with "Ui" in their description run their callbacks on the main
 * thread. Helpers that take a target hold it weakly and hand it to the callback; once the target
 * has been collected the callback is skipped.
 *
 * A callback may take a narrower type W than the deferred's value type V (callers whose deferreds
 * lost their element type): the value is handed over unchecked.
 */
@OptIn(DelicateCoroutinesApi::class)
object t0_2 {

    private fun <R> asyncOn(context: CoroutineContext, block: suspend CoroutineScope.() -> R): Deferred<R> =
        GlobalScope.async(context, block = block)

    /** task: runs [task] on a background thread; the result completes the returned deferred. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <R> A(task: () -> R): Deferred<R> =
        asyncOn(Dispatchers.IO) { promiseTaskCoroutine(task) as R }

    /** then: the result of [callback] applied to the value of [source]; failures pass through. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <V, W : V, R> B(source: Deferred<V>, callback: (W) -> R): Deferred<R> =
        asyncOn(Dispatchers.Default) { promiseThenCoroutine(callback as (Any?) -> Any?, source) as R }

    /** thenAsync: awaits [source], then the deferred that [transform] makes from its value. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <V, W : V, R> C(source: Deferred<V>, transform: (W) -> Deferred<R>): Deferred<R> =
        asyncOn(Dispatchers.Default, ThenAsyncCoroutine(transform as (Any?) -> Deferred<Any?>, source))
            as Deferred<R>

    /** thenAsyncUi: like [C], with [transform] called on the main thread. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <V, W : V, R> D(source: Deferred<V>, transform: (W) -> Deferred<R>): Deferred<R> =
        asyncOn(Dispatchers.Main, ThenAsyncUiCoroutine(transform as (Any?) -> Deferred<Any?>, source))
            as Deferred<R>

    /** thenFail: the value of [source]; a failure is replaced by the exception [transform] returns. */
    @JvmStatic
    fun <V> E(source: Deferred<V>, transform: (Exception) -> Exception): Deferred<V> =
        asyncOn(Dispatchers.Default) { source.thenFailCoroutine(transform) }

    /** thenUi: like [B], with [callback] called on the main thread. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <V, W : V, R> F(source: Deferred<V>, callback: (W) -> R): Deferred<R> =
        (source as Deferred<W>).thenUi(callback)

    /** always: calls [callback] once [source] has finished, whatever the outcome. */
    @JvmStatic
    fun c(source: Deferred<*>, callback: () -> Any?) {
        GlobalScope.launch(Dispatchers.Default) { source.alwaysCoroutine { callback() } }
    }

    /** The back stack entry a fragment was created for, stored in its "backStackEntry" argument. */
    @JvmStatic
    fun f(fragment: Fragment): BackStack.Entry? =
        fragment.arguments?.let {
            BundleCompat.getParcelable(it, "backStackEntry", BackStack.Entry::class.java)
        }

    /** fail: calls [callback] with the exception if [source] fails. */
    @JvmStatic
    fun g(source: Deferred<*>, callback: (Exception) -> Any?) {
        GlobalScope.launch(Dispatchers.Default) { PromiseFailCoroutine(source) { callback(it) } }
    }

    /** failUi: like [g], on the main thread. */
    @JvmStatic
    fun h(source: Deferred<*>, callback: (Exception) -> Any?) {
        GlobalScope.launch(Dispatchers.Main) { PromiseFailUiCoroutine(source) { callback(it) } }
    }

    /** failUi with a target: like [h], with [target] handed to [callback]. */
    @JvmStatic
    fun <T> i(source: Deferred<*>, target: T?, callback: (T, Exception) -> Any?) {
        val ref = WeakReference(target)
        GlobalScope.launch(Dispatchers.Main) {
            PromiseFailUiCoroutine(source) { e -> ref.get()?.let { callback(it, e) } }
        }
    }

    /** mapFail: the value of [source]; a failure is replaced by the value [callback] returns. */
    @JvmStatic
    fun <V> l(source: Deferred<V>, callback: (Exception) -> V): Deferred<V> =
        asyncOn(Dispatchers.Default) { mapFail(source, callback) }

    /** delay: completes with Unit after [timeMillis] milliseconds, timed by the main thread's clock. */
    @JvmStatic
    fun m(timeMillis: Long): Deferred<Unit> = asyncOn(Dispatchers.Main, ofDelay(timeMillis))

    /** onCancel: calls [handler] with the cancellation if [source] gets cancelled. */
    @JvmStatic
    fun n(source: Deferred<*>, handler: (CancellationException) -> Any?) {
        source.invokeOnCompletion { cause ->
            if (cause is CancellationException) {
                handler(cause)
            }
        }
    }

    /**
     * subscribe: [onSuccess] with the value or [onFailure] with the exception (also one thrown by
     * [onSuccess]), then [onFinally] in either case.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <V, W : V> u(
        source: Deferred<V>,
        onSuccess: (W) -> Any?,
        onFailure: (Exception) -> Any?,
        onFinally: (() -> Any?)?
    ) {
        GlobalScope.launch(Dispatchers.Default) {
            subscribe(
                { onSuccess(it as W) },
                source,
                { onFailure(it) },
                onFinally?.let { callback -> { callback() } }
            )
        }
    }

    /** subscribeUi: like [u] on the main thread, with [target] handed to each callback. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T, V, W : V> v(
        source: Deferred<V>,
        target: T?,
        onSuccess: (T, W) -> Any?,
        onFailure: (T, Exception) -> Any?,
        onFinally: ((T) -> Any?)?
    ) {
        val ref = WeakReference(target)
        GlobalScope.launch(Dispatchers.Main) {
            subscribe(
                { value -> ref.get()?.let { onSuccess(it, value as W) } },
                source,
                { e -> ref.get()?.let { onFailure(it, e) } },
                onFinally?.let { callback -> { ref.get()?.let { callback(it) } } }
            )
        }
    }

    /**
     * subscribeUi with defaults: [v], where [defaults] has bit 8 set when [onFinally] is left out.
     */
    @JvmStatic
    fun <T, V, W : V> w(
        source: Deferred<V>,
        target: T?,
        onSuccess: (T, W) -> Any?,
        onFailure: (T, Exception) -> Any?,
        onFinally: ((T) -> Any?)? = null,
        defaults: Int = 0
    ) {
        v(source, target, onSuccess, onFailure, if (defaults and 8 != 0) null else onFinally)
    }

    /** success: calls [callback] with the value if [source] succeeds. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <V, W : V> x(source: Deferred<V>, callback: (W) -> Any?) {
        GlobalScope.launch(Dispatchers.Default) { promiseSuccessCoroutine({ callback(it as W) }, source) }
    }

    /** successUi: like [x], on the main thread. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <V, W : V> y(source: Deferred<V>, callback: (W) -> Any?) {
        GlobalScope.launch(Dispatchers.Main) { promiseSuccessUiCoroutine({ callback(it as W) }, source) }
    }

    /** successUi with a target: like [y], with [target] handed to [callback]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T, V, W : V> z(source: Deferred<V>, target: T?, callback: (T, W) -> Any?) {
        val ref = WeakReference(target)
        GlobalScope.launch(Dispatchers.Main) {
            promiseSuccessUiCoroutine({ value -> ref.get()?.let { callback(it, value as W) } }, source)
        }
    }

    /**
     * Enter of a navigation or head fragment: a transition fragment keeps [sharedIds] opaque and
     * gives a deferred that completes when its transition ends; any other animated fragment only
     * gets its animation scheduled. Null when there is nothing to wait for.
     */
    @JvmStatic
    fun a(
        fragment: Fragment,
        transition: FragmentTransition,
        animateNavigation: Boolean,
        coordinator: StateFlowHolder,
        sharedIds: Set<Int>
    ): Deferred<Boolean>? {
        if (fragment is AnimatedTransitionFragment) {
            return fragment.startTransition(transition, animateNavigation, sharedIds, coordinator)
        }
        (fragment as? AnimatedFragment)?.scheduleAnimation(transition, animateNavigation, coordinator)
        return null
    }

    /** Exit of a navigation or head fragment; only transition fragments animate out. */
    @JvmStatic
    fun b(
        fragment: Fragment,
        animateNavigation: Boolean,
        coordinator: StateFlowHolder,
        sharedIds: Set<Int>
    ): Deferred<Boolean>? =
        (fragment as? AnimatedTransitionFragment)
            ?.startTransitionWithResult(ExitTransition.EXIT, animateNavigation, sharedIds, coordinator)

    /** Enter of a body fragment: its animation is scheduled; there is no result to wait for. */
    @JvmStatic
    fun d(
        fragment: Fragment,
        transition: FragmentTransition,
        animateNavigation: Boolean,
        coordinator: StateFlowHolder
    ): Deferred<Boolean>? {
        (fragment as? AnimatedFragment)?.scheduleAnimation(transition, animateNavigation, coordinator)
        return null
    }

    /** Exit of a body fragment: completes when its exit animation ends. */
    @JvmStatic
    fun e(
        fragment: Fragment,
        transition: ExitTransition,
        animateNavigation: Boolean,
        coordinator: StateFlowHolder
    ): Deferred<Boolean>? =
        (fragment as? AnimatedFragment)?.startAnimation(transition, animateNavigation, coordinator)

    /** Ids of the buttons that a navigation fragment class shares with the others. */
    @JvmStatic
    fun j(fragmentClass: Class<*>): Set<Int> = when (fragmentClass) {
        NavigationBackFragment::class.java, NavigationBackFragment2::class.java -> setOf(R.id.navigation_back_button)
        NavigationCloseFragment::class.java, NavigationCloseFragment2::class.java,
        NavigationLightFragment::class.java -> setOf(R.id.navigation_close_button)
        NavigationBackFragment3::class.java, BaseNavigationFragment::class.java ->
            setOf(R.id.navigation_back_button, R.id.navigation_close_button)
        else -> emptySet()
    }
}
