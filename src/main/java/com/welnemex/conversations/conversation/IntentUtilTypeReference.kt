/*
 * Subclasses Kodein's TypeReference to carry the IntentUtil type as its generic argument.
 */
package com.welnemex.conversations.conversation

import com.welnemex.conversations.common.util.IntentUtil

import org.kodein.di.TypeReference

private class IntentUtilTypeReference : TypeReference<IntentUtil>()
