package com.welnemex.conversations.di

import android.content.Context

/**
 * Interface providing text for the noun configuration that's only available via resources
 */
interface NounTextsProvider {
    /**
     * Retrieves the text for the 'Add <noun>' option for the given type
     *
     * @return the text in the "Add <noun>" format
     */
    fun getAddNounTextForType(context: Context, type: String): String
}
