/*
 * Two targets a caller can pick between: UAT and PRODUCTION.
 */
package com.welnemex.zelle.core.common.network

public enum class Environment {
    UAT,
    PRODUCTION,
}
