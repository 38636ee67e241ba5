package com.welnemex.conversations.author.persistence

import com.welnemex.android.utils.subscribeByDefault
import com.welnemex.conversations.author.model.AgentTyping
import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.conversation.model.ConversationId
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.processors.BehaviorProcessor
import java.util.concurrent.TimeUnit

class AgentsTypingRepository(
    private val ioScheduler: Scheduler
) {
    /**
     * Starts with an empty set, so new subscribers immediately receive a value.
     */
    private val agentsProcessor = BehaviorProcessor.createDefault<Set<AgentTyping>>(emptySet())
    @Volatile private var disposables: Map<AgentTyping, Disposable> = mapOf()

    fun addTypingAgent(agentTyping: AgentTyping) {
        addAgentTypingToProcessor(agentTyping)
        // The typing indicator is removed after two seconds unless it is renewed.
        val disposable = Observable
            .timer(2L, TimeUnit.SECONDS, ioScheduler)
            .subscribeByDefault { removeAgentTypingFromProcessor(agentTyping) }
        // Cancels the earlier timer so a renewal restarts the two-second window instead of
        // removing the agent early.
        synchronized(this) {
            disposables[agentTyping]?.dispose()
            disposables = disposables + (agentTyping to disposable)
        }
    }

    fun clearAgentTyping(agentId: UserId, conversationId: ConversationId) {
        agentsProcessor.valueOrEmpty()
            .find { it.agentId == agentId && it.conversationId == conversationId }
            ?.let { agentTyping ->
                disposables[agentTyping]?.dispose()
                // The timer is disposed first so it cannot fire later and remove a renewed entry.
                removeAgentTypingFromProcessor(agentTyping)
            }
    }

    fun getAgentsTyping(): Flowable<Set<AgentTyping>> = Flowable.fromPublisher(agentsProcessor)

    // Synchronized: the processors and the timer call from their own threads, and each offer runs the subscribers' work
    // on the caller's; unserialized, a later set could reach the screen before an earlier one.
    @Synchronized
    private fun addAgentTypingToProcessor(agentTyping: AgentTyping) {
        agentsProcessor.apply {
            val currentSet = valueOrEmpty()
            // Adding an agent already in the set emits an equal set again.
            offer(currentSet + agentTyping)
        }
    }

    @Synchronized
    private fun removeAgentTypingFromProcessor(agentTyping: AgentTyping) {
        agentsProcessor.apply {
            val currentSet = valueOrEmpty()
            offer(currentSet - agentTyping)
        }
    }
}

/**
 * Falls back to an empty set whenever the processor holds no value.
 */
private fun <T> BehaviorProcessor<Set<T>>.valueOrEmpty(): Set<T> = value ?: emptySet()
