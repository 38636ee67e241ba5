/*
 * Read-only success data for the fragment; a null confirmationNumber gives an empty secondary
 * line.
 */
package com.welnemex.grip.smallbusiness.achbatch

interface AchBatchSuccessViewState {
    val message: String
    val confirmationNumber: String?
}
