/*
 * Builds the SyncLayer by passing six collaborators to SyncLayerModule.syncLayer: a connectivity
 * monitor, scheduler and dispatcher providers, and change processors for messages, alerts and user
 * preferences. The three processor types are the ones the other SyncLayerModule factories produce.
 * This class only stores providers for them and resolves each one when get runs. Each get call
 * resolves all six providers and calls the module method again; nothing is cached here.
 */
package com.welnemex.grip.module;

import com.welnemex.android.alert.usecase.AlertsChangeProcessor;
import com.welnemex.android.changeprocessor.SyncLayer;
import com.welnemex.android.message.usecase.MessagesChangeProcessor;
import com.welnemex.android.user.usecase.UserPreferencesChangeProcessor;
import com.welnemex.android.utils.ConnectivityMonitor;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SyncLayerModule_SyncLayerFactory implements Factory<SyncLayer> {
  private final SyncLayerModule module;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<MessagesChangeProcessor> messagesChangeProcessorProvider;

  private final Provider<AlertsChangeProcessor> alertsChangeProcessorProvider;

  private final Provider<UserPreferencesChangeProcessor> userPreferencesChangeProcessorProvider;

  /**
   * Storing providers rather than resolved objects means no dependency is built when this factory
   * is constructed. A missing or failing dependency shows up only on the first get.
   */
  public SyncLayerModule_SyncLayerFactory(SyncLayerModule module,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<SchedulerProvider> schedulersProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<MessagesChangeProcessor> messagesChangeProcessorProvider,
      Provider<AlertsChangeProcessor> alertsChangeProcessorProvider,
      Provider<UserPreferencesChangeProcessor> userPreferencesChangeProcessorProvider) {
    this.module = module;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.schedulersProvider = schedulersProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.messagesChangeProcessorProvider = messagesChangeProcessorProvider;
    this.alertsChangeProcessorProvider = alertsChangeProcessorProvider;
    this.userPreferencesChangeProcessorProvider = userPreferencesChangeProcessorProvider;
  }

  @Override
  public SyncLayer get() {
    // The six providers are resolved left to right: connectivity, schedulers, dispatchers, then
    // the message, alert and user preference processors. If the processor providers build new
    // objects, then each get builds them too, and an exception partway through leaves the later
    // providers uncalled.
    return syncLayer(module, connectivityMonitorProvider.get(), schedulersProvider.get(), dispatchersProvider.get(), messagesChangeProcessorProvider.get(), alertsChangeProcessorProvider.get(), userPreferencesChangeProcessorProvider.get());
  }

  public static SyncLayerModule_SyncLayerFactory create(SyncLayerModule module,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<SchedulerProvider> schedulersProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<MessagesChangeProcessor> messagesChangeProcessorProvider,
      Provider<AlertsChangeProcessor> alertsChangeProcessorProvider,
      Provider<UserPreferencesChangeProcessor> userPreferencesChangeProcessorProvider) {
    return new SyncLayerModule_SyncLayerFactory(module, connectivityMonitorProvider, schedulersProvider, dispatchersProvider, messagesChangeProcessorProvider, alertsChangeProcessorProvider, userPreferencesChangeProcessorProvider);
  }

  /**
   * Hands the six objects to the module in the same order they are declared here. If syncLayer
   * returns null, checkNotNullFromProvides throws a NullPointerException, so the result is never
   * null.
   */
  public static SyncLayer syncLayer(SyncLayerModule instance,
      ConnectivityMonitor connectivityMonitor, SchedulerProvider schedulers,
      DispatcherProvider dispatchers, MessagesChangeProcessor messagesChangeProcessor,
      AlertsChangeProcessor alertsChangeProcessor,
      UserPreferencesChangeProcessor userPreferencesChangeProcessor) {
    return Preconditions.checkNotNullFromProvides(instance.syncLayer(connectivityMonitor, schedulers, dispatchers, messagesChangeProcessor, alertsChangeProcessor, userPreferencesChangeProcessor));
  }
}
