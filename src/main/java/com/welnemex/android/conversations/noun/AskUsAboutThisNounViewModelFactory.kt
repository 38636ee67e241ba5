/*
 * Holds every dependency that AskUsAboutThisNounViewModel needs and turns a noun id into a
 * ViewModelProvider.Factory for it. Callers supply only the id for each screen. The use cases, the
 * transaction DAO, the dispatchers and the application are fixed when this factory is constructed,
 * and each view model it builds receives them unchanged.
 */
package com.welnemex.android.conversations.noun

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import arrow.generic.coproduct3.Coproduct3
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.usecase.GetAccountUseCase
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.payee.usecase.GetPayeeUseCase
import com.welnemex.android.payment.model.PaymentId
import com.welnemex.android.payment.usecase.GetDateModelPaymentsConfigurationUseCase
import com.welnemex.android.payment.usecase.GetPartialPaymentUseCase
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.persistence.TransactionDao
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.conversations.attachable.usecase.AddAttachableUseCase
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase
import com.welnemex.conversations.conversation.usecase.GetConversationsUseCase

/**
 * Is not itself a ViewModelProvider.Factory; create must be called with an id to obtain one.
 */
public class AskUsAboutThisNounViewModelFactory(
  private val getConversationsUseCase: GetConversationsUseCase,
  private val addAttachableUseCase: AddAttachableUseCase,
  private val createNewConversationUseCase: CreateNewConversationUseCase,
  private val transactionDao: TransactionDao,
  private val requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
  private val getAccountUseCase: GetAccountUseCase,
  private val getPartialPaymentUseCase: GetPartialPaymentUseCase,
  private val getPayeeUseCase: GetPayeeUseCase,
  private val getDateModelPaymentsConfigurationUseCase: GetDateModelPaymentsConfigurationUseCase,
  private val dispatchers: DispatcherProvider,
  private val application: Application
) {

  /**
   * The id is a three-way coproduct, so exactly one of a transaction, account or payment id
   * identifies the noun the screen is about.
   */
  public fun create(
    localNounId: Coproduct3<TransactionId, AccountId, PaymentId>
  ): ViewModelProvider.Factory {
    return viewModelFactory {
      // Every view model built here shares this factory's dependency instances; only localNounId
      // differs between factories returned by separate calls.
      AskUsAboutThisNounViewModel(
        localNounId = localNounId,
        getConversationsUseCase = getConversationsUseCase,
        addAttachableUseCase = addAttachableUseCase,
        createNewConversationUseCase = createNewConversationUseCase,
        transactionDao = transactionDao,
        requirePrimaryInstitutionUseCase = requirePrimaryInstitutionUseCase,
        getAccountUseCase = getAccountUseCase,
        getPartialPaymentUseCase = getPartialPaymentUseCase,
        getPayeeUseCase = getPayeeUseCase,
        getDateModelPaymentsConfigurationUseCase = getDateModelPaymentsConfigurationUseCase,
        dispatchers = dispatchers,
        application = application
      )
    }
  }
}
