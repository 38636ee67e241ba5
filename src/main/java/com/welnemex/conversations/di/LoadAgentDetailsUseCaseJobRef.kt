/*
 * Job type token that the agent details provider resolves with the cancellation tag.
 */
package com.welnemex.conversations.di

import kotlinx.coroutines.Job
import org.kodein.di.TypeReference

class LoadAgentDetailsUseCaseJobRef : TypeReference<Job>()
