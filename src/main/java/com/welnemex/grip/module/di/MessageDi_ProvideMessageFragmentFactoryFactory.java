/*
 * Assembles a MessageFragmentFactory through MessageDi's provideMessageFragmentFactory, feeding it
 * six view model factory providers plus a base URL string, an OkHttpClient, a DarkModeDetector and
 * a ScreenRegistry. The six view model factory providers are passed through as Provider objects
 * and are never resolved here, so each view model factory is built only when something calls get()
 * on its provider. The other four values are resolved on each get() before the module is called.
 * The static provide method applies the not-null check to the module's result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.common.ui.darkmode.DarkModeDetector;
import com.welnemex.android.message.presentation.alertdetails.AlertDetailsViewModelFactory;
import com.welnemex.android.message.presentation.list.MessageListViewModelFactory;
import com.welnemex.android.message.presentation.messagedetails.MessageDetailsViewModelFactory;
import com.welnemex.android.message.view.WelnemexMobileConversationDetailsViewModelFactory;
import com.welnemex.android.message.view.MessageDualPaneViewModelFactory;
import com.welnemex.android.message.view.MessageFragmentFactory;
import com.welnemex.android.message.view.StartAConversationViewModelFactory;
import com.welnemex.conversations.sync.ScreenRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class MessageDi_ProvideMessageFragmentFactoryFactory implements Factory<MessageFragmentFactory> {
  private final MessageDi module;

  /**
   * Kept as a provider all the way into the module; nothing in this class calls get() on it.
   */
  private final Provider<AlertDetailsViewModelFactory> alertDetailsViewModelFactoryProvider;

  private final Provider<MessageDetailsViewModelFactory> messageDetailsViewModelFactoryProvider;

  private final Provider<WelnemexMobileConversationDetailsViewModelFactory> welnemexMobileConversationDetailsViewModelFactoryProvider;

  private final Provider<MessageListViewModelFactory> messageListViewModelFactoryProvider;

  private final Provider<MessageDualPaneViewModelFactory> messageDualPaneViewModelFactoryProvider;

  private final Provider<StartAConversationViewModelFactory> startAConversationViewModelFactoryProvider;

  /**
   * Typed only as String, so the compiler cannot tell it apart from any other string provider; the
   * wiring that calls the constructor decides which string becomes baseUrl.
   */
  private final Provider<String> baseUrlProvider;

  /**
   * Resolved on every get(), like the other three values that are not view model factories;
   * whether fragments share one client depends on how this provider is scoped.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<DarkModeDetector> darkModeDetectorProvider;

  private final Provider<ScreenRegistry> screenRegistryProvider;

  /**
   * Parameter order matters: the six view model providers come first, then the four values that
   * are resolved eagerly, and create() forwards them in the same order.
   */
  public MessageDi_ProvideMessageFragmentFactoryFactory(MessageDi module,
      Provider<AlertDetailsViewModelFactory> alertDetailsViewModelFactoryProvider,
      Provider<MessageDetailsViewModelFactory> messageDetailsViewModelFactoryProvider,
      Provider<WelnemexMobileConversationDetailsViewModelFactory> welnemexMobileConversationDetailsViewModelFactoryProvider,
      Provider<MessageListViewModelFactory> messageListViewModelFactoryProvider,
      Provider<MessageDualPaneViewModelFactory> messageDualPaneViewModelFactoryProvider,
      Provider<StartAConversationViewModelFactory> startAConversationViewModelFactoryProvider,
      Provider<String> baseUrlProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<DarkModeDetector> darkModeDetectorProvider,
      Provider<ScreenRegistry> screenRegistryProvider) {
    this.module = module;
    this.alertDetailsViewModelFactoryProvider = alertDetailsViewModelFactoryProvider;
    this.messageDetailsViewModelFactoryProvider = messageDetailsViewModelFactoryProvider;
    this.welnemexMobileConversationDetailsViewModelFactoryProvider = welnemexMobileConversationDetailsViewModelFactoryProvider;
    this.messageListViewModelFactoryProvider = messageListViewModelFactoryProvider;
    this.messageDualPaneViewModelFactoryProvider = messageDualPaneViewModelFactoryProvider;
    this.startAConversationViewModelFactoryProvider = startAConversationViewModelFactoryProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.darkModeDetectorProvider = darkModeDetectorProvider;
    this.screenRegistryProvider = screenRegistryProvider;
  }

  @Override
  public MessageFragmentFactory get() {
    // The first six arguments are the providers themselves, not provider.get(), so this call
    // constructs no view model factory. Only the last four are resolved, left to right, and an
    // exception from any of them stops the call before the module runs.
    return provideMessageFragmentFactory(module, alertDetailsViewModelFactoryProvider, messageDetailsViewModelFactoryProvider, welnemexMobileConversationDetailsViewModelFactoryProvider, messageListViewModelFactoryProvider, messageDualPaneViewModelFactoryProvider, startAConversationViewModelFactoryProvider, baseUrlProvider.get(), okHttpClientProvider.get(), darkModeDetectorProvider.get(), screenRegistryProvider.get());
  }

  /**
   * Static shortcut that only forwards to the constructor, with the same ten providers in the same
   * order.
   */
  public static MessageDi_ProvideMessageFragmentFactoryFactory create(MessageDi module,
      Provider<AlertDetailsViewModelFactory> alertDetailsViewModelFactoryProvider,
      Provider<MessageDetailsViewModelFactory> messageDetailsViewModelFactoryProvider,
      Provider<WelnemexMobileConversationDetailsViewModelFactory> welnemexMobileConversationDetailsViewModelFactoryProvider,
      Provider<MessageListViewModelFactory> messageListViewModelFactoryProvider,
      Provider<MessageDualPaneViewModelFactory> messageDualPaneViewModelFactoryProvider,
      Provider<StartAConversationViewModelFactory> startAConversationViewModelFactoryProvider,
      Provider<String> baseUrlProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<DarkModeDetector> darkModeDetectorProvider,
      Provider<ScreenRegistry> screenRegistryProvider) {
    return new MessageDi_ProvideMessageFragmentFactoryFactory(module, alertDetailsViewModelFactoryProvider, messageDetailsViewModelFactoryProvider, welnemexMobileConversationDetailsViewModelFactoryProvider, messageListViewModelFactoryProvider, messageDualPaneViewModelFactoryProvider, startAConversationViewModelFactoryProvider, baseUrlProvider, okHttpClientProvider, darkModeDetectorProvider, screenRegistryProvider);
  }

  /**
   * Mixes Provider parameters with plain values, so a direct caller must supply providers for the
   * six view model factories but concrete objects for the rest. The returned factory is checked,
   * and a null from the module raises a NullPointerException.
   */
  public static MessageFragmentFactory provideMessageFragmentFactory(MessageDi instance,
      Provider<AlertDetailsViewModelFactory> alertDetailsViewModelFactoryProvider,
      Provider<MessageDetailsViewModelFactory> messageDetailsViewModelFactoryProvider,
      Provider<WelnemexMobileConversationDetailsViewModelFactory> welnemexMobileConversationDetailsViewModelFactoryProvider,
      Provider<MessageListViewModelFactory> messageListViewModelFactoryProvider,
      Provider<MessageDualPaneViewModelFactory> messageDualPaneViewModelFactoryProvider,
      Provider<StartAConversationViewModelFactory> startAConversationViewModelFactoryProvider,
      String baseUrl, OkHttpClient okHttpClient, DarkModeDetector darkModeDetector,
      ScreenRegistry screenRegistry) {
    return Preconditions.checkNotNullFromProvides(instance.provideMessageFragmentFactory(alertDetailsViewModelFactoryProvider, messageDetailsViewModelFactoryProvider, welnemexMobileConversationDetailsViewModelFactoryProvider, messageListViewModelFactoryProvider, messageDualPaneViewModelFactoryProvider, startAConversationViewModelFactoryProvider, baseUrl, okHttpClient, darkModeDetector, screenRegistry));
  }
}
