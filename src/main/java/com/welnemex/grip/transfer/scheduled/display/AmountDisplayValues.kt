/*
 * Builds what a ProcessAmountEditingView gets for the transfer amount, based on the screen mode
 * and the from and to account states. create picks an amount handler and a set of display
 * properties, and the result delegates every AmountDisplayProperties member to that set. The
 * properties come only from the to account: populated when it is Valid, fixed empty values
 * otherwise. Creation and editing modes get a handler that checks both accounts for amount
 * warnings, read-only mode gets one that never warns, and both forward amount updates to the given
 * Callbacks.
 */
package com.welnemex.grip.transfer.scheduled.display

import arrow.core.None
import arrow.core.Some
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.grip.transfer.scheduled.data.AdaptedDisplayFromAccount
import com.welnemex.grip.transfer.scheduled.data.AdaptedDisplayToAccount
import com.welnemex.grip.transfer.scheduled.data.DisplayTransferAccountState
import com.welnemex.grip.transfer.scheduled.data.asAdaptedFromAccount
import com.welnemex.grip.transfer.scheduled.data.asAdaptedToAccount
import com.welnemex.grip.view.process.ProcessAmountEditingView
import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * Values that can be set on a [ProcessAmountEditingView].
 */
internal class AmountDisplayValues(
  val isEditingEnabled: Boolean,
  val amountHandler: ProcessAmountEditingView.AmountHandler,
  private val viewProperties: AmountDisplayProperties
) : AmountDisplayProperties by viewProperties {

  interface Callbacks {
    /**
     * Fires when an amount is updated in a [ProcessAmountEditingView].
     */
    fun onAmountUpdated(amount: BigDecimal)
  }

  companion object {
    /**
     * Builds values to be set for display on a [ProcessAmountEditingView]
     * @param mode which mode the transfer screen is currently being used in for these values.
     * @param fromState Account-state of the from account.
     * @param toState Account-state of the to account
     * @param callbacks Event callbacks.
     */
    @JvmStatic
    fun create(
      mode: Mode,
      fromState: DisplayTransferAccountState,
      toState: DisplayTransferAccountState,
      callbacks: Callbacks,
      balanceFormat: DecimalFormat
    ): AmountDisplayValues {
      return when (mode) {
        // Creation treats an unselected (Empty) account as null, but error() throws
        // IllegalStateException for an Invalid one.
        Mode.CREATION -> {
          val adaptedFrom = when (fromState) {
            is DisplayTransferAccountState.Invalid -> error("Invalid account not allowed during creation")
            is DisplayTransferAccountState.Empty -> null
            is DisplayTransferAccountState.Valid -> fromState.asAdaptedFromAccount()
          }
          val adaptedTo = when (toState) {
            is DisplayTransferAccountState.Invalid -> error("Invalid account not allowed during creation")
            is DisplayTransferAccountState.Empty -> null
            is DisplayTransferAccountState.Valid -> toState.asAdaptedToAccount()
          }
          // With no to account yet, EmptyProperties supplies null hints, no disclaimer and a zero
          // fallback amount.
          return AmountDisplayValues(
            isEditingEnabled = true,
            amountHandler = WarningAmountHandler(adaptedFrom, adaptedTo, callbacks),
            viewProperties = adaptedTo?.let { PopulatedProperties(it, balanceFormat) }
              ?: EmptyProperties
          )
        }

        Mode.EDITING -> {
          // Editing is enabled only when both accounts are Valid. Unlike creation, an Invalid
          // account does not throw here; it just becomes a null adapter.
          val isEditingEnabled = isEditingAllowed(fromState) && isEditingAllowed(toState)
          val adaptedFrom = (fromState as? DisplayTransferAccountState.Valid)?.asAdaptedFromAccount()
          val adaptedTo = (toState as? DisplayTransferAccountState.Valid)?.asAdaptedToAccount()
          return AmountDisplayValues(
            isEditingEnabled = isEditingEnabled,
            amountHandler = WarningAmountHandler(
              adaptedFrom,
              adaptedTo,
              callbacks
            ),
            viewProperties = adaptedTo
              ?.let { PopulatedProperties(it, balanceFormat) }
              ?: EmptyProperties
          )
        }

        // Read-only mode ignores the from account; only a Valid to account feeds the displayed
        // properties.
        Mode.READ_ONLY -> {
          return AmountDisplayValues(
            isEditingEnabled = false,
            amountHandler = NoWarningAmountHandler(callbacks),
            viewProperties = (toState as? DisplayTransferAccountState.Valid)?.asAdaptedToAccount()
              ?.let { PopulatedProperties(it, balanceFormat) }
              ?: EmptyProperties
          )
        }
      }
    }

    private fun isEditingAllowed(state: DisplayTransferAccountState): Boolean =
      state is DisplayTransferAccountState.Valid
  }

  /**
   * The Nothing? types narrow the hint overrides to null while still satisfying the
   * StringProvider? members.
   */
  private object EmptyProperties : AmountDisplayProperties {
    override val dueDateHint: Nothing? = null
    override val defaultHintText: Nothing? = null
    override val shouldDisplayPayoffDisclaimer: Boolean = false
    override val amountIfEmpty: BigDecimal = BigDecimal.ZERO
  }

  /**
   * Each property is computed once when the instance is built, not on every read.
   */
  private data class PopulatedProperties(
    private val adaptedTo: AdaptedDisplayToAccount,
    private val balanceFormat: DecimalFormat
  ) : AmountDisplayProperties {
    override val dueDateHint: StringProvider? = adaptedTo.dueDateHint()
    override val defaultHintText: StringProvider? = adaptedTo.defaultHintText(balanceFormat)
    override val shouldDisplayPayoffDisclaimer: Boolean = adaptedTo.shouldDisplayPayoffDisclaimer()

    /**
     * A None from amountIfEmpty falls back to zero, the same as EmptyProperties; Some unwraps the
     * given amount.
     */
    override val amountIfEmpty: BigDecimal = when (val value = adaptedTo.amountIfEmpty()) {
      is None -> BigDecimal.ZERO
      is Some -> value.value
    }
  }

  // Displays and handles warnings for invalid amounts.
  private class WarningAmountHandler(
    private val fromAccount: AdaptedDisplayFromAccount?,
    private val toAccount: AdaptedDisplayToAccount?,
    private val callbacks: Callbacks
  ) : ProcessAmountEditingView.AmountHandler {
    /**
     * A warning shows if either account flags the amount; a null account counts as not flagging
     * it.
     */
    override fun shouldDisplayWarning(amount: BigDecimal) =
      fromAccount?.shouldDisplayAmountWarning(amount) == true
        || toAccount?.shouldDisplayAmountWarning(amount) == true

    override fun onAmountUpdated(amount: BigDecimal) {
      callbacks.onAmountUpdated(amount)
    }

    /**
     * Order of precedence: an external to account's warning, then the from account's, then any
     * other to account warning. Example: if both accounts flag the amount and the to account is
     * external, its text wins; if it is not external, the from account's text wins. Callers should
     * ask only after shouldDisplayWarning returned true, or IllegalAccessError is thrown.
     */
    override fun getInvalidAmountText(amount: BigDecimal): StringProvider? {
      return when {
        toAccount?.shouldDisplayAmountWarning(amount) == true && toAccount.isExternal() -> toAccount.amountWarningText(amount)
        fromAccount?.shouldDisplayAmountWarning(amount) == true -> fromAccount.amountWarningText(amount)
        toAccount?.shouldDisplayAmountWarning(amount) == true -> toAccount.amountWarningText(amount)
        else -> throw IllegalAccessError("Invalid amount text should not be shown for $amount")
      }
    }
  }

  /**
   * Serves read-only transfers: it never warns but still passes amount updates on to the
   * callbacks.
   */
  private class NoWarningAmountHandler(
    private val callbacks: Callbacks
  ) : ProcessAmountEditingView.AmountHandler {
    override fun shouldDisplayWarning(amount: BigDecimal) = false
    override fun onAmountUpdated(amount: BigDecimal) {
      callbacks.onAmountUpdated(amount)
    }

    /**
     * shouldDisplayWarning is always false here, so a caller that checks it first never reaches
     * this throw.
     */
    override fun getInvalidAmountText(amount: BigDecimal): StringProvider {
      throw IllegalAccessError("Invalid amount text should not be shown for read only transfers")
    }
  }
}
