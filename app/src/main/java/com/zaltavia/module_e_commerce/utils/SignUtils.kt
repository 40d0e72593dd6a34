/*
 * Computes a request signature from a parameter map and a secret.
 */
package com.zaltavia.module_e_commerce.utils

import java.security.MessageDigest

object SignUtils {
    /**
     * The goods API's signRan: MD5, in upper-case hex, of every param as key=value, sorted by key and joined by "&",
     * followed by "&key=" and the secret.
     */
    fun getSign(params: Map<String, String>, secret: String): String {
        // Example: {b=2, a=1} with secret s hashes a=1&b=2&key=s; sorting makes the map's order
        // irrelevant.
        val text = params.toSortedMap().entries.joinToString("&") { "${it.key}=${it.value}" } + "&key=" + secret
        // Each of the 16 digest bytes becomes two upper-case hex digits, 32 characters in all.
        return MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02X".format(it) }
    }
}
