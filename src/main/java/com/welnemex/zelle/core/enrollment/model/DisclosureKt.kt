/*
 * A disclosure counts as accepted whenever its acceptanceDate is non-null.
 */
@file:JvmName("DisclosureKt")

package com.welnemex.zelle.core.enrollment.model

fun Disclosure.isAccepted(): Boolean = acceptanceDate != null
