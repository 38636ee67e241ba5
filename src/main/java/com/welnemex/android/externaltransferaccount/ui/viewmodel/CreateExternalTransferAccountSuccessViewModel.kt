/*
 * Loads a pending external account once, when the view model is created, and turns it into the two
 * localized messages shown on the success screen. When the primary button is pressed, it navigates
 * to the account details flow. The same pending id is used both for the load and as the navigation
 * argument. Factory holds the use case and dispatchers, so callers only supply the id.
 */
package com.welnemex.android.externaltransferaccount.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.externaltransferaccount.navigation.ExternalTransferAccountDestinations
import com.welnemex.android.externaltransferaccount.pending.model.PendingExternalTransferAccountId
import com.welnemex.android.externaltransferaccount.pending.usecase.GetPendingExternalTransferAccountUseCase
import com.welnemex.android.externaltransferaccount.ui.R
import com.welnemex.android.utils.DateFormatUtil
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Displays success message upon successfully linking an external account */
class CreateExternalTransferAccountSuccessViewModel(
    val pendingExternalTransferAccountId: PendingExternalTransferAccountId,
    getPendingExternalTransferAccount: GetPendingExternalTransferAccountUseCase,
    private val dispatchers: DispatcherProvider,
) : ViewModel() {

  /**
   * Starts as null and stays null if the use case returns null, so observers must handle a missing
   * state.
   */
  val viewState = MutableLiveData<CreateExternalTransferAccountSuccessViewState?>(null)
  val navigation = NavigationLiveEvent()

  init {
    viewModelScope.launch {
      // The load runs on the IO dispatcher. It then resumes on viewModelScope's main dispatcher,
      // so setting viewState.value below happens on the main thread. A null result skips the
      // update.
      withContext(dispatchers.io) { getPendingExternalTransferAccount.run(pendingExternalTransferAccountId) }
          ?.let { pendingExternalAccount ->
            val description =
                StringProvider.stringProviderForResource(
                    R.string.weve_sent_two_small_deposits_to_your_x_account,
                    pendingExternalAccount.name,
                )
            // With an expiration date, the message includes that date in a long UTC format without
            // the year. Without one, a fixed message with no date is used instead.
            val microDepositExpectationMessage =
                pendingExternalAccount.expirationDate?.let {
                  StringProvider.stringProviderForResource(
                      R.string.micro_deposits_sent_message,
                      DateFormatUtil.getSingleDateFormatLongWithoutYearUTC(it.toEpochMilli()),
                  )
                }
                    ?: R.string.micro_deposits_sent_message_without_date.asStringProvider()

            viewState.value =
                CreateExternalTransferAccountSuccessViewState(
                    description,
                    microDepositExpectationMessage,
                )
          }
    }
  }

  fun onPrimaryButtonClicked() {
    // The details flow receives null as its first argument and the raw pending id as its second.
    navigation.navigate(
        ExternalTransferAccountDestinations.CreateExternalTransferAccountProcess.Success
            .toExternalTransferAccountDetails,
        ExternalTransferAccountDestinations.ExternalTransferAccountDetailsFlow.Args(
            null,
            pendingExternalTransferAccountId.id,
        ),
    )
  }

  class Factory(
      val getPendingExternalTransferAccountUseCase: GetPendingExternalTransferAccountUseCase,
      val dispatchers: DispatcherProvider,
  ) {

    fun create(pendingExternalTransferAccountId: PendingExternalTransferAccountId) = viewModelFactory {
      CreateExternalTransferAccountSuccessViewModel(
          pendingExternalTransferAccountId = pendingExternalTransferAccountId,
          getPendingExternalTransferAccount = getPendingExternalTransferAccountUseCase,
          dispatchers = dispatchers,
      )
    }
  }
}
