/*
 * Immutable screen state bundling the developer-options switch, option list, debug flag and
 * environment name.
 */
package com.welnemex.android.developeroptions.presentation

data class DeveloperOptionsViewState(
    val enableDeveloperOptions: Boolean,
    val options: List<DeveloperOption>,
    val isDebug: Boolean,
    val environmentName: String
)
