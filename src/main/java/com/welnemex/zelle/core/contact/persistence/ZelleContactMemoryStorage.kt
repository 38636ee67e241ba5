/*
 * Keeps token-to-contact assignments in memory, keyed by token value, with every method
 * synchronized on the instance. Writers swap in a new map built with plus, so a later pair
 * replaces an earlier one for the same token.
 */
package com.welnemex.zelle.core.contact.persistence

import arrow.core.None
import arrow.core.Option
import arrow.core.some
import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.core.token.model.Token

class ZelleContactMemoryStorage {

    /**
     * Holds a mapping of contacts that "belong" to a token, keyed by the token value.
     */
    private var data: Map<String, Contact?> = mutableMapOf()

    @Synchronized
    fun getContacts(): List<Contact> {
        // Tokens stored with a null contact are dropped, so only real contacts are returned.
        return data.values.filterNotNull()
    }

    @Synchronized
    fun getContactsForTokens(tokens: List<Token>): List<Pair<Token, Option<Contact?>>> {
        return tokens.map {
            it to getContactForToken(it)
        }
    }

    @Synchronized
    fun getContactForToken(token: Token): Option<Contact?> {
        // Option tells an unknown token (None) apart from a token stored with a null contact
        // (Some(null)).
        return if (data.containsKey(token.value)) {
            data[token.value].some()
        } else {
            None
        }
    }

    @Synchronized
    fun setContactForToken(token: Token, contact: Contact?) {
        data = data + (token.value to contact)
    }

    @Synchronized
    fun setContactsForTokens(combinations: List<Pair<Token, Contact?>>) {
        data = data + combinations.associate { (token, contact) -> token.value to contact }
    }
}
