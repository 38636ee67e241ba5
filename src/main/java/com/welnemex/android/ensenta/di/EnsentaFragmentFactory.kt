package com.welnemex.android.ensenta.di

import coil.ImageLoader
import com.welnemex.android.common.ui.fragmentfactory.ClassToFragmentProvider
import com.welnemex.android.common.ui.fragmentfactory.FeatureFragmentFactory
import com.welnemex.android.ensenta.common.view.EnsentaSessionExpiredDialog
import com.welnemex.android.ensenta.deposit.add.presentation.EnsentaDepositProcessingViewModelFactory
import com.welnemex.android.ensenta.deposit.add.presentation.ProcessSubsequentCheckViewModelFactory
import com.welnemex.android.ensenta.deposit.add.view.AddSubsequentCheckFragment
import com.welnemex.android.ensenta.deposit.add.view.DepositNoteDialog
import com.welnemex.android.ensenta.deposit.add.view.EnsentaCheckProcessingFragment
import com.welnemex.android.ensenta.deposit.add.view.EnsentaDepositStartFragment
import com.welnemex.android.ensenta.deposit.add.view.ProcessSubsequentCheckFragment
import com.welnemex.android.ensenta.deposit.common.presentation.EnsentaDepositFlowViewModelFactory
import com.welnemex.android.ensenta.deposit.common.view.EnsentaCameraAccessDeniedDialog
import com.welnemex.android.ensenta.deposit.common.view.EnsentaCancelDepositDialog
import com.welnemex.android.ensenta.deposit.common.view.OopsTryAgainDialog
import com.welnemex.android.ensenta.deposit.common.view.UnrecoverableErrorDialogFragment
import com.welnemex.android.ensenta.deposit.edit.presentation.EnsentaEditCheckProcessingViewModelFactory
import com.welnemex.android.ensenta.deposit.edit.view.EnsentaCheckImageReviewFragment
import com.welnemex.android.ensenta.deposit.edit.view.EnsentaEditCheckFragment
import com.welnemex.android.ensenta.deposit.edit.view.EnsentaEditCheckProcessingFragment
import com.welnemex.android.ensenta.deposit.presentation.EnsentaDepositStartSessionViewModelFactory
import com.welnemex.android.ensenta.deposit.presentation.EnsentaSubmittingDepositViewModelFactory
import com.welnemex.android.ensenta.deposit.view.EnsentaDepositAccountSelectionBottomSheetDialog
import com.welnemex.android.ensenta.deposit.view.EnsentaDepositRejectedFragment
import com.welnemex.android.ensenta.deposit.view.EnsentaDepositResultFragment
import com.welnemex.android.ensenta.deposit.view.EnsentaDepositReviewFragment
import com.welnemex.android.ensenta.deposit.view.EnsentaDepositSessionStartFragment
import com.welnemex.android.ensenta.deposit.view.EnsentaDepositSubmissionFailureDialog
import com.welnemex.android.ensenta.deposit.view.EnsentaMaxChecksReachedDialog
import com.welnemex.android.ensenta.deposit.view.EnsentaSubmittingDepositFragment
import com.welnemex.android.ensenta.history.common.presentation.DepositHistoryViewModelFactory
import com.welnemex.android.ensenta.history.details.view.CheckImageDetailsFragment
import com.welnemex.android.ensenta.history.details.view.DepositItemBottomSheetDialogFragment
import com.welnemex.android.ensenta.history.details.view.EnsentaDepositDetailsFragment
import com.welnemex.android.ensenta.history.list.view.EnsentaDepositHistoryFragment

/**
 * View-model factories arrive as providers, not instances. Each provider is called only inside a
 * fragment's creation lambda, so building this factory never resolves one. imageLoader is a single
 * value, and every fragment that takes an image loader gets that same reference.
 */
internal class EnsentaFragmentFactory(
  depositHistoryViewModelFactory: () -> DepositHistoryViewModelFactory,
  imageLoader: ImageLoader,
  depositFlowViewModelFactory: () -> EnsentaDepositFlowViewModelFactory,
  depositStartSessionViewModelFactory: () -> EnsentaDepositStartSessionViewModelFactory,
  depositProcessingViewModelFactory: () -> EnsentaDepositProcessingViewModelFactory,
  editProcessingViewModelFactory: () -> EnsentaEditCheckProcessingViewModelFactory,
  processSubsequentCheckViewModelFactory: () -> ProcessSubsequentCheckViewModelFactory,
  submittingDepositViewModelFactory: () -> EnsentaSubmittingDepositViewModelFactory,
) : FeatureFragmentFactory {
  /**
   * Built once per factory instance. Each entry pairs a fragment class with a lambda that
   * constructs that class, so the key and the constructed type must match. Entries with empty
   * constructors need no dependencies but still go through this list.
   */
  override val classToFragmentPairs: List<ClassToFragmentProvider<*>> =
    listOf(
      to(EnsentaDepositHistoryFragment::class.java) { EnsentaDepositHistoryFragment(depositHistoryViewModelFactory()) },
      to(EnsentaDepositDetailsFragment::class.java) { EnsentaDepositDetailsFragment(depositHistoryViewModelFactory()) },
      to(DepositItemBottomSheetDialogFragment::class.java) {
        // History screens draw only from depositHistoryViewModelFactory, never from the deposit
        // flow providers.
        DepositItemBottomSheetDialogFragment(depositHistoryViewModelFactory(), imageLoader)
      },
      to(EnsentaDepositSessionStartFragment::class.java) {
        // Flow fragments take the shared deposit flow factory, plus a step-specific factory where
        // a step has its own view model. The flow provider is called afresh for each fragment.
        // Whether those calls yield one shared instance depends on the provider, not on this
        // class.
        EnsentaDepositSessionStartFragment(depositFlowViewModelFactory(), depositStartSessionViewModelFactory())
      },
      to(EnsentaDepositStartFragment::class.java) { EnsentaDepositStartFragment(depositFlowViewModelFactory()) },
      to(EnsentaCheckProcessingFragment::class.java) {
        EnsentaCheckProcessingFragment(depositFlowViewModelFactory(), depositProcessingViewModelFactory())
      },
      to(EnsentaEditCheckProcessingFragment::class.java) {
        EnsentaEditCheckProcessingFragment(depositFlowViewModelFactory(), editProcessingViewModelFactory())
      },
      to(AddSubsequentCheckFragment::class.java) { AddSubsequentCheckFragment(depositFlowViewModelFactory()) },
      to(ProcessSubsequentCheckFragment::class.java) {
        ProcessSubsequentCheckFragment(depositFlowViewModelFactory(), processSubsequentCheckViewModelFactory())
      },
      to(EnsentaDepositReviewFragment::class.java) { EnsentaDepositReviewFragment(depositFlowViewModelFactory()) },
      to(EnsentaMaxChecksReachedDialog::class.java) { EnsentaMaxChecksReachedDialog() },
      to(EnsentaCheckImageReviewFragment::class.java) {
        // Screens that display check images take imageLoader in addition to their view-model
        // factory.
        EnsentaCheckImageReviewFragment(depositFlowViewModelFactory(), imageLoader)
      },
      to(EnsentaSubmittingDepositFragment::class.java) {
        EnsentaSubmittingDepositFragment(depositFlowViewModelFactory(), submittingDepositViewModelFactory())
      },
      to(EnsentaDepositSubmissionFailureDialog::class.java) { EnsentaDepositSubmissionFailureDialog() },
      to(CheckImageDetailsFragment::class.java) {
        // Same history provider as the list and detail screens, paired with the shared image
        // loader.
        CheckImageDetailsFragment(depositHistoryViewModelFactory(), imageLoader)
      },
      to(EnsentaCancelDepositDialog::class.java) { EnsentaCancelDepositDialog() },
      to(EnsentaSessionExpiredDialog::class.java) { EnsentaSessionExpiredDialog() },
      to(OopsTryAgainDialog::class.java) { OopsTryAgainDialog() },
      to(UnrecoverableErrorDialogFragment::class.java) { UnrecoverableErrorDialogFragment() },
      to(EnsentaDepositAccountSelectionBottomSheetDialog::class.java) {
        EnsentaDepositAccountSelectionBottomSheetDialog(depositFlowViewModelFactory())
      },
      to(EnsentaCameraAccessDeniedDialog::class.java) { EnsentaCameraAccessDeniedDialog() },
      to(EnsentaEditCheckFragment::class.java) {
        EnsentaEditCheckFragment(depositFlowViewModelFactory(), imageLoader)
      },
      to(EnsentaDepositRejectedFragment::class.java) {
        EnsentaDepositRejectedFragment(depositFlowViewModelFactory(), imageLoader)
      },
      to(EnsentaDepositResultFragment::class.java) { EnsentaDepositResultFragment(depositFlowViewModelFactory()) },
      to(DepositNoteDialog::class.java) { DepositNoteDialog(depositFlowViewModelFactory()) }
    )
}
