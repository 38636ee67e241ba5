/*
 * Turns a login response JSON node into a LoginResponse. A non-null challengeType field decides
 * the result by itself. Only when that field is absent is the node read as a successful sign-in,
 * so a response carrying both a challenge and user data yields just the challenge.
 */
package com.welnemex.android.signin.network

import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode
import com.welnemex.android.network.totp.TimeBasedPasscodeConfiguration
import com.welnemex.android.signin.model.LoginOption
import com.welnemex.android.user.model.UserVo

class LoginResponseDeserializer: JsonNodeDeserializer<LoginResponse>(LoginResponse::class.java) {

    override fun deserialize(node: SafeJsonNode): LoginResponse {
        return deserializeChallengeIfPresent(node) ?: successful(node)
    }

    private fun deserializeChallengeIfPresent(node: SafeJsonNode): LoginResponse? {
        // Matching is exact and case-sensitive. Any other string, including a lowercase form of a
        // known one, maps to NotRecognizedByClient rather than throwing.
        return node.getNullableText("challengeType")?.let { type ->
            when(type) {
                "MUST_SETUP_PHONE_FOR_2FA" -> LoginResponse.MustSetUp2fa
                "MUST_CHOOSE_OOB_CHANNEL" -> mustChooseOobChannel(node)
                "MUST_VERIFY_OOB_CODE" -> LoginResponse.MustVerifyOob
                "MUST_ANSWER_EXISTING_QUESTIONS" -> answerQuestions(node)
                "MUST_CHANGE_PASSWORD" -> mustChangePassword()
                "MUST_CHANGE_USERNAME" -> mustChangeUsername()
                else -> LoginResponse.NotRecognizedByClient
            }
        }
    }

    private fun answerQuestions(node: SafeJsonNode) =
        LoginResponse.MustAnswerQuestions(node.getElementList("questions", String::class.java))

    private fun mustChooseOobChannel(node: SafeJsonNode) =
        LoginResponse.MustChooseOobChannel(node.getElementList("options", LoginOption::class.java))

    private fun mustChangePassword() = LoginResponse.MustChangePassword

    private fun mustChangeUsername() = LoginResponse.MustChangeUsername

    /**
     * The user and the passcode configuration are both built from this same top-level node, while
     * institutionId is read as required text and taskId as optional text.
     */
    private fun successful(node: SafeJsonNode) = LoginResponse.Successful(
        taskId = node.getNullableText("taskId"),
        timeBasedPasscodeConfiguration = node.getAsElement(TimeBasedPasscodeConfiguration::class.java),
        user = node.getAsElement(UserVo::class.java),
        primaryInstitutionId = InstitutionId(node.getText("institutionId"))
    )
}
