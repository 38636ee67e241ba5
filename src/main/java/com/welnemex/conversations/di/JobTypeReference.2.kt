package com.welnemex.conversations.di

import kotlinx.coroutines.Job
import org.kodein.di.TypeReference

/**
 * Captures Job. The accompanying tag picks which Job binding is returned.
 */
internal class JobTypeReference: TypeReference<Job>()
