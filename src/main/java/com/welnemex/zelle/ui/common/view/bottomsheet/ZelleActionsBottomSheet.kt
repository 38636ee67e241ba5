/*
 * Shows a bottom sheet menu of the activity, send money and request money actions for one account,
 * or navigates straight to the single action when the user is enrolled and only one action is
 * passed in. onCreate chooses between that direct navigation and asking the view model for a start
 * destination. The view model then drives the sheet through viewState (loading, menu, error) and
 * navigation events, which are observed once the view exists. Every route, whether built here or
 * emitted by the view model, goes through navigate, which applies the optional popUpTo from the
 * arguments. An error hides the sheet and shows a dialog, and a click or cancel on that dialog
 * dismisses the sheet.
 */
package com.welnemex.zelle.ui.common.view.bottomsheet

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.navOptions
import androidx.navigation.fragment.findNavController
import arrow.generic.coproduct3.Coproduct3
import arrow.generic.coproduct3.first
import arrow.generic.coproduct3.fold
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.dialog.BaseBottomSheetDialogFragment
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.navigation.NavDslDirection
import com.welnemex.android.common.ui.navigation.NavigateBack
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.zelle.navigation.ZelleAction
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.welnemex.zelle.core.enrollment.persistence.EnrollmentStatusStorage
import com.welnemex.zelle.ui.common.extensions.flowViewModelFactory
import com.welnemex.zelle.ui.databinding.ZelleFlowBottomSheetBinding
import com.welnemex.zelle.ui.di.plus
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.instance

/**
 * Passed to renderConfirmationDialog for the error dialog; the dialog callbacks below dismiss the
 * sheet whatever tag they receive.
 */
private const val ERROR_DIALOG_TAG = "error_dialog_tag"

class ZelleActionsBottomSheet(val kodein: Kodein) :
    BaseBottomSheetDialogFragment(),
    ViewStateConfirmationDialogFragment.Callbacks {
    /**
     * The fragment must be created with a ZelleDestinations.MainFlow.Args parcelable under this
     * key; if it is missing or of another type, the !! throws on first access.
     */
    private val args: ZelleDestinations.MainFlow.Args by LazyValueHolder {
        requireArguments()
            .getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS")
            .let { it as? ZelleDestinations.MainFlow.Args }!!
    }

    /**
     * The factory combines the fragment's kodein with a module built for args.accountId, so the
     * first access to viewModel also resolves args.
     */
    private val viewModel: ZelleActionsViewModel by viewModels {
        flowViewModelFactory(kodein + zelleActionsModule(args.accountId))
    }

    /**
     * Assigned in onCreateView; setupView and render rely on it being set before they run.
     */
    private lateinit var views: ZelleFlowBottomSheetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val enrollmentStatusStorage: EnrollmentStatusStorage = kodein.direct.instance()
        val status = enrollmentStatusStorage.enrollmentStatus
        // An enrolled user with a single action skips the menu and goes straight to it
        if (status && args.actions.size == 1) {
            // Because the when is used as a value, it must cover every ZelleAction, so a new
            // action needs a branch here.
            val navigation = when (args.actions[0]) {
                ZelleAction.ACTIVITY -> NavDslDirection(
                    ZelleDestinations.MainFlow.ActionsBottomSheet.toActivityOverview,
                    ZelleDestinations.MainFlow.ActivityOverview.Args,
                )
                ZelleAction.SEND_MONEY -> NavDslDirection(
                    ZelleDestinations.MainFlow.ActionsBottomSheet.toSendMoney,
                    ZelleDestinations.MainFlow.SendMoneyFlow.Args(
                        accountId = args.accountId,
                    ),
                )
                ZelleAction.REQUEST_MONEY -> NavDslDirection(
                    ZelleDestinations.MainFlow.ActionsBottomSheet.toRequestMoney,
                    ZelleDestinations.MainFlow.RequestMoneyFlow.Args(
                        accountId = args.accountId,
                    ),
                )
            }
            // first() places the direction in the first slot of the Coproduct3, so it takes the
            // same path as view model routes and gets the same popUpTo options.
            navigate(navigation.first())
        } else {
            // The view model's answer arrives through the viewState and navigation LiveData
            // observed in onViewCreated.
            viewModel.onStartDestination(args.actions)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Starts in the same layout as the Loading state, so the options are not shown before the
        // first state is rendered.
        return ZelleFlowBottomSheetBinding.inflate(inflater, container, false).also {
            it.options.visibility = View.INVISIBLE
            it.loading.visibility = View.VISIBLE
        }.also { views = it }.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also { dialog ->
            dialog.setOnShowListener { di ->
                val bottomSheet = (di as BottomSheetDialog).findViewById<View>(
                    com.google.android.material.R.id.design_bottom_sheet,
                )!!
                // The !! assumes the Material BottomSheetDialog has a design_bottom_sheet
                // container when it is shown.
                val behavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(bottomSheet)
                // Open the sheet fully expanded
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        // Both observers use viewLifecycleOwner, so delivery stops when the view is destroyed and
        // resumes for a recreated view.
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
        viewModel.navigation.observe(viewLifecycleOwner, ::navigate)
    }

    private fun setupView() {
        views.sendFlowButton.setOnClickListener {
            viewModel.onSendMoneySelected()
        }
        views.requestFlowButton.setOnClickListener {
            viewModel.onRequestMoneySelected()
        }
        views.activityFlowButton.setOnClickListener {
            viewModel.onActivitySelected()
        }
    }

    private fun render(state: ZelleActionsViewState) {
        when (state) {
            is ZelleActionsViewState.Loading -> {
                views.options.visibility = View.INVISIBLE
                views.loading.visibility = View.VISIBLE
            }
            is ZelleActionsViewState.ActionMenu -> {
                views.options.visibility = View.VISIBLE
                views.loading.visibility = View.INVISIBLE
                // Actions not in the list use GONE so the remaining buttons close up; for example,
                // [SEND_MONEY, REQUEST_MONEY] shows two buttons and removes the activity button.
                views.activityFlowButton.visibility =
                    if (state.actions.contains(ZelleAction.ACTIVITY)) View.VISIBLE else View.GONE
                views.sendFlowButton.visibility =
                    if (state.actions.contains(ZelleAction.SEND_MONEY)) View.VISIBLE else View.GONE
                views.requestFlowButton.visibility =
                    if (state.actions.contains(ZelleAction.REQUEST_MONEY)) View.VISIBLE else View.GONE
            }
            is ZelleActionsViewState.Error -> {
                // The sheet's dialog is hidden rather than dismissed; the fragment stays until the
                // error dialog reports a click or cancel through the callbacks below.
                requireDialog().hide()
                renderConfirmationDialog(viewState = state.dialog, tag = ERROR_DIALOG_TAG)
            }
        }
    }

    private fun navigate(route: Coproduct3<NavDslDirection, Uri, NavigateBack>): Any {
        val controller = findNavController()
        // When args.popUpTo is set, each forward navigation pops the back stack up to and
        // including that destination; when it is null, the default options are used.
        val options = args.popUpTo?.let { destinationId ->
            navOptions { popUpTo(destinationId) { inclusive = true } }
        }
        // The slots are, in order, a direction with its action id and args, a deep link Uri, and a
        // back request; the back request pops the stack without using options.
        return route.fold(
            { direction ->
                controller.safeNavigate(
                    actionId = direction.actionId,
                    args = direction.args,
                    navOptions = options,
                )
            },
            { uri -> controller.safeNavigate(uri = uri, navOptions = options) },
            { controller.popBackStack() },
        )
    }

    /**
     * Any button on the error dialog ends the flow by dismissing the sheet.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        dismiss()
    }

    /**
     * Cancelling the error dialog also dismisses the sheet, so the hidden sheet is not left
     * behind.
     */
    override fun onDialogCancelled(tag: String?) {
        dismiss()
    }
}
