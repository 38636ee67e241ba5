/*
 * Builds the navigation graphs for check deposit history and the multi-step deposit flow through
 * NavGraphBuilder extension functions. ensentaNavigation is the only public entry; it adds a
 * history graph and a deposit graph, and the deposit graph holds three nested sub-flows for adding
 * a first check, adding further checks and editing a check. Screens move between destinations by
 * action IDs. Many of those actions pop part of the back stack, so a finished sub-flow leaves only
 * the deposit review behind. Actions declared on a graph rather than on one destination are there
 * to be used from any screen inside that graph, including nested ones.
 */
package com.welnemex.android.ensenta.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.dialog
import androidx.navigation.fragment.fragment
import androidx.navigation.navigation

import com.welnemex.android.common.ui.navigation.closeAction
import com.welnemex.android.common.ui.navigation.defaultAction
import com.welnemex.android.ensenta.common.view.EnsentaSessionExpiredDialog
import com.welnemex.android.ensenta.deposit.add.view.AddSubsequentCheckFragment
import com.welnemex.android.ensenta.deposit.add.view.DepositNoteDialog
import com.welnemex.android.ensenta.deposit.add.view.EnsentaCheckProcessingFragment
import com.welnemex.android.ensenta.deposit.add.view.EnsentaDepositStartFragment
import com.welnemex.android.ensenta.deposit.add.view.ProcessSubsequentCheckFragment
import com.welnemex.android.ensenta.deposit.common.view.EnsentaCameraAccessDeniedDialog
import com.welnemex.android.ensenta.deposit.common.view.EnsentaCancelDepositDialog
import com.welnemex.android.ensenta.deposit.common.view.OopsTryAgainDialog
import com.welnemex.android.ensenta.deposit.common.view.UnrecoverableErrorDialogFragment
import com.welnemex.android.ensenta.deposit.edit.view.EnsentaCheckImageReviewFragment
import com.welnemex.android.ensenta.deposit.edit.view.EnsentaEditCheckFragment
import com.welnemex.android.ensenta.deposit.edit.view.EnsentaEditCheckProcessingFragment
import com.welnemex.android.ensenta.deposit.view.EnsentaDepositAccountSelectionBottomSheetDialog
import com.welnemex.android.ensenta.deposit.view.EnsentaDepositRejectedFragment
import com.welnemex.android.ensenta.deposit.view.EnsentaDepositResultFragment
import com.welnemex.android.ensenta.deposit.view.EnsentaDepositReviewFragment
import com.welnemex.android.ensenta.deposit.view.EnsentaDepositSessionStartFragment
import com.welnemex.android.ensenta.deposit.view.EnsentaDepositSubmissionFailureDialog
import com.welnemex.android.ensenta.deposit.view.EnsentaMaxChecksReachedDialog
import com.welnemex.android.ensenta.deposit.view.EnsentaSubmittingDepositFragment
import com.welnemex.android.ensenta.history.details.view.CheckImageDetailsFragment
import com.welnemex.android.ensenta.history.details.view.DepositItemBottomSheetDialogFragment
import com.welnemex.android.ensenta.history.details.view.EnsentaDepositDetailsFragment
import com.welnemex.android.ensenta.history.list.view.EnsentaDepositHistoryFragment
import com.welnemex.android.ensenta.navigation.EnsentaDestinations.EnsentaDepositFlow
import com.welnemex.android.ensenta.navigation.EnsentaDestinations.EnsentaHistoryFlow
import com.welnemex.android.institution.navigation.InstitutionDestinations

/**
 * Adds the two top-level flows as sibling graphs of whatever graph the caller is building, so both
 * graph IDs must be unique within it.
 */
fun NavGraphBuilder.ensentaNavigation() {
    ensentaHistoryNavigation()
    ensentaDepositNavigation()
}

/**
 * The history graph lists deposits and opens details, the item bottom sheet, image details or a
 * fresh deposit flow.
 */
private fun NavGraphBuilder.ensentaHistoryNavigation() = navigation(
    startDestination = EnsentaHistoryFlow.startingDestinationId,
    id = EnsentaHistoryFlow.id,
) {
    defaultAction(
        id = EnsentaHistoryFlow.toDepositDetails,
        to = EnsentaHistoryFlow.DepositDetails.id
    )
    defaultAction(
        id = EnsentaHistoryFlow.toDepositItemBottomSheet,
        to = EnsentaHistoryFlow.DepositItemBottomSheet.id
    )

    // Crosses into the sibling deposit graph added by ensentaNavigation, so this action needs both
    // graphs in the same parent.
    defaultAction(
        id = EnsentaHistoryFlow.toEnsentaDeposit,
        to = EnsentaDepositFlow.id
    )
    // Goes to the graph's own ID while popping that graph inclusively, so the whole history stack
    // is cleared and the flow starts again at startingDestinationId.
    defaultAction(
        id = EnsentaHistoryFlow.restartFlowOnUnrecoverableError,
        to = EnsentaHistoryFlow.id,
        popUpTo = EnsentaHistoryFlow.id to true
    )

    defaultAction(
        id = EnsentaHistoryFlow.toSessionExpired,
        to = EnsentaHistoryFlow.SessionExpired.id
    )

    fragment<EnsentaDepositHistoryFragment>(id = EnsentaHistoryFlow.History.id)
    fragment<EnsentaDepositDetailsFragment>(id = EnsentaHistoryFlow.DepositDetails.id)
    // The action below belongs to the bottom sheet alone, so only that sheet can open check image
    // details.
    dialog<DepositItemBottomSheetDialogFragment>(
        id = EnsentaHistoryFlow.DepositItemBottomSheet.id
    ) {
        defaultAction(
            id = EnsentaHistoryFlow.DepositItemBottomSheet.toCheckImageDetails,
            to = EnsentaHistoryFlow.CheckImageDetails.id
        )
    }
    dialog<CheckImageDetailsFragment>(id = EnsentaHistoryFlow.CheckImageDetails.id)

    // The same dialog class is also registered in the deposit graph under its own ID, so each
    // flow's session-expired action resolves inside its own graph.
    dialog<EnsentaSessionExpiredDialog>(id = EnsentaHistoryFlow.SessionExpired.id)
}

/**
 * The suppression covers this single builder block, which registers every deposit destination and
 * the graph-wide actions.
 */
@Suppress("LongMethod")
private fun NavGraphBuilder.ensentaDepositNavigation() = navigation(
    id = EnsentaDepositFlow.id,
    startDestination = EnsentaDepositFlow.startingDestinationId
) {
    // Nested sub-flows are children of the deposit graph, so the graph-level actions below can
    // also be used from screens inside them.
    ensentaCheckEditNavigation()
    ensentaAddCheckNavigation()
    ensentaAddSubsequentCheckNavigation()

    defaultAction(
        id = EnsentaDepositFlow.showSessionExpiredDialog,
        to = EnsentaDepositFlow.SessionExpired.id
    )

    defaultAction(
        id = EnsentaDepositFlow.showCameraAccessDenied,
        to = EnsentaDepositFlow.CameraAccessDenied.id
    )

    // Popping the deposit graph inclusively before navigating back to it relaunches the flow from
    // its starting destination with an empty stack.
    defaultAction(
        id = EnsentaDepositFlow.restartFlowOnUnrecoverableError,
        to = EnsentaDepositFlow.id,
        popUpTo = EnsentaDepositFlow.id to true
    )
    // Inclusive pop of the deposit graph with no new destination leaves the flow entirely.
    closeAction(
        id = EnsentaDepositFlow.exitFlowOnUnrecoverableError,
        popUpToDestination = EnsentaDepositFlow.id,
        popUpToInclusive = true
    )

    defaultAction(
        id = EnsentaDepositFlow.confirmCancelDepositFlow,
        to = EnsentaDepositFlow.CancelDeposit.id
    )
    defaultAction(
        id = EnsentaDepositFlow.showOopsTryAgain,
        to = EnsentaDepositFlow.OopsTryAgain.id
    )
    defaultAction(
        id = EnsentaDepositFlow.showUnrecoverableError,
        to = EnsentaDepositFlow.UnrecoverableError.id
    )
    // Unlike the exit action above, this pop is not inclusive, so the deposit graph's own entry
    // stays on the back stack.
    closeAction(
        id = EnsentaDepositFlow.cancelDepositFlow,
        popUpToDestination = EnsentaDepositFlow.id,
        popUpToInclusive = false
    )

    fragment<EnsentaDepositSessionStartFragment>(id = EnsentaDepositFlow.SessionStart.id) {
        // No pop here, so the session start screen stays below the add-check flow.
        defaultAction(
            id = EnsentaDepositFlow.SessionStart.accountsFetched,
            to = EnsentaDepositFlow.AddCheckFlow.id
        )
        // Targets a destination of the institution graph, which must be part of the same
        // navigation host.
        defaultAction(
            id = EnsentaDepositFlow.SessionStart.toInstitutionSupport,
            to = InstitutionDestinations.Support.id
        )
    }
    fragment<EnsentaDepositRejectedFragment>(id = EnsentaDepositFlow.CheckRejected.id) {
        // Pushes a new review on top of the rejected screen, while the delete action below instead
        // returns to the existing review entry.
        defaultAction(
            id = EnsentaDepositFlow.CheckRejected.toConfirmCheck,
            to = EnsentaDepositFlow.DepositReview.id
        )
        // popUpTo review with false keeps the existing review and removes everything above it,
        // including this rejected screen.
        defaultAction(
            id = EnsentaDepositFlow.CheckRejected.toDeleteCheck,
            to = EnsentaDepositFlow.DepositReview.id,
            popUpTo = EnsentaDepositFlow.DepositReview.id to false
        )
        defaultAction(
            id = EnsentaDepositFlow.CheckRejected.toEditRejectedCheck,
            to = EnsentaDepositFlow.EditCheckFlow.id,
        )
    }
    fragment<EnsentaDepositReviewFragment>(id = EnsentaDepositFlow.DepositReview.id) {
        defaultAction(
            id = EnsentaDepositFlow.DepositReview.submitDeposit,
            to = EnsentaDepositFlow.SubmittingDeposit.id,
        )
        // Edit and add-another open nested flows on top of the review; those flows end by popping
        // back down to the review.
        defaultAction(
            id = EnsentaDepositFlow.DepositReview.editCheck,
            to = EnsentaDepositFlow.EditCheckFlow.id
        )
        defaultAction(
            id = EnsentaDepositFlow.DepositReview.addAnotherCheck,
            to = EnsentaDepositFlow.AddSubsequentCheckFlow.id
        )
        // Pops any existing add-check flow inclusively and starts it fresh at its start
        // destination.
        defaultAction(
            id = EnsentaDepositFlow.DepositReview.restartFlowOnNoChecks,
            to = EnsentaDepositFlow.AddCheckFlow.id,
            popUpTo = EnsentaDepositFlow.AddCheckFlow.id to true,
        )
        defaultAction(
            id = EnsentaDepositFlow.DepositReview.onMaxChecksAlreadyReached,
            to = EnsentaDepositFlow.MaxChecksReached.id
        )
    }
    // Neither outcome pops, so the submitting screen stays beneath the result screen or the
    // failure dialog.
    fragment<EnsentaSubmittingDepositFragment>(id = EnsentaDepositFlow.SubmittingDeposit.id) {
        defaultAction(
            id = EnsentaDepositFlow.SubmittingDeposit.toSuccess,
            to = EnsentaDepositFlow.DepositResult.id,
        )
        defaultAction(
            id = EnsentaDepositFlow.SubmittingDeposit.toFailure,
            to = EnsentaDepositFlow.SubmissionFailure.id,
        )
    }
    fragment<EnsentaDepositResultFragment>(id = EnsentaDepositFlow.DepositResult.id) {
        // Finishing pops the entire deposit graph inclusively, returning to whatever screen opened
        // the flow.
        closeAction(
            id = EnsentaDepositFlow.DepositResult.finishDepositFlow,
            popUpToDestination = EnsentaDepositFlow.id,
            popUpToInclusive = true
        )
    }
    // Dialog targets for the graph-level and review actions declared above.
    dialog<EnsentaMaxChecksReachedDialog>(id = EnsentaDepositFlow.MaxChecksReached.id)
    dialog<EnsentaDepositSubmissionFailureDialog>(id = EnsentaDepositFlow.SubmissionFailure.id)
    dialog<EnsentaSessionExpiredDialog>(id = EnsentaDepositFlow.SessionExpired.id)
    dialog<EnsentaCancelDepositDialog>(id = EnsentaDepositFlow.CancelDeposit.id)
    dialog<EnsentaCameraAccessDeniedDialog>(id = EnsentaDepositFlow.CameraAccessDenied.id)
    dialog<OopsTryAgainDialog>(id = EnsentaDepositFlow.OopsTryAgain.id)
    dialog<UnrecoverableErrorDialogFragment>(id = EnsentaDepositFlow.UnrecoverableError.id)
}

/**
 * The edit sub-flow starts at EditCheckFlow.startingDestinationId and returns to the review, or
 * goes to the rejected screen, when done.
 */
private fun NavGraphBuilder.ensentaCheckEditNavigation() = navigation(
    startDestination = EnsentaDepositFlow.EditCheckFlow.startingDestinationId,
    id = EnsentaDepositFlow.EditCheckFlow.id
) {
    fragment<EnsentaEditCheckFragment>(id = EnsentaDepositFlow.EditCheckFlow.EditCheck.id) {
        // Deleting pops back to the existing review entry without recreating it.
        defaultAction(
            id = EnsentaDepositFlow.EditCheckFlow.EditCheck.deleteCheck,
            to = EnsentaDepositFlow.DepositReview.id,
            popUpTo = EnsentaDepositFlow.DepositReview.id to false
        )
        defaultAction(
            id = EnsentaDepositFlow.EditCheckFlow.EditCheck.processEditedCheck,
            to = EnsentaDepositFlow.EditCheckFlow.ProcessingCheck.id
        )
        defaultAction(
            id = EnsentaDepositFlow.EditCheckFlow.EditCheck.reviewImage,
            to = EnsentaDepositFlow.EditCheckFlow.ImageReview.id
        )
    }
    fragment<EnsentaEditCheckProcessingFragment>(id = EnsentaDepositFlow.EditCheckFlow.ProcessingCheck.id) {
        // Inclusive pop replaces the old review: a stack of review, edit graph, edit screen and
        // processing is popped through the review, then a new review is pushed that shows the
        // edited check.
        defaultAction(
            id = EnsentaDepositFlow.EditCheckFlow.ProcessingCheck.reviewEditedDeposit,
            to = EnsentaDepositFlow.DepositReview.id,
            popUpTo = EnsentaDepositFlow.DepositReview.id to true
        )
        // Removes the whole edit sub-flow but leaves the review beneath it, which the rejected
        // screen's delete action later pops back to.
        defaultAction(
            id = EnsentaDepositFlow.EditCheckFlow.ProcessingCheck.checkEditRejected,
            to = EnsentaDepositFlow.CheckRejected.id,
            popUpTo = EnsentaDepositFlow.EditCheckFlow.id to true
        )
        // Backs out of processing to the edit screen, keeping that screen and its entered data on
        // the stack.
        closeAction(
            id = EnsentaDepositFlow.EditCheckFlow.ProcessingCheck.cancelProcessing,
            popUpToDestination = EnsentaDepositFlow.EditCheckFlow.EditCheck.id,
            popUpToInclusive = false
        )
    }
    // Image review is a dialog, so it opens over the edit screen without replacing it.
    dialog<EnsentaCheckImageReviewFragment>(id = EnsentaDepositFlow.EditCheckFlow.ImageReview.id)
}

/**
 * The first-check sub-flow chooses an account and an optional note, then processes the check into
 * a review or a rejection.
 */
private fun NavGraphBuilder.ensentaAddCheckNavigation() = navigation(
    id = EnsentaDepositFlow.AddCheckFlow.id,
    startDestination = EnsentaDepositFlow.AddCheckFlow.startingDestinationId
) {
    fragment<EnsentaDepositStartFragment>(id = EnsentaDepositFlow.AddCheckFlow.DepositStart.id) {
        // Account selection and the note are dialog destinations pushed over the start screen
        // without popping it.
        defaultAction(
            id = EnsentaDepositFlow.AddCheckFlow.DepositStart.selectAccount,
            to = EnsentaDepositFlow.AddCheckFlow.AccountSelectionBottomSheet.id,
        )
        defaultAction(
            id = EnsentaDepositFlow.AddCheckFlow.DepositStart.processChecks,
            to = EnsentaDepositFlow.AddCheckFlow.CheckProcessing.id
        )
        defaultAction(
            id = EnsentaDepositFlow.AddCheckFlow.DepositStart.toDepositNoteDialog,
            to = EnsentaDepositFlow.AddCheckFlow.DepositNote.id
        )
    }
    fragment<EnsentaCheckProcessingFragment>(id = EnsentaDepositFlow.AddCheckFlow.CheckProcessing.id) {
        // Inclusive pop of the add-check graph means Back from the review skips the capture
        // screens; start screen and processing are both removed before the review is pushed.
        defaultAction(
            id = EnsentaDepositFlow.AddCheckFlow.CheckProcessing.reviewDeposit,
            to = EnsentaDepositFlow.DepositReview.id,
            popUpTo = EnsentaDepositFlow.AddCheckFlow.id to true
        )
        defaultAction(
            id = EnsentaDepositFlow.AddCheckFlow.CheckProcessing.checkRejected,
            to = EnsentaDepositFlow.CheckRejected.id,
            popUpTo = EnsentaDepositFlow.AddCheckFlow.id to true
        )
    }
    // Registered as a dialog destination, so the bottom sheet appears over the start screen.
    dialog<EnsentaDepositAccountSelectionBottomSheetDialog>(
        id = EnsentaDepositFlow.AddCheckFlow.AccountSelectionBottomSheet.id
    )
    dialog<DepositNoteDialog>(id = EnsentaDepositFlow.AddCheckFlow.DepositNote.id)
}

/**
 * Extra checks go through their own capture and processing sub-flow, which ends at the review or
 * the rejected screen.
 */
private fun NavGraphBuilder.ensentaAddSubsequentCheckNavigation() = navigation(
    id = EnsentaDepositFlow.AddSubsequentCheckFlow.id,
    startDestination = EnsentaDepositFlow.AddSubsequentCheckFlow.startingDestinationId
) {
    fragment<AddSubsequentCheckFragment>(
        id = EnsentaDepositFlow.AddSubsequentCheckFlow.AddSubsequentCheck.id
    ) {
        // Capture and processing stay in this sub-flow until one of the exits below pops it.
        defaultAction(
            id = EnsentaDepositFlow.AddSubsequentCheckFlow.AddSubsequentCheck.processChecks,
            to = EnsentaDepositFlow.AddSubsequentCheckFlow.ProcessSubsequentCheck.id
        )
    }
    fragment<ProcessSubsequentCheckFragment>(
        id = EnsentaDepositFlow.AddSubsequentCheckFlow.ProcessSubsequentCheck.id
    ) {
        // Both exits pop this sub-flow inclusively, so the capture screens for the extra check do
        // not remain under the review or the rejected screen.
        defaultAction(
            id = EnsentaDepositFlow.AddSubsequentCheckFlow.ProcessSubsequentCheck.reviewDeposit,
            to = EnsentaDepositFlow.DepositReview.id,
            popUpTo = EnsentaDepositFlow.AddSubsequentCheckFlow.id to true
        )
        defaultAction(
            id = EnsentaDepositFlow.AddSubsequentCheckFlow.ProcessSubsequentCheck.checkRejected,
            to = EnsentaDepositFlow.CheckRejected.id,
            popUpTo = EnsentaDepositFlow.AddSubsequentCheckFlow.id to true
        )
    }
}
