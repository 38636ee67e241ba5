/*
 * Input for choosing a login option: the task id, the option details and the option type.
 */
package com.welnemex.android.signin.usecase

import com.welnemex.android.signin.model.LoginOptionType

data class SelectLoginOptionEvent(
    val taskId: String,
    val details: String,
    val type: LoginOptionType
)
