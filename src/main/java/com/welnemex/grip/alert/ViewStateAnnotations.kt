package com.welnemex.grip.alert

import kotlin.reflect.KClass

/**
 * Marks the model state class of a screen.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
annotation class ModelState

/**
 * Marks the callbacks interface a screen's view reports to.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
annotation class ViewCallbacks

/**
 * Marks a screen's view model, naming its model state and view callbacks.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
annotation class ViewModel(val state: KClass<*>, val callbacks: KClass<*>)
