/*
 * Holds the views of one offset-account row, looked up by id when bindView runs. All fields are
 * lateinit, so reading any of them before bindView throws.
 */
package com.welnemex.grip.smallbusiness.achbatch.dialog

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.widget.ThemableImageView
import com.welnemex.grip.R

class OffsetAccountSelectionHolder : RecyclerHolder() {
    lateinit var row: View
    lateinit var name: AppCompatTextView
    lateinit var numbers: AppCompatTextView
    lateinit var checkMark: ThemableImageView

    override fun bindView(itemView: View) {
        row = itemView
        name = itemView.findViewById(R.id.name)
        numbers = itemView.findViewById(R.id.numbers)
        checkMark = itemView.findViewById(R.id.check_mark)
    }
}
