/*
 * Dagger scope that shares bindings within one editing subcomponent.
 */
package com.welnemex.grip.travelnotice.editing.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
annotation class TravelNoticesEditingScoped
