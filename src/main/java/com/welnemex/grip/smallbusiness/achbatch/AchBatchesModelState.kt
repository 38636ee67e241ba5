/*
 * Immutable snapshot of the ACH batches screen state behind AchBatchesViewState. The detail,
 * success and dialog fields are nullable. The success fragment fills its view only when
 * achBatchSuccess is non-null.
 */
package com.welnemex.grip.smallbusiness.achbatch

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import org.joda.time.LocalDate

data class AchBatchesModelState(
    override val step: AchBatchStep,
    override val showingLoadingProgress: Boolean,
    override val renderableAchBatchList: List<RenderableAchBatchModelState>,
    override val effectiveDates: List<LocalDate>,
    override val renderableAchBatchDetail: RenderableAchBatchDetailModelState?,
    override val achBatchSuccess: AchBatchSuccessModelState?,
    override val dialog: ConfirmationDialogViewState?,
    override val finish: Boolean
) : AchBatchesViewState
