package net.sqlcipher;

/**
 * Stand-in for SQLCipher's Cursor (net.zetetic:android-database-sqlcipher). SQLCipher's native library is built for
 * Android's libc and cannot load on the JVM that Robolectric runs on, so net.sqlcipher.* here is a plain replacement
 * over the Android framework's SQLite: the data is really stored, unencrypted.
 */
public interface Cursor extends android.database.Cursor {
}
