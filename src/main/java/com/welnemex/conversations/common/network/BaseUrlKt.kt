/*
 * Exposes an Environment's REST base URL as a read-only property.
 */
package com.welnemex.conversations.common.network

val Environment.restfulBaseEndpoint: String get() = getRestfulBaseEndpoint()
