/*
 * Supplies the TwoFactorEnrollmentsRepository from the TwoFactorDi module without needing any
 * other dependency. get() calls the module method directly, and nothing is cached.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.multiauth.twofactor.persistance.TwoFactorEnrollmentsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TwoFactorDi_TwoFactorRepositoryFactory implements Factory<TwoFactorEnrollmentsRepository> {
  private final TwoFactorDi module;

  public TwoFactorDi_TwoFactorRepositoryFactory(TwoFactorDi module) {
    this.module = module;
  }

  @Override
  public TwoFactorEnrollmentsRepository get() {
    return twoFactorRepository(module);
  }

  public static TwoFactorDi_TwoFactorRepositoryFactory create(TwoFactorDi module) {
    return new TwoFactorDi_TwoFactorRepositoryFactory(module);
  }

  public static TwoFactorEnrollmentsRepository twoFactorRepository(TwoFactorDi instance) {
    // Throws NullPointerException via checkNotNullFromProvides if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.twoFactorRepository());
  }
}
