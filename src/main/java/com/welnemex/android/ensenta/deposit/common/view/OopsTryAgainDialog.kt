package com.welnemex.android.ensenta.deposit.common.view

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.ui.dialog.BaseDialogFragment
import com.welnemex.android.ensenta.R
import com.welnemex.android.ensenta.navigation.EnsentaDestinations.EnsentaDepositFlow

/**
 * A dialog asking if the customer wants to retry.
 */
class OopsTryAgainDialog : BaseDialogFragment() {
  /**
   * Read once, on first access. A missing or wrongly typed "KEY_PARCELABLE_BUNDLE_ARGS" entry
   * throws NullPointerException through the !!.
   */
  private val args: EnsentaDepositFlow.OopsTryAgain.Args by LazyValueHolder {
    val bundle = requireArguments()
    (bundle.getParcelable("KEY_PARCELABLE_BUNDLE_ARGS") as? EnsentaDepositFlow.OopsTryAgain.Args)!!
  }

  /**
   * The [androidx.fragment.app.FragmentManager] result request key for the [setOopsTryAgainDialogListener].
   */
  private val request: String by lazy { args.request }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Dialog can only be dismissed via the buttons
    isCancelable = false
  }

  override fun buildDialog(savedInstanceState: Bundle?): Dialog {
    return AlertDialog.Builder(requireContext())
      .setMessage(R.string.oops_something_went_wrong_on_our_end_please_try_again)
      .setPositiveButton(R.string.retry) { _, _ -> onRetry() }
      .setNegativeButton(R.string.cancel) { _, _ -> onCancel() }
      .create()
  }

  /**
   * Notify the requester of [setOopsTryAgainDialogListener] to retry.
   */
  private fun onRetry() {
    // The result is posted under the caller's request key; true parses as Result.Retry.
    findNavController().popBackStack()
    setFragmentResult(request, bundleOf(RESULT to true))
  }

  /**
   * Notify the requester of [setOopsTryAgainDialogListener] that the deposit should be cancelled.
   */
  private fun onCancel() {
    findNavController().popBackStack()
    // false parses as Result.Cancel.
    setFragmentResult(request, bundleOf(RESULT to false))
  }

  enum class Result { Retry, Cancel }

  companion object {
    /**
     * Bundle key shared by the writers above and by oopsTryAgainDialogResult, so both sides use
     * the same boolean.
     */
    private const val RESULT = "OopsTryAgainDialog.Result"

    /**
     * Parse the [Result] from the [Bundle] returned from [setFragmentResult].
     *
     * @receiver Bundle provided by [androidx.fragment.app.setFragmentResultListener]'s callback
     */
    fun Bundle.oopsTryAgainDialogResult(): Result = if (getBoolean(RESULT)) {
      Result.Retry
    } else { // cancel
      // getBoolean yields false when the key is absent, so a bundle without a result also parses
      // as Cancel.
      Result.Cancel
    }
  }
}
