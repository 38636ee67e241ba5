/*
 * Kodein type token for the Job that AddAttachableUseCase receives under tag "cancellation".
 */
package com.welnemex.conversations.di

import kotlinx.coroutines.Job
import org.kodein.di.TypeReference

class AddAttachableJobReference : TypeReference<Job>()
