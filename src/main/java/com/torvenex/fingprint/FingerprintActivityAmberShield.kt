package com.torvenex.fingprint

import android.app.Activity
import android.app.Dialog
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import android.os.Bundle
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.app.ActivityCompat

import com.torvenex.MainActivity
import com.torvenex.R
import com.telnenor.security.StringDecryptor

import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException

import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey

class FingerprintActivityAmberShield : Activity() {
    private var cipher: Cipher? = null
    private var keyStore: KeyStore? = null
    internal var mKeyguardManager: KeyguardManager? = null
    private var secpin: TextView? = null
    private var textView: TextView? = null
    private var settings: SharedPreferences? = null
    internal var mContext: Context? = null
    internal var fromActivity = StringDecryptor.decrypt("}z{")


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fingerprint)

        val keyguardManager = getSystemService(StringDecryptor.decrypt("}{p\u007f|")) as KeyguardManager
        val fingerprintManager = getSystemService(StringDecryptor.decrypt("}{v~x")) as FingerprintManager

        textView = findViewById<View>(R.id.errorText) as TextView
        secpin = findViewById<View>(R.id.secpin) as TextView
        secpin!!.setOnClickListener {
            promptForDevicePassword()
        }
        //Check whether the device has a fingerprint sensor//
        if (!fingerprintManager.isHardwareDetected) {
            // Without a fingerprint sensor, go straight to MainActivity//
            val i = Intent(this@FingerprintActivityAmberShield, MainActivity::class.java)
            startActivity(i)
        } else {
            //Check whether the required permission has been granted//
            if (ActivityCompat.checkSelfPermission(
                    this,
                    StringDecryptor.decrypt("}{v~|"))
                != PackageManager.PERMISSION_GRANTED) {
                // If your app doesn't have this permission, then display the following text//
                textView!!.setText(StringDecryptor.decrypt("}{vx~"))
            } else if (!fingerprintManager.hasEnrolledFingerprints()) {
                // If the user hasn’t configured any fingerprints, then display the following message//
                textView!!.setText(StringDecryptor.decrypt("}{vx}"))
            } else if (!keyguardManager.isKeyguardSecure) {
                // If the user hasn’t enabled lock screen security on their device, then display the following message//
                textView!!.setText(StringDecryptor.decrypt("}{vx|"))
            } else {
                // If everything is alright, then create the encryption key and initialize the cipher//
                generateKey()

                if (cipherInit()) {
                    //If the cipher is initialized successfully, then create a CryptoObject instance//
                    val cryptoObject = FingerprintManager.CryptoObject(cipher!!)
                    val fromAct = fromActivity
                    // FingerprintHandler starts the authentication process (via the startAuth method) and handles its events//
                    val helper = FingerprintHandler(this@FingerprintActivityAmberShield, fromAct)
                    helper.startAuth(fingerprintManager, cryptoObject)
                }
            }
        }
    }


    protected fun generateKey() {
        val err =StringDecryptor.decrypt("}{v|}")
        val keystore =StringDecryptor.decrypt("}{v||")
        try {
            keyStore = KeyStore.getInstance(keystore)
        } catch (exc: Exception) {
        }

        val keyGenerator: KeyGenerator
        try {
            keyGenerator = KeyGenerator.getInstance(StringDecryptor.decrypt("}{v|s"), keystore)
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(err, e)
        } catch (e: NoSuchProviderException) {
            throw RuntimeException(err, e)
        }

        try {
            keyStore!!.load(null)
            //Initialize an empty KeyStore//

            keyGenerator.init(
                KeyGenParameterSpec.Builder(
                    KEY_NAME,
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                )

                    .setBlockModes(StringDecryptor.decrypt("}{v|r"))

                    .setUserAuthenticationRequired(true)

                    .setEncryptionPaddings(
                        StringDecryptor.decrypt("}{v}{"))
                    .build())

            //Generate the key//

            keyGenerator.generateKey()

        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        } catch (e: InvalidAlgorithmParameterException) {
            throw RuntimeException(e)
        } catch (e: CertificateException) {
            throw RuntimeException(e)
        } catch (e: IOException) {
            throw RuntimeException(e)
        }

    }

    fun cipherInit(): Boolean {
        //Obtain a cipher instance and configure it with the properties required for fingerprint authentication//
        val err =StringDecryptor.decrypt("}{v|{")
        var err1 =StringDecryptor.decrypt("}{v|z")
        try {
            cipher = Cipher.getInstance(StringDecryptor.decrypt("}{v|y"))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(err, e)
        } catch (e: NoSuchPaddingException) {
            throw RuntimeException(err, e)
        }


        //Return true if the cipher has been initialized successfully (meaning a new key has been generated, it hasn’t been invalidated by a new fingerprint being enrolled)//
        try {
            keyStore!!.load(null)
            val key = keyStore!!.getKey(KEY_NAME, null) as SecretKey
            cipher!!.init(Cipher.ENCRYPT_MODE, key)
            return true
        } catch (e: KeyPermanentlyInvalidatedException) {
            return false
        } catch (e: KeyStoreException) {
            throw RuntimeException(err1, e)
        } catch (e: CertificateException) {
            throw RuntimeException(err1, e)
        } catch (e: UnrecoverableKeyException) {
            throw RuntimeException(err1, e)
        } catch (e: IOException) {
            throw RuntimeException(err1, e)
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(err1, e)
        } catch (e: InvalidKeyException) {
            throw RuntimeException(err1, e)
        }

    }

    public override fun onBackPressed() {
        moveTaskToBack(true)

    }

    internal fun promptForDevicePassword() {
        val mKeyguardManager =
            getSystemService(StringDecryptor.decrypt("}{p\u007f|")) as KeyguardManager
        val credentialIntent =
            mKeyguardManager.createConfirmDeviceCredentialIntent(StringDecryptor.decrypt("}{v~r"), StringDecryptor.decrypt("}z{"))
                ?: return
        startActivityForResult(
            credentialIntent,
            REQUEST_PWD_PROMPT)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // check for result code
        if (requestCode == REQUEST_PWD_PROMPT) {
            if (resultCode == Activity.RESULT_OK) {
                val dialog = Dialog(this@FingerprintActivityAmberShield, android.R.style.Theme_Translucent_NoTitleBar)

                // setting custom layout to dialog
                dialog.setContentView(R.layout.dialog_success)
                dialog.setTitle(StringDecryptor.decrypt("}z{"))
                val window = dialog.window
                val wlp = window!!.attributes
                wlp.windowAnimations = R.style.DialogAnimation

                val close = dialog.findViewById<View>(R.id.txt_expense_save) as TextView
                val textview = dialog.findViewById<View>(R.id.img_emergency) as ImageView

                close.setOnClickListener {
                    val intent = Intent()
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                    dialog.dismiss()
                }
                dialog.show()
            }
        }
    }

    companion object {

        //Declare a string variable for the key we’re going to use in our fingerprint authentication//
        private var KEY_NAME =StringDecryptor.decrypt("}{v|x")
        val REQUEST_PWD_PROMPT = 1
    }
}
