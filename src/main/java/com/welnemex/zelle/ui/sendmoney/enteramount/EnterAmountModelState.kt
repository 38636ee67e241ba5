/*
 * Holds the raw enter-amount state and derives from it every display value the fragment reads. All
 * derived properties are initialized once, at construction, so each copy made with new inputs
 * recomputes all of them together.
 */
package com.welnemex.zelle.ui.sendmoney.enteramount

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.UserInputStateMachine
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.zelle.core.common.model.Account
import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.core.contact.model.enrolledName
import com.welnemex.zelle.core.contact.model.fullName
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.extensions.CurrencySyntax
import com.welnemex.zelle.ui.common.extensions.displayName
import com.welnemex.zelle.ui.itemselection.ItemSelectionViewState

import java.math.BigDecimal

data class EnterAmountModelState(
  val selectedContact: Contact?,
  val userInput: UserInputStateMachine,
  val isValidAmount: Boolean,
  val fundingAccount: Account?,
  val dialog: Dialog?,
  val accounts: List<Account>,
  val institutionRegDNotice: String?,
  /** Whether "Reg D" notice should be displayed. */
  val isRegDNoticeRequired: Boolean,
  override val accountSelection: ItemSelectionViewState?,
  override val isLoading: Boolean
) : EnterAmountViewState, CurrencySyntax {
  // region: EnterAmountViewState implementation
  override val recipientName: String = selectedContact?.fullName.orEmpty()
  override val recipientZelleName: String? = selectedContact?.enrolledName
  /**
   * Review stays disabled until the amount is valid and a funding account has been chosen.
   */
  override val submitEnabled: Boolean = isValidAmount && fundingAccount != null
  override val amount: String = userInput.formattedInput

  /**
   * True only when the balance is known and the amount is positive and above it. For example,
   * balance 50 and input 75 gives true, input 0 gives false, and a null balance never warns.
   */
  override val amountWarning: Boolean = fundingAccount?.balance?.let {
    userInput.bigDecimal > BigDecimal.ZERO && userInput.bigDecimal > it
  } ?: false

  override val amountColor: Int = if (amountWarning) {
    R.attr.body_text_alert_color
  } else {
    R.attr.body_text_theme_color
  }

  override val enterAmountDialog: ConfirmationDialogViewState? = dialog?.state

  /**
   * With a balance, this uses the two-argument resource with the account name and a "$"-prefixed
   * formatted balance. Without a balance it uses only the name, and with no account it uses an
   * empty string.
   */
  override val fundingAccountText: StringProvider = if (fundingAccount != null) {
    val displayName = fundingAccount.displayName
    fundingAccount.balance?.let {
      StringProvider.stringProviderForResource(R.string.zelle_from_arg_newline_arg_available, displayName, "\$" + it.format())
    } ?: StringProvider.stringProviderForResource(R.string.zelle_from_arg, displayName)
  } else {
    StringProvider.stringProviderForString("")
  }
  // endregion

  override val regDNotice: String? = if (isRegDNoticeRequired) {
    institutionRegDNotice!!
  } else {
    null
  }
}
