/*
 * Captures the coroutine Job type; ScreenRegistrySingleton resolves it under the cancellation tag.
 */
package com.welnemex.conversations.di

import kotlinx.coroutines.Job

import org.kodein.di.TypeReference

class CancellationJobType : TypeReference<Job>()
