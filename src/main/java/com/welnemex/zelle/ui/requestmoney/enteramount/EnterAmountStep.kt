/*
 * Runs the amount-entry step of the request-money flow. Each keypad tap, menu close,
 * funding-account tap and dialog callback goes straight to EnterAmountViewModel. The fragment then
 * redraws the whole screen from every EnterAmountViewState it observes. The view model is built
 * from dependencies scoped to the request-money flow plus enterAmountModule(). If those scoped
 * dependencies no longer exist when the view is created, the fragment navigates to the flow's
 * reset destination and sets up nothing.
 */
package com.welnemex.zelle.ui.requestmoney.enteramount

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
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.KeyboardInput
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.zelle.navigation.ZelleDestinations.MainFlow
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

/**
 * Fragment tags passed to the dialog renderers, so the confirmation dialog and the token selection
 * dialog are tracked apart.
 */
private const val TAG_CONFIRMATION_DIALOG = "confirmation_dialog"
private const val TAG_TOKEN_SELECTION_DIALOG = "token_selection_dialog"

internal class EnterAmountStep : Fragment(R.layout.zelle_enter_amount_step), ZelleActivityCallbacksSyntax,
    ViewStateConfirmationDialogFragment.Callbacks, ItemSelectionDialogFragment.Callbacks {

    private val views by viewBindings { rootView -> ZelleEnterAmountStepContentBinding.bind(rootView) }
    /**
     * Kept in this fragment's own viewModelStore. The factory lambda only runs on the first read
     * of viewModel, which in onViewCreated comes after the scoped-dependency check has passed.
     */
    private val viewModel by createViewModelLazy(
        EnterAmountViewModel::class,
        { viewModelStore },
        {
            stepViewModelFactory(
                this.scopedDependencies(MainFlow.RequestMoneyFlow.id) +
                            enterAmountModule()
            )
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is not called and the close item never appears.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the flow's scoped dependencies are gone, the fragment resets the flow and returns
        // before any setup. The view model is therefore never created from missing dependencies.
        if (!this.scopedDependenciesExists(MainFlow.RequestMoneyFlow.id)) {
            findNavController().safeNavigate(MainFlow.RequestMoneyFlow.reset, MainFlow.RequestMoneyFlow.Args())
            return
        }
        observeState()
        setupActionbar()
        setupFundingAccount()
        setupKeyboard()
        setupCallToAction()

        viewModel.navigation.observeWith(this)
    }

    /**
     * The host activity must implement BackgroundImageCallbacks; the cast otherwise throws
     * ClassCastException.
     */
    override fun onResume() {
        super.onResume()
        (activity as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
    }

    private fun setupActionbar() {
        val title = getString(R.string.zelle_enter_amount)
        renderActionBar(ActionBar(title))
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.zelle_send_menu, menu)
    }

    /**
     * Returns true, consuming the event, only for the close item; every other item goes to the
     * default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem) =
        if (item.itemId == R.id.zelle_close_send) {
            viewModel.onCloseClicked()
            true
        } else super.onOptionsItemSelected(item)

    private fun observeState() {
        // Observing with viewLifecycleOwner ties these observers to the view, so a recreated view
        // does not stack duplicate observers.
        viewModel.viewState.observe(viewLifecycleOwner, ::render)

        // The emitted value is ignored; each emission only plays the shake animation.
        viewModel.invalidUserInput.observe(viewLifecycleOwner) { onInputError() }
    }

    private fun setupFundingAccount() {
        views.enterAmountFundingAccount.setOnClickListener { viewModel.onSelectToken() }
    }

    /**
     * Maps each keypad key to one KeyboardInput. The view model builds the amount string, and the
     * fragment never edits the amount text itself.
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
     * setOnClickListener replaces any earlier listener on the same key.
     */
    private fun View.notifyKeyboardInput(input: KeyboardInput) {
        setOnClickListener { viewModel.onKeyboardInput(input) }
    }

    private fun View.notifyDigitKeyboardInput(number: Int) = notifyKeyboardInput(KeyboardInput.Digit(number))

    private fun View.notifyDecimalKeyboardInput() = notifyKeyboardInput(KeyboardInput.DecimalSeparator)

    private fun View.notifyBackKeyboardInput() = notifyKeyboardInput(KeyboardInput.Back)

    private fun setupCallToAction() {
        views.enterAmountBottomButton.setOnClickListener {
            viewModel.onReviewSelected()
        }
    }

    /**
     * Applies every part of the screen from a single state. The nullable tokenSelection and
     * enterAmountDialog are handed to the dialog renderers together with their tags.
     */
    private fun render(viewState: EnterAmountViewState) {
        showView(if (viewState.isLoading) views.inlineLoadingView else views.content)
        renderActionText(viewState.recipientName)
        renderRecipientName(viewState.recipientZelleName)
        renderAmount(viewState)
        renderFundingAccount(viewState)
        renderBottomButton(viewState)
        renderItemSelectionDialog(viewState.tokenSelection?.toDialogViewState(title = getString(R.string.zelle_to_account)), TAG_TOKEN_SELECTION_DIALOG)
        renderConfirmationDialog(viewState.enterAmountDialog, TAG_CONFIRMATION_DIALOG)
    }

    /**
     * Leaves exactly one of content and inlineLoadingView visible and sets the other to GONE. For
     * example, isLoading true shows only the loading view.
     */
    private fun showView(target: View) {
        fun showIfSelf(v: View) {
            v.visibility = if (v == target) View.VISIBLE else View.GONE
        }

        showIfSelf(views.content)
        showIfSelf(views.inlineLoadingView)
    }

    private fun renderActionText(recipientName: String) {
        views.enterAmountActionText.text = getString(R.string.zelle_request_from_arg, recipientName)
    }

    private fun renderRecipientName(recipientZelleName: String?) {
        // The enrolled-as line is hidden when the recipient has no Zelle name.
        views.enterAmountRecipientName.isVisible = recipientZelleName != null
        views.enterAmountRecipientName.text = getString(R.string.zelle_enrolled_as_arg, recipientZelleName)
    }

    /**
     * Prefixes the view model's amount with a dollar sign and styles only index 0. For example,
     * "12.5" becomes "$12.5", with "$" raised as superscript and drawn at 20% of the text size.
     */
    private fun renderAmount(viewState: EnterAmountViewState) {
        val amount = SpannableString("$${viewState.amount}")
        amount.setSpan(
            SuperscriptSpan(),
            0,
            1,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        amount.setSpan(
            RelativeSizeSpan(0.2f),
            0,
            1,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        views.enterAmountInput.text = amount
    }

    private fun renderFundingAccount(viewState: EnterAmountViewState) {
        views.enterAmountFundingAccount.text = viewState.requestorTokenText.provideString(views.enterAmountFundingAccount.context)
    }

    private fun renderBottomButton(viewState: EnterAmountViewState) {
        views.enterAmountBottomButton.isEnabled = viewState.submitEnabled
    }

    /**
     * The tag is not used; only the button type is sent to the view model.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.onDialogClicked(type)
    }

    /**
     * Cancelling the confirmation dialog is not forwarded to the view model.
     */
    override fun onDialogCancelled(tag: String?) {}

    private fun onInputError() {
        // Loads a new animator on each invalid input and targets the amount text, so repeated
        // errors each play it.
        AnimatorInflater.loadAnimator(context, R.animator.zelle_animator_invalid)
            .apply { setTarget(views.enterAmountInput) }
            .start()
    }

    /**
     * The ItemSelectionDialogFragment callbacks for the token picker: retry, cancel, select and
     * dismiss each go to their matching view-model handler.
     */
    override fun onRetryClicked() {
        viewModel.onSelectTokenRetry()
    }

    override fun onCancelClicked() {
        viewModel.onSelectTokenCancel()
    }

    /**
     * The selected item string is passed on unchanged.
     */
    override fun onItemSelected(item: String) {
        viewModel.onTokenSelected(item)
    }

    override fun onDismissed() {
        viewModel.onSelectTokenDismissed()
    }
}
