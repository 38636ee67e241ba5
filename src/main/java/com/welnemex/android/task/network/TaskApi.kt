/*
 * Declares the Retrofit endpoint that fetches a task's events, and in its companion supplies the
 * JSON converters used to decode the response. Callers receive a Deferred<WelnemexResponse> and
 * await it. As a NetworkConversionProvider, the companion lists no serializers and a fixed set of
 * deserializers: the task event types plus values from the account, transfer, institution, sign-in
 * and transaction packages.
 */
package com.welnemex.android.task.network

import com.welnemex.android.account.network.AccountIdDeserializer
import com.welnemex.android.aggtransfer.network.InteractiveTransferAccountDeserializer
import com.welnemex.android.institution.network.ExternalTransferSettingsDeserializer
import com.welnemex.android.institution.network.InstitutionIdDeserializer
import com.welnemex.android.network.WelnemexResponse
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.JsonNodeSerializer
import com.welnemex.android.network.NetworkConversionProvider
import com.welnemex.android.signin.network.LoginOptionDeserializer
import com.welnemex.android.transaction.network.TransactionEnrichmentDeserializer
import com.welnemex.android.transfer.legacy.network.TransferDeserializer
import com.welnemex.android.transfer.legacy.network.TransferFrequencyDeserializer
import com.welnemex.android.transfer.legacy.network.TransferIdDeserializer
import com.welnemex.android.transferaccount.network.ExternalTransferAccountDeserializer
import com.welnemex.android.transferaccount.network.TransferAccountDeserializer
import com.welnemex.android.transferaccount.network.TransferAccountIdDeserializer
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface TaskApi {

    /**
     * Retrofit fills in the path placeholders and appends the query parameter: userId "u1", taskId
     * "t9" and taskVersion 3 request /users/u1/tasks/t9?sinceVersion=3. The leading slash resolves
     * the path from the root of the base URL's host. A Deferred return type needs a coroutine call
     * adapter on the Retrofit instance.
     */
    @GET("/users/{userId}/tasks/{taskId}")
    fun getTaskEvents(@Path("userId") userId: String,
                      @Path("taskId") taskId: String,
                      @Query("sinceVersion") taskVersion: Int): Deferred<WelnemexResponse>

    companion object : NetworkConversionProvider {
        // Empty because the only endpoint is a GET with no request body.
        override val serializers = emptyList<JsonNodeSerializer<*>>()
        // Holds one instance of each converter, and the list is built once when the companion is
        // initialised.
        override val deserializers = listOf<JsonNodeDeserializer<*>>(
                TaskEventDeserializer(),
                AccountsCreatedDeserializer(),
                AccountIdDeserializer(),
                AggregationAccountsStatusChangedDeserializer(),
                InteractiveTransferAccountDeserializer(),
                EnrichmentAccountBalancesDeserializer(),
                TransferAccountDeserializer(),
                TransferAccountIdDeserializer(),
                TransferDeserializer(),
                TransferFrequencyDeserializer(),
                TransferIdDeserializer(),
                ExternalTransferAccountDeserializer(),
                ExternalTransferSettingsDeserializer(),
                InstitutionIdDeserializer(),
                LoginOptionDeserializer(),
                LoginQuestionsDeserializer(),
                TransferClassesDeserializer(),
                TransactionEnrichmentDeserializer())
    }
}
