/*
 * Renders a deposit receipt from the parcelled navigation args, and sends every way off the screen
 * through one navigation action. The args are read lazily on first use, which is in onViewCreated,
 * and the view binding fills the labels there. Each onResume resets the shared toolbar to a Cancel
 * icon and highlights the deposit drawer item. The back callback from onCreate, the Done button
 * and navigateUp all call finishDepositFlow, so changing how the flow ends touches only that
 * method.
 */
package com.welnemex.android.ensenta.deposit.view

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.NavigationOverride
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.navigation.EmptyArgs
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.common.ui.setOnNavigationClickListener
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.ensenta.R
import com.welnemex.android.ensenta.databinding.FragmentEnsentaDepositResultBinding
import com.welnemex.android.ensenta.deposit.common.presentation.EnsentaDepositFlowViewModelFactory
import com.welnemex.android.ensenta.navigation.EnsentaDestinations.EnsentaDepositFlow

/**
 * Receipt of a submitted deposit. Everything shown comes from the args; Done, Back and Up all
 * leave the deposit flow, since the submitted deposit cannot be gone back into.
 *
 * The flow view model factory is taken like the flow's other screens take it; this screen reads
 * nothing from the flow state.
 */
class EnsentaDepositResultFragment(
    @Suppress("UNUSED_PARAMETER") depositFlowViewModelFactory: EnsentaDepositFlowViewModelFactory,
) : Fragment(R.layout.fragment_ensenta_deposit_result), NavigationOverride {

    /**
     * Read on first access, not at construction. requireArguments throws when the fragment has no
     * arguments bundle, and the as? cast followed by !! throws NullPointerException when the
     * parcelable is missing or is another type.
     */
    private val args: EnsentaDepositFlow.DepositResult.Args by LazyValueHolder {
        (requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS")
            as? EnsentaDepositFlow.DepositResult.Args)!!
    }

    private val views by viewBindings(FragmentEnsentaDepositResultBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing this as the owner ties the callback to the fragment's lifecycle, so it is
        // removed when the fragment is destroyed. While it is active, system back runs
        // finishDepositFlow instead of popping to the previous screen.
        requireActivity().onBackPressedDispatcher.addCallback(this) { finishDepositFlow() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        // The confirmation number and the check count arrive as StringProviders and need the
        // context to resolve. The amount, the date and the funds text are set as given.
        views.confirmationLabel.text = args.confirmationNumberString.provideString(context)
        views.amount.text = args.currentAmount
        views.numChecks.text = args.numberOfChecksString.provideString(context)
        // The masked number is passed as the format argument of the ending_in_account_number
        // string resource.
        views.account.text = getString(R.string.ending_in_account_number, args.maskedAccountNumber)
        views.submissionDate.text = args.submissionDate
        views.fundsAvailability.text = args.fundsAvailabilityText
        // fundsAvailabilityText is non-null here, but an empty or all-space value hides the label.
        views.fundsAvailability.isVisible = args.fundsAvailabilityText.isNotBlank()
        views.depositNote.text = args.depositNote
        // The note is nullable, so null or blank text hides the whole note group and not only the
        // text view.
        views.depositNoteGroup.isVisible = !args.depositNote.isNullOrBlank()
        views.doneButton.setOnNavigationClickListener { finishDepositFlow() }
    }

    /**
     * Set on every resume, so the toolbar is restored after another screen changes it. The
     * ToolbarCallbacks cast throws ClassCastException if the host activity does not implement it,
     * while the drawer cast is soft and skips hosts without a drawer.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(
                title = StringProvider.stringProviderForResource(R.string.deposit_checks),
                navigationIcon = NavigationIcon.Cancel
            )
        )
        (requireActivity() as? NavigationDrawerCallbacks)
            ?.setHighlightedNavigationDrawerItem(SelectableNavigationItem.DepositChecks)
    }

    /**
     * Up from the toolbar ends the flow just as back does. True reports the event as handled.
     */
    override fun navigateUp(): Boolean {
        finishDepositFlow()
        return true
    }

    private fun finishDepositFlow() {
        // The action carries no data, hence EmptyArgs.
        findNavController().safeNavigate(EnsentaDepositFlow.DepositResult.finishDepositFlow, EmptyArgs)
    }
}
