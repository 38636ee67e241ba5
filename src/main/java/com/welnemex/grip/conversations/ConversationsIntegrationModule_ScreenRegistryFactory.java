/*
 * Supplies a ScreenRegistry by calling ConversationsIntegrationModule.screenRegistry. get passes
 * the held module to the static screenRegistry, which null-checks the result.
 */
package com.welnemex.grip.conversations;

import com.welnemex.conversations.sync.ScreenRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConversationsIntegrationModule_ScreenRegistryFactory implements Factory<ScreenRegistry> {
  private final ConversationsIntegrationModule module;

  public ConversationsIntegrationModule_ScreenRegistryFactory(
      ConversationsIntegrationModule module) {
    this.module = module;
  }

  @Override
  public ScreenRegistry get() {
    // No value is kept here, so each get calls the module again.
    return screenRegistry(module);
  }

  public static ConversationsIntegrationModule_ScreenRegistryFactory create(
      ConversationsIntegrationModule module) {
    return new ConversationsIntegrationModule_ScreenRegistryFactory(module);
  }

  public static ScreenRegistry screenRegistry(ConversationsIntegrationModule instance) {
    // A null registry from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.screenRegistry());
  }
}
