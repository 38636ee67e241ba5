/*
 * A Kodein type reference that pins the RxJava Scheduler type for container lookup.
 */
package com.welnemex.conversations.di

import io.reactivex.Scheduler
import org.kodein.di.TypeReference

class SchedulerTypeRef : TypeReference<Scheduler>()
