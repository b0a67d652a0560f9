package com.torvenex.helpme

import java.security.AlgorithmParameters
import java.security.Key
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.spec.AlgorithmParameterSpec
import javax.crypto.Cipher
import javax.crypto.CipherSpi
import javax.crypto.spec.SecretKeySpec

/**
 * CryptoHandler names its cipher by a hidden string, which the stand-in decoder leaves as it is.
 * For the round-trip test this provider answers that name with the JDK's AES/CBC/PKCS5Padding, so
 * the handler's own key, IV and Base64 handling can run.
 */
object TestCipherProvider : Provider("HelpmeTestCipher", 1.0, "AES/CBC under CryptoHandler's cipher name, for tests") {
    private fun readResolve(): Any = TestCipherProvider

    init {
        put("Cipher.}zw~{", AesCbc::class.java.name)
    }

    fun install() {
        if (Security.getProvider(name) == null) Security.addProvider(this)
    }

    class AesCbc : CipherSpi() {
        private val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        private fun aes(key: Key) = SecretKeySpec(key.encoded, "AES")

        override fun engineSetMode(mode: String?) {}
        override fun engineSetPadding(padding: String?) {}
        override fun engineGetBlockSize() = cipher.blockSize
        override fun engineGetOutputSize(inputLen: Int) = cipher.getOutputSize(inputLen)
        override fun engineGetIV(): ByteArray? = cipher.iv
        override fun engineGetParameters(): AlgorithmParameters? = cipher.parameters
        override fun engineInit(opmode: Int, key: Key, random: SecureRandom?) = cipher.init(opmode, aes(key), random)
        override fun engineInit(opmode: Int, key: Key, params: AlgorithmParameterSpec?, random: SecureRandom?) = cipher.init(opmode, aes(key), params, random)
        override fun engineInit(opmode: Int, key: Key, params: AlgorithmParameters?, random: SecureRandom?) = cipher.init(opmode, aes(key), params, random)
        override fun engineUpdate(input: ByteArray, inputOffset: Int, inputLen: Int): ByteArray? = cipher.update(input, inputOffset, inputLen)
        override fun engineUpdate(input: ByteArray, inputOffset: Int, inputLen: Int, output: ByteArray, outputOffset: Int) = cipher.update(input, inputOffset, inputLen, output, outputOffset)
        override fun engineDoFinal(input: ByteArray?, inputOffset: Int, inputLen: Int): ByteArray = cipher.doFinal(input, inputOffset, inputLen)
        override fun engineDoFinal(input: ByteArray?, inputOffset: Int, inputLen: Int, output: ByteArray, outputOffset: Int) = cipher.doFinal(input, inputOffset, inputLen, output, outputOffset)
    }
}
