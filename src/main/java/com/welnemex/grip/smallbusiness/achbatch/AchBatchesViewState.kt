/*
 * Read-only state that the ACH batch fragments render: the current step, list and detail data,
 * effective dates, dialog, success content and a finish flag.
 */
package com.welnemex.grip.smallbusiness.achbatch

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import org.joda.time.LocalDate

interface AchBatchesViewState {
    val step: AchBatchStep

    val showingLoadingProgress: Boolean

    val renderableAchBatchList: List<RenderableAchBatchViewState>

    val renderableAchBatchDetail: RenderableAchBatchDetailViewState?

    val effectiveDates: List<LocalDate>

    val dialog: ConfirmationDialogViewState?

    val achBatchSuccess: AchBatchSuccessViewState?

    val finish: Boolean
}
