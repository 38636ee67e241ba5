/*
 * Kodein type token used to look up the ChooseNounRepository binding.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.choosenoun.persistence.ChooseNounRepository
import org.kodein.di.TypeReference

class ChooseNounRepositoryReference : TypeReference<ChooseNounRepository>()
