package com.welnemex.zelle.core.common.model

/**
 * The id of the Zelle user, used in every user path of the Zelle API.
 */
data class UserId(
    val id: String
)
