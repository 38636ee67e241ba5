/*
 * Holds the two views that an empty-state row binds to: the root view cast to CardSectionView, and
 * the EmptyView found inside it. bindView must run before RemoteDepositListEmptyModel.bind reads
 * either lateinit field.
 */
package com.welnemex.grip.remotedeposit.list

import android.view.View
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.widget.CardSectionView
import com.welnemex.android.common.ui.widget.EmptyView
import com.welnemex.grip.R

class RemoteDepositListEmptyHolder: RecyclerHolder() {

    lateinit var itemView: CardSectionView
    lateinit var emptyView: EmptyView

    override fun bindView(itemView: View) {
        this.itemView = itemView as CardSectionView
        this.emptyView = itemView.findViewById(R.id.deposit_list_empty)
    }
}
