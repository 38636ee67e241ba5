/*
 * Type token for Logger; TypeReference captures the type argument through subclassing.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.common.util.Logger
import org.kodein.di.TypeReference

class FileCacheUseCaseLoggerRef : TypeReference<Logger>()
