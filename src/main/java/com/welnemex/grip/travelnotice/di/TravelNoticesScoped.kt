package com.welnemex.grip.travelnotice.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Custom scope for dagger to provide the scope of the TravelNotices module
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class TravelNoticesScoped
