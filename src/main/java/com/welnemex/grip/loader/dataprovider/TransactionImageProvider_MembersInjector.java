/*
 * Sets the image DAO and the user DAO on an existing TransactionImageProvider. injectMembers pulls
 * one value from each stored Provider and passes it to a static setter that assigns the matching
 * field. Each setter can also be called alone with a value the caller already holds.
 */
package com.welnemex.grip.loader.dataprovider;

import com.welnemex.android.transaction.persistence.TransactionImageDao;
import com.welnemex.android.user.persistence.UserDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransactionImageProvider_MembersInjector implements MembersInjector<TransactionImageProvider> {
  private final Provider<TransactionImageDao> transactionImageDaoProvider;

  private final Provider<UserDao> userDaoProvider;

  public TransactionImageProvider_MembersInjector(
      Provider<TransactionImageDao> transactionImageDaoProvider,
      Provider<UserDao> userDaoProvider) {
    this.transactionImageDaoProvider = transactionImageDaoProvider;
    this.userDaoProvider = userDaoProvider;
  }

  public static MembersInjector<TransactionImageProvider> create(
      Provider<TransactionImageDao> transactionImageDaoProvider,
      Provider<UserDao> userDaoProvider) {
    return new TransactionImageProvider_MembersInjector(transactionImageDaoProvider, userDaoProvider);
  }

  @Override
  public void injectMembers(TransactionImageProvider instance) {
    // The image DAO is written before the user DAO. If the second get call throws, the instance
    // keeps the image DAO but its user DAO field stays unset.
    injectTransactionImageDao(instance, transactionImageDaoProvider.get());
    injectUserDao(instance, userDaoProvider.get());
  }

  public static void injectTransactionImageDao(TransactionImageProvider instance,
      TransactionImageDao transactionImageDao) {
    instance.transactionImageDao = transactionImageDao;
  }

  public static void injectUserDao(TransactionImageProvider instance, UserDao userDao) {
    instance.userDao = userDao;
  }
}
