/*
 * Builds the Gson instance used for JSON parsing: each listed deserializer is registered for its
 * exact target class, the noun serializer for a whole type hierarchy, and nulls are written out
 * rather than dropped.
 */
package com.welnemex.conversations.di

import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.conversations.attachment.network.ImageInfoDeserializer
import com.welnemex.conversations.author.network.UserDetailsDeserializer
import com.welnemex.conversations.conversation.network.ConsumerConversationDetailsDeserializer
import com.welnemex.conversations.conversation.network.ConversationOverviewDeserializer
import com.welnemex.conversations.noun.network.NounDeserializer
import com.welnemex.conversations.noun.network.NounSerializer
import com.welnemex.conversations.sync.network.WebSocketEventDeserializer
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

internal object GsonBinding : (NoArgSimpleBindingKodein<*>) -> Gson {
    override fun invoke(binding: NoArgSimpleBindingKodein<*>): Gson {
        // These are matched to exact types, so subclasses of a target class are not covered; the
        // event deserializer is the only one needing a container dependency.
        val adapters = listOf<JsonNodeDeserializer<*>>(
            UserDetailsDeserializer(),
            ImageInfoDeserializer(),
            ConversationOverviewDeserializer(),
            ConsumerConversationDetailsDeserializer(),
            NounDeserializer(),
            WebSocketEventDeserializer(binding.instance())
        )
        val hierarchyAdapters = listOf(
            NounSerializer()
        )

        // Maps with non-primitive keys are written as arrays of key/value pairs instead of using
        // the keys' string form.
        val gsonBuilder = GsonBuilder()
            .enableComplexMapKeySerialization()
        adapters.forEach {
            gsonBuilder.registerTypeAdapter(it.targetClass, it)
        }
        hierarchyAdapters.forEach {
            // Hierarchy registration makes NounSerializer apply to its input class and every
            // subclass of it.
            gsonBuilder.registerTypeHierarchyAdapter(it.inputClass, it)
        }
        return gsonBuilder.serializeNulls().create()
    }
}
