@file:JvmName("MessageListRecyclerModelKt")

package com.welnemex.android.message.presentation.list

import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.message.R

fun ConstraintLayout.setSelectedBackground(selected: Boolean) {
    if (selected) {
        setBackgroundColor(context.getColorIntFromAttr(R.attr.link_button_focused_color))
    } else {
        setBackground(AppCompatResources.getDrawable(context, R.drawable.flat_button_background))
    }
}

fun ImageView.setSize(size: Float) {
    layoutParams.apply {
        // toInt drops the fraction, so 52.5 pixels becomes 52.
        height = ViewUtil.dipToPixels(context, size).toInt()
        width = ViewUtil.dipToPixels(context, size).toInt()
    }
    // Editing layoutParams in place does not trigger a new layout by itself.
    requestLayout()
}
