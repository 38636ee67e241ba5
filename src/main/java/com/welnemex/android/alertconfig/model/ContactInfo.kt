/*
 * Contact details for alerts; email and phone number may each be null.
 */
package com.welnemex.android.alertconfig.model

data class ContactInfo(
    val email: String?,
    val phoneNumber: String?
)
