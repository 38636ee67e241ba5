/*
 * Kodein type token for the RxJava Scheduler that GetAttachablesUseCase receives under tag "io".
 */
package com.welnemex.conversations.di

import io.reactivex.Scheduler
import org.kodein.di.TypeReference

class GetAttachablesIoSchedulerReference : TypeReference<Scheduler>()
