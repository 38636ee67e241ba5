/*
 * Inline String wrapper that keeps request ids apart from plain strings.
 */
package com.welnemex.zelle.core.request.model

import kotlin.jvm.JvmInline

@JvmInline
value class RequestId(val value: String)
