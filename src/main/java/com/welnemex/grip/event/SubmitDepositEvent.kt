/*
 * Carries a deposit submission keyed by operation id, with Vertifi fields on the left side of an
 * Either or standard fields on the right. Each factory builds its own field set and passes the
 * operation id both into those fields and into the event. It then wraps the fields on the matching
 * side, so consumers can branch on left versus right to pick the provider path.
 */
package com.welnemex.grip.event

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.welnemex.android.deposit.usecase.StandardDepositFields
import com.welnemex.android.deposit.usecase.VertifiDepositFields
import java.math.BigDecimal
import java.util.UUID
import kotlin.jvm.JvmStatic

data class SubmitDepositEvent(
    val operationId: UUID,
    val depositFields: Either<VertifiDepositFields, StandardDepositFields>
) {
    companion object {
        @JvmStatic
        fun forStandardRdcProvider(
            frontImagePath: String,
            backImagePath: String,
            depositAccountId: String,
            amount: BigDecimal,
            operationId: UUID
        ): SubmitDepositEvent =
            StandardDepositFields(operationId, frontImagePath, backImagePath, depositAccountId, amount)
                .right()
                .let { SubmitDepositEvent(operationId, it) }

        /**
         * The black-and-white front path is passed to VertifiDepositFields before the front and
         * back paths, which is not the order of this function's parameters.
         */
        @JvmStatic
        fun forVertifi(
            frontImagePath: String,
            backImagePath: String,
            blackAndWhiteFrontImagePath: String,
            depositAccountId: String,
            amount: BigDecimal,
            operationId: UUID
        ): SubmitDepositEvent =
            VertifiDepositFields(
                operationId,
                blackAndWhiteFrontImagePath,
                frontImagePath,
                backImagePath,
                depositAccountId,
                amount
            )
                .left()
                .let { SubmitDepositEvent(operationId, it) }
    }
}
