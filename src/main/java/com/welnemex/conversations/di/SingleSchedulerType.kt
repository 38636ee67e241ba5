/*
 * Captures the RxJava Scheduler type, resolved under the single tag.
 */
package com.welnemex.conversations.di

import io.reactivex.Scheduler

import org.kodein.di.TypeReference

class SingleSchedulerType : TypeReference<Scheduler>()
