/*
 * Builds the launch intent for DepositCameraActivity from a capture or review request and returns
 * the activity's result code as the contract output; the fifth argument is false for capture and
 * true for review.
 */
package com.welnemex.grip.activity

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class DepositCameraContract : ActivityResultContract<DepositCameraContractData, Int>() {

    override fun createIntent(
        context: Context,
        input: DepositCameraContractData,
    ): Intent = when (input) {
        is DepositCameraContractData.Capture -> DepositCameraActivity.generateIntent(
            context,
            input.depositStrategy,
            input.rdcCheckFrontMessage,
            input.rdcCheckBackMessage,
            false,
            *input.captureSide.toTypedArray()
        )
        is DepositCameraContractData.Review -> DepositCameraActivity.generateIntent(
            context,
            input.depositStrategy,
            input.rdcCheckFrontMessage,
            input.rdcCheckBackMessage,
            true,
            input.captureSide
        )
    }

    /**
     * The returned intent is ignored, so callers receive only the result code.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Int =
        resultCode
}
