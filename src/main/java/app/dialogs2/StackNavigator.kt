/*
 * Keeps an ordered list of back-stack entries and mirrors its top entry into three fragment slots,
 * the navigation, head and body containers, each found by its own tag. Every mutation first swaps
 * the entries list, then calls transitionTo with the old and new lists; in one transaction that
 * removes fragments of dropped entries, detaches those of entries still below the top, and
 * attaches or creates the top entry's three fragments. When animated, the controller passed in
 * becomes pendingTransition, and any later transition cancels it first. Push, pop, replaceTop and
 * setStack change nothing once the fragment manager has saved state.
 */
package app.dialogs2

import androidx.fragment.app.FragmentManager
import com.sellerex.id.R
import app.dialogs2.BackStack.Entry
import com.sellerex.id.ui.MainActivity
import app.dialogs2.MaintenanceModeFragment.BackStackEntry
import app.util.putArgument
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class StackNavigator(
    val mainActivity: MainActivity,
    val fragmentManager: FragmentManager,
    val listener: () -> Unit,
    vararg entries: Entry
) {
    /**
     * Bottom first, top last. Each mutation assigns a new list instead of editing this one, so the
     * old reference can still be passed as the current list.
     */
    var entries: List<Entry> = arrayListOf(*entries)
    /**
     * Assigned only on the animated path of transitionTo, and cancelled and cleared at the start
     * of every transitionTo.
     */
    var pendingTransition: CoroutineController? = null

    companion object {

        fun pushEntry(stackNavigator: StackNavigator, entry: BackStackEntry) {
            stackNavigator.push(entry)
        }

        /**
         * Supplies a fresh CoroutineScopeHolder as the controller; registerAsPending maps to
         * transitionTo's animateTransition.
         */
        fun transitionWithDefault(
            stackNavigator: StackNavigator,
            currentEntries: List<Entry>,
            nextEntries: List<Entry>,
            animated: Boolean,
            registerAsPending: Boolean
        ) {
            stackNavigator.transitionTo(
                currentEntries,
                nextEntries,
                animated,
                registerAsPending,
                CoroutineScopeHolder()
            )
        }

        /**
         * For an entry still in nextEntries its fragments are detached, keeping the instances; for
         * any other entry they are removed. Navigation and head are touched only when their flag
         * is set, the body always, and the change is committed immediately even if state is
         * already saved.
         */
        fun setEntryVisibility(
            stackNavigator: StackNavigator,
            nextEntries: List<Entry>,
            entry: Entry,
            animateNavigation: Boolean,
            animateHead: Boolean
        ) {
            val fragmentManager = stackNavigator.fragmentManager
            val transaction = fragmentManager.beginTransaction()
            transaction.disallowAddToBackStack()
            val isVisibleInNext = nextEntries.contains(entry)
            if (isVisibleInNext) {
                if (animateNavigation) {
                    val navigationFragment =
                        fragmentManager.findFragmentByTag(stackNavigator.fragmentTag(entry))
                    if (navigationFragment != null && !navigationFragment.isDetached) {
                        transaction.detach(navigationFragment)
                    }
                }
                if (animateHead) {
                    val currentHead = fragmentManager.findFragmentByTag(entry.getKey(stackNavigator.mainActivity))
                    if (currentHead != null && !currentHead.isDetached) {
                        transaction.detach(currentHead)
                    }
                }
                val body = fragmentManager.findFragmentByTag(entry.getClassName())
                if (body != null && !body.isDetached) {
                    transaction.detach(body)
                }
            } else {
                if (animateNavigation) {
                    val navigationFragment =
                        fragmentManager.findFragmentByTag(stackNavigator.fragmentTag(entry))
                    if (navigationFragment != null) {
                        transaction.remove(navigationFragment)
                    }
                }
                if (animateHead) {
                    val currentHead = fragmentManager.findFragmentByTag(entry.getKey(stackNavigator.mainActivity))
                    if (currentHead != null) {
                        transaction.remove(currentHead)
                    }
                }
                val body = fragmentManager.findFragmentByTag(entry.getClassName())
                if (body != null) {
                    transaction.remove(body)
                }
            }
            transaction.commitNowAllowingStateLoss()
        }
    }

    /**
     * False when no transition is pending.
     */
    fun isTransitionRunning(): Boolean =
        pendingTransition?.isActive() ?: false

    /**
     * Returns true whenever there is more than one entry, even when state is saved and nothing
     * changes. Example: [A, B, C] becomes [A, B] with animateNavigation false, so C animates out
     * unless a transition is still pending; then the pop is cancellable and C is removed without
     * animation.
     */
    fun pop(): Boolean {
        if (this.entries.size > 1) {
            if (fragmentManager.isStateSaved) {
                return true
            }
            val currentEntries = this.entries
            this.entries =
                currentEntries.subList(0, currentEntries.size - 1).toMutableList()
            transitionWithDefault(this, currentEntries, this.entries, false, true)
            return true
        }
        return false
    }

    fun animateEnter() {
        // Only the AnimatedFragment instances share one controller; missing tags are skipped.
        val top = topEntry()
        if (top != null) {
            val fragments =
                arrayOf(
                    this.fragmentManager.findFragmentByTag(this.fragmentTag(top)),
                    this.fragmentManager.findFragmentByTag(top.getKey(this.mainActivity)),
                    this.fragmentManager.findFragmentByTag(top.getClassName())
                ).filterNotNull().filterIsInstance<AnimatedFragment>()
            val controller = TaskScopeHolder(ArrayList(fragments))
            for (fragment in fragments) {
                fragment.scheduleAnimation(FragmentTransition.ENTER, true, controller)
            }
        }
    }

    /**
     * Unlike animateEnter, every found fragment is used, not only AnimatedFragment ones, and each
     * is passed to t0_2.e with EXIT and one shared StateFlowHolder2.
     */
    fun animateExit() {
        val top = topEntry()
        if (top != null) {
            val fragments =
                arrayOf(
                    this.fragmentManager.findFragmentByTag(this.fragmentTag(top)),
                    this.fragmentManager.findFragmentByTag(top.getKey(this.mainActivity)),
                    this.fragmentManager.findFragmentByTag(top.getClassName())
                ).filterNotNull()
            val controller = StateFlowHolder2()
            for (fragment in fragments) {
                androidx.core.widget.t0_2.e(fragment, ExitTransition.EXIT, false, controller)
            }
        }
    }

    /**
     * Entries whose activity-specific fragment class is the same get the same tag and therefore
     * share one navigation fragment; transitionTo relies on this to decide whether the navigation
     * slot animates.
     */
    fun fragmentTag(entry: Entry): String =
        entry.getFragmentClassForActivity(this.mainActivity).name

    /**
     * As a set, tags that coincide between slots collapse into one.
     */
    fun tagsFor(entry: Entry): Set<String> =
        setOf(
            fragmentTag(entry),
            entry.getKey(this.mainActivity),
            entry.getClassName()
        )

    /**
     * Moves the slots from the top of current to the top of next. animateNavigation selects
     * forward navigation; animateTransition decides whether decoy drives enter and exit animations
     * and becomes pendingTransition, or just gets completeSecond. next must not be empty, because
     * last() throws.
     */
    fun transitionTo(
        current: List<Entry>,
        next: List<Entry>,
        animateNavigation: Boolean,
        animateTransition: Boolean,
        decoy: CoroutineController
    ) {
        // current may be empty, as in removeStaleFragments, which gives a null currentEntry; then
        // animateNavigation must be true, because otherwise takeLast(2).first() below throws on
        // the empty list.
        val currentEntry = current.lastOrNull()
        val nextEntry = next.last()
        if (nextEntry == currentEntry) {
            // top entry does not change, nothing to transition
            return
        }

        // going back to the entry below the top while the last transition is still running
        val isCancellableTransition = !animateNavigation &&
                current.takeLast(2).first() == nextEntry &&
                pendingTransition?.getScope()?.isActive ?: false

        // isCancellableTransition has already read the old controller's scope above, so cancelling
        // has to come after that check.
        pendingTransition?.cancel()
        pendingTransition = null

        // Example: popping B from [A, B] while B's push is still animating makes the transition
        // cancellable, so B is not animated out but removed like any other dropped entry.
        val entryToBeRemoved = if (animateTransition && !isCancellableTransition) {
            currentEntry
        } else {
            null
        }

        // Determine transition animation
        val animateZINavigation = if (animateNavigation) {
            // Forward: the body slides when the entry being shown is inline.
            nextEntry.isInline
        } else {
            // Backward: it slides only when the inline entry leaving was not the only one on the
            // stack.
            entryToBeRemoved != null && entryToBeRemoved.isInline && current.size > 1
        }

        // animate the navigation unless the removed entry uses the same navigation fragment
        val animateNavigationItems = fragmentTag(nextEntry) !=
                entryToBeRemoved?.let { fragmentTag(it) }
        // Intersection of what t0_2.j gives for the incoming and outgoing navigation classes;
        // empty when no entry animates out.
        val sharedNavigationElements =
            androidx.core.widget.t0_2.j(nextEntry.getFragmentClassForActivity(this.mainActivity)) intersect
                    (entryToBeRemoved?.let {
                        androidx.core.widget.t0_2.j(it.getFragmentClassForActivity(this.mainActivity))
                    } ?: emptySet())

        // animate the head unless the removed entry uses the same head fragment
        val animateHeadTransition = nextEntry.getKey(this.mainActivity) !=
                entryToBeRemoved?.getKey(this.mainActivity)
        // Same for the head slot, using getFragmentClassFor rather than the activity variant.
        val sharedHeadElements =
            androidx.core.widget.t0_2.j(nextEntry.getFragmentClassFor(this.mainActivity)) intersect
                    (entryToBeRemoved?.let {
                        androidx.core.widget.t0_2.j(it.getFragmentClassFor(this.mainActivity))
                    } ?: emptySet())

        val transaction = fragmentManager.beginTransaction()
        transaction.disallowAddToBackStack()
        // Example: going from [A, B, C] to [A, D] with C animating out removes B's tags except any
        // shared with D or C; C's fragments stay for their exit animation.
        val removedTags = (current - next).flatMap { tagsFor(it) }
        for (tag in removedTags - tagsFor(nextEntry) - (entryToBeRemoved?.let { tagsFor(it) } ?: emptySet())) {
            fragmentManager.findFragmentByTag(tag)
                ?.let {
                    transaction.remove(
                        it
                    )
                }
        }

        // Entries that stay below the new top keep their fragment instances but are detached.
        val nextTags = next.flatMap { tagsFor(it) }
        for (tag in nextTags - tagsFor(nextEntry) - (entryToBeRemoved?.let { tagsFor(it) } ?: emptySet())) {
            val fragment = fragmentManager.findFragmentByTag(tag)
            if (fragment != null && !fragment.isDetached) {
                transaction.detach(fragment)
            }
        }

        // Every slot reuses the fragment found under its tag and reattaches it if detached;
        // otherwise it creates one with the entry as its "backStackEntry" argument and adds it
        // under that tag. Head and body follow the same pattern.
        val navigation = fragmentManager.findFragmentByTag(fragmentTag(nextEntry))
            ?.let {
                if (it.isDetached) {
                    transaction.attach(it)
                }
                it
            }
            ?: run {
                val navigationFragment = nextEntry.getActivityFragment(this.mainActivity)
                putArgument(navigationFragment, "backStackEntry", nextEntry)
                transaction.add(
                    R.id.navigation,
                    navigationFragment,
                    this.fragmentTag(nextEntry)
                )
                navigationFragment
            }

        val head = fragmentManager.findFragmentByTag(nextEntry.getKey(this.mainActivity))
            ?.let {
                if (it.isDetached) {
                    transaction.attach(it)
                }
                it
            }
            ?: run {
                val entry1 = nextEntry.getFragmentForActivity(this.mainActivity)
                putArgument(entry1, "backStackEntry", nextEntry)
                transaction.add(
                    R.id.head,
                    entry1,
                    nextEntry.getKey(this.mainActivity)
                )
                entry1
            }

        val body = fragmentManager.findFragmentByTag(nextEntry.getClassName())
            ?.let {
                if (it.isDetached) {
                    transaction.attach(it)
                }
                it
            }
            ?: run {
                val entry1 = nextEntry.getFragment(this.mainActivity)
                putArgument(entry1, "backStackEntry", nextEntry)
                transaction.add(
                    R.id.body,
                    entry1,
                    nextEntry.getClassName()
                )
                entry1
            }

        // An unanimated or cancellable transition gets completeSecond and never becomes pending.
        if (!animateTransition || isCancellableTransition) {
            decoy.completeSecond()
        } else {
            // Only AnimatedFragment slots are submitted, and the controller is stored as pending
            // before any animation starts, so the next transition can cancel it.
            val nextFragments = listOf(navigation, head, body)
                .filterIsInstance<AnimatedFragment>()
            decoy.submit(
                ArrayList(nextFragments)
            )
            this.pendingTransition = decoy
            // A slot that reuses the outgoing entry's fragment class gets PAGE_CHANGED instead of
            // FADE_IN, and the body slides only when animateZINavigation holds. Null results are
            // dropped before the deferreds are awaited together.
            val enterAnimations = arrayOf(
                androidx.core.widget.t0_2.a(
                    navigation,
                    if (animateNavigationItems) FragmentTransition.FADE_IN else FragmentTransition.PAGE_CHANGED,
                    animateNavigation,
                    decoy,
                    sharedNavigationElements
                ),
                androidx.core.widget.t0_2.a(
                    head,
                    if (animateHeadTransition) FragmentTransition.FADE_IN else FragmentTransition.PAGE_CHANGED,
                    animateNavigation,
                    decoy,
                    sharedHeadElements
                ),
                androidx.core.widget.t0_2.d(
                    body,
                    if (animateZINavigation) FragmentTransition.SLIDE_IN else FragmentTransition.FADE_IN,
                    animateNavigation,
                    decoy
                )
            ).filterNotNull()
            androidx.core.widget.t0_2.c(
                GlobalScope.async { enterAnimations.awaitAll() },
                AnimateInDoneRef(decoy)
            )
        }

        // commitNow throws when state is already saved; push, pop, replaceTop and setStack check
        // for that before reaching here.
        transaction.commitNow()

        // animate the removed entry out, if any
        if (entryToBeRemoved != null) {
            // The outgoing navigation and head animate out only when the new top uses different
            // fragments for them; the outgoing body always does, sliding or fading to match the
            // enter side.
            val exitAnimations = arrayOf(
                (if (animateNavigationItems)
                    fragmentManager.findFragmentByTag(this.fragmentTag(entryToBeRemoved))
                else null)
                    ?.let {
                        androidx.core.widget.t0_2.b(
                            it,
                            animateNavigation,
                            decoy,
                            sharedNavigationElements
                        )
                    },
                (if (animateHeadTransition)
                    fragmentManager.findFragmentByTag(entryToBeRemoved.getKey(this.mainActivity))
                else null)
                    ?.let {
                        androidx.core.widget.t0_2.b(
                            it,
                            animateNavigation,
                            decoy,
                            sharedHeadElements
                        )
                    },
                fragmentManager.findFragmentByTag(entryToBeRemoved.getClassName())
                    ?.let {
                        androidx.core.widget.t0_2.e(
                            it,
                            if (animateZINavigation) ExitTransition.SLIDE_OUT else ExitTransition.FADE_OUT,
                            animateNavigation,
                            decoy
                        )
                    }
            ).filterNotNull()

            androidx.core.widget.t0_2.c(
                GlobalScope.async { exitAnimations.awaitAll() },
                AnimateOutDoneRef(decoy)
            )

            // SubscribeUiLambda and RetryOnErrorAction both get the new stack, the removed entry
            // and the two slot flags, together with the controller's scope.
            androidx.core.widget.t0_2.w(
                decoy.getScope(),
                this,
                SubscribeUiLambda(
                    next, entryToBeRemoved, animateNavigationItems, animateHeadTransition
                ), RetryOnErrorAction(
                    next,
                    entryToBeRemoved,
                    animateNavigationItems,
                    animateHeadTransition
                ), null, 8
            )
        } else {
            // An unanimated transition therefore calls both completeSecond and completeFirst on
            // the controller.
            decoy.completeFirst()
        }

        // Registered only on animated calls, even cancellable ones, with the SUCCESS handler.
        if (animateTransition) {
            androidx.core.widget.t0_2.z(decoy.getScope(), this, ErrorUiHandler.SUCCESS)
        }
    }

    /**
     * Removes fragments in the three slot containers whose tags belong to no current entry, then
     * rebuilds the slots with an empty current list. That makes the top entry the incoming one,
     * with nothing animated out and no pending controller. entries must not be empty.
     */
    fun removeStaleFragments() {
        // remove unused fragments
        val headFragmentIds =
            setOf(R.id.navigation, R.id.head, R.id.body)
        val entryTags = entries.flatMap { tagsFor(it) }
            .toSet()

        val unusedBackStackEntries =
            fragmentManager.fragments.filter { fragment ->
                val tag = fragment.tag
                // Fragments outside the three containers are never removed here.
                headFragmentIds.contains(fragment.id) && !entryTags.contains(
                    tag
                )
            }

        if (unusedBackStackEntries.isNotEmpty()) {
            val transaction = fragmentManager.beginTransaction()
            transaction.disallowAddToBackStack()
            unusedBackStackEntries.forEach {
                transaction.remove(it)
            }
            transaction.commitNow()
        }

        transitionWithDefault(
            this,
            emptyList(),
            this.entries,
            true,
            false
        )
    }

    fun topEntry(): Entry? = this.entries.lastOrNull()

    /**
     * Always animated, so when the controller is created or given here, it becomes
     * pendingTransition. If the entry equals the current top, the list still grows but
     * transitionTo returns early.
     */
    fun push(entry: Entry, dimmer: CoroutineController? = null) {
        if (fragmentManager.isStateSaved) {
            return
        }
        val currentEntries = this.entries
        this.entries = currentEntries + entry
        transitionTo(currentEntries, this.entries, true, true, dimmer ?: CoroutineScopeHolder())
    }

    /**
     * Does nothing on an empty stack. Both flags are true, so the replaced top animates out as
     * forward navigation.
     */
    fun replaceTop(entry: Entry) {
        if (fragmentManager.isStateSaved) {
            return
        }
        if (this.entries.size > 0) {
            val currentEntries = this.entries
            val listCopy = this.entries.toList().toMutableList()
            this.entries = listCopy.subList(0, listCopy.size - 1).toMutableList() + entry
            transitionWithDefault(this, currentEntries, this.entries, true, true)
        }
    }

    /**
     * Runs without navigation animation, so the old top animates out unless the new stack ends
     * with the entry just below it while a transition is pending. At least one entry is required,
     * since transitionTo reads the last one.
     */
    fun setStack(vararg stack: Entry) {
        if (fragmentManager.isStateSaved) {
            // unable to perform stack mutation
            return
        }
        val currentEntries = this.entries
        this.entries = arrayListOf(*stack)
        transitionWithDefault(this, currentEntries, this.entries, false, true)
    }

    override fun toString(): String =
        this.entries.joinToString(", ")
}
