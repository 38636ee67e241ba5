/*
 * Supplies a Coil ImageLoader by pulling the Application and an OkHttpClient from their providers
 * and passing both to CoilDi.provideImageLoader. The constructor and create() only store the
 * module and the providers. The module is called again on each get(), so whether one loader is
 * reused depends on what wraps this factory.
 */
package com.welnemex.grip.module.di;

import android.app.Application;

import coil.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class CoilDi_ProvideImageLoaderFactory implements Factory<ImageLoader> {
  private final CoilDi module;

  private final Provider<Application> applicationProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public CoilDi_ProvideImageLoaderFactory(CoilDi module, Provider<Application> applicationProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ImageLoader get() {
    // The Application is resolved before the OkHttpClient, and both are fetched fresh from their
    // providers on each call.
    return provideImageLoader(module, applicationProvider.get(), okHttpClientProvider.get());
  }

  public static CoilDi_ProvideImageLoaderFactory create(CoilDi module,
      Provider<Application> applicationProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new CoilDi_ProvideImageLoaderFactory(module, applicationProvider, okHttpClientProvider);
  }

  public static ImageLoader provideImageLoader(CoilDi module, Application application,
      OkHttpClient okHttpClient) {
    // A null loader from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideImageLoader(application, okHttpClient));
  }
}
