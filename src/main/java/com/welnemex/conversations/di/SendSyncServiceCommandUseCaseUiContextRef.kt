/*
 * CoroutineContext type token, resolved under the "ui" tag for sync commands.
 */
package com.welnemex.conversations.di

import kotlin.coroutines.CoroutineContext
import org.kodein.di.TypeReference

class SendSyncServiceCommandUseCaseUiContextRef : TypeReference<CoroutineContext>()
