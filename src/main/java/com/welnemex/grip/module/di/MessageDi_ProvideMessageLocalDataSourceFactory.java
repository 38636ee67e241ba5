/*
 * Wraps a MessageDao from its provider into a MessageLocalDataSource through MessageDi's
 * provideMessageLocalDataSource, resolving the DAO and calling the module on every get().
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.message.persistence.MessageDao;
import com.welnemex.android.message.persistence.MessageLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageDi_ProvideMessageLocalDataSourceFactory implements Factory<MessageLocalDataSource> {
  private final MessageDi module;

  private final Provider<MessageDao> messageDaoProvider;

  public MessageDi_ProvideMessageLocalDataSourceFactory(MessageDi module,
      Provider<MessageDao> messageDaoProvider) {
    this.module = module;
    this.messageDaoProvider = messageDaoProvider;
  }

  @Override
  public MessageLocalDataSource get() {
    // Nothing is stored between calls, so reuse of the data source depends on the scope around
    // this factory.
    return provideMessageLocalDataSource(module, messageDaoProvider.get());
  }

  public static MessageDi_ProvideMessageLocalDataSourceFactory create(MessageDi module,
      Provider<MessageDao> messageDaoProvider) {
    return new MessageDi_ProvideMessageLocalDataSourceFactory(module, messageDaoProvider);
  }

  public static MessageLocalDataSource provideMessageLocalDataSource(MessageDi instance,
      MessageDao messageDao) {
    // The not-null check throws a NullPointerException if the module returns null, so injection
    // sites never receive a null data source.
    return Preconditions.checkNotNullFromProvides(instance.provideMessageLocalDataSource(messageDao));
  }
}
