/*
 * Supplies an ObserveDashboardMessagesUseCase on demand. It pulls six collaborators from their
 * providers and passes them, with the DashboardDi module, to the module's
 * observeDashboardMessagesUseCase method. Building the factory only stores references, and nothing
 * is resolved until get runs. Each get asks every provider once, in the order the module method
 * lists its parameters. The static observeDashboardMessagesUseCase lets a caller that already
 * holds the six objects skip the providers, and it rejects a null result from the module with a
 * NullPointerException.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.alert.persistence.AlertLocalDataSource;
import com.welnemex.android.dashboard.usecase.ObserveDashboardMessagesUseCase;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.message.usecase.ObserveMessagesUseCase;
import com.welnemex.conversations.conversation.usecase.GetConversationsUseCase;
import com.welnemex.conversations.institution.usecase.ObserveInstitutionDetailsUseCase;
import com.welnemex.conversations.institution.usecase.SyncInstitutionDetailsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardDi_ObserveDashboardMessagesUseCaseFactory implements Factory<ObserveDashboardMessagesUseCase> {
  /**
   * The module whose observeDashboardMessagesUseCase method does the actual building; every get
   * call on this factory goes through this same instance.
   */
  private final DashboardDi module;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  private final Provider<ObserveMessagesUseCase> observeMessagesUseCaseProvider;

  private final Provider<AlertLocalDataSource> alertLocalDataSourceProvider;

  private final Provider<GetConversationsUseCase> getConversationsUseCaseProvider;

  private final Provider<ObserveInstitutionDetailsUseCase> observeInstitutionDetailsUseCaseProvider;

  private final Provider<SyncInstitutionDetailsUseCase> syncInstitutionDetailsUseCaseProvider;

  /**
   * Only stores the seven references and touches no provider, so a provider whose target is not
   * ready yet can be passed in here, as long as it can produce a value by the time get runs.
   */
  public DashboardDi_ObserveDashboardMessagesUseCaseFactory(DashboardDi module,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<ObserveMessagesUseCase> observeMessagesUseCaseProvider,
      Provider<AlertLocalDataSource> alertLocalDataSourceProvider,
      Provider<GetConversationsUseCase> getConversationsUseCaseProvider,
      Provider<ObserveInstitutionDetailsUseCase> observeInstitutionDetailsUseCaseProvider,
      Provider<SyncInstitutionDetailsUseCase> syncInstitutionDetailsUseCaseProvider) {
    this.module = module;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.observeMessagesUseCaseProvider = observeMessagesUseCaseProvider;
    this.alertLocalDataSourceProvider = alertLocalDataSourceProvider;
    this.getConversationsUseCaseProvider = getConversationsUseCaseProvider;
    this.observeInstitutionDetailsUseCaseProvider = observeInstitutionDetailsUseCaseProvider;
    this.syncInstitutionDetailsUseCaseProvider = syncInstitutionDetailsUseCaseProvider;
  }

  @Override
  public ObserveDashboardMessagesUseCase get() {
    // Every provider is asked again on each call, so whether two calls share collaborators depends
    // on each provider's own scoping, not on this factory. The argument order must match the
    // module method's parameter order, so adding a dependency means changing the fields, the
    // constructor, create and this line together.
    return observeDashboardMessagesUseCase(module, observePrimaryInstitutionUseCaseProvider.get(), observeMessagesUseCaseProvider.get(), alertLocalDataSourceProvider.get(), getConversationsUseCaseProvider.get(), observeInstitutionDetailsUseCaseProvider.get(), syncInstitutionDetailsUseCaseProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same seven arguments; it adds no checks of its
   * own.
   */
  public static DashboardDi_ObserveDashboardMessagesUseCaseFactory create(DashboardDi module,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<ObserveMessagesUseCase> observeMessagesUseCaseProvider,
      Provider<AlertLocalDataSource> alertLocalDataSourceProvider,
      Provider<GetConversationsUseCase> getConversationsUseCaseProvider,
      Provider<ObserveInstitutionDetailsUseCase> observeInstitutionDetailsUseCaseProvider,
      Provider<SyncInstitutionDetailsUseCase> syncInstitutionDetailsUseCaseProvider) {
    return new DashboardDi_ObserveDashboardMessagesUseCaseFactory(module, observePrimaryInstitutionUseCaseProvider, observeMessagesUseCaseProvider, alertLocalDataSourceProvider, getConversationsUseCaseProvider, observeInstitutionDetailsUseCaseProvider, syncInstitutionDetailsUseCaseProvider);
  }

  public static ObserveDashboardMessagesUseCase observeDashboardMessagesUseCase(
      DashboardDi instance, ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase,
      ObserveMessagesUseCase observeMessagesUseCase, AlertLocalDataSource alertLocalDataSource,
      GetConversationsUseCase getConversationsUseCase,
      ObserveInstitutionDetailsUseCase observeInstitutionDetailsUseCase,
      SyncInstitutionDetailsUseCase syncInstitutionDetailsUseCase) {
    // checkNotNullFromProvides returns the module's result unchanged when it is non-null and
    // throws NullPointerException otherwise, so a null from the module fails here rather than
    // later in the code that uses the use case.
    return Preconditions.checkNotNullFromProvides(instance.observeDashboardMessagesUseCase(observePrimaryInstitutionUseCase, observeMessagesUseCase, alertLocalDataSource, getConversationsUseCase, observeInstitutionDetailsUseCase, syncInstitutionDetailsUseCase));
  }
}
