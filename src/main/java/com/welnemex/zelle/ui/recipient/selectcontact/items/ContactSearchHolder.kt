/*
 * Recycler holder for the contact search field: each edit of the searchTerm text view is passed,
 * after it is applied, to whatever searchTermChangeListener is set at that moment.
 */
package com.welnemex.zelle.ui.recipient.selectcontact.items

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.welnemex.android.common.ui.CustomViewBindingRecyclerHolder
import com.welnemex.zelle.ui.databinding.ZelleItemContactSearchBinding

class ContactSearchHolder : CustomViewBindingRecyclerHolder<ZelleItemContactSearchBinding>() {

    /**
     * The model swaps this on bind and unbind; while it is null, edits go nowhere, so text set in
     * code is not reported.
     */
    var searchTermChangeListener: ((String) -> Unit)? = null

    override fun bindView(itemView: View) {
        super.bindView(itemView)
        views.searchTerm.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                searchTermChangeListener?.invoke(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
    }
}
