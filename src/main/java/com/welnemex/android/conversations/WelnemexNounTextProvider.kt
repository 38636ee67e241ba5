package com.welnemex.android.conversations

import android.content.Context
import com.welnemex.conversations.di.NounTextsProvider

/**
 * Gives the "Add <noun>" text for the noun types the app shares in conversations, named by the
 * singular label of their configuration; an unknown type is named by the type itself.
 */
object WelnemexNounTextProvider : NounTextsProvider {

    private val labels = listOf(
        WelnemexNounConfigurationStorage.TRANSACTION_NOUN_CONFIGURATION,
        WelnemexNounConfigurationStorage.ACCOUNT_NOUN_CONFIGURATION,
        WelnemexNounConfigurationStorage.PAYMENT_NOUN_CONFIGURATION,
    ).associate { it.type to it.label }

    override fun getAddNounTextForType(context: Context, type: String): String {
        val noun = labels[type]?.let { context.resources.getQuantityString(it, 1) } ?: type
        return context.getString(R.string.add_noun, noun)
    }
}
