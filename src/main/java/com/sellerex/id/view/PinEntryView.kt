/*
 * Shows a row of digit boxes that mirror a hidden EditText holding the PIN. Typing, autofill and
 * pasting all change that EditText. Its text watcher and focus listener, both built in the
 * constructor, can then call updateDigitViews to redraw the boxes. The view measures and lays out
 * its boxes with an extra gap in the middle, and stretches the EditText over the whole row so
 * touches reach it. The typed text is saved and restored through SavedState.
 */
package com.sellerex.id.view

import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import com.sellerex.id.R
import androidx.core.content.ContextCompat
import app.actions.NinePatchCache
import androidx.core.content.res.ResourcesCompat
import app.contracts.TextDirections
import app.motion.Easings
import app.ui.backgroundLayerType
import androidx.core.view.ViewCompat
import kotlin.math.roundToInt

class PinEntryView : ViewGroup {

    companion object {

        const val NONE = 0
    }

    val digits: Int
    private val digitSpacing: Float
    /**
     * Extra horizontal gap placed once, between the first half of the digits and the second half.
     */
    private val digitCenterExtraSpacing: Float
    private val digitWidth: Float
    private val digitHeight: Float

    private val digitViews: List<TextView>
    /**
     * Receives the real keyboard input. It stays invisible, and the digit views only show its
     * contents.
     */
    internal val editText: EditText

    var onPinChangedListener: ((PinEntryView, CharSequence) -> Unit)? = null
    /**
     * Holds the listener passed to the overridden setOnFocusChangeListener, in place of View's own
     * slot. It is internal so other code in the module can read it.
     */
    internal var focusChangeListener: View.OnFocusChangeListener? = null

    var text: CharSequence
        get() = editText.text
        set(value) {
            // Cuts over-long input to the digit count. For example, with 6 digits "1234567"
            // becomes "123456".
            editText.setText(if (value.length > digits) value.subSequence(0, digits) else value)
        }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    @SuppressLint("ClickableViewAccessibility")
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

        // In the layout editor, sets TextDirections.density to the size of 1dp in pixels, so the
        // dp-based defaults below come out scaled.
        if (isInEditMode) {
            context.run {
                resources.run {
                    TextDirections.density = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, displayMetrics)
                }
            }
        }

        clipToPadding = false
        clipChildren = false

        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.PinEntryView, defStyleAttr, NONE)
        try {
            // Defaults, in dp, when no attribute is given: 6 digits, 7 spacing, 5 centre gap, 50
            // wide and 48 high.
            digits = array.getInteger(R.styleable.PinEntryView_digits, 6)
            digitSpacing = array.getDimension(R.styleable.PinEntryView_digitSpacing, 7 * TextDirections.density)
            digitCenterExtraSpacing = array.getDimension(R.styleable.PinEntryView_digitCenterExtraSpacing, 5 * TextDirections.density)
            digitWidth = array.getDimension(R.styleable.PinEntryView_digitWidth, 50 * TextDirections.density)
            digitHeight = array.getDimension(R.styleable.PinEntryView_digitHeight, 48 * TextDirections.density)
        } finally {
            array.recycle()
        }

        val backgroundColor = if (isInEditMode) Color.WHITE else ContextCompat.getColor(context, R.color.white)
        val focusOutlineColor = if (isInEditMode) Color.BLUE else ContextCompat.getColor(context, R.color.text_blue)
        val defaultTextColor = if (isInEditMode) Color.BLACK else ContextCompat.getColor(context, R.color.black)
        val deselectedOutlineColor = if (isInEditMode) Color.LTGRAY else ContextCompat.getColor(context, R.color.gray95)

        // The selected state is listed first because a ColorStateList takes the first matching
        // entry, and the empty set matches everything. A selected box draws its digit in the
        // background colour on a focus-coloured fill.
        val textColorStateList = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
            intArrayOf(backgroundColor, defaultTextColor))

        this.digitViews = (0 until digits).map {
            TextView(context).apply {
                typeface = ResourcesCompat.getFont(context, R.font.supercell_text_android_md)
                setTextColor(textColorStateList)
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24f)
                gravity = Gravity.CENTER

                setLayerType(backgroundLayerType, null)

                val selectedBackground = GradientDrawable().apply {
                    cornerRadius = TextDirections.density * 8
                    setColor(focusOutlineColor)
                }
                val deselectedBackground = NinePatchCache.createNinePatch(
                    resources, deselectedOutlineColor, 0f,
                    1 * TextDirections.density, 1 * TextDirections.density, TextDirections.density * 8)
                ViewCompat.setBackground(this, StateListDrawable().apply {
                    addState(intArrayOf(android.R.attr.state_selected), selectedBackground)
                    // The empty state set goes last as the fallback, for the same first-match
                    // reason as the colour list.
                    addState(intArrayOf(), deselectedBackground)
                })
            }
        }.also {
            // Adds the digit views before the EditText, so they take child indices 0 to digits-1
            // and the EditText is drawn above them.
            it.forEach(::addView)
        }

        this.editText = EditText(context).apply {
            // The transparent background and text, plus the hidden cursor, keep the EditText
            // itself unseen.
            setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
            setTextColor(ContextCompat.getColor(context, android.R.color.transparent))
            isCursorVisible = false
            filters = arrayOf(InputFilter.LengthFilter(digits))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                PinAutofill.configureAutofill(this)
            }
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI

            // Sends the EditText's touches to this view's onTouchEvent. That method consumes
            // ACTION_DOWN, so the EditText never handles the press itself.
            setOnTouchListener { _, event -> this@PinEntryView.onTouchEvent(event) }

            onFocusChangeListener = PinFocusListener(context, this@PinEntryView)
            addTextChangedListener(PinTextWatcher(context, this@PinEntryView))

            gravity = Gravity.BOTTOM
            // EditText is not a ViewGroup, so this addView resolves to the enclosing PinEntryView
            // and adds the EditText as its last child.
            addView(this)
        }
    }

    override fun shouldDelayChildPressedState(): Boolean {
        return false
    }

    override fun getOnFocusChangeListener(): View.OnFocusChangeListener? {
        return focusChangeListener
    }

    override fun setOnFocusChangeListener(l: View.OnFocusChangeListener?) {
        focusChangeListener = l
    }

    fun setPin(pin: String) {
        text = pin
    }

    /**
     * Digit widths plus the gaps between digits plus the centre gap. For example, 6 × 50 + 5 × 7 +
     * 5 = 340.
     */
    fun measureTotalWidth(digitWidth: Float): Float {
        return digits * digitWidth +
                (digits - 1) * digitSpacing +
                digitCenterExtraSpacing
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val availableWidthMode = MeasureSpec.getMode(widthMeasureSpec)

        val measuredWidth = when (availableWidthMode) {
            MeasureSpec.AT_MOST -> {
                val availableWidth = MeasureSpec.getSize(widthMeasureSpec)
                // Fits the digits into the width offered, capped between 1 and the configured
                // digit width. With 300 available: (300 − 5 − 35) / 6 ≈ 43.3, for a total of 300.
                // With 400 available: 60 is capped to 50, for a total of 340.
                val digitWidth = ((availableWidth - digitCenterExtraSpacing) - (digits - 1) * digitSpacing) / digits
                val constrainedDigitWidth = when {
                    digitWidth < 1.0f -> 1.0f
                    digitWidth > this.digitWidth -> this.digitWidth
                    else -> digitWidth
                }

                measureTotalWidth(constrainedDigitWidth).roundToInt()
            }

            MeasureSpec.EXACTLY -> {
                MeasureSpec.getSize(widthMeasureSpec)
            }

            else -> {
                measureTotalWidth(digitWidth).roundToInt()
            }
        }

        val availableHeightMode = MeasureSpec.getMode(heightMeasureSpec)

        val measuredHeight = when (availableHeightMode) {
            MeasureSpec.AT_MOST -> {
                val availableHeight = MeasureSpec.getSize(heightMeasureSpec)
                val constrainedDigitHeight = digitHeight.roundToInt()

                // Clamps the offered height to between 1 and the configured digit height.
                when {
                    availableHeight < 1 -> 1
                    availableHeight > constrainedDigitHeight -> constrainedDigitHeight
                    else -> availableHeight
                }
            }

            MeasureSpec.EXACTLY -> {
                MeasureSpec.getSize(heightMeasureSpec)
            }

            else -> {
                digitHeight.roundToInt()
            }
        }

        setMeasuredDimension(measuredWidth, measuredHeight)

        // Recomputed from the final width, so under EXACTLY a box can end up wider than the
        // configured digitWidth.
        val digitWidth = ((measuredWidth - digitCenterExtraSpacing) - (digits - 1) * digitSpacing) / digits
        val childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(digitWidth.roundToInt(), MeasureSpec.EXACTLY)
        val childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY)

        for (digitView in digitViews) {
            digitView.measure(childWidthMeasureSpec, childHeightMeasureSpec)
        }

        // Makes the EditText taller by twice the spacing, for example 48 + 14 = 62. This matches
        // the layout below, which hangs it one spacing above and below the row. clipChildren is
        // false, so that overflow is not clipped.
        editText.measure(
            MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(measuredHeight + digitSpacing.roundToInt() * 2, MeasureSpec.EXACTLY))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val width = r - l
        val height = b - t

        val digitWidth = (((width - digitCenterExtraSpacing) - (digits - 1) * digitSpacing) / digits).roundToInt()

        for ((index, digit) in digitViews.withIndex()) {
            // Digits from index digits / 2 onward are shifted by the centre gap. With 6 digits of
            // width 50, spacing 7 and a centre gap of 5, index 3 starts at 57 × 3 + 5 = 176. With
            // 5 digits, the shift starts at index 2.
            val digitLeft = ((digitWidth + digitSpacing) * index + (if (index >= digits / 2) digitCenterExtraSpacing else 0f)).roundToInt()
            digit.layout(digitLeft, 0, digitLeft + digitWidth, height)
        }

        editText.layout(0, -digitSpacing.roundToInt(), width, height + digitSpacing.roundToInt())
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // On a press, opens the keyboard if the EditText already has focus, and otherwise asks for
        // focus. Returning true claims the gesture.
        if (event != null && event.action == MotionEvent.ACTION_DOWN) {
            val editText: View = this.editText
            if (editText.hasFocus()) {
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .showSoftInput(editText, 0)
            } else {
                editText.requestFocus()
            }
            return true
        }
        return super.onTouchEvent(event)
    }

    override fun onSaveInstanceState(): Parcelable? {
        // Saves the text only when the superclass gives a state to wrap; otherwise null is
        // returned.
        return super.onSaveInstanceState()?.let {
            val state = SavedState(it)
            state.text = editText.text.toString()
            state
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // A state of another type goes straight to the superclass.
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }

        super.onRestoreInstanceState(state.superState)

        // Setting the text here goes through the text setter and trimming, then the cursor is
        // moved to the end.
        state.text?.let { text = it }
        editText.setSelection(state.text?.length ?: 0)
    }

    fun updateDigitViews(text: CharSequence?, enabled: Boolean) {
        val textLength = text?.length ?: 0

        for ((index, digit) in digitViews.withIndex()) {
            digit.text = if (text != null && textLength > index) {
                text.subSequence(index, index + 1).toString()
            } else {
                ""
            }
            // Highlights the slot the next digit goes into, or the last slot once all digits are
            // filled, and only while enabled. With 6 digits: "12" highlights index 2, "123456"
            // highlights index 5, and any text highlights nothing when disabled.
            digit.isSelected =
                enabled && (index == textLength || index == digits - 1 && textLength == digits)
        }
    }

    val isFull: Boolean
        get() = editText.text.length == digits

    /**
     * Lets the field take focus again after a completed PIN gave it up, and redraws the digits for
     * the current focus.
     */
    fun refresh() {
        editText.isFocusableInTouchMode = true
        // Passes focus as the enabled flag, so the highlight shows only while the field is
        // focused.
        updateDigitViews(editText.text, editText.hasFocus())
    }

    // Takes a numeric PIN from the clipboard, ignoring spaces and square brackets
    fun pasteFromClipboard() {
        // A full PIN is never overwritten by a paste.
        if (isFull) {
            return
        }

        try {
            val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                ?: return

            // Only the first clip item is read.
            val clipItem = clipboardManager.primaryClip?.getItemAt(0) ?: return
            val clipboardText = clipItem.text ?: return

            // Allows up to three extra characters for the spaces and brackets that get stripped.
            // For example, with 6 digits "[123 456]" has 9 characters and becomes "123456". The
            // result must have exactly the digit count and parse as an Int.
            val pinNumber = (if (clipboardText.length <= digits + 3) {
                clipboardText.toString().replace("[ \\[\\]]".toRegex(), "").takeIf { it.length == digits }
                    ?.takeIf { it.toIntOrNull() != null }
            } else {
                return
            }) ?: return

            setPin(pinNumber)
            // Clears focus, then plays a 700 ms scale-down from 1.4× to 1× to mark the paste.
            editText.clearFocus()
            scaleX = 1.4f
            scaleY = 1.4f
            animate().scaleX(1f).scaleY(1f).setInterpolator(Easings.easeOut).setDuration(700).start()
        } catch (e: Exception) {
        }
    }

    /**
     * Carries the PIN text across saved state. The parcel constructor reads the superclass state
     * first and then the string, which is the same order writeToParcel writes them.
     */
    class SavedState : BaseSavedState {

        var text: String? = null

        internal constructor(superState: Parcelable) : super(superState)

        internal constructor(src: Parcel) : super(src) {
            text = src.readString()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeString(text)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel): SavedState = SavedState(source)

                override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
            }
        }
    }
}
