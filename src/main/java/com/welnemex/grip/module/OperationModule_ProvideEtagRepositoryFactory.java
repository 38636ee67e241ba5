/*
 * Exposes a SharedPreferencesEtagRepository as the EtagRepository type by passing it through
 * OperationModule.provideEtagRepository. Code that asks for EtagRepository, such as the
 * EtagInterceptor factory's provider, gets whatever the module returns for this concrete input.
 */
package com.welnemex.grip.module;

import com.welnemex.android.network.persistence.EtagRepository;
import com.welnemex.android.sharedpreferences.SharedPreferencesEtagRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OperationModule_ProvideEtagRepositoryFactory implements Factory<EtagRepository> {
  private final OperationModule module;

  private final Provider<SharedPreferencesEtagRepository> sharedPreferencesEtagRepositoryProvider;

  public OperationModule_ProvideEtagRepositoryFactory(OperationModule module,
      Provider<SharedPreferencesEtagRepository> sharedPreferencesEtagRepositoryProvider) {
    // The concrete-repository provider is stored unresolved, so the SharedPreferences-backed
    // instance is requested only when get runs.
    this.module = module;
    this.sharedPreferencesEtagRepositoryProvider = sharedPreferencesEtagRepositoryProvider;
  }

  @Override
  public EtagRepository get() {
    // Each call resolves the concrete repository again and passes it to the module, so whether
    // instances are shared depends on that provider, not on this factory.
    return provideEtagRepository(module, sharedPreferencesEtagRepositoryProvider.get());
  }

  public static OperationModule_ProvideEtagRepositoryFactory create(OperationModule module,
      Provider<SharedPreferencesEtagRepository> sharedPreferencesEtagRepositoryProvider) {
    return new OperationModule_ProvideEtagRepositoryFactory(module, sharedPreferencesEtagRepositoryProvider);
  }

  public static EtagRepository provideEtagRepository(OperationModule instance,
      SharedPreferencesEtagRepository sharedPreferencesEtagRepository) {
    // A null result fails here with NullPointerException rather than handing null to code that
    // expects an EtagRepository.
    return Preconditions.checkNotNullFromProvides(instance.provideEtagRepository(sharedPreferencesEtagRepository));
  }
}
