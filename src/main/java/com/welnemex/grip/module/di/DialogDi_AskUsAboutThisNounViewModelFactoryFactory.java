/*
 * Supplies AskUsAboutThisNounViewModelFactory objects by pulling eleven dependencies from their
 * providers and passing them, with the DialogDi module, to the module's
 * askUsAboutThisNounViewModelFactory method. The dependencies are conversation use cases, a
 * transaction DAO, institution, account, payee and payment use cases, a dispatcher provider and
 * the Application. Construction stores only provider references, so nothing is resolved until get.
 * Each get resolves every dependency afresh and asks the module again, caching nothing itself. A
 * null from the module is turned into a NullPointerException.
 */
package com.welnemex.grip.module.di;

import android.app.Application;

import com.welnemex.android.account.usecase.GetAccountUseCase;
import com.welnemex.android.conversations.noun.AskUsAboutThisNounViewModelFactory;
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase;
import com.welnemex.android.payee.usecase.GetPayeeUseCase;
import com.welnemex.android.payment.usecase.GetDateModelPaymentsConfigurationUseCase;
import com.welnemex.android.payment.usecase.GetPartialPaymentUseCase;
import com.welnemex.android.transaction.persistence.TransactionDao;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.conversations.attachable.usecase.AddAttachableUseCase;
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase;
import com.welnemex.conversations.conversation.usecase.GetConversationsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DialogDi_AskUsAboutThisNounViewModelFactoryFactory implements Factory<AskUsAboutThisNounViewModelFactory> {
  /**
   * Module instance whose provision method does the actual building; this class only gathers its
   * arguments.
   */
  private final DialogDi module;

  private final Provider<GetConversationsUseCase> getConversationsUseCaseProvider;

  private final Provider<AddAttachableUseCase> addAttachableUseCaseProvider;

  private final Provider<CreateNewConversationUseCase> createNewConversationUseCaseProvider;

  private final Provider<TransactionDao> transactionDaoProvider;

  private final Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider;

  private final Provider<GetAccountUseCase> getAccountUseCaseProvider;

  private final Provider<GetPartialPaymentUseCase> getPartialPaymentUseCaseProvider;

  private final Provider<GetPayeeUseCase> getPayeeUseCaseProvider;

  private final Provider<GetDateModelPaymentsConfigurationUseCase> getDateModelPaymentsConfigurationUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Application dependency, the one Android framework type among the eleven, passed last in every
   * parameter list.
   */
  private final Provider<Application> applicationProvider;

  /**
   * Takes the same eleven providers in the same order as create; each is stored unchecked, so a
   * null provider surfaces only when get calls it.
   */
  public DialogDi_AskUsAboutThisNounViewModelFactoryFactory(DialogDi module,
      Provider<GetConversationsUseCase> getConversationsUseCaseProvider,
      Provider<AddAttachableUseCase> addAttachableUseCaseProvider,
      Provider<CreateNewConversationUseCase> createNewConversationUseCaseProvider,
      Provider<TransactionDao> transactionDaoProvider,
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider,
      Provider<GetAccountUseCase> getAccountUseCaseProvider,
      Provider<GetPartialPaymentUseCase> getPartialPaymentUseCaseProvider,
      Provider<GetPayeeUseCase> getPayeeUseCaseProvider,
      Provider<GetDateModelPaymentsConfigurationUseCase> getDateModelPaymentsConfigurationUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider, Provider<Application> applicationProvider) {
    this.module = module;
    this.getConversationsUseCaseProvider = getConversationsUseCaseProvider;
    this.addAttachableUseCaseProvider = addAttachableUseCaseProvider;
    this.createNewConversationUseCaseProvider = createNewConversationUseCaseProvider;
    this.transactionDaoProvider = transactionDaoProvider;
    this.requirePrimaryInstitutionUseCaseProvider = requirePrimaryInstitutionUseCaseProvider;
    this.getAccountUseCaseProvider = getAccountUseCaseProvider;
    this.getPartialPaymentUseCaseProvider = getPartialPaymentUseCaseProvider;
    this.getPayeeUseCaseProvider = getPayeeUseCaseProvider;
    this.getDateModelPaymentsConfigurationUseCaseProvider = getDateModelPaymentsConfigurationUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AskUsAboutThisNounViewModelFactory get() {
    // All eleven providers are called left to right on every get, before the module runs; a throw
    // from any of them, for example the DAO provider, ends the call before the module is invoked.
    return askUsAboutThisNounViewModelFactory(module, getConversationsUseCaseProvider.get(), addAttachableUseCaseProvider.get(), createNewConversationUseCaseProvider.get(), transactionDaoProvider.get(), requirePrimaryInstitutionUseCaseProvider.get(), getAccountUseCaseProvider.get(), getPartialPaymentUseCaseProvider.get(), getPayeeUseCaseProvider.get(), getDateModelPaymentsConfigurationUseCaseProvider.get(), dispatchersProvider.get(), applicationProvider.get());
  }

  /**
   * Static counterpart of the constructor; it resolves nothing and only records the providers.
   */
  public static DialogDi_AskUsAboutThisNounViewModelFactoryFactory create(DialogDi module,
      Provider<GetConversationsUseCase> getConversationsUseCaseProvider,
      Provider<AddAttachableUseCase> addAttachableUseCaseProvider,
      Provider<CreateNewConversationUseCase> createNewConversationUseCaseProvider,
      Provider<TransactionDao> transactionDaoProvider,
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider,
      Provider<GetAccountUseCase> getAccountUseCaseProvider,
      Provider<GetPartialPaymentUseCase> getPartialPaymentUseCaseProvider,
      Provider<GetPayeeUseCase> getPayeeUseCaseProvider,
      Provider<GetDateModelPaymentsConfigurationUseCase> getDateModelPaymentsConfigurationUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider, Provider<Application> applicationProvider) {
    return new DialogDi_AskUsAboutThisNounViewModelFactoryFactory(module, getConversationsUseCaseProvider, addAttachableUseCaseProvider, createNewConversationUseCaseProvider, transactionDaoProvider, requirePrimaryInstitutionUseCaseProvider, getAccountUseCaseProvider, getPartialPaymentUseCaseProvider, getPayeeUseCaseProvider, getDateModelPaymentsConfigurationUseCaseProvider, dispatchersProvider, applicationProvider);
  }

  /**
   * Takes already resolved instances, so code holding the dependencies can build the view model
   * factory without providers; the module receives them in exactly this order.
   */
  public static AskUsAboutThisNounViewModelFactory askUsAboutThisNounViewModelFactory(
      DialogDi instance, GetConversationsUseCase getConversationsUseCase,
      AddAttachableUseCase addAttachableUseCase,
      CreateNewConversationUseCase createNewConversationUseCase, TransactionDao transactionDao,
      RequirePrimaryInstitutionUseCase requirePrimaryInstitutionUseCase,
      GetAccountUseCase getAccountUseCase, GetPartialPaymentUseCase getPartialPaymentUseCase,
      GetPayeeUseCase getPayeeUseCase,
      GetDateModelPaymentsConfigurationUseCase getDateModelPaymentsConfigurationUseCase,
      DispatcherProvider dispatchers, Application application) {
    // checkNotNullFromProvides returns the value unchanged when it is non-null and throws a
    // NullPointerException otherwise, so this method never returns null.
    return Preconditions.checkNotNullFromProvides(instance.askUsAboutThisNounViewModelFactory(getConversationsUseCase, addAttachableUseCase, createNewConversationUseCase, transactionDao, requirePrimaryInstitutionUseCase, getAccountUseCase, getPartialPaymentUseCase, getPayeeUseCase, getDateModelPaymentsConfigurationUseCase, dispatchers, application));
  }
}
