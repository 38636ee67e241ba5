/*
 * Decides whether settings count as enrolled, meaning any delivery method that includes
 * electronic.
 */
@file:JvmName("DocumentsSettingsKt")

package com.welnemex.android.document.model

import arrow.core.None
import arrow.core.Option
import arrow.core.Some

fun DocumentsSettings.isEnrolled(): Boolean =
  deliveryMethod in setOf(
      DocumentsDeliveryMethod.ELECTRONIC,
      DocumentsDeliveryMethod.BOTH_PAPER_AND_ELECTRONIC,
    )

/**
 * None is not enrolled; Some defers to the settings check above.
 */
fun Option<DocumentsSettings>.isEnrolled(): Boolean =
  when (this) {
    is None -> false
    is Some -> value.isEnrolled()
  }
