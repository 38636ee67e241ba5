/*
 * Collects the details of a new payee for the type chosen earlier in the create-payee flow and
 * keeps the form in step with PayeeCreationPayeeInfoViewModel. Every field, spinner and button
 * listener passes the user's input to that view model. Each view state it emits is redrawn by
 * render, which sets field visibility, hints, text, colours and dialogs. Navigation events from
 * the view model lead to the success screen, out of the flow, or to a reset of the high-risk
 * authorization view model shared across the CreatePayeeProcess graph. The observed state of that
 * shared model then opens the high-risk check or pops this screen.
 */
package com.welnemex.android.payee.view

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.welnemex.android.common.navigation.CommonDestinations
import com.welnemex.android.common.navigation.SuccessNavigation
import com.welnemex.android.common.navigation.SuccessViewConfiguration
import com.welnemex.android.common.navigation.SuccessViewStyling
import com.welnemex.android.common.navigation.parcelableArgs
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.NavigationOverride
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.addAfterTextChangedListenerWithString
import com.welnemex.android.common.ui.addItemChangedListener
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.createSpinnerAdapter
import com.welnemex.android.common.ui.dialog.CheckInfoGraphicDialogFragment
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.renderProgressDialog
import com.welnemex.android.common.ui.setTextIfChanged
import com.welnemex.android.common.ui.setTextIfChangedAndSetCursorAtEnd
import com.welnemex.android.common.ui.setThemedText
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.highrisk.navigation.HighRiskDestinations
import com.welnemex.android.highrisk.ui.presentation.HighRiskAuthorizationState
import com.welnemex.android.highrisk.ui.presentation.HighRiskAuthorizationViewModel
import com.welnemex.android.payee.R
import com.welnemex.android.payee.databinding.PayeeCreationPayeeInfoFragmentBinding
import com.welnemex.android.payee.model.PayeeAccountType
import com.welnemex.android.payee.navigation.PayeeDestinations
import com.welnemex.android.payee.presentation.PayeeCreationFields
import com.welnemex.android.payee.presentation.PayeeCreationPayeeInfoViewModel
import com.welnemex.android.payee.presentation.PayeeInfoViewState

/**
 * The constructor takes a view model factory, so the fragment must be created through a
 * FragmentFactory that supplies it; the default no-argument instantiation would fail.
 */
class PayeeCreationPayeeInfoFragment(
    payeeInfoViewModelFactory: PayeeCreationPayeeInfoViewModel.Factory,
) : Fragment(R.layout.payee_creation_payee_info_fragment),
    ViewStateConfirmationDialogFragment.Callbacks,
    CheckInfoGraphicDialogFragment.Callbacks,
    NavigationOverride {

    /**
     * These navigation arguments carry the selected payee type, which is read once when the view
     * model is first created.
     */
    internal val args by parcelableArgs<PayeeDestinations.CreatePayeeProcess.PayeeInfo.Args>()
    private val views by viewBindings(PayeeCreationPayeeInfoFragmentBinding::bind)
    /**
     * The factory runs only on first access, and viewModels then keeps the same instance. The
     * payee type chosen at that point stays fixed for this view model's lifetime.
     */
    private val viewModel: PayeeCreationPayeeInfoViewModel by viewModels { payeeInfoViewModelFactory.create(args.selectedType) }
    /**
     * Scoped to the CreatePayeeProcess navigation graph, so this instance is shared with every
     * destination in that graph. The high-risk screen is given the same graph id in its args.
     */
    private val highRiskAuthorizationViewModel: HighRiskAuthorizationViewModel by navGraphViewModels(
        PayeeDestinations.CreatePayeeProcess.id
    )
    /**
     * Spinner positions index into this list of enum names, in enum declaration order.
     * NOT_RECOGNIZED_BY_CLIENT is left out so it can never be chosen.
     */
    private val selectableAccountTypes = PayeeAccountType.values().filter {
        it != PayeeAccountType.NOT_RECOGNIZED_BY_CLIENT
    }.map { it.name }

    /**
     * Builds the success screen from string resources, inserting the payee name into the primary
     * message. Colours are passed as theme attributes rather than resolved colours, and the
     * primary button uses SuccessNavigation.Back.
     */
    private fun navigateToSuccess(name: String) {
        val r = requireContext().resources
        findNavController().safeNavigate(
            PayeeDestinations.CreatePayeeProcess.PayeeInfo.toSuccess,
            CommonDestinations.Success.Args(
                configuration = SuccessViewConfiguration(
                    title = r.getString(R.string.payee_added),
                    primaryButtonText = r.getString(R.string.done),
                    secondaryButtonText = null,
                    primaryMessage = r.getString(R.string.add_payee_success_message_person, name),
                ),
                primaryNavigation = SuccessNavigation.Back,
                styling = SuccessViewStyling(
                    screenTitle = r.getString(R.string.add_payee),
                    headerImage = R.drawable.graphic_generic_confirmation,
                    headerColor = R.attr.body_text_completed_color,
                    headerIcon = R.drawable.icon_check_24dp,
                    headerIconColor = R.attr.body_text_completed_color,
                    headerIconBackgroundColor = R.attr.primary_content_background_color,
                )
            )
        )
    }

    /**
     * Wires every input to the view model before any observer is attached. The render calls
     * triggered by those observers write text back into the same fields.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val vs = views.payeeInfo

        // Each watcher forwards the field's full text after every change. render writes the
        // model's values back through the setTextIfChanged helpers, so these watchers can fire
        // again for values the model already holds.
        vs.name.editText?.addAfterTextChangedListenerWithString { viewModel.onNameEntered(it) }
        vs.lastname.editText?.addAfterTextChangedListenerWithString { viewModel.onLastNameEntered(it) }
        vs.nickname.editText?.addAfterTextChangedListenerWithString { viewModel.onNicknameEntered(it) }
        vs.phoneNumber.editText?.addAfterTextChangedListenerWithString {
            viewModel.onPhoneNumberEntered(it)
        }
        vs.email.editText?.addAfterTextChangedListenerWithString { viewModel.onEmailEntered(it) }
        vs.accountNumber.editText?.addAfterTextChangedListenerWithString {
            viewModel.onAccountNumberEntered(it)
        }
        vs.sharedKeyword.editText?.addAfterTextChangedListenerWithString {
            viewModel.onSharedKeywordEntered(it)
        }
        vs.streetOne.editText?.addAfterTextChangedListenerWithString {
            viewModel.onStreetOneEntered(
                it
            )
        }
        vs.streetTwo.editText?.addAfterTextChangedListenerWithString {
            viewModel.onStreetTwoEntered(
                it
            )
        }
        vs.city.editText?.addAfterTextChangedListenerWithString { viewModel.onCityEntered(it) }
        // stateText is the autocomplete view itself rather than a wrapping layout, so the listener
        // attaches directly with no editText lookup.
        vs.stateText.addAfterTextChangedListenerWithString { viewModel.onStateTextEntered(it) }
        vs.zip.editText?.addAfterTextChangedListenerWithString { viewModel.onZipEntered(it) }
        vs.nameOnBill.editText?.addAfterTextChangedListenerWithString { viewModel.onNameOnBillEntered(it) }
        vs.routingNumber.editText?.addAfterTextChangedListenerWithString { viewModel.onRoutingNumberEntered(it) }
        // Labels are built in the same order as selectableAccountTypes. SAVINGS gets the savings
        // label and every other selectable type gets the checking label.
        vs.accountType.adapter = selectableAccountTypes.map { getString(if (it == PayeeAccountType.SAVINGS.name) R.string.savings else R.string.checking) }.createSpinnerAdapter(
            requireContext(),
            R.layout.spinner_item,
        )
        // The spinner position is turned back into an enum name through the same list. For
        // example, position 1 selects selectableAccountTypes[1], so adapter order and list order
        // must match.
        vs.accountType.addItemChangedListener { viewModel.onAccountTypeSelected(selectableAccountTypes[it]) }
        // Recomputed on every layout pass so the dropdown always opens just below the spinner. A
        // spinner 48 px tall gets an offset of 48.
        vs.accountType.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int,
            ) {
                // open the dropdown below the spinner
                vs.accountType.dropDownVerticalOffset = bottom - top
            }
        })

        // show the state list on focus
        vs.stateText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Opening the dropdown on focus lets the user pick a state code without typing a
                // first character.
                vs.stateText.showDropDown()
            }
        }
        // The suggestions come from the state_code_array resource; the typed or picked text
        // reaches the view model through the watcher above.
        vs.stateText.setAdapter(
            ArrayAdapter(
                requireContext(),
                R.layout.item_autocomplete_list,
                resources.getStringArray(R.array.state_code_array)
            )
        )

        vs.keywordInfoButton.setOnClickListener { viewModel.onSharedInfoClicked() }
        vs.checkInfo.setOnClickListener { viewModel.onCheckInfoClicked() }
        // The keyboard is hidden before submission so it does not cover the progress or result
        // dialogs that may follow.
        vs.submit.setOnClickListener { view -> ViewUtil.hideKeyboard(view); viewModel.onSubmissionClicked() }

        // Reacts to the shared authorization state. Any state other than those listed below leaves
        // this screen as it is.
        highRiskAuthorizationViewModel.highRiskAuthorizationState.observe(viewLifecycleOwner) {
            when (it) {
                // The high-risk screen receives this graph's id so it can use the same
                // graph-scoped view model.
                HighRiskAuthorizationState.NEEDS_CHECKED -> findNavController().safeNavigate(
                    PayeeDestinations.CreatePayeeProcess.PayeeInfo.toHighRisk,
                    HighRiskDestinations.Authorization.Args(PayeeDestinations.CreatePayeeProcess.id)
                )
                // A failed or cancelled authorization pops only this screen off the back stack.
                HighRiskAuthorizationState.UNAUTHORIZED, HighRiskAuthorizationState.CANCELLED -> findNavController().popBackStack()
                else -> {
                    // Intended no-op
                }
            }
        }

        viewModel.viewState.observe(viewLifecycleOwner, ::render)
        viewModel.navigation.observeWith(this)
        viewModel.navigateToSuccess.observe(viewLifecycleOwner, ::navigateToSuccess)
        // Pops back to the type selection screen and, because inclusive is true, removes that
        // screen too, leaving the create-payee steps entirely.
        viewModel.navigateOutOfFlow.observe(viewLifecycleOwner) {
            findNavController().popBackStack(
                PayeeDestinations.CreatePayeeProcess.PayeeTypeSelection.id,
                true
            )
        }
        // No navigation happens here. The shared model is only reset, and moving to the high-risk
        // check is left to the authorization-state observer above when it reports NEEDS_CHECKED.
        viewModel.navigateToHighRisk.observe(viewLifecycleOwner) {
            highRiskAuthorizationViewModel.reset()
        }
    }

    /**
     * Applies a complete view state. Visibility is set first, then hints, text, colours, spinner
     * selection, headers, submit state, and finally the three dialogs.
     */
    private fun render(state: PayeeInfoViewState) {
        val fv = views.payeeInfo

        // Only fields present in the visibility map are changed. Hidden fields use GONE, so they
        // take no space in the form.
        state.visibility().forEach { (field, isVisible) ->
            val visibility = if (isVisible) View.VISIBLE else View.GONE
            when (field) {
                PayeeCreationFields.PayeeName -> fv.name.visibility = visibility
                PayeeCreationFields.PayeeLastName -> fv.lastname.visibility = visibility
                PayeeCreationFields.Nickname -> fv.nickname.visibility = visibility
                PayeeCreationFields.PhoneNumber -> fv.phoneNumber.visibility = visibility
                PayeeCreationFields.Address -> fv.addressContainer.visibility = visibility
                PayeeCreationFields.NameOnBill -> fv.nameOnBill.visibility = visibility
                // The check-info button is shown or hidden together with the routing number field.
                PayeeCreationFields.RoutingNumber -> {
                    fv.routingNumber.visibility = visibility
                    fv.checkInfo.visibility = visibility
                }
                PayeeCreationFields.AccountNumber -> fv.accountNumber.visibility = visibility
                PayeeCreationFields.AccountType -> fv.accountTypeLayout.visibility = visibility
                PayeeCreationFields.SharedKeyword -> fv.sharedKeyword.visibility = visibility
                PayeeCreationFields.Email -> fv.email.visibility = visibility
            }
        }

        // The name and nickname hints are reset to their base text on every render. An optional
        // suffix added below is therefore rebuilt each time instead of being appended to itself.
        fv.name.hint = state.nameHint.provideString(requireContext())
        fv.nickname.hint = state.nicknameHint.provideString(requireContext())

        val optionalHint = getString(R.string.optional_hint)

        // Only fields marked not required get the optional suffix. Each hint is built from its
        // base string, so repeated renders produce the same text.
        state.required().filterNot { (_, required) ->
            required
        }.forEach { (field, _) ->
            when (field) {
                PayeeCreationFields.PayeeLastName ->
                    fv.lastname.hint = "${getString(R.string.last_name)} $optionalHint"
                PayeeCreationFields.PayeeName ->
                    fv.name.hint = "${state.nameHint.provideString(requireContext())} $optionalHint"
                // Address has no hint to change, so its branch is left empty.
                PayeeCreationFields.Address -> {
                    // the address group has no hint of its own
                }
                PayeeCreationFields.RoutingNumber ->
                    fv.routingNumber.hint =
                        "${getString(R.string.routing_number)} $optionalHint"
                PayeeCreationFields.AccountNumber ->
                    fv.accountNumber.hint =
                        "${getString(R.string.account_number)} $optionalHint"
                PayeeCreationFields.AccountType ->
                    fv.accountTypeHint.text =
                        "${getString(R.string.account_type)} $optionalHint"
                PayeeCreationFields.Nickname ->
                    fv.nickname.hint = "${state.nicknameHint.provideString(requireContext())} $optionalHint"
                PayeeCreationFields.SharedKeyword ->
                    fv.sharedKeyword.hint = "${getString(R.string.shared_keyword)} $optionalHint"
                PayeeCreationFields.PhoneNumber ->
                    fv.phoneNumber.hint = "${getString(R.string.phone_number)} $optionalHint"
                PayeeCreationFields.NameOnBill ->
                    fv.nameOnBill.hint = "${getString(R.string.name_as_appears_on_bill)} $optionalHint"
                PayeeCreationFields.Email ->
                    fv.email.hint = "${getString(R.string.email)} $optionalHint"
            }
        }

        // The model's values are written back into the fields; see the watcher note above about
        // the echo this causes.
        fv.name.editText?.setTextIfChanged(state.name)
        fv.lastname.editText?.setTextIfChanged(state.lastName)
        fv.nickname.editText?.setTextIfChanged(state.nickname)
        // Phone and zip show the formatted display value. The cursor is moved to the end because
        // formatting can change the text length.
        fv.phoneNumber.editText?.setTextIfChangedAndSetCursorAtEnd(state.displayPhoneNumber)
        fv.streetOne.editText?.setTextIfChanged(state.streetOne)
        fv.streetTwo.editText?.setTextIfChanged(state.streetTwo)
        fv.city.editText?.setTextIfChanged(state.city)
        fv.stateText.setTextIfChangedAndSetCursorAtEnd(state.state)
        fv.zip.editText?.setTextIfChangedAndSetCursorAtEnd(state.displayZip)
        fv.nameOnBill.editText?.setTextIfChanged(state.nameOnBill)
        fv.routingNumber.editText?.setTextIfChanged(state.routingNumber)
        fv.accountNumber.editText?.setTextIfChanged(state.accountNumber)
        fv.sharedKeyword.editText?.setTextIfChanged(state.sharedKeyword)
        fv.email.editText?.setTextIfChanged(state.email)

        // The colour is a theme attribute resolved against the current context. It is applied to
        // the input text, the inner hint and the layout hint.
        state.routingNumberTextColor?.let { color ->
            val c = requireContext().getColorIntFromAttr(color)
            fv.routingNumber.editText?.setTextColor(c)
            fv.routingNumber.editText?.setHintTextColor(c)
            fv.routingNumber.setHintTextColor(ColorStateList.valueOf(c))
        }

        // isInvisible keeps the info line's space even when there is no message, so the layout
        // does not shift as the message appears.
        fv.routingNumberInfo.isInvisible = state.routingNumberInfo == null
        state.routingNumberInfo?.let {
            fv.routingNumberInfo.setThemedText(it)
        }

        // indexOfFirst returns -1 when the state's type is not in the selectable list, and then
        // the spinner is left unchanged. setSelection is also skipped when the position already
        // matches.
        val indexOfType = selectableAccountTypes.indexOfFirst { it == state.accountType }
        if (indexOfType != -1 && indexOfType != fv.accountType.selectedItemPosition) {
            fv.accountType.setSelection(indexOfType)
        }

        state.primaryInfoHeader?.let {
            fv.primaryHeaderLabel.setText(it)
        }
        // The header label is hidden when the state supplies no header resource.
        fv.primaryHeaderLabel.isVisible = state.primaryInfoHeader != null

        fv.secondaryHeader.isVisible = state.secondaryInfoHeaderVisibility
        fv.keywordInfo.isVisible = state.showKeywordDescription

        // Submit is enabled only while the model reports its validation result as valid.
        fv.submit.isEnabled = state.isSubmissionEnabled.isValid

        // Only the first element of the dialog pair is passed, as the dialog's view state.
        renderConfirmationDialog(
            viewState = state.dialog?.first,
            tag = INFO_DIALOG,
        )

        // The progress dialog gets a message while the add request is in progress and null
        // otherwise.
        renderProgressDialog(
            message = if (state.showAddPayeeProgressDialog)
                R.string.please_wait_while_your_payee_is_added
            else
                null,
            tag = ADD_PAYEE_DIALOG
        )

        // The check-image dialog is driven by the same state, so it reopens or closes with each
        // render.
        renderCheckImageDialog(state.showCheckInfoDialog)
    }

    /**
     * Looks the dialog up by tag before acting, so repeated renders with the same flag neither
     * stack copies nor dismiss an absent dialog.
     */
    private fun renderCheckImageDialog(shouldShowDialog: Boolean) {
        val fragment = childFragmentManager.findFragmentByTag(DIALOG_CHECK_IMAGE) as? CheckInfoGraphicDialogFragment
        when {
            !shouldShowDialog -> {
                fragment?.dismiss()
            }
            // The dialog is created through the child fragment factory so it is built the same way
            // the system would recreate it.
            fragment == null -> {
                (
                    childFragmentManager.fragmentFactory.instantiate(
                        requireActivity().classLoader,
                        CheckInfoGraphicDialogFragment::class.java.name
                    ) as CheckInfoGraphicDialogFragment
                    ).show(
                    childFragmentManager,
                    DIALOG_CHECK_IMAGE
                )
            }
            else -> {
                // Dialog is already shown, do nothing
            }
        }
    }

    /**
     * The tag is ignored, so a button click in any dialog hosted here is reported to the view
     * model in the same way.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.onDialogClicked(type)
    }
    override fun onDialogCancelled(tag: String?) {
        viewModel.onDialogCancelled()
    }
    /**
     * Cancelling the check-image dialog is treated like cancelling any other dialog.
     */
    override fun onCheckDialogCancelled() {
        viewModel.onDialogCancelled()
    }

    /**
     * The toolbar is reconfigured on every resume. The subtitle is read from the current view
     * state, and the hosting activity must implement both callback interfaces or the casts throw.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(
                R.string.add_a_payee.asStringProvider(),
                viewModel.viewState.value.subTitle.asStringProvider(),
                navigationIcon = NavigationIcon.UpArrow,
            )
        )
        (requireActivity() as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
    }

    /**
     * Hides the keyboard and returns false without navigating here.
     */
    override fun navigateUp(): Boolean {
        ViewUtil.hideKeyboard(views.root)
        return false
    }

    /**
     * Each dialog has a distinct tag, so render and renderCheckImageDialog can find and update
     * each dialog on its own.
     */
    companion object {
        private const val ADD_PAYEE_DIALOG = "add_payee_progress_dialog"
        private const val DIALOG_CHECK_IMAGE = "check_image_dialog"
        private const val INFO_DIALOG = "payee_info_dialog"
    }
}
