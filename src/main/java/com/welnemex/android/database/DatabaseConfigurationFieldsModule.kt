/*
 * Dagger module that builds a single AndroidDatabaseFields from the constructor values and the
 * bound lists of tables and views.
 */
package com.welnemex.android.database

import android.content.Context
import com.welnemex.android.database.framework.AndroidDatabaseFields
import com.welnemex.android.database.framework.listener.OnDatabaseNotCreatedListener
import com.welnemex.android.database.framework.table.DatabaseTable
import com.welnemex.android.database.framework.view.DatabaseView
import dagger.Module
import dagger.Provides
import java.util.UUID
import javax.inject.Singleton

@Module
class DatabaseConfigurationFieldsModule(
    private val context: Context,
    private val localUserId: UUID,
    private val databaseName: String,
    private val onDatabaseNotCreatedListener: OnDatabaseNotCreatedListener
) {
    @Provides
    @Singleton
    fun provideDatabaseFields(
        tableList: List<@JvmSuppressWildcards DatabaseTable>,
        viewList: List<@JvmSuppressWildcards DatabaseView>
    ): AndroidDatabaseFields {
        return AndroidDatabaseFields().apply {
            applicationContext = context
            onDatabaseNotCreatedListener = this@DatabaseConfigurationFieldsModule.onDatabaseNotCreatedListener
            databaseTables = tableList
            databaseViews = viewList
            // The database is always encrypted, and the local user's id serves as its
            // objectGraphId.
            encrypted = true
            objectGraphId = localUserId
            name = databaseName
            version = 191
        }
    }
}
