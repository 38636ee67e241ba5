/*
 * Lets a fragment reach its host activity as ZelleActivityCallbacks and forward action bar state
 * to it.
 */
package com.welnemex.zelle.ui.common.extensions

import androidx.fragment.app.Fragment
import com.welnemex.zelle.ui.ActionBarViewState
import com.welnemex.zelle.ui.ZelleActivityCallbacks

interface ZelleActivityCallbacksSyntax {
    val Fragment.activityCallbacks: ZelleActivityCallbacks
        get() {
            // The cast throws if the fragment has no activity or the activity does not implement
            // ZelleActivityCallbacks.
            return activity as ZelleActivityCallbacks
        }

    fun Fragment.renderActionBar(viewState: ActionBarViewState) {
        activityCallbacks.renderActionBar(viewState)
    }
}
