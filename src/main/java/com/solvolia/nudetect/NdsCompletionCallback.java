/*
 * Callback with onComplete for success and onError carrying the failure.
 */
package com.solvolia.nudetect;

public interface NdsCompletionCallback {
    void onComplete();
    void onError(Exception e);
}
