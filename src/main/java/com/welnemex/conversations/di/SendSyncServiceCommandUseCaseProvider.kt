/*
 * Builds a SendSyncServiceCommandUseCase on each invoke from five Kodein lookups: the SyncLayer,
 * io and ui coroutine contexts told apart by tag, a logger, and a Job tagged "cancellation". Each
 * lookup passes a Ref subclass to TT, which reads the generic type so that Kodein can form the
 * binding key together with the tag.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.sync.usecase.SendSyncServiceCommandUseCase
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object SendSyncServiceCommandUseCaseProvider : (NoArgBindingKodein<*>) -> SendSyncServiceCommandUseCase {
    override fun invoke(kodein: NoArgBindingKodein<*>) = SendSyncServiceCommandUseCase(
            kodein.dkodein.Instance(TT(SendSyncServiceCommandUseCaseSyncLayerRef())),
            kodein.dkodein.Instance(TT(SendSyncServiceCommandUseCaseIoContextRef()), "io"),
            kodein.dkodein.Instance(TT(SendSyncServiceCommandUseCaseUiContextRef()), "ui"),
            kodein.dkodein.Instance(TT(SendSyncServiceCommandUseCaseLoggerRef())),
            kodein.dkodein.Instance(TT(SendSyncServiceCommandUseCaseJobRef()), "cancellation"))
}
