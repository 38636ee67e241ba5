package com.welnemex.conversations.di

import io.reactivex.Flowable

/**
 * Interface for working with the collection of NounConfiguration objects
 */
interface NounConfigurationStorage {
    /**
     * @return A subscription to the list of the enabled [NounConfiguration] objects
     */
    fun enabledNouns(): Flowable<List<NounConfiguration>>

    /**
     * Retrieves the original NounConfiguration provided by it's source
     *
     * @return the [NounConfiguration] associated with the [type] id from our data model,
     * otherwise null
     */
    fun getRecognizedNounConfiguration(source: String, type: String): NounConfiguration?
}
