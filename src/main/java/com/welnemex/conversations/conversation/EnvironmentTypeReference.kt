/*
 * Subclasses Kodein's TypeReference to carry the Environment type as its generic argument.
 */
package com.welnemex.conversations.conversation

import com.welnemex.conversations.common.network.Environment

import org.kodein.di.TypeReference

private class EnvironmentTypeReference : TypeReference<Environment>()
