/*
 * Returns a copy of the state whose progress text is the declining string resource, with every
 * other field kept.
 */
package com.welnemex.zelle.ui.activity.detail

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.zelle.ui.R

internal object RejectRequestStartedUpdate : (ActivityDetailModalState) -> ActivityDetailModalState {
    override fun invoke(it: ActivityDetailModalState) = it.copy(
        progressViewState = StringProvider.stringProviderForResource(R.string.zelle_declining),
    )
}
