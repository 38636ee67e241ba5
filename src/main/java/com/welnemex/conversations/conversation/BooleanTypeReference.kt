/*
 * Subclasses Kodein's TypeReference to carry the Boolean type as its generic argument.
 */
package com.welnemex.conversations.conversation

import org.kodein.di.TypeReference

private class BooleanTypeReference : TypeReference<Boolean>()
