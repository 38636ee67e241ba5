/*
 * Reducer that shows the progress view with the canceling string resource; because only that field
 * is passed to copy, the dialog and loading flag stay as they were.
 */
package com.welnemex.zelle.ui.activity.detail

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.zelle.ui.R

internal object CancelRequestStarted : (ActivityDetailModalState) -> ActivityDetailModalState {
    override fun invoke(state: ActivityDetailModalState): ActivityDetailModalState {
        return state.copy(
            progressViewState = StringProvider.stringProviderForResource(R.string.zelle_canceling),
        )
    }
}
