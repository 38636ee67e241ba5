/*
 * Supplies a SharedPreferencesEtagRepository to a Dagger graph by passing a context, the local
 * user's UUID and a VersionModel to ManagerModule.etagModel. create() wires the three providers
 * in, get() resolves them and delegates to the static etagModel, and that method rejects a null
 * result.
 */
package com.welnemex.grip.module;

import android.content.Context;

import com.welnemex.android.sharedpreferences.SharedPreferencesEtagRepository;
import com.welnemex.android.sharedpreferences.VersionModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.UUID;

import javax.inject.Provider;

public final class ManagerModule_EtagModelFactory implements Factory<SharedPreferencesEtagRepository> {
  private final ManagerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UUID> localUserIdProvider;

  private final Provider<VersionModel> versionModelProvider;

  public ManagerModule_EtagModelFactory(ManagerModule module,
      Provider<Context> contextProvider, Provider<UUID> localUserIdProvider,
      Provider<VersionModel> versionModelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.localUserIdProvider = localUserIdProvider;
    this.versionModelProvider = versionModelProvider;
  }

  @Override
  public SharedPreferencesEtagRepository get() {
    // The providers are resolved left to right on every call and nothing is cached here, so each
    // get() asks the module again; any reuse of instances comes from the providers or the module.
    return etagModel(module, contextProvider.get(), localUserIdProvider.get(), versionModelProvider.get());
  }

  public static ManagerModule_EtagModelFactory create(ManagerModule module,
      Provider<Context> contextProvider, Provider<UUID> localUserIdProvider,
      Provider<VersionModel> versionModelProvider) {
    return new ManagerModule_EtagModelFactory(module, contextProvider, localUserIdProvider, versionModelProvider);
  }

  public static SharedPreferencesEtagRepository etagModel(ManagerModule instance, Context context,
      UUID localUserId, VersionModel versionModel) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // missing repository fails at this call rather than later where it is used.
    return Preconditions.checkNotNullFromProvides(instance.etagModel(context, localUserId, versionModel));
  }
}
