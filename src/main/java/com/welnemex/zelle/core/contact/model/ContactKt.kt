package com.welnemex.zelle.core.contact.model

/**
 * Trims each part and the joined result, so " Ann " plus "" gives "Ann".
 */
val Contact.fullName: String
    get() = "${firstName.trim()} ${lastName.trim()}".trim()

/**
 * Only shows `Enrolled name` if there is a payment rail name AND it doesn't match the contact's name
 */
val Contact.enrolledName: String?
    get() = zelleName?.firstName?.takeIf { namesMismatch }

val Contact.namesMismatch: Boolean get() = namesMatch.not()

private val Contact.namesMatch: Boolean
    get() {
        val enrolledName = zelleName?.firstName?.trim()
        // A missing or blank enrolled first name counts as a match, hiding enrolledName.
        return enrolledName?.takeIf { it.isNotBlank() }
            ?.equals(firstName.trim(), ignoreCase = true)
            ?: true
    }
