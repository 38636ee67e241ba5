/*
 * Type token that lets Kodein look up a Job binding by its type.
 */
package com.welnemex.conversations.di

import kotlinx.coroutines.Job
import org.kodein.di.TypeReference

class FileCacheUseCaseJobRef : TypeReference<Job>()
