/*
 * Single-method callback that receives the Exception describing a failure.
 */
package com.solvolia.nudetect;

public interface NdsErrorCallback {
    void errorHandler(Exception e);
}
