/*
 * Kodein runtime type token for Logger, kept by subclassing TypeReference.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.common.util.Logger
import org.kodein.di.TypeReference

internal class LoggerTypeReference: TypeReference<Logger>()
