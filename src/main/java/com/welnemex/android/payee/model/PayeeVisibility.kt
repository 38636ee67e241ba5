package com.welnemex.android.payee.model

/**
 * The visibility of a payee, or NOT_RECOGNIZED_BY_CLIENT if the client does not recognize it.
 */
enum class PayeeVisibility { HIDE, SHOW, NOT_RECOGNIZED_BY_CLIENT }
