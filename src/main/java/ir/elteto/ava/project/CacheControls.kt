/*
 * Defines the OkHttp cache directives for requests. Each data group has its own constant so their
 * policies can be tuned separately. Every group here allows at most one second of cache age, and a
 * separate policy reads from the cache only.
 */
package ir.elteto.ava.project

import java.util.concurrent.TimeUnit

import okhttp3.CacheControl

object CacheControls {

    /**
     * A one-second max age means a cached response older than a second goes back to the server
     * instead of being reused.
     */
    val CATEGORIES: CacheControl =
        CacheControl.Builder().maxAge(1, TimeUnit.SECONDS).build()

    val PRODUCTS: CacheControl =
        CacheControl.Builder().maxAge(1, TimeUnit.SECONDS).build()

    val RESULTS: CacheControl =
        CacheControl.Builder().maxAge(1, TimeUnit.SECONDS).build()

    val USERS: CacheControl =
        CacheControl.Builder().maxAge(1, TimeUnit.SECONDS).build()

    val SMS_TEMPLATES: CacheControl =
        CacheControl.Builder().maxAge(1, TimeUnit.SECONDS).build()

    val SMS_VARS: CacheControl =
        CacheControl.Builder().maxAge(1, TimeUnit.SECONDS).build()

    val REGS: CacheControl =
        CacheControl.Builder().maxAge(1, TimeUnit.SECONDS).build()

    val CUSTOMER: CacheControl =
        CacheControl.Builder().maxAge(1, TimeUnit.SECONDS).build()

    val REPORTS: CacheControl =
        CacheControl.Builder().maxAge(1, TimeUnit.SECONDS).build()

    val REPEATED_ORDERS: CacheControl =
        CacheControl.Builder().maxAge(1, TimeUnit.SECONDS).build()

    val DASHBOARD: CacheControl =
        CacheControl.Builder().maxAge(1, TimeUnit.SECONDS).build()

    /**
     * Makes OkHttp answer from the cache alone and accept entries up to 365 days stale. With no
     * cached entry the call gets a 504 response rather than going to the network.
     */
    val OFFLINE: CacheControl =
        CacheControl.Builder().onlyIfCached().maxStale(365, TimeUnit.DAYS).build()

}
