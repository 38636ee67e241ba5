/*
 * Describes one toggleable developer flag bound to a Boolean property.
 */
package com.welnemex.android.developeroptions.presentation

import kotlin.reflect.KMutableProperty0

data class DeveloperOption(val label: String, val property: KMutableProperty0<Boolean>, val enabled: Boolean = true)
