/*
 * Holds a regex limiting account names to ASCII letters, digits and spaces.
 */
package com.welnemex.grip.account

import kotlin.text.Regex

internal val nameValidator = Regex("[a-zA-Z0-9 ]*")
