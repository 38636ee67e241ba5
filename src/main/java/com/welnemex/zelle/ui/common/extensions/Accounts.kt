/*
 * Builds an account label from its name followed by its numbers in parentheses, such as "Checking
 * (1234)".
 */
package com.welnemex.zelle.ui.common.extensions

import com.welnemex.zelle.core.common.model.Account

val Account.displayName: String
    get() = "$name ($numbers)"
