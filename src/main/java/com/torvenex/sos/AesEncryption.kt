package com.torvenex.sos

import java.security.Key
import javax.crypto.spec.SecretKeySpec

/**
 * Builds the AES key Profile_Fragment encrypts its fields with, from the secret's bytes.
 */
object AesEncryption {

    fun generateKey(secret: String): Key = SecretKeySpec(secret.toByteArray(Charsets.UTF_8), "AES")
}
