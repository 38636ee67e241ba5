/*
 * Supplies what the database tests share: a scheduler provider that keeps all Rx work synchronous,
 * and a factory that assembles an AndroidDatabaseManager from its fields, encryption key generator
 * and migration. The key generator, the migration storage and the default file name are all
 * derived from localUserId. Two calls with the same id and name therefore reach the same file with
 * the same key.
 */
package com.welnemex.android.database

import android.content.Context
import com.welnemex.android.database.encryption.DatabaseEncryptionKeyGenerator
import com.welnemex.android.database.framework.AndroidDatabaseFields
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.TableRegistry
import com.welnemex.android.database.framework.builder.DatabaseBuilderManager
import com.welnemex.android.database.framework.listener.OnDatabaseNotCreatedListener
import com.welnemex.android.database.framework.migration.DatabaseMigrationStorage
import com.welnemex.android.database.framework.migration.EncryptedDatabaseMigration
import com.welnemex.android.database.framework.table.DatabaseTable
import com.welnemex.android.utils.SchedulerProvider
import io.reactivex.schedulers.Schedulers
import java.util.UUID

/** Runs every table's Rx work on the calling thread. */
object TrampolineSchedulers : SchedulerProvider {
    /**
     * Using trampoline for all five schedulers lets a test assert straight after a DAO call
     * without waiting.
     */
    override fun computation() = Schedulers.trampoline()
    override fun trampoline() = Schedulers.trampoline()
    override fun io() = Schedulers.trampoline()
    override fun single() = Schedulers.trampoline()
    override fun ui() = Schedulers.trampoline()
}

/**
 * Opens the app's encrypted database the way DatabaseConfigurationFieldsModule configures it (same
 * version, encrypted, migrated first), holding only the given tables.
 */
fun openTestDatabase(
    context: Context,
    localUserId: UUID,
    vararg tables: DatabaseTable,
    name: String = "test-$localUserId.db",
): AndroidDatabaseManager {
    val fields = AndroidDatabaseFields().apply {
        applicationContext = context
        onDatabaseNotCreatedListener = OnDatabaseNotCreatedListener { }
        // Only the tables passed in are created, so each test's database holds just the table it
        // exercises.
        databaseTables = tables.toList()
        databaseViews = emptyList()
        encrypted = true
        objectGraphId = localUserId
        this.name = name
        version = 191
    }
    val keyGenerator = DatabaseEncryptionKeyGenerator(context, localUserId)
    val migration = EncryptedDatabaseMigration(context, fields, DatabaseMigrationStorage(context, localUserId), keyGenerator)
    // Each manager gets a new TableRegistry and builder manager, plus the same key generator
    // instance that the migration uses.
    return AndroidDatabaseManager(DatabaseBuilderManager(), fields, TableRegistry(), migration, keyGenerator)
}
