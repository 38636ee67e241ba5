/*
 * Serves fixed or pseudo-random organization data behind the OrganizationNetworkService contract
 * without any real network access. Each call first asks the injected hasInternet function and
 * returns Failure on the left when it is false; otherwise it returns the fabricated result on the
 * right. Random values come from one Random seeded with 0 in the companion object and shared by
 * every instance. The sequence of users and entitlements therefore repeats per process, but each
 * result depends on how many draws earlier calls made.
 */
package com.welnemex.android.organization.network

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.welnemex.android.organization.model.Entitlement
import com.welnemex.android.organization.model.EntitlementGroup
import com.welnemex.android.organization.model.EntitlementId
import com.welnemex.android.organization.model.EntitlementType
import com.welnemex.android.organization.model.OrganizationAccount
import com.welnemex.android.organization.model.OrganizationAccountId
import com.welnemex.android.organization.model.OrganizationAddress
import com.welnemex.android.organization.model.OrganizationSummary
import com.welnemex.android.organization.model.OrganizationUser
import com.welnemex.android.organization.model.OrganizationUserAccounts
import com.welnemex.android.user.model.AdminLevel
import com.welnemex.android.user.model.OrganizationId
import com.welnemex.android.user.model.OrganizationUserStatus
import com.welnemex.android.user.model.UserId
import java.math.BigDecimal
import java.util.UUID
import kotlin.random.Random

public class HardcodedOrganizationNetworkService(
    private val hasInternet: () -> Boolean
) : OrganizationNetworkService {

    /**
     * Returns 101 users, indices 0 through 100 inclusive, each drawing two values from the shared
     * generator; organizationId is ignored.
     */
    override suspend fun getOrganizationUsers(
        organizationId: OrganizationId
    ): Either<Failure, List<OrganizationUser>> =
        if (hasInternet()) {
            (0..100).map { index -> randomOrganizationUser(index) }.right()
        } else {
            // Failure is a singleton object, so every failure result carries the same instance and
            // no detail about the cause.
            Failure.left()
        }

    override suspend fun getOrganizationUserAccounts(
        organizationId: OrganizationId,
        userId: UserId
    ): Either<Failure, OrganizationUserAccounts> =
        if (hasInternet()) {
            // Account ids reuse the exact name string, so the 51 even-indexed ids in
            // accessibleAccounts (0, 2, ..., 100) match accounts in organizationAccounts; userId
            // is echoed back. The masked number appends the index, so index 7 gives "x12347".
            OrganizationUserAccounts(
                userId = userId,
                organizationAccounts = (0..100).map { index ->
                    OrganizationAccount(
                        id = OrganizationAccountId("Organization Account $index"),
                        name = "Organization Account $index",
                        maskedAccountNumber = "x1234$index",
                        accountType = "AccountType"
                    )
                },
                accessibleAccounts = (0..100)
                    .filter { it % 2 == 0 }
                    .map { index ->
                        OrganizationAccountId("Organization Account $index")
                    }
                    .toSet()
            ).right()
        } else {
            Failure.left()
        }

    override suspend fun getOrganizationSummary(
        organizationId: OrganizationId
    ): Either<Failure, OrganizationSummary> =
        if (hasInternet()) {
            // Returns the same fixed summary whatever organizationId is passed, including its own
            // hardcoded id.
            OrganizationSummary(
                id = OrganizationId("DaOrganization"),
                name = "Professional Organization Inc.",
                email = "OrganizationEmail",
                address = OrganizationAddress(
                    streetAddress1 = "123 Ez Street",
                    streetAddress2 = "456 Money Ave",
                    city = "Successfulville",
                    state = "IA",
                    zip = "12345"
                ),
                phone = "555-555-5555",
                branch = "The Best Branch",
                customerDescription = "Customer Description"
            ).right()
        } else {
            Failure.left()
        }

    override suspend fun getOrganizationUserEntitlements(
        organizationId: OrganizationId,
        userId: UserId
    ): Either<Failure, List<EntitlementGroup>> =
        if (hasInternet()) {
            // Three groups with order 0, 1 and 2; each group's list size is drawn separately, and
            // organizationId and userId do not affect the output.
            listOf(
                EntitlementGroup(
                    name = "User Entitlement Group 1",
                    icon = "2fa-outline",
                    order = 0,
                    entitlements = (0..randomEntitlementListSize()).map { randomEntitlement() }
                ),
                EntitlementGroup(
                    name = "User Entitlement Group 2",
                    icon = "2fa",
                    order = 1,
                    entitlements = (0..randomEntitlementListSize()).map { randomEntitlement() }
                ),
                EntitlementGroup(
                    name = "User Entitlement Group 3",
                    icon = "ach-outline",
                    order = 2,
                    entitlements = (0..randomEntitlementListSize()).map { randomEntitlement() }
                ),
            ).right()
        } else {
            Failure.left()
        }

    override suspend fun getOrganizationUserAccountEntitlements(
        organizationId: OrganizationId,
        userId: UserId,
        accountId: OrganizationAccountId
    ): Either<Failure, List<EntitlementGroup>> =
        if (hasInternet()) {
            // Same shape as the user entitlements, with accountId also unused; only the group
            // names differ.
            listOf(
                EntitlementGroup(
                    name = "Account Entitlement Group 1",
                    icon = "2fa-outline",
                    order = 0,
                    entitlements = (0..randomEntitlementListSize()).map { randomEntitlement() }
                ),
                EntitlementGroup(
                    name = "Account Entitlement Group 2",
                    icon = "2fa",
                    order = 1,
                    entitlements = (0..randomEntitlementListSize()).map { randomEntitlement() }
                ),
                EntitlementGroup(
                    name = "Account Entitlement Group 3",
                    icon = "ach-outline",
                    order = 2,
                    entitlements = (0..randomEntitlementListSize()).map { randomEntitlement() }
                ),
            ).right()
        } else {
            Failure.left()
        }

    private fun randomOrganizationUser(index: Int): OrganizationUser {
        // One roll each for the admin level and the status
        val adminLevelRoll = random.nextInt()
        val statusRoll = random.nextInt()
        return OrganizationUser(
            name = "User $index",
            id = UserId("TEST USER $index"),
            adminLevel =
                when (adminLevelRoll % 2) {
                    // Even rolls give USER. Odd rolls, including negative ones whose remainder is
                    // -1, fall to a check by 3: 9 gives VIEWER, 7 gives ADMIN, and -5 (remainder
                    // -2) gives ADMIN.
                    0 -> AdminLevel.USER
                    else ->
                        when (adminLevelRoll % 3) {
                            0 -> AdminLevel.VIEWER
                            else -> AdminLevel.ADMIN
                        }
                },
            status =
                when (statusRoll % 2) {
                    // Same split for status: even is ACTIVE, odd and divisible by 3 is PENDING,
                    // and any other odd value is DISABLED.
                    0 -> OrganizationUserStatus.ACTIVE
                    else ->
                        when (statusRoll % 3) {
                            0 -> OrganizationUserStatus.PENDING
                            else -> OrganizationUserStatus.DISABLED
                        }
                },
            email = "user$index@users.com",
            alias = "user$index"
        )
    }

    /**
     * nextInt() spans the whole Int range, so clamping to 1..5 turns every negative roll into 1
     * and every roll above 5 into 5, which makes 2 to 4 rare. Callers map over 0..size, so lists
     * hold size+1 entries: a roll of -7 gives 2 entitlements, and a roll of 1000000 gives 6.
     */
    private fun randomEntitlementListSize() = random.nextInt().coerceAtLeast(1).coerceAtMost(5)

    /**
     * The UUID id is not drawn from the seeded generator, so it differs between runs while the
     * other fields follow the seed.
     */
    private fun randomEntitlement() =
        Entitlement(
            id = EntitlementId(UUID.randomUUID().toString()),
            name = "Entitlement name ${random.nextInt()}",
            isEditable = true,
            description = "Entitlement description ${random.nextInt()}",
            type = when (random.nextInt() % 2) {
                // Named arguments evaluate in source order, so each entitlement draws its name,
                // its description and the type roll, then one double or one boolean. An even roll
                // selects an amount.
                0 -> {
                    // nextDouble() lies in [0, 1), and the BigDecimal(Double) constructor keeps
                    // the full binary expansion of that double rather than a rounded decimal.
                    val value = BigDecimal(random.nextDouble())
                    EntitlementType.AmountEntitlement(amount = value)
                }
                else -> {
                    // Odd rolls, negative ones included, give a boolean entitlement.
                    val value = random.nextBoolean()
                    EntitlementType.BooleanEntitlement(enabled = value)
                }
            }
        )

    public companion object {
        // The seeded generator is shared by all instances and calls, so creating a new service
        // does not restart the sequence.
        public val random: Random = Random(0)
    }
}
