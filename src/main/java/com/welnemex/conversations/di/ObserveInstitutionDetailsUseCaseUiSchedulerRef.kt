/*
 * Scheduler type token that the observe provider resolves with the ui tag.
 */
package com.welnemex.conversations.di

import io.reactivex.Scheduler
import org.kodein.di.TypeReference

class ObserveInstitutionDetailsUseCaseUiSchedulerRef : TypeReference<Scheduler>()
