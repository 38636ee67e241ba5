/*
 * Sealed set of document-enrollment states; two carry a text string, while NotAvailable carries
 * nothing.
 */
package com.welnemex.android.account.settings.model

sealed class AccountDocumentsStatus {
    data class Enrolled(val text: String) : AccountDocumentsStatus()
    data class NotEnrolled(val text: String) : AccountDocumentsStatus()
    object NotAvailable : AccountDocumentsStatus()
}
