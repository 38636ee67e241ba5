package com.welnemex.android.useragreement.persistence

/**
 * Carries the [eulaId] of a new EULA version.
 */
data class EulaVersionUpdateEvent(val eulaId: String)
