package com.welnemex.conversations.common.network

/**
 * Wrapper for [WelnemexResponse.body] that allows users to call it without having to pass the target class.
 */
inline fun <reified T> WelnemexResponse.body(): T = this.body(T::class.java) as T
