/*
 * Posting contract task events receive, with debounced and required delivery paths.
 */
package com.welnemex.android.task.model

public interface BusEventPoster {

    public fun debouncedPost(event: Any)
    public fun requirePost(event: Any)

}
