package com.welnemex.zelle.core.contact.model

/**
 * A name as given by the payment rail; either part may be missing.
 */
data class Name(
    val firstName: String?,
    val lastName: String?,
)
