/*
 * Keeps the row view of one selectable item so a model can bind to it.
 */
package com.welnemex.zelle.ui.itemselection

import android.view.View

import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.zelle.ui.common.view.selectables.SecondarySelectableRow

class ItemHolder : RecyclerHolder() {

    lateinit var row: SecondarySelectableRow

    override fun bindView(itemView: View) {
        // The layout's root view must be this row type.
        row = itemView as SecondarySelectableRow
    }
}
