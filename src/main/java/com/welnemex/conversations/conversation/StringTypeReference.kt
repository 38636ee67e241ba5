/*
 * Subclasses Kodein's TypeReference to carry the String type as its generic argument.
 */
package com.welnemex.conversations.conversation

import org.kodein.di.TypeReference

private class StringTypeReference : TypeReference<String>()
