/*
 * Region picker dialog with a searchable, fast-scrolling list and a sticky section header.
 * onCreateDialog picks its form: when x_2.p(resources) returns true, a CancelableDialog whose
 * container slides in from the right over a fading dimmer, otherwise a Material bottom sheet sized
 * from the "height" and "width" arguments. onAttach takes the TextCallback listener from the
 * parent fragment or the host context, and onDetach clears it. Views are reached through
 * findCachedView, which memoises lookups until onDestroyView, and each edit in the search field
 * filters the RegionListAdapter.
 */
package app.dialogs2

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.x_2
import app.actions.VectorIconDrawable
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.contracts.TextDirections
import app.drawable.VectorPathKt
import app.motion.Easings
import app.ui.whenLaidOut
import com.google.android.material.R as MaterialR
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.view.FastScroll
import com.sellerex.id.view.TouchInterceptingFrameLayout
import io.sentry.d_2
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import sound.SoundEffect

class RegionListDialog : AppCompatDialogFragment() {
    companion object {
        /**
         * Passed as the flags argument of hideSoftInputFromWindow.
         */
        const val NO_FLAGS = 0
    }

    /**
     * Set in onAttach and cleared in onDetach, so it is null whenever the fragment is detached.
     */
    var listener: TextCallback? = null

    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * Stores only views it finds; a miss returns null without caching, so a lookup made before the
     * view exists is retried later.
     */
    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = this.view?.findViewById(id) ?: return null
            viewCache[id] = view
        }
        return view
    }

    /**
     * The dimmer fade and the container slide run side by side; dismiss waits only for the
     * dimmer's 150 ms end action. Without a dimmer the dialog is dismissed at once, yet the
     * container slide is still scheduled.
     */
    fun dismissWithAnimation() {
        val dimmer = findCachedView(R.id.dimmer)
        if (dimmer != null) {
            dimmer.animate()
                .setDuration(150L)
                .setInterpolator(Easings.easeOut)
                .alpha(0.0f)
                .withEndAction { dismiss() }
                .start()
        } else {
            // With no dimmer there is no fade to wait for, so the dialog is dismissed at once.
            dismiss()
        }

        val container = findCachedView(R.id.container) as LinearLayout?

        if (container != null) {
            // Waits for layout so width is measured. For example, a 600 px container moves to -606
            // px, one percent past its own width to the left.
            container.whenLaidOut {
                container.apply {
                    animate()
                        .setDuration(150L)
                        .setInterpolator(Easings.easeIn)
                        .translationX(-width * 1.01f)
                        .start()
                }
            }
        }
    }

    /**
     * Uses the root view's window token; nothing happens when there is no view or no context.
     */
    fun hideKeyboard() {
        view?.apply {
            val inputManager = (context ?: return).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(windowToken, NO_FLAGS)
        }
    }

    /**
     * setStyle runs inside onCreateDialog, before theme is read, so each dialog is built with the
     * theme picked in its branch.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = if (x_2.p(resources)) {
        setStyle(STYLE_NORMAL, R.style.SupercellIdTheme)
        CancelableDialog(this, requireContext(), theme)
    } else {
        setStyle(STYLE_NORMAL, R.style.SupercellIdBottomSheetDialogTheme)
        val dialog = BottomSheetDialog(requireContext(), theme)
        // BottomSheetShowListener gets the dialog itself so it can act on that instance when the
        // sheet is shown.
        dialog.setOnShowListener(BottomSheetShowListener(dialog))
        dialog
    }

    @SuppressLint("RtlHardcoded")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val dialog = this.dialog

        if (dialog is BottomSheetDialog) {
            // Bundle.getInt returns 0 for a missing key, so a missing "height" argument sets a
            // height of 0.
            arguments?.also { storage ->
                view?.layoutParams?.height = storage.getInt("height")
            }

            // Turns off fitsSystemWindows on the bottom sheet's container and coordinator views.
            dialog.findViewById<FrameLayout?>(MaterialR.id.container)?.fitsSystemWindows = false
            dialog.findViewById<CoordinatorLayout?>(MaterialR.id.coordinator)?.fitsSystemWindows = false

            // Only when x_2.s(resources) returns true does the sheet take its width from the
            // arguments and get pinned to the top right.
            if (x_2.s(resources)) {
                dialog.findViewById<FrameLayout?>(MaterialR.id.design_bottom_sheet)?.apply {
                    arguments?.also { storage -> layoutParams?.width = storage.getInt("width") }

                    (layoutParams as? CoordinatorLayout.LayoutParams)?.apply {
                        // RIGHT rather than END keeps the sheet on the right in both layout
                        // directions, which is why RtlHardcoded is suppressed.
                        gravity = Gravity.RIGHT or Gravity.TOP
                    }
                }
            }
        } else {
            arguments?.also { storage ->
                val maxWidth = resources.getDimensionPixelSize(R.dimen.region_code_dialog_max_width)
                // The container width is capped at the dimension: with a max of 640 px, a width
                // argument of 900 gives 640 and 500 gives 500; a missing "width" gives 0.
                val containerWidth = storage.getInt("width")

                (findCachedView(R.id.container) as LinearLayout?)?.layoutParams?.width = minOf(containerWidth, maxWidth)
            }

            val dimmer = findCachedView(R.id.dimmer)

            if (dimmer != null) {
                // After layout the dimmer is reset to transparent and faded in over 300 ms.
                dimmer.whenLaidOut {
                    dimmer.apply {
                        alpha = 0.0f
                        animate()
                            .setDuration(300L)
                            .setInterpolator(Easings.easeOut)
                            .alpha(1.0f)
                            .start()
                    }
                }
            }

            (findCachedView(R.id.container) as LinearLayout?)?.whenLaidOut {
                it.apply {
                    // Starts one percent past its own width to the right, so a 600 px container
                    // begins at 606 px, then slides to 0 over 150 ms.
                    translationX = width * 1.01f
                    animate()
                        .setDuration(150L)
                        .setInterpolator(Easings.easeOut)
                        .translationX(0.0f)
                        .start()
                }
            }
        }

        dialog?.window?.apply {
            // The same window setup as the animated dialogs: the translucent status flag is
            // cleared on API 21 and later, and the extra flags are added only when x_2.n returns
            // true for the activity.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            val hostActivity = activity
            if (hostActivity != null && x_2.n(hostActivity)) addFlags(0x420)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Takes the listener from the parent fragment when set, otherwise from the host context.
        // Either cast throws ClassCastException if TextCallback is not implemented.
        listener = parentFragment?.let { it as TextCallback } ?: context as TextCallback
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(
        R.layout.fragment_region_list_dialog, parent, false)

    override fun onDestroyView() {
        super.onDestroyView()

        // Cleared so views cached from a destroyed view hierarchy are not returned after the view
        // is recreated.
        viewCache.clear()
    }

    override fun onDetach() {
        // The listener is dropped before the base detach.
        listener = null

        super.onDetach()
    }

    override fun onCancel(dialog: DialogInterface) {
        // Plays the cancel sound when the dialog is cancelled.
        SupercellId.sharedServices.soundPlayer.playSound(SoundEffect.CANCEL_BUTTON_01)
    }

    override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        // A tap on the dimmer dismisses with animation rather than at once.
        findCachedView(R.id.dimmer)?.setOnClickListener(CancelClickListener())
        // Turns off the system click sound for the dimmer tap.
        findCachedView(R.id.dimmer)?.isSoundEffectsEnabled = false

        (findCachedView(R.id.touchInterceptor) as TouchInterceptingFrameLayout).touchInterceptor = app.dialogs2.TouchInterceptListener(this)

        (findCachedView(R.id.list) as RecyclerView).setHasFixedSize(true)
        // currentRegion may be null; selectedRegion falls back to "us" when the argument is
        // missing.
        val currentRegion = arguments?.getString("currentRegion")
        val selectedRegion = arguments?.getString("selectedRegion") ?: "us"
        val regionAdapter = RegionListAdapter(this, currentRegion, selectedRegion)

        (findCachedView(R.id.list) as RecyclerView).setLayoutManager(LinearLayoutManager(context))
        (findCachedView(R.id.list) as RecyclerView).setAdapter(regionAdapter)

        (findCachedView(R.id.fastscroll) as FastScroll).recyclerView = findCachedView(R.id.list) as RecyclerView

        val stickyHeaderView = findCachedView(R.id.region_header_title_sticky) as TextView

        val lastHeaderPosition = Ref.IntRef()
        // Boxed in an IntRef so it starts at NO_POSITION and can be updated by the scroll listener
        // it is passed to.
        lastHeaderPosition.element = RecyclerView.NO_POSITION

        (findCachedView(R.id.list) as RecyclerView).addOnScrollListener(StickyHeaderScrollListener(stickyHeaderView, regionAdapter, lastHeaderPosition))

        // Builds a magnifying glass in a 16 unit box: a circle from 1.25 to 11.75 with its centre
        // at 6.5, plus a handle from (9.5, 9.5) to (15, 15), stroked 2.5 density units wide. The
        // result is null when there is no context.
        val searchFieldIcon: Drawable? = context?.let {
            val iconSize = 16 * TextDirections.density
            val path = Path()
            path.addOval(RectF(1.25f, 1.25f, 11.75f, 11.75f), Path.Direction.CCW)
            VectorPathKt.moveTo(path, 9.5f, 9.5f)
            VectorPathKt.addLineTo(path, 15, 15)
            VectorPathKt.scalePath(path)
            val paint = PaintFactory.createAntiAliasedPaint(true)
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = TextDirections.density * 2.5f

            VectorIconDrawable(
                "MagnifyingGlass",
                iconSize,
                iconSize,
                d_2.a(it, R.color.gray60, paint, path, paint))
        }

        if (searchFieldIcon != null) {
            val iconSize = 16f
            // Both sides come out as 16 × density rounded, for example 21 px at a density of 1.33
            // (21.28).
            val width = (TextDirections.density * iconSize).roundToInt()
            val height = (iconSize * TextDirections.density).roundToInt()
            searchFieldIcon.setBounds(Rect(0, 0, width, height))
        }

        (findCachedView(R.id.searchField) as EditText).whenLaidOut(SearchFieldOrFadeAction(0, this, searchFieldIcon))

        (findCachedView(R.id.searchField) as EditText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(subSequence: CharSequence, start: Int, before: Int, after: Int) {
            }

            override fun onTextChanged(subSequence: CharSequence, start: Int, before: Int, after: Int) {
            }

            // The adapter is read from the list on each edit, and every change filters on the full
            // current text.
            override fun afterTextChanged(editable: Editable) {
                ((findCachedView(R.id.list) as RecyclerView).adapter as RegionListAdapter).filter(editable.toString())
            }
        })

        (findCachedView(R.id.searchField) as EditText).setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                // Losing focus hides the soft keyboard.
                hideKeyboard()
            }
        }
    }

    /**
     * Click listener used for the dimmer.
     */
    private inner class CancelClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
            dismissWithAnimation()
        }
    }
}
