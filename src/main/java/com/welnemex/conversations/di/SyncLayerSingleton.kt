/*
 * Creates the SyncLayer from nine container lookups. The lookups cover the screen registry, the
 * change processor factory, connectivity monitoring, the conversation service, the reconnection
 * wait policy, two schedulers, a date-time factory and a logger. It holds no state of its own.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.sync.SyncLayer

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object SyncLayerSingleton : 
    (NoArgSimpleBindingKodein<*>) -> SyncLayer {

    /**
     * Creates the instance of type SyncLayer
     */
    override fun invoke(singleton: NoArgSimpleBindingKodein<*>): SyncLayer {
        // Arguments are positional, so the order must match the SyncLayer constructor. The two
        // Scheduler lookups differ only by their single and computation tags, which select which
        // bound scheduler is injected. All other lookups resolve the untagged binding of their
        // type.
        return SyncLayer(singleton.dkodein.Instance(TT(ScreenRegistryType()), null),
        singleton.dkodein.Instance(TT(ChangeProcessorFactoryType()), null),
        singleton.dkodein.Instance(TT(ConnectivityMonitorType()), null),
        singleton.dkodein.Instance(TT(ConversationServiceType()), null),
        singleton.dkodein.Instance(TT(ReconnectionWaitTimePolicyType()), null),
        singleton.dkodein.Instance(TT(SingleSchedulerType()), "single"),
        singleton.dkodein.Instance(TT(ComputationSchedulerType()), "computation"),
        singleton.dkodein.Instance(TT(DateTimeFactoryType()), null),
        singleton.dkodein.Instance(TT(SyncLayerLoggerType()), null))
    }
}
