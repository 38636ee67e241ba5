/*
 * Shows, updates or removes the item selection dialog as a child of this fragment, found by tag
 * and driven by a nullable view state.
 */
package com.welnemex.zelle.ui.itemselection

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

fun Fragment.renderItemSelectionDialog(
    viewState: ItemSelectionDialogViewState?,
    tag: String,
) {
    // A null state means the dialog should be gone; nothing happens if none is attached under the
    // tag.
    if (viewState == null) {
        val fragment = childFragmentManager.findFragmentByTag(tag) as? DialogFragment
        fragment?.dismiss()
    } else {
        val fragment = childFragmentManager.findFragmentByTag(tag)
            as? ItemSelectionDialogFragment
            ?: childFragmentManager
                .fragmentFactory
                .instantiate(
                    requireActivity().classLoader,
                    ItemSelectionDialogFragment::class.java.name,
                )
                .let { it as ItemSelectionDialogFragment }
                .also { fragment ->
                    childFragmentManager.beginTransaction()
                        .apply {
                            add(fragment, tag)
                            // Commits synchronously so the next lookup by the same tag finds this
                            // fragment rather than adding a second one.
                            commitNow()
                        }
                }
        fragment.render(viewState)
    }
}
