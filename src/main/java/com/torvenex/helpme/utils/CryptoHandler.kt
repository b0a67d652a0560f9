/*
 * Turns text into a doubly Base64-encoded ciphertext and back, using a javax.crypto Cipher keyed
 * from the SecretKey and IV strings. Both methods rebuild the key spec, IV spec and Cipher on
 * every call, so the two strings are all they share, and changing either one changes what later
 * calls produce or accept. decrypt undoes encrypt's steps in reverse order: outer Base64, then
 * inner Base64, then the cipher.
 */
package com.torvenex.helpme.utils

import android.util.Base64
import com.torvenex.LogStub
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class CryptoHandler {
    /**
     * Held per object, so getInstance returns the same cached CryptoHandler only for repeated
     * calls on the same receiver.
     */
    private var instance: CryptoHandler? = null
    var SecretKey: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zw}|")

    // iv or init vector
    var IV: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zw}s")


    fun getInstance(): CryptoHandler? {
        if (instance == null) {
            instance = CryptoHandler()
        }
        return instance
    }


    @Throws(
        NoSuchAlgorithmException::class, NoSuchPaddingException::class, IllegalBlockSizeException::class,
        BadPaddingException::class, InvalidKeyException::class, UnsupportedEncodingException::class,
        InvalidAlgorithmParameterException::class
    )
    fun encrypt(message: String): String {
        LogStub.log(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zw~\u007f") + message)
        val plainText: ByteArray = message.toByteArray(Charset.forName(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zw~~")))
        // Only the first 32 characters of SecretKey are used, and substring throws if it is
        // shorter; ASCII characters give a 32-byte key, while multibyte characters would give more
        // bytes.
        val keySpec = SecretKeySpec(SecretKey.substring(0, 32).toByteArray(charset = Charsets.UTF_8), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v|s"))
        // Likewise the IV is the first 16 characters of IV, which is 16 bytes when they are ASCII.
        val ivSpec = IvParameterSpec(IV.substring(0, 16).toByteArray(charset = Charsets.UTF_8))
        val cipher = Cipher.getInstance(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zw~{"))
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec)
        val cipherText = cipher.doFinal(plainText)

        // The ciphertext is Base64-encoded twice; for example, 16 cipher bytes become 24
        // characters plus the trailing newline from DEFAULT, and those 25 bytes become 36
        // characters plus a newline.
        return Base64.encodeToString(
                Base64.encodeToString(cipherText, Base64.DEFAULT)
                    .toByteArray(charset = Charsets.UTF_8), Base64.DEFAULT
            );
    }


    @Throws(
        NoSuchAlgorithmException::class, NoSuchPaddingException::class, InvalidKeyException::class,
        InvalidAlgorithmParameterException::class, IllegalBlockSizeException::class, BadPaddingException::class,
        UnsupportedEncodingException::class
    )
    fun decrypt(encrypted: String?): String {
        val base64DecryptedText = Base64.decode(encrypted, Base64.DEFAULT);
        val secondPassString = String(base64DecryptedText, charset = Charsets.UTF_8)

        val keySpec = SecretKeySpec(SecretKey.substring(0, 32).toByteArray(charset = Charsets.UTF_8), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v|s"))
        val ivSpec = IvParameterSpec(IV.substring(0, 16).toByteArray(charset = Charsets.UTF_8))
        val cipher = Cipher.getInstance(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zw~{"))

        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec)
        val decodedValue = Base64.decode(secondPassString, Base64.DEFAULT)
        val decryptedVal = cipher.doFinal(decodedValue)

        return String(decryptedVal, charset = Charsets.UTF_8)
    }

}
