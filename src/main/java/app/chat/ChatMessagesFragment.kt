/*
 * Shows one chat feed. onViewCreated reads the feed id from the back stack entry, then sets up the
 * message list, its adapter and scroll tracking. It then calls loadFeed, which requests the feed
 * messages and keeps a subscription that onDestroyView cancels. Views are looked up through a
 * cache that is cleared when the view is destroyed. A shared atBottom flag is written by
 * BottomScrollListener and read by ScrollToBottomObserver.
 */
package app.chat

import app.authentication.ActionClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.widget.t0_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialogs2.AnimatedFragment
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.ui.ingamechat.ChatFragment
import com.sellerex.id.ui.profile.LinearLayoutManagerWrapper
import com.sellerex.id.view.WidthAdjustingMultilineButton
import app.ui.Comparable
import kotlin.jvm.internal.Ref
import coroutines.h0_2
import api.CallbackDispatcher

class ChatMessagesFragment : AnimatedFragment() {

    override fun getHeaderView(): View? = findViewCached(R.id.toolbar_wrapper) as FrameLayout?

    override fun getRecyclerView(): RecyclerView? = null

    /**
     * Written by ChatStateHandler. Null means no result yet, and the list is then hidden behind
     * the progress bar.
     */
    var messages: List<Comparable>? = null

    /**
     * Assigned only after the entry check in onViewCreated, so calling loadFeed before that
     * throws.
     */
    lateinit var feedId: String

    var feedSubscription: h0_2? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_chat_messages_chat_page, container, false)

    override fun onDestroyView() {
        // Cancelling first stops the subscription from running after the view is gone.
        feedSubscription?.cancel(null)
        super.onDestroyView()
        // Cached views belong to the destroyed hierarchy. Clearing the cache keeps them from being
        // returned for the next view.
        clearViewCache()
    }

    override fun onResume() {
        super.onResume()
        SupercellId.updateSharedServices()
    }

    @Suppress("MagicNumber")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val entry = t0_2.f(this) as ChatFragment.BackStackEntry?
        val entryFeedId = entry?.feedId

        // Without a feed id the screen is dismissed and feedId stays unassigned, so nothing here
        // may load.
        if (entryFeedId == null) {
            SupercellId.dismiss()
            return
        }

        feedId = entryFeedId

        // Starts true, so the first rows inserted scroll the list to its end.
        val atBottom = Ref.BooleanRef().apply { element = true }

        with(findViewCached(R.id.messagesList) as RecyclerView) {
            setHasFixedSize(true)
            this@ChatMessagesFragment.requireContext()
            val manager: LinearLayoutManager = LinearLayoutManagerWrapper()
            // Fills the list from the bottom, so short chats sit next to the input area.
            manager.stackFromEnd = true
            setLayoutManager(manager)
            val adapter = ChatMessagesAdapter(fragment = this@ChatMessagesFragment)
            adapter.registerAdapterDataObserver(
                ScrollToBottomObserver(atBottom = atBottom, fragment = this@ChatMessagesFragment, adapter)
            )
            setAdapter(adapter)
        }

        with(findViewCached(R.id.messagesList) as RecyclerView) {
            addOnScrollListener(BottomScrollListener(atBottom))
        }

        with(findViewCached(R.id.sendMessageButton) as WidthAdjustingMultilineButton) {
            setOnClickListener(
                ActionClickListener(
                    this@ChatMessagesFragment,
                    2
                )
            )
        }

        loadFeed()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        val activity = activity
        // The two flags are distinct bits, so adding them equals OR-ing them. The window resizes
        // for the keyboard, and the keyboard is shown on entry.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE +
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
        )
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Only hits are cached, so a missing id is looked up again on the next call; returns null
     * while view is null.
     */
    fun findViewCached(id: Int): View? {
        val cached = viewCache[id]

        return if (cached != null) {
            cached
        } else {
            val root = view
            if (root != null) {
                root.findViewById<View>(id)?.also {
                    viewCache[id] = it
                }
            } else {
                null
            }
        }
    }

    /**
     * Each call issues a new feed request and stores, in feedSubscription, the result of t0_2.F
     * given a LoadFeedAction. When invoked, that action calls loadFeed again.
     */
    fun loadFeed() {
        val updateFeed = SupercellId.sharedServices.profileApi.getFeedMessages(feedId)
        t0_2.F(updateFeed, CallbackDispatcher(this, 1))

        feedSubscription = t0_2.F(t0_2.m(500L), LoadFeedAction(fragment = this))
    }

    val viewCache = LinkedHashMap<Int, View>()

    /**
     * Turns a feed result into fragment.messages and passes those rows to the list's adapter.
     */
    internal val messagesUpdateHandler = ChatStateHandler(fragment = this)

    companion object {

        const val INITIAL_INDEX = 0
    }
}
