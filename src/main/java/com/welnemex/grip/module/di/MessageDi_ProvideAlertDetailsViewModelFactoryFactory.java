/*
 * Supplies an AlertDetailsViewModelFactory by resolving three alert use cases and a
 * DispatcherProvider and passing them, in that order, to MessageDi's
 * provideAlertDetailsViewModelFactory. Each get() pulls fresh values from all four providers and
 * builds a new result through the module. create() is a static shortcut for the constructor. The
 * static provide method lets code that already holds the four values call the module directly,
 * with the same null check.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.alert.usecase.DeleteAlertsUseCase;
import com.welnemex.android.alert.usecase.MarkAlertAsReadUseCase;
import com.welnemex.android.message.presentation.alertdetails.AlertDetailsViewModelFactory;
import com.welnemex.android.message.usecase.ObserveAlertDetailsViewStateUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageDi_ProvideAlertDetailsViewModelFactoryFactory implements Factory<AlertDetailsViewModelFactory> {
  private final MessageDi module;

  /**
   * Resolved on every get(); its value is the first argument given to the module.
   */
  private final Provider<ObserveAlertDetailsViewStateUseCase> observeAlertDetailsViewStateUseCaseProvider;

  private final Provider<MarkAlertAsReadUseCase> markAlertAsReadUseCaseProvider;

  private final Provider<DeleteAlertsUseCase> deleteAlertsUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public MessageDi_ProvideAlertDetailsViewModelFactoryFactory(MessageDi module,
      Provider<ObserveAlertDetailsViewStateUseCase> observeAlertDetailsViewStateUseCaseProvider,
      Provider<MarkAlertAsReadUseCase> markAlertAsReadUseCaseProvider,
      Provider<DeleteAlertsUseCase> deleteAlertsUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.observeAlertDetailsViewStateUseCaseProvider = observeAlertDetailsViewStateUseCaseProvider;
    this.markAlertAsReadUseCaseProvider = markAlertAsReadUseCaseProvider;
    this.deleteAlertsUseCaseProvider = deleteAlertsUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public AlertDetailsViewModelFactory get() {
    // All four providers are resolved on each call before the module runs, and nothing is memoized
    // here, so any scoping must come from the providers or from the wrapping component.
    return provideAlertDetailsViewModelFactory(module, observeAlertDetailsViewStateUseCaseProvider.get(), markAlertAsReadUseCaseProvider.get(), deleteAlertsUseCaseProvider.get(), dispatchersProvider.get());
  }

  public static MessageDi_ProvideAlertDetailsViewModelFactoryFactory create(MessageDi module,
      Provider<ObserveAlertDetailsViewStateUseCase> observeAlertDetailsViewStateUseCaseProvider,
      Provider<MarkAlertAsReadUseCase> markAlertAsReadUseCaseProvider,
      Provider<DeleteAlertsUseCase> deleteAlertsUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new MessageDi_ProvideAlertDetailsViewModelFactoryFactory(module, observeAlertDetailsViewStateUseCaseProvider, markAlertAsReadUseCaseProvider, deleteAlertsUseCaseProvider, dispatchersProvider);
  }

  /**
   * Takes values that are already resolved, so a caller outside the provider graph can build the
   * factory; a null return from the module raises a NullPointerException here rather than later.
   */
  public static AlertDetailsViewModelFactory provideAlertDetailsViewModelFactory(
      MessageDi instance,
      ObserveAlertDetailsViewStateUseCase observeAlertDetailsViewStateUseCase,
      MarkAlertAsReadUseCase markAlertAsReadUseCase, DeleteAlertsUseCase deleteAlertsUseCase,
      DispatcherProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(instance.provideAlertDetailsViewModelFactory(observeAlertDetailsViewStateUseCase, markAlertAsReadUseCase, deleteAlertsUseCase, dispatchers));
  }
}
