/*
 * Shows a memo field and a comment field, each with a length limit and a live counter, and passes
 * every edit, save and cancel to the callbacks. The init block inflates the layout, binds the
 * child views, and installs the filters and listeners. Data flows one way: user edits go out
 * through callbacks, and new state comes back in through render. The callbacks must be assigned
 * before any text change or click happens.
 */
package com.welnemex.grip.payment.process.notes

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.addAfterTextChangedListener
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.setIMEActionDoneListener
import com.welnemex.android.common.ui.setTextIfChanged
import com.welnemex.grip.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class PaymentNotesView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val memoLayout: TextInputLayout
    val memo: TextInputEditText
    val memoHint: TextView
    val memoCounter: TextView

    val commentLayout: TextInputLayout
    val comment: TextInputEditText
    val commentHint: TextView
    val commentCounter: TextView

    val saveButton: Button
    val cancelButton: Button

    val scrollView: ScrollView

    private val memoMaxSize: Int
    private val commentMaxSize: Int

    /**
     * Every listener set up in init reads this property, so a text change or click before it is
     * assigned throws an UninitializedPropertyAccessException.
     */
    lateinit var callbacks: PaymentNotesCallbacks

    init {
        // Inflate the view specific for this element
        orientation = LinearLayout.VERTICAL
        // attachToRoot is true, so the inflated content becomes children of this layout and the
        // findViewById calls below search it.
        LayoutInflater.from(context).inflate(R.layout.view_payment_memo, this, true)

        // Background color from the theme attribute
        setBackgroundColor(context.getColorIntFromAttr(R.attr.primary_content_background_color))

        //Find views from root
        scrollView = findViewById(R.id.scroll_view)

        memoLayout = findViewById(R.id.edit_memo_layout)
        memo = findViewById(R.id.edit_memo)
        memoHint = findViewById(R.id.edit_memo_hint)
        memoCounter = findViewById(R.id.edit_memo_counter)

        commentLayout = findViewById(R.id.edit_comment_layout)
        comment = findViewById(R.id.edit_comment)
        commentHint = findViewById(R.id.edit_comment_hint)
        commentCounter = findViewById(R.id.edit_comment_counter)

        saveButton = findViewById(R.id.positive_button)
        cancelButton = findViewById(R.id.negative_button)

        //Let the user know they can scroll
        ViewCompat.setScrollIndicators(scrollView, ViewCompat.SCROLL_INDICATOR_TOP or ViewCompat.SCROLL_INDICATOR_BOTTOM)

        memoMaxSize = context.resources.getInteger(R.integer.memo_max_size)
        memo.apply {
            // Using += appends the length cap to any filters already on the field rather than
            // replacing them, so typing stops at memoMaxSize characters.
            filters += InputFilter.LengthFilter(memoMaxSize)

            addAfterTextChangedListener { editable ->
                val memoText = editable.toString()
                // An empty field is reported as null rather than an empty string, so clearing the
                // memo sends null.
                callbacks.onMemoUpdated(memoText.takeIf { it.isNotEmpty() })
            }

        }

        commentMaxSize = context.resources.getInteger(R.integer.comment_max_size)
        comment.apply {
            filters += InputFilter.LengthFilter(commentMaxSize)

            addAfterTextChangedListener { editable ->
                val commentText = editable.toString()
                callbacks.onCommentUpdated(commentText.takeIf { it.isNotEmpty() })
            }

            // The keyboard Done action on the comment field saves just like the button does, but
            // this path does not call hideKeyboard.
            setIMEActionDoneListener {
                callbacks.onSaveNotes()
            }

        }

        saveButton.setOnClickListener {
            callbacks.onSaveNotes()
            ViewUtil.hideKeyboard(it)
        }

        cancelButton.setOnClickListener {
            callbacks.onCancelNotes()
            ViewUtil.hideKeyboard(it)
        }
    }

    /**
     * Pushes a state snapshot into the fields, counters and colours, and can be called repeatedly.
     */
    fun render(state: PaymentNotesViewState) {

        // GONE also removes the memo field from the layout. The comment field is never hidden
        // here.
        memoLayout.visibility = if (state.memoEnabled) View.VISIBLE else View.GONE


        memo.setTextIfChanged(state.memo)
        // A null memo counts as 0. For example, the memo "abc" with a limit of 50 shows "3/50".
        memoCounter.text = "${state.memo?.length ?: 0}/$memoMaxSize"

        // When the memo is null, the colours keep whatever the previous render set.
        state.memo?.let { memoText ->
            if (memoText.length >= memoMaxSize) {
                memo.setTextColor(context.getColorIntFromAttr(R.attr.body_text_alert_color))
                memoCounter.setTextColor(context.getColorIntFromAttr(R.attr.body_text_alert_color))
            } else {
                memo.setTextColor(context.getColorIntFromAttr(R.attr.body_text_theme_color))
                memoCounter.setTextColor(context.getColorIntFromAttr(R.attr.body_text_primary_color))
            }
        }


        // The comment follows the same rules as the memo, using its own limit.
        comment.setTextIfChanged(state.comment)
        commentCounter.text = "${state.comment?.length ?: 0}/$commentMaxSize"

        // When the comment is null, its colours are left unchanged from the last render.
        state.comment?.let { commentText ->
            if (commentText.length >= commentMaxSize) {
                comment.setTextColor(context.getColorIntFromAttr(R.attr.body_text_alert_color))
                commentCounter.setTextColor(context.getColorIntFromAttr(R.attr.body_text_alert_color))
            } else {
                comment.setTextColor(context.getColorIntFromAttr(R.attr.body_text_theme_color))
                commentCounter.setTextColor(context.getColorIntFromAttr(R.attr.body_text_primary_color))
            }
        }

    }
}
