/*
 * Subclasses Kodein's TypeReference to carry the NounTextsProvider type as its generic argument.
 */
package com.welnemex.conversations.conversation

import com.welnemex.conversations.di.NounTextsProvider

import org.kodein.di.TypeReference

private class NounTextsProviderTypeReference : TypeReference<NounTextsProvider>()
