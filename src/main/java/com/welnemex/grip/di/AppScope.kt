/*
 * Dagger scope annotation, kept at runtime, that the app-level AppComponent carries.
 */
package com.welnemex.grip.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
internal annotation class AppScope
