/*
 * Subclasses Kodein's TypeReference to carry the Int type as its generic argument.
 */
package com.welnemex.conversations.conversation

import org.kodein.di.TypeReference

private class IntTypeReference : TypeReference<Int>()
