/*
 * Captures the RxJava Scheduler type, resolved under the io tag.
 */
package com.welnemex.conversations.di

import io.reactivex.Scheduler

import org.kodein.di.TypeReference

class IoSchedulerType : TypeReference<Scheduler>()
