/*
 * Fragment screen where the user types an amount on a custom keypad, picks a funding account and
 * goes on to review. Keypad, button, menu and dialog events are all forwarded to
 * EnterAmountViewModel, which publishes EnterAmountViewState. render redraws the whole screen from
 * each state, including opening or closing the account selection, confirmation and Reg D notice
 * dialogs. The view model is built from the send-money flow's scoped dependencies, so
 * onViewCreated checks that those exist before anything touches it.
 */
package com.welnemex.zelle.ui.sendmoney.enteramount

import android.animation.AnimatorInflater
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.SuperscriptSpan
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.KeyboardInput
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.zelle.ui.ActionBar
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.extensions.ZelleActivityCallbacksSyntax
import com.welnemex.zelle.ui.common.extensions.stepViewModelFactory
import com.welnemex.zelle.ui.common.viewmodels.scopedDependencies
import com.welnemex.zelle.ui.common.viewmodels.scopedDependenciesExists
import com.welnemex.zelle.ui.databinding.ZelleEnterAmountStepContentBinding
import com.welnemex.zelle.ui.di.plus
import com.welnemex.zelle.ui.itemselection.ItemSelectionDialogFragment
import com.welnemex.zelle.ui.itemselection.renderItemSelectionDialog
import com.welnemex.zelle.ui.itemselection.toDialogViewState
import com.welnemex.android.zelle.navigation.ZelleDestinations

private const val TAG_ACCOUNT_SELECTION_DIALOG = "account_selection_dialog"

private const val TAG_CONFIRMATION_DIALOG = "confirmation_dialog"

private const val TAG_REG_D_NOTICE_DIALOG = "reg_d_notice"

class EnterAmountStep :
    Fragment(R.layout.zelle_enter_amount_step),
    ZelleActivityCallbacksSyntax,
    ViewStateConfirmationDialogFragment.Callbacks,
    ItemSelectionDialogFragment.Callbacks {

    private val views by viewBindings(ZelleEnterAmountStepContentBinding::bind)
    /**
     * Created lazily on first access. Its factory combines the send-money flow's scoped
     * dependencies with this screen's module, so it must not be touched once those dependencies
     * are gone.
     */
    private val viewModel by viewModels<EnterAmountViewModel> {
        stepViewModelFactory(
            scopedDependencies(ZelleDestinations.MainFlow.SendMoneyFlow.id) + enterAmountModule(),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so the framework calls onCreateOptionsMenu and delivers the close item to
        // onOptionsItemSelected.
        setHasOptionsMenu(true)
    }

    /* Lifecycle */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the flow's scoped dependencies no longer exist, the step navigates to the flow
        // reset and returns before any observer is set up, so the lazy view model is never created
        // on this path.
        if (!scopedDependenciesExists(ZelleDestinations.MainFlow.SendMoneyFlow.id)) {
            findNavController().safeNavigate(
                ZelleDestinations.MainFlow.SendMoneyFlow.reset,
                ZelleDestinations.MainFlow.SendMoneyFlow.Args(),
            )
            return
        }
        observeState()
        setupActionbar()
        setupFundingAccount()
        setupKeyboard()
        setupCallToAction()
        viewModel.navigation.observeWith(this)
    }

    override fun onResume() {
        // The host activity must implement BackgroundImageCallbacks; the cast below throws
        // otherwise.
        super.onResume()
        (activity as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
    }

    private fun setupActionbar() {
        renderActionBar(
            ActionBar(getString(R.string.zelle_enter_amount)),
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.zelle_send_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Close is handled by the view model and consumed here; other items fall through to
            // the default handling.
            R.id.zelle_close_send -> {
                viewModel.onCloseClicked()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun observeState() {
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
        // An invalid keypad input plays the invalid-input animation on the amount rather than
        // changing any state here.
        viewModel.invalidUserInput.observe(viewLifecycleOwner) {
            onInputError()
        }
    }

    private fun setupFundingAccount() {
        views.enterAmountFundingAccount.setOnClickListener {
            viewModel.onSelectAccount()
        }
    }

    /**
     * Each key only forwards a KeyboardInput to the view model. Building and validating the amount
     * happen there, and the result comes back through viewState.
     */
    private fun setupKeyboard() {
        views.keypad.enterAmountOne.notifyDigitKeyboardInput(1)
        views.keypad.enterAmountTwo.notifyDigitKeyboardInput(2)
        views.keypad.enterAmountThree.notifyDigitKeyboardInput(3)
        views.keypad.enterAmountFour.notifyDigitKeyboardInput(4)
        views.keypad.enterAmountFive.notifyDigitKeyboardInput(5)
        views.keypad.enterAmountSix.notifyDigitKeyboardInput(6)
        views.keypad.enterAmountSeven.notifyDigitKeyboardInput(7)
        views.keypad.enterAmountEight.notifyDigitKeyboardInput(8)
        views.keypad.enterAmountNine.notifyDigitKeyboardInput(9)
        views.keypad.enterAmountZero.notifyDigitKeyboardInput(0)
        views.keypad.enterAmountBack.notifyBackKeyboardInput()
        views.keypad.enterAmountDecimal.notifyDecimalKeyboardInput()
    }

    /**
     * Setting the listener replaces any earlier click listener on the key, so each click sends
     * exactly one input.
     */
    private fun View.notifyKeyboardInput(input: KeyboardInput) {
        setOnClickListener {
            viewModel.onKeyboardInput(input)
        }
    }

    private fun View.notifyDigitKeyboardInput(number: Int) {
        notifyKeyboardInput(KeyboardInput.Digit(number))
    }

    private fun View.notifyDecimalKeyboardInput() {
        notifyKeyboardInput(KeyboardInput.DecimalSeparator)
    }

    private fun View.notifyBackKeyboardInput() {
        notifyKeyboardInput(KeyboardInput.Back)
    }

    private fun setupCallToAction() {
        views.enterAmountBottomButton.setOnClickListener {
            viewModel.onReviewSelected()
        }
    }

    private fun render(viewState: EnterAmountViewState) {
        // While loading, only the inline loading view is visible; otherwise only the content is.
        val showView = if (viewState.isLoading) views.inlineLoadingView else views.content
        showView(showView)
        renderActionText(viewState.recipientName)
        renderRecipientName(viewState.recipientZelleName)
        renderAmount(viewState)
        renderFundingAccount(viewState)
        renderBottomButton(viewState)
        // The dialogs are rendered from the state on every emission, with null passed when the
        // state holds no dialog of that kind.
        renderItemSelectionDialog(
            viewState = viewState.accountSelection?.toDialogViewState(
                title = getString(R.string.zelle_from_account),
            ),
            tag = "account_selection_dialog",
        )
        renderConfirmationDialog(viewState.enterAmountDialog, "confirmation_dialog")
        // A null notice closes any open Reg D sheet; a non-null one opens or updates it.
        renderRegDNotice(viewState.regDNotice, "reg_d_notice")
    }

    private fun showView(target: View) {
        // Makes each of the two views visible exactly when it is the target, so only one of them
        // is shown at a time.
        val showIfSelf = { view: View -> view.isVisible = view == target }
        showIfSelf(views.content)
        showIfSelf(views.inlineLoadingView)
    }

    private fun renderActionText(recipientName: String?) {
        views.enterAmountActionText.text = getString(R.string.zelle_send_to_arg, recipientName)
    }

    private fun renderRecipientName(recipientZelleName: String?) {
        // Hidden when the contact has no enrolled name; the text is still set on every render.
        views.enterAmountRecipientName.isVisible = recipientZelleName != null
        views.enterAmountRecipientName.text = getString(R.string.zelle_enrolled_as_arg, recipientZelleName)
    }

    private fun renderAmount(viewState: EnterAmountViewState) {
        // The spans cover only index 0, the dollar sign, raising it and shrinking it to a fifth of
        // its size. For example, amount "12.50" shows as "$12.50" with a small raised "$".
        val amount = SpannableString("$" + viewState.amount).apply {
            setSpan(SuperscriptSpan(), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(RelativeSizeSpan(0.2f), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        views.enterAmountInput.text = amount
        // amountColor is a theme attribute, resolved to a color here. It switches to the alert
        // color together with the warning below.
        views.enterAmountInput.setTextColor(
            views.enterAmountInput.context.getColorIntFromAttr(viewState.amountColor),
        )
        views.enterAmountWarning.isVisible = viewState.amountWarning
    }

    private fun renderFundingAccount(viewState: EnterAmountViewState) {
        views.enterAmountFundingAccount.text = viewState.fundingAccountText.provideString(
            context = views.enterAmountFundingAccount.context,
        )
    }

    private fun renderBottomButton(viewState: EnterAmountViewState) {
        views.enterAmountBottomButton.isEnabled = viewState.submitEnabled
    }

    override fun onDialogClicked(type: DialogButton, tag: String?) {
        // The dialog tag is not forwarded, so the view model acts on the button alone.
        viewModel.onDialogClicked(type)
    }

    /**
     * Cancelling a confirmation dialog is not reported to the view model.
     */
    override fun onDialogCancelled(tag: String?) { }

    private fun onInputError() {
        AnimatorInflater.loadAnimator(
            context,
            R.animator.zelle_animator_invalid,
        ).apply {
            setTarget(views.enterAmountInput)
        }.start()
    }

    /* ItemSelectionDialogFragment.Callbacks */
    override fun onRetryClicked() {
        // Each of the four item selection callbacks maps one-to-one onto a view model call for the
        // account picker.
        viewModel.onSelectAccountRetry()
    }

    override fun onCancelClicked() {
        viewModel.onSelectAccountCancel()
    }

    override fun onItemSelected(item: String) {
        viewModel.onAccountSelected(item)
    }

    override fun onDismissed() {
        viewModel.onSelectAccountDismissed()
    }

    /* RegDNotice */
    private fun Fragment.renderRegDNotice(notice: String?, tag: String) {
        // With nothing to show, an existing sheet found by the tag is dismissed; if there is none,
        // the call does nothing.
        if (notice == null) {
            val dlg = findRegDNoticeBottomSheet(tag)
            dlg?.dismiss()
            return
        }

        // An existing sheet with this tag is reused; the accept and dismiss listeners are attached
        // on every render, so a sheet restored by tag after recreation reaches this view model too.
        var dialog = findRegDNoticeBottomSheet(tag)
        // A new sheet is instantiated through the fragment factory and added with commitNow. It is
        // therefore attached synchronously, and the next render finds it by tag instead of adding
        // a second one.
        if (dialog == null) {
            dialog = childFragmentManager.fragmentFactory.instantiate(
                requireActivity().classLoader,
                RegDNoticeBottomSheet::class.java.name,
            ) as RegDNoticeBottomSheet

            childFragmentManager.beginTransaction().apply {
                add(dialog, tag)
                commitNow()
            }
        }

        dialog.onAccept = { accepted ->
            viewModel.onRegDNoticeAccepted(accepted)
        }
        dialog.onDismiss = {
            viewModel.onRegDNoticeDismissed()
        }
        // The notice text is written on every render, so changed text in the state reaches a sheet
        // that is already open.
        dialog.render(noticeText = notice)
    }

    /**
     * Returns null both when no fragment has the tag and when the tagged fragment is of another
     * type.
     */
    private fun findRegDNoticeBottomSheet(tag: String): RegDNoticeBottomSheet? =
        childFragmentManager.findFragmentByTag(tag) as? RegDNoticeBottomSheet
}
