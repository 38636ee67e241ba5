/*
 * Maps a login option selection event to its network request body.
 */
@file:JvmName("SelectLoginOptionUseCaseKt")

package com.welnemex.android.signin.usecase

import com.welnemex.android.signin.network.SelectLoginOption
import com.welnemex.android.signin.network.toApiValue

/**
 * The task id is left out because SelectLoginOptionUseCase passes it to the API separately.
 */
internal fun SelectLoginOptionEvent.toNetwork(): SelectLoginOption {
    return SelectLoginOption(
        details = details,
        loginOptionType = type.toApiValue()
    )
}
