/*
 * Kodein runtime type token for the kotlinx coroutines Job, kept by subclassing TypeReference.
 */
package com.welnemex.conversations.di

import kotlinx.coroutines.Job
import org.kodein.di.TypeReference

internal class JobTypeReference: TypeReference<Job>()
