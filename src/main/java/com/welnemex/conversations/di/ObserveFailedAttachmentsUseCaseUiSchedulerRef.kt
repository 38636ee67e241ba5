/*
 * Scheduler type token that its provider pairs with the "ui" tag.
 */
package com.welnemex.conversations.di

import io.reactivex.Scheduler
import org.kodein.di.TypeReference

class ObserveFailedAttachmentsUseCaseUiSchedulerRef : TypeReference<Scheduler>()
