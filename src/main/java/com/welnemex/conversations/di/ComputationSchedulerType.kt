/*
 * Captures the RxJava Scheduler type, resolved under the computation tag.
 */
package com.welnemex.conversations.di

import io.reactivex.Scheduler

import org.kodein.di.TypeReference

class ComputationSchedulerType : TypeReference<Scheduler>()
