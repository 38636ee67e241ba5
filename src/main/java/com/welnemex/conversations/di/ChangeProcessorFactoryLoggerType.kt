/*
 * Captures the Logger type that ChangeProcessorFactoryProvider resolves with a null tag.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.common.util.Logger

import org.kodein.di.TypeReference

class ChangeProcessorFactoryLoggerType : TypeReference<Logger>()
