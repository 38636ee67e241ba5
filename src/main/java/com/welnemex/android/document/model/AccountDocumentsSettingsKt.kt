/*
 * Delegates an account's enrollment check to its DocumentsSettings.
 */
@file:JvmName("AccountDocumentsSettingsKt")

package com.welnemex.android.document.model

fun AccountDocumentsSettings.isEnrolled(): Boolean = settings.isEnrolled()
