/*
 * Kodein type token for the untagged Logger resolved for AddAttachableUseCase.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.common.util.Logger
import org.kodein.di.TypeReference

class AddAttachableLoggerReference : TypeReference<Logger>()
