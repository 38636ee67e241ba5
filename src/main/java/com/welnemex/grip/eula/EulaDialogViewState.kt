/*
 * Immutable state for the EULA dialog: the update timestamp and HTML text.
 */
package com.welnemex.grip.eula

data class EulaDialogViewState(
    val updatedDate: Long,
    val eulaText: String
)
