/*
 * Kodein type token for the RxJava Scheduler that GetAttachablesUseCase receives under tag "ui".
 */
package com.welnemex.conversations.di

import io.reactivex.Scheduler
import org.kodein.di.TypeReference

class GetAttachablesUiSchedulerReference : TypeReference<Scheduler>()
