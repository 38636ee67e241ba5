package com.welnemex.android.database.framework.migration

import android.content.Context
import arrow.core.None
import arrow.core.Some
import arrow.core.nonFatalOrThrow
import com.welnemex.android.database.encryption.DatabaseEncryptionKeyGenerator
import com.welnemex.android.database.framework.AndroidDatabaseFields
import com.welnemex.android.database.framework.exception.DatabaseNotMigratedException
import com.welnemex.android.database.framework.helper.singleIntFromQuery
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SQLiteDatabaseHook

/**
 * Class that performs any upgrades necessary to get the database from whatever version to the latest.
 *
 * The upgrades run on fresh connections opened with the encryption secrets, before the
 * database itself is opened.
 */
class EncryptedDatabaseMigration(
    private val context: Context,
    private val databaseFields: AndroidDatabaseFields,
    private val migrationStorage: DatabaseMigrationStorage,
    private val keyGenerator: DatabaseEncryptionKeyGenerator
) {

    fun migrateIfNeeded() {
        // The native SqlCipher libraries must be loaded before any connection below is opened.
        SQLiteDatabase.loadLibs(context)
        // Migrate database
        val currentDatabaseVersion = migrationStorage.currentDatabaseVersion()
        // Versions after the start, up to and including databaseFields.version, run in order. For
        // example, a start of 161 with a target of 165 runs 162 to 165, and only 162 and 165 do
        // work. A start at or past the target runs nothing.
        val startingDatabaseVersion = when (currentDatabaseVersion) {
            is None -> {
                // No version stored yet
                guessVersionFromDatabase()
            }
            is Some -> {
                currentDatabaseVersion.value
            }
        }
        (startingDatabaseVersion + 1 .. databaseFields.version).forEach { newVersion ->
            upgradeDatabase(newVersion)
        }

        // Stored only after every upgrade succeeded, so a failed upgrade leaves the old state and
        // the next call retries.
        migrationStorage.setCurrentDatabaseVersion(databaseFields.version)
    }

    fun reset() {
        migrationStorage.reset()
    }

    private fun guessVersionFromDatabase(): Int =
        // If the database can be read with the database secret, it has already been rekeyed.
        // Otherwise assume the last SqlCipher 3 version.
        try {
            // The count is unused; the query only shows that the key decrypts the file. A missing
            // file is created here with the database secret, so a new install starts at
            // KEY_MIGRATION_VERSION and skips both upgrades.
            executeOnFreshConnection(keyGenerator.databaseSecret.toCharArray()) { connection ->
                connection.singleIntFromQuery("select COUNT(*) from sqlite_master")
            }
            KEY_MIGRATION_VERSION
        } catch (throwable: Throwable) {
            // Fatal errors are rethrown; any other failure is taken to mean the key did not match.
            throwable.nonFatalOrThrow()
            LAST_SQLCIPHER3_VERSION
        }

    private fun upgradeDatabase(newVersion: Int) {
        // Versions with no entry here need no work.
        when (newVersion) {
            SQLCIPHER4_VERSION -> {
                upgradeSqlCipherFormat()
            }
            KEY_MIGRATION_VERSION -> {
                migrateEncryptionKey()
            }
        }
    }

    private fun upgradeSqlCipherFormat() {
        // The static secret is still the key here, because rekeying only happens later, at
        // KEY_MIGRATION_VERSION.
        val databaseSecret = keyGenerator.staticSecret.toCharArray()
        val result = executeOnFreshConnection(databaseSecret) { connection ->
            connection.singleIntFromQuery("PRAGMA cipher_migrate")
        }
        // cipher_migrate yields 0 on success; any other value aborts the migration.
        if (result != 0) {
            throw DatabaseNotMigratedException()
        }
    }

    private fun migrateEncryptionKey() {
        val staticSecret = keyGenerator.staticSecret.toCharArray()
        // After the rekey, only the database secret opens the file.
        executeOnFreshConnection(staticSecret) { connection ->
            connection.changePassword(keyGenerator.databaseSecret.toCharArray())
        }
    }

    /**
     * Opens the file with key, runs block in postKey once the key is set, then closes it. A null
     * result throws, so block must not return null.
     */
    private fun <R> executeOnFreshConnection(
        key: CharArray,
        block: (SQLiteDatabase) -> R
    ): R {

        var result: R? = null
        val databaseFile = context.getDatabasePath(databaseFields.name)
        // Creates the parent directory so a missing database file can be created.
        if (!databaseFile.exists()) {
            databaseFile.parentFile?.mkdirs()
        }

        SQLiteDatabase.openOrCreateDatabase(
            databaseFile.path,
            key,
            null,
            object : SQLiteDatabaseHook {
                override fun preKey(database: SQLiteDatabase) {
                }

                override fun postKey(database: SQLiteDatabase) {
                    result = block(database)
                }
            }
        ).close()

        // Null means postKey never ran or block returned null; both count as a failed migration.
        return result ?: throw DatabaseNotMigratedException()
    }

    private fun ByteArray.toCharArray(): CharArray = SQLiteDatabase.getChars(this)

    private companion object {
        // Version that upgrades the database to the SqlCipher 4 format
        @Deprecated("This is only used for database migration. It is not used outside of this class.")
        const val SQLCIPHER4_VERSION = 162

        // Last version using the SqlCipher 3 format
        @Deprecated("This is only used for database migration. It is not used outside of this class.")
        const val LAST_SQLCIPHER3_VERSION = 161

        // Version that rekeys the database from the static secret to the database secret
        @Deprecated("This is only used for database migration. It is not used outside of this class.")
        const val KEY_MIGRATION_VERSION = 165
    }
}
