/*
 * Decides whether electronic document enrollment is offered, for a settings value or an optional
 * one.
 */
@file:JvmName("InstitutionDocumentsSettingsKt")

package com.welnemex.android.document.model

import arrow.core.None
import arrow.core.Option
import arrow.core.Some

/**
 * A set holding neither electronic method yields false.
 */
fun InstitutionDocumentsSettings.isEnrollmentEnabled(): Boolean =
    supportedDeliveryMethods.contains(DocumentsDeliveryMethod.ELECTRONIC) ||
        supportedDeliveryMethods.contains(DocumentsDeliveryMethod.BOTH_PAPER_AND_ELECTRONIC)

fun Option<InstitutionDocumentsSettings>.isEnrollmentEnabled(): Boolean = when (this) {
    // Absent settings count as not enabled.
    None -> false
    is Some -> value.isEnrollmentEnabled()
}
