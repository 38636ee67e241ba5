/*
 * Holds the search field and passes its edits on. bindView adds one TextWatcher for each view.
 * That watcher calls whatever listener is set at the moment of the edit, so each bind can swap the
 * listener or set it to null.
 */
package com.welnemex.zelle.ui.recipient.selectrecipient.items

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.welnemex.android.common.ui.CustomViewBindingRecyclerHolder
import com.welnemex.zelle.ui.databinding.ZelleItemRecipientSearchBinding

class RecipientSearchHolder: CustomViewBindingRecyclerHolder<ZelleItemRecipientSearchBinding>() {
    /**
     * When null, edits are dropped. It is read on every edit, not captured when the watcher is
     * added.
     */
    var searchTermChangeListener: ((String) -> Unit)? = null

    override fun bindView(view: View) {
        super.bindView(view)

        views.searchTerm.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    // Passes the whole current text after each change, not only the changed range.
                    searchTermChangeListener?.invoke(s.toString())
                }
            },
        )
    }
}
