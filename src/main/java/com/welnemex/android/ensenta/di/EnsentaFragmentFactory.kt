/*
 * Maps each fragment and dialog class of the deposit flow and the deposit history screens to a
 * closure that builds an instance with its dependencies. The constructor receives view model
 * factories as provider lambdas plus one ImageLoader, and the list only captures them. No provider
 * runs until a closure is invoked to build a fragment of that class. Each build calls its provider
 * again, so the caller decides whether a fresh or a shared factory comes back. Classes that need
 * no dependencies are built with their no-argument constructors.
 */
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
 * The internal constructor allows creation only from this module. Taking providers instead of
 * factory instances means constructing this class creates no view model factory. The same
 * ImageLoader instance is handed to every fragment below that receives one.
 */
class EnsentaFragmentFactory internal constructor(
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
   * The list is built once, when the factory is constructed. Each entry pairs a Class with a
   * closure, so invoking the closure gives a new fragment on every call rather than a cached one.
   * Each class appears only once here; a new fragment or dialog class needs its own entry added.
   */
  override val classToFragmentPairs: List<ClassToFragmentProvider<*>> =
    listOf(
      EnsentaDepositHistoryFragment::class.java to { EnsentaDepositHistoryFragment(depositHistoryViewModelFactory()) },
      EnsentaDepositDetailsFragment::class.java to { EnsentaDepositDetailsFragment(depositHistoryViewModelFactory()) },
      DepositItemBottomSheetDialogFragment::class.java to {
        // Besides the history factory, this sheet takes the shared ImageLoader, which is captured
        // directly rather than through a provider.
        DepositItemBottomSheetDialogFragment(depositHistoryViewModelFactory(), imageLoader)
      },
      EnsentaDepositSessionStartFragment::class.java to {
        // Session start needs both the flow-wide factory and its own screen factory. Every closure
        // calls depositFlowViewModelFactory separately: building this fragment and then
        // EnsentaDepositStartFragment invokes that provider twice, once per fragment.
        EnsentaDepositSessionStartFragment(depositFlowViewModelFactory(), depositStartSessionViewModelFactory())
      },
      EnsentaDepositStartFragment::class.java to { EnsentaDepositStartFragment(depositFlowViewModelFactory()) },
      EnsentaCheckProcessingFragment::class.java to {
        // Check processing follows the same pattern as the other two-factory screens: the flow
        // factory plus a factory used only by this screen. Changing one screen's dependencies
        // means editing only its closure here.
        EnsentaCheckProcessingFragment(depositFlowViewModelFactory(), depositProcessingViewModelFactory())
      },
      EnsentaEditCheckProcessingFragment::class.java to {
        // Edit processing takes its own editProcessingViewModelFactory, not the one used by
        // initial check processing.
        EnsentaEditCheckProcessingFragment(depositFlowViewModelFactory(), editProcessingViewModelFactory())
      },
      AddSubsequentCheckFragment::class.java to { AddSubsequentCheckFragment(depositFlowViewModelFactory()) },
      ProcessSubsequentCheckFragment::class.java to {
        // The subsequent-check screen is paired with processSubsequentCheckViewModelFactory, which
        // no other entry uses.
        ProcessSubsequentCheckFragment(depositFlowViewModelFactory(), processSubsequentCheckViewModelFactory())
      },
      EnsentaDepositReviewFragment::class.java to { EnsentaDepositReviewFragment(depositFlowViewModelFactory()) },
      EnsentaMaxChecksReachedDialog::class.java to { EnsentaMaxChecksReachedDialog() },
      EnsentaCheckImageReviewFragment::class.java to {
        // Image review gets the flow factory and the shared ImageLoader, with no screen-specific
        // factory.
        EnsentaCheckImageReviewFragment(depositFlowViewModelFactory(), imageLoader)
      },
      EnsentaSubmittingDepositFragment::class.java to {
        // Only this closure invokes submittingDepositViewModelFactory.
        EnsentaSubmittingDepositFragment(depositFlowViewModelFactory(), submittingDepositViewModelFactory())
      },
      EnsentaDepositSubmissionFailureDialog::class.java to { EnsentaDepositSubmissionFailureDialog() },
      CheckImageDetailsFragment::class.java to {
        // This details screen sits with the history entries, so it receives the history provider
        // rather than the flow provider, together with the ImageLoader.
        CheckImageDetailsFragment(depositHistoryViewModelFactory(), imageLoader)
      },
      EnsentaCancelDepositDialog::class.java to { EnsentaCancelDepositDialog() },
      EnsentaSessionExpiredDialog::class.java to { EnsentaSessionExpiredDialog() },
      OopsTryAgainDialog::class.java to { OopsTryAgainDialog() },
      UnrecoverableErrorDialogFragment::class.java to { UnrecoverableErrorDialogFragment() },
      EnsentaDepositAccountSelectionBottomSheetDialog::class.java to {
        // The account selection sheet depends only on the flow factory.
        EnsentaDepositAccountSelectionBottomSheetDialog(depositFlowViewModelFactory())
      },
      EnsentaCameraAccessDeniedDialog::class.java to { EnsentaCameraAccessDeniedDialog() },
      EnsentaEditCheckFragment::class.java to {
        // The edit screen takes the flow factory and the ImageLoader.
        EnsentaEditCheckFragment(depositFlowViewModelFactory(), imageLoader)
      },
      EnsentaDepositRejectedFragment::class.java to {
        // The rejected screen has the same two dependencies as the edit screen, in the same order.
        EnsentaDepositRejectedFragment(depositFlowViewModelFactory(), imageLoader)
      },
      EnsentaDepositResultFragment::class.java to { EnsentaDepositResultFragment(depositFlowViewModelFactory()) },
      DepositNoteDialog::class.java to { DepositNoteDialog(depositFlowViewModelFactory()) }
    )
}
