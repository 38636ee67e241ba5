package com.welnemex.android.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.welnemex.android.common.ui.R

/**
 * An EditText whose cursor always stays after the last character, for inputs that fill from the
 * right such as amounts: a tap or a drag inside the text moves the cursor back to the end.
 */
class EndCursorEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyle) {

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        // The text is still null while the TextView constructor runs.
        val end = text?.length
        if (end != null && (selStart != end || selEnd != end)) {
            setSelection(end)
        } else {
            super.onSelectionChanged(selStart, selEnd)
        }
    }
}
