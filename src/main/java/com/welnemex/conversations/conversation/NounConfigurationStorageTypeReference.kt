/*
 * Subclasses Kodein's TypeReference to carry the NounConfigurationStorage type as its generic
 * argument.
 */
package com.welnemex.conversations.conversation

import com.welnemex.conversations.di.NounConfigurationStorage

import org.kodein.di.TypeReference

private class NounConfigurationStorageTypeReference : TypeReference<NounConfigurationStorage>()
