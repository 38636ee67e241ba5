/*
 * Holds the two requests DepositCameraContract accepts; they differ only in whether a list of
 * check sides or exactly one side is given.
 */
package com.welnemex.grip.activity

import com.welnemex.grip.util.deposit.CheckSide
import com.welnemex.grip.util.deposit.DepositStrategy

sealed class DepositCameraContractData {
    data class Capture(
        val depositStrategy: DepositStrategy<*>,
        val rdcCheckFrontMessage: String,
        val rdcCheckBackMessage: String,
        val captureSide: List<CheckSide>,
    ) : DepositCameraContractData()

    /**
     * The contract sends this single side with the fifth argument set to true.
     */
    data class Review(
        val depositStrategy: DepositStrategy<*>,
        val rdcCheckFrontMessage: String,
        val rdcCheckBackMessage: String,
        val captureSide: CheckSide,
    ) : DepositCameraContractData()
}
