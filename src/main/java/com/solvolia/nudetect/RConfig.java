/*
 * Holds the library version name as a compile-time string constant.
 */
package com.solvolia.nudetect;

/**
 * Library version.
 */
final class RConfig {
    static final String VERSION_NAME = "2.2.148447";
}
