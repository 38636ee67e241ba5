/*
 * Kodein type token used to look up a Job binding.
 */
package com.welnemex.conversations.di

import kotlinx.coroutines.Job
import org.kodein.di.TypeReference

class CancellationJobReference : TypeReference<Job>()
