/*
 * CoroutineContext type token that the sync provider resolves with the ui tag.
 */
package com.welnemex.conversations.di

import kotlin.coroutines.CoroutineContext
import org.kodein.di.TypeReference

class SyncInstitutionDetailsUseCaseUiContextRef : TypeReference<CoroutineContext>()
