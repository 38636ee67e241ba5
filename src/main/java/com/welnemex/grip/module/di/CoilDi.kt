/*
 * Provides a single app-wide Coil `ImageLoader` that reuses the injected `OkHttpClient` and adds a
 * custom fetcher for byte-array sources.
 */
package com.welnemex.grip.module.di

import android.app.Application
import coil.ImageLoader
import com.welnemex.android.common.ui.coil.ByteArrayFetcher
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient

@Module
class CoilDi {

    @Provides
    @Singleton
    fun provideImageLoader(application: Application, okHttpClient: OkHttpClient): ImageLoader {
        return ImageLoader.Builder(application)
            .okHttpClient(okHttpClient)
            .componentRegistry {
                add(ByteArrayFetcher())
            }
            .build()
    }
}
