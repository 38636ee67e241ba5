package com.welnemex.conversations.di

/**
 * Data representation of the nouns used by conversations
 */
data class NounConfiguration(
    /** The ID of the noun */
    val type: String,
    /** The drawable that is displayed as the noun's icon */
    val icon: Int,
    /** The drawable that is displayed as the selected state of the noun's icon */
    val selectedStateIcon: Int,
    /** A user facing content description for the noun, for use in accessibility text */
    val contentDescription: Int,
    /** A user facing label for the noun */
    val label: Int
)
