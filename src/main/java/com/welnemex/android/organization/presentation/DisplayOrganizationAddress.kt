/*
 * Formats an address on separate lines; the second street line appears only when it is non-null.
 */
package com.welnemex.android.organization.presentation

import com.welnemex.android.organization.model.OrganizationAddress

fun OrganizationAddress.displayString() =
    "$streetAddress1\n" +
            "${streetAddress2?.let { "$it\n" }.orEmpty()}" +
            "$city, $state $zip"
