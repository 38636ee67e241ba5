package com.welnemex.grip.module

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Scope annotation for dagger.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentScoped
