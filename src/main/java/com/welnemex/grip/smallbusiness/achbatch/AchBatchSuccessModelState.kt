/*
 * Immutable success payload behind AchBatchSuccessViewState; confirmationNumber may be null.
 */
package com.welnemex.grip.smallbusiness.achbatch

data class AchBatchSuccessModelState(
    override val message: String,
    override val confirmationNumber: String?
) : AchBatchSuccessViewState
