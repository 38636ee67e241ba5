/*
 * Unchecked exception that only carries the underlying cause given to it.
 */
package com.welnemex.android.database.framework.exception;

public class DatabaseNotCreatedException extends RuntimeException {
    public DatabaseNotCreatedException(Throwable cause) {
        super(cause);
    }
}
