/*
 * Shows a feed's chat in an untitled panel window placed at a fixed offset and size, with a
 * message list, a text field and a send button. onCreate inflates the views in the configured
 * locale and layout direction. It then wires the adapter, ScrollToBottomObserver2 and
 * ScrollStateListener around one shared at-bottom flag, and starts loadMessages. Results go
 * through LoadMessagesHandler, which fills messages and diffs the adapter; messages and loadJob
 * together decide whether a progress bar shows while waiting.
 */
package app.chat

import android.app.Activity
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import androidx.core.widget.t0_2
import androidx.recyclerview.widget.RecyclerView
import app.dialogs2.WindowClientDialog
import app.ui.Comparable
import app.ui.Left
import app.ui.Right
import app.ui.applyRoundedBackground
import app.parsing.ErrorMapper
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.ui.profile.LinearLayoutManagerWrapper
import com.sellerex.id.view.WidthAdjustingMultilineButton
import dialog.isRtl
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

class ChatMessagesDialog(activity: Activity,
                         private val feedId: String,
                         private val offsetX: Int,
                         private val offsetY: Int,
                         private val windowWidth: Int,
                         private val windowHeight: Int): WindowClientDialog(activity, android.R.style.Theme_Panel) {
    
    private val activityRef = WeakReference(activity)
    internal val messageLoader = LoadMessagesHandler(this)
    
    var loadJob: Job? = null
    var messages: List<Comparable>? = null
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Without a live activity, onCreate stops right after super and the dialog gets no
        // content.
        val activity = activityRef.get() ?: return
        
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            }
            setGravity(Gravity.TOP or Gravity.LEFT)
        }
        
        // This copies the activity's configuration with the locale from the shared config, so
        // inflated layouts resolve resources in that locale rather than the activity's.
        val dialogContext = Configuration(activity.resources.configuration).run {
            setLocale(SupercellId.sharedServices.config.locale)
            activity.createConfigurationContext(this)
        }
        
        val inflater = LayoutInflater.from(dialogContext)
        val contentView = inflater.inflate(R.layout.fragment_chat_messages_chat_page, null, false).also {
            it.layoutDirection = if (SupercellId.isRtl()) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        }
        
        setContentView(contentView)

        findViewById<EditText>(R.id.editMessageView).run {
            (parent as? View)?.applyRoundedBackground()
        }
    
        window?.let { window ->
            window.attributes = window.attributes?.apply {
                // TOP|LEFT gravity makes x and y offsets from the top-left corner, so the window
                // lands at offsetX, offsetY with a size of windowWidth by windowHeight.
                gravity = Gravity.TOP or Gravity.LEFT
                x = offsetX
                y = offsetY
                width = windowWidth
                height = windowHeight
            }
        }
    
        // Tracks whether the list is scrolled to the bottom, so inserted messages keep it there
        val atBottomFlag = Ref.BooleanRef()
        // Starting true makes the first inserted batch scroll to the last row.
        atBottomFlag.element = true

        findViewById<RecyclerView>(R.id.messagesList).run {
            setHasFixedSize(true)
    
            layoutManager = LinearLayoutManagerWrapper().run {
                stackFromEnd = true
                this
            }
    
            val messagesAdapter = ChatMessagesAdapter2(this@ChatMessagesDialog)
            messagesAdapter.registerAdapterDataObserver(ScrollToBottomObserver2(atBottomFlag, this@ChatMessagesDialog, messagesAdapter))
            adapter = messagesAdapter
    
            addOnScrollListener(ScrollStateListener(atBottomFlag))
        }
    
        findViewById<WidthAdjustingMultilineButton>(R.id.sendMessageButton).setOnClickListener {
            val message = findViewById<EditText>(R.id.editMessageView).text.toString().trim()
            // Input that is blank after trimming is ignored, and the field keeps its text.
            if (message.isNotEmpty()) {
                SupercellId.sharedServices.profileApi.sendChatMessage(message, feedId)
                findViewById<EditText>(R.id.editMessageView).text.clear()
            }
        }
        
        loadMessages()
    }
    
    override fun dismiss() {
        // Cancelling loadJob keeps the block started by loadMessages from calling messageLoader
        // once the dialog is gone.
        loadJob?.cancel()
        super.dismiss()
    }
    
    override fun show() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.let { window ->
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        }
        super.show()
        // Shown without focus first, then made focusable again
        window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }
    
    fun loadMessages() {
        val request = SupercellId.sharedServices.profileApi.getFeedMessages(feedId)
        // One callback passes its value to messageLoader as Left; the other first maps its value
        // with ErrorMapper and passes it as Right.
        t0_2.y(request) {
            messageLoader(Left(it))
        }
        t0_2.h(request) {
            messageLoader(Right(ErrorMapper.toNormalizedError(it)))
        }
        
        // The job's block sends null, meaning still loading, only if no result has set messages
        // yet. LoadMessagesHandler then hides the list and shows the progress bar.
        loadJob = t0_2.F(t0_2.m(500L)) {
            if (messages == null) {
                messageLoader(null)
            }
        }
    }
}
