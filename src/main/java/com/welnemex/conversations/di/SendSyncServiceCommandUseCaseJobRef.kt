/*
 * Job type token, resolved under the "cancellation" tag by its provider.
 */
package com.welnemex.conversations.di

import kotlinx.coroutines.Job
import org.kodein.di.TypeReference

class SendSyncServiceCommandUseCaseJobRef : TypeReference<Job>()
