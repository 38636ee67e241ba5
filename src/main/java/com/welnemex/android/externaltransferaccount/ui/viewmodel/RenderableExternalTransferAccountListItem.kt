/*
 * One display row. Its id is Left for a pending account and Right for a verified one, which
 * decides the details navigation arguments.
 */
package com.welnemex.android.externaltransferaccount.ui.viewmodel

import arrow.core.Either
import com.welnemex.android.externaltransferaccount.pending.model.PendingExternalTransferAccountId
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccountId

public data class RenderableExternalTransferAccountListItem(
    val id: Either<PendingExternalTransferAccountId, ExternalTransferAccountId>,
    val accountNameAndNumber: String,
    val institutionName: String,
    val isShowingInfo: Boolean
)
