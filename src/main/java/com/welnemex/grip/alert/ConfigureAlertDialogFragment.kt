/*
 * Shows a dialog for adding, editing or removing a balance, transaction or deposit alert on one
 * account, and for choosing the email, text message and in-app channels that deliver it. The
 * fragment only relays input to a ConfigureAlertViewModel built from the account id in its
 * arguments: button clicks, channel row taps, amount and alert-type changes from the child alert
 * views, error dismissal and cancellation. The view model publishes a state object through
 * viewState, and render redraws every widget from it, so the fragment keeps no alert state of its
 * own. The account id must be set through newInstance before onCreate runs, and the views are
 * bound in onViewCreated before the state is observed.
 */
package com.welnemex.grip.alert

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.alert.model.AlertChannelType
import com.welnemex.android.alert.model.AlertChannelType.EMAIL
import com.welnemex.android.alert.model.AlertChannelType.PUSH
import com.welnemex.android.alert.model.AlertChannelType.SMS
import com.welnemex.android.alert.model.AlertConfigurationType
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.common.ui.widget.ProgressBar
import com.welnemex.android.signin.view.SignInErrorView
import com.welnemex.grip.R
import com.welnemex.grip.alert.AlertSection.BALANCE
import com.welnemex.grip.alert.AlertSection.DEPOSIT
import com.welnemex.grip.alert.AlertSection.TRANSACTION
import com.welnemex.grip.fragment.dialog.DeprecatedBaseDialogFragment
import com.welnemex.grip.module.FragmentComponent
import javax.inject.Inject

/**
 * Implements ConfigureAlertViewCallbacks so the four child alert views can report user input back
 * through this fragment.
 */
class ConfigureAlertDialogFragment : DeprecatedBaseDialogFragment(), ConfigureAlertViewCallbacks {
  /**
   * Created in onCreate and used by every listener and callback below.
   */
  private lateinit var viewModel: ConfigureAlertViewModel

  /**
   * Read by onCreate, so inject must have filled it before then.
   */
  @Inject
  lateinit var factory: ConfigureAlertViewModel.Factory

  /**
   * Bound in onViewCreated; reading any of these views earlier throws
   * UninitializedPropertyAccessException.
   */
  lateinit var title: TextView
  lateinit var scrollView: ScrollView
  lateinit var errorView: SignInErrorView
  lateinit var depositAlertsMessage: TextView
  lateinit var addBalanceAlertView: AddBalanceAlertView
  lateinit var editBalanceAlertView: EditBalanceAlertView
  lateinit var addTransactionAlertView: AddTransactionAlertView
  lateinit var editTransactionAlertView: EditTransactionAlertView
  lateinit var notifyByEmailRow: View
  lateinit var notifyByEmailCheckBox: CheckBox
  lateinit var notifyByEmailSubText: TextView
  lateinit var notifyByTextMessageRow: View
  lateinit var notifyByTextMessageCheckBox: CheckBox
  lateinit var notifyByTextMessageSubText: TextView
  lateinit var notifyByInAppMessageRow: View
  lateinit var notifyByInAppMessageCheckBox: CheckBox
  lateinit var positiveButton: Button
  lateinit var positiveProgress: ProgressBar
  lateinit var negativeButton: Button
  lateinit var negativeProgress: ProgressBar

  override fun inject(fragmentComponent: FragmentComponent) {
    fragmentComponent.inject(this)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NO_FRAME, R.style.AppTheme_Dialog)
    // One message lambda serves both checks, so a missing bundle and a missing key fail with the
    // same text.
    val accountIdRequired = {
      "ConfigureAlertDialogFragment must be supplied account's welnemexId to function"
    }
    // Throws IllegalArgumentException when there is no arguments bundle or it lacks
    // KEY_ACCOUNT_ID, as with a fragment built by the bare constructor instead of newInstance.
    val welnemexId = requireNotNull(
      requireNotNull(arguments, accountIdRequired).getString(KEY_ACCOUNT_ID)?.let { AccountId(it) },
      accountIdRequired
    )

    viewModel = factory.create(this, welnemexId)
  }

  override fun configureDialog(dialog: Dialog) {
    super.configureDialog(dialog)
    // ADJUST_RESIZE shrinks the window when the keyboard opens so the buttons stay reachable, and
    // STATE_HIDDEN keeps the keyboard closed when the dialog first appears.
    dialog.window?.setSoftInputMode(
      WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
    )
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
      inflater.inflate(R.layout.fragment_configure_alert_dialog, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

    title = view.findViewById(R.id.title)
    errorView = view.findViewById<SignInErrorView>(R.id.error_view).apply {
      // Dismissal goes to the view model; the error view is only hidden once a new state with
      // showError false reaches render.
      setOnErrorActionListener { viewModel.onHideError() }
    }

    depositAlertsMessage = view.findViewById(R.id.deposit_alerts_message)
    addBalanceAlertView = view.findViewById(R.id.add_balance_alert_view)
    editBalanceAlertView = view.findViewById(R.id.edit_balance_alert_view)
    addTransactionAlertView = view.findViewById(R.id.add_transaction_alert_view)
    editTransactionAlertView = view.findViewById(R.id.edit_transaction_alert_view)
    notifyByEmailRow = view.findViewById(R.id.notify_by_email_row)
    notifyByEmailCheckBox = view.findViewById(R.id.notify_by_email_check_box)
    notifyByEmailSubText = view.findViewById(R.id.notify_by_email_subtext)
    notifyByTextMessageRow = view.findViewById(R.id.notify_by_text_message_row)
    notifyByTextMessageCheckBox = view.findViewById(R.id.notify_by_text_message_check_box)
    notifyByTextMessageSubText = view.findViewById(R.id.notify_by_text_message_subtext)
    notifyByInAppMessageRow = view.findViewById(R.id.notify_by_in_app_message_row)
    notifyByInAppMessageCheckBox = view.findViewById(R.id.notify_by_in_app_message_check_box)
    positiveButton = view.findViewById<Button>(R.id.positive_button).apply {
      // Both buttons only forward the click, so whether it means add, save, cancel or remove is
      // decided by the view model.
      setOnClickListener { viewModel.onConfigurationDialogPositiveButtonClicked() }
    }
    negativeButton = view.findViewById<Button>(R.id.negative_button).apply {
      setOnClickListener { viewModel.onConfigurationDialogNegativeButtonClicked() }
    }
    positiveProgress = view.findViewById(R.id.positive_button_progress)
    negativeProgress = view.findViewById(R.id.negative_button_progress)

    // The child views report back through onAmountChanged and onAlertTypeSelected.
    addBalanceAlertView.callbacks = this
    editBalanceAlertView.callbacks = this
    addTransactionAlertView.callbacks = this
    editTransactionAlertView.callbacks = this

    // The whole row is the touch target, and the check box is never toggled here: the view model
    // changes selectedChannels and render then sets the box.
    notifyByEmailRow.setOnSingleClickListener {
      viewModel.onChannelToggled(AlertChannelType.EMAIL)
    }

    notifyByTextMessageRow.setOnSingleClickListener {
      viewModel.onChannelToggled(AlertChannelType.SMS)
    }

    notifyByInAppMessageRow.setOnSingleClickListener {
      viewModel.onChannelToggled(AlertChannelType.PUSH)
    }

    scrollView = view.findViewById<ScrollView>(R.id.scroll_view).apply {
      // Shows scroll indicators at both the top and bottom edges of the scroll view.
      ViewCompat.setScrollIndicators(this, ViewCompat.SCROLL_INDICATOR_TOP or ViewCompat.SCROLL_INDICATOR_BOTTOM)
    }

    // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and start again on
    // the new view after recreation.
    viewModel.viewState.observe(viewLifecycleOwner, this::render)
  }

  override fun onAmountChanged(amount: String) {
    viewModel.onAmountChanged(amount)
  }

  override fun onAlertTypeSelected(alertType: AlertConfigurationType) {
    viewModel.onAlertTypeSelected(alertType)
  }

  /**
   * Reached from back press or outside touch, which are only possible while render leaves
   * isCancelable true.
   */
  override fun onCancel(dialog: DialogInterface) {
    viewModel.onConfigurationDialogCancelled()
  }

  /**
   * A null configureAlertViewState leaves every view as it was.
   */
  private fun render(state: ConfigureAlertViewStateProvider) {
    state.configureAlertViewState?.apply {
      // Any section other than the three listed throws IllegalArgumentException.
      title.setText(when (section) {
        BALANCE -> R.string.balance_alert
        TRANSACTION -> R.string.transaction_alert
        DEPOSIT -> R.string.deposit_alerts
        else -> throw IllegalArgumentException("Invalid section: $section")
      })

      // At most one of the four child views is shown, picked by section and addAlert; for example
      // BALANCE with addAlert false shows only editBalanceAlertView, and DEPOSIT hides all four
      // and shows the message instead. Only the visible view is rendered.
      depositAlertsMessage.visibility = if (section == DEPOSIT) VISIBLE else GONE
      addBalanceAlertView.visibility = if (section == BALANCE && addAlert) VISIBLE else GONE
      if (addBalanceAlertView.visibility == VISIBLE) addBalanceAlertView.render(this)
      editBalanceAlertView.visibility = if (section == BALANCE && !addAlert) VISIBLE else GONE
      if (editBalanceAlertView.visibility == VISIBLE) editBalanceAlertView.render(this)
      addTransactionAlertView.visibility = if (section == TRANSACTION && addAlert) VISIBLE else GONE
      if (addTransactionAlertView.visibility == VISIBLE) addTransactionAlertView.render(this)
      editTransactionAlertView.visibility = if (section == TRANSACTION && !addAlert) VISIBLE else GONE
      if (editTransactionAlertView.visibility == VISIBLE) editTransactionAlertView.render(this)

      // A null or blank address hides the subtext line instead of showing an empty one.
      notifyByEmailSubText.text = userEmail
      notifyByEmailSubText.visibility = if (userEmail.isNullOrBlank()) GONE else VISIBLE

      notifyByTextMessageSubText.text = userPhone
      notifyByTextMessageSubText.visibility = if (userPhone.isNullOrBlank()) GONE else VISIBLE

      val availableChannels = selectedAlert.availableChannels

      // Rows for channels the selected alert type does not offer are hidden, while their check
      // boxes are still set from selectedChannels.
      notifyByEmailRow.visibility = if (availableChannels.contains(EMAIL)) VISIBLE else GONE
      notifyByTextMessageRow.visibility = if (availableChannels.contains(SMS)) VISIBLE else GONE
      notifyByInAppMessageRow.visibility = if (availableChannels.contains(PUSH)) VISIBLE else GONE

      notifyByEmailCheckBox.setChecked(selectedChannels.contains(EMAIL))
      notifyByTextMessageCheckBox.setChecked(selectedChannels.contains(SMS))
      notifyByInAppMessageCheckBox.setChecked(selectedChannels.contains(PUSH))

      // Adding shows add and cancel; editing an existing alert shows save and remove.
      if (addAlert) {
        positiveButton.setText(R.string.add_alert)
        negativeButton.setText(R.string.cancel)
      } else {
        positiveButton.setText(R.string.save)
        negativeButton.setText(R.string.remove)
      }

      // INVISIBLE rather than GONE keeps the button's space so the layout does not shift while the
      // progress bar shows in its place.
      positiveButton.visibility = if (showPositiveProgress) INVISIBLE else VISIBLE
      positiveProgress.visibility = if (showPositiveProgress) VISIBLE else GONE
      // The positive button has its own flag; the negative button and channel rows follow
      // isDialogEnabled.
      positiveButton.isEnabled = isPositiveButtonEnabled

      negativeButton.visibility = if (showNegativeProgress) INVISIBLE else VISIBLE
      negativeProgress.visibility = if (showNegativeProgress) VISIBLE else GONE
      negativeButton.isEnabled = isDialogEnabled

      notifyByEmailRow.isEnabled = isDialogEnabled
      notifyByTextMessageRow.isEnabled = isDialogEnabled
      notifyByInAppMessageRow.isEnabled = isDialogEnabled


      if (showError) {
        val errorText = getString(R.string.oops_something_went_wrong_on_our_end)
        // The second argument is true only when the error view is not already visible, and in
        // hideError only when it is.
        errorView.showError(errorText, !errorView.isVisible)
      } else {
        errorView.hideError(errorView.isVisible)
      }
      // Back press and outside touch cannot dismiss the dialog while isDialogEnabled is false.
      isCancelable = isDialogEnabled
    }
  }

  companion object {
    /**
     * Bundle key shared by newInstance and onCreate.
     */
    private const val KEY_ACCOUNT_ID = "accountId"

    /**
     * Builds the only argument bundle that onCreate accepts.
     */
    fun newInstance(
      accountId: String
    ): ConfigureAlertDialogFragment = ConfigureAlertDialogFragment().apply {
      arguments = Bundle().apply { putString(KEY_ACCOUNT_ID, accountId) }
    }
  }
}
