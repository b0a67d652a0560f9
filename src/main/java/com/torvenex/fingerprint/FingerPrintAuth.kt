/*
 * Shows a system biometric prompt as soon as the screen opens and, on a match, launches
 * MainActivity with one string extra and closes itself. onCreate first runs checkBiometricSupport,
 * which shows a toast when there is no secure lock screen or the permission is missing. It then
 * builds the prompt and starts authentication with a fresh CancellationSignal and the callback
 * from getAuthenticationCallback. The callback shows toasts on error and on success, and the
 * signal's listener shows one on cancel. All visible text and keys come from
 * q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7.
 */
package com.torvenex.fingerprint

import android.app.KeyguardManager
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.biometrics.BiometricPrompt
import android.os.Bundle
import android.os.CancellationSignal
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.torvenex.MainActivity
import com.torvenex.R
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

class FingerPrintAuth : AppCompatActivity() {

    /**
     * Holds the signal most recently made by getCancellationSignal, which is the same object
     * handed to authenticate.
     */
    private var cancellationSignal: CancellationSignal? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fing_lay)

        checkBiometricSupport()

        // The same text is used for both the subtitle and the description.
        val subtitle = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        val biometricPrompt = BiometricPrompt.Builder(this)
            .setTitle(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v~r"))
            .setSubtitle(subtitle)
            .setDescription(subtitle)
            .setNegativeButton(
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{s}}"), this.mainExecutor,
                DialogInterface.OnClickListener { dialog, which ->
                })
            .build()

        // Callbacks run on the main executor, so the toasts and startActivity inside them happen
        // on the UI thread.
        biometricPrompt.authenticate(getCancellationSignal(), mainExecutor, getAuthenticationCallback())
    }

    private fun getAuthenticationCallback(): BiometricPrompt.AuthenticationCallback{

        return object : BiometricPrompt.AuthenticationCallback(){
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence?) {
                super.onAuthenticationError(errorCode, errString)
                // The system's error text is appended to a fixed prefix, so the user sees the
                // platform's own reason for the failure.
                notifyUser(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{||") + errString);
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult?) {
                super.onAuthenticationSucceeded(result)
                notifyUser(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xz\u007F~"));
                val intent = Intent(this@FingerPrintAuth, MainActivity::class.java)
                // Both the extra's key and its value come from
                // q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7, so MainActivity must look
                // up the same key.
                intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xz\u007F}"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xz\u007F|"));
                startActivity(intent)
                // Finishing removes this screen from the back stack, so Back from MainActivity
                // does not return to the prompt.
                finish()
            }
        }
    }

    private fun notifyUser(message: String) {
        Toast.makeText(
            this,
            message,
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Get Cancellation signal object
     */
    private fun getCancellationSignal(): CancellationSignal {
        // Each call creates a new signal and replaces the stored one, so each authenticate call
        // gets its own signal.
        cancellationSignal = CancellationSignal()
        cancellationSignal?.setOnCancelListener {
            notifyUser(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{}\u007F"))
        }
        return cancellationSignal as CancellationSignal
    }

    /**
     * Checks that a secure lock screen is set and the biometric permission is granted
     */
    private fun checkBiometricSupport(): Boolean {
        // The service name comes from a key, and the cast requires the returned service to be a
        // KeyguardManager.
        val keyguardManager = getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{p\u007F|")) as KeyguardManager
        val keyguardSecure = keyguardManager.isKeyguardSecure()
        // One message is shared by both failure checks below, so the toast does not say which
        // check failed.
        val message = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{~{")
        if (!keyguardSecure) {
            notifyUser(message);
            return false
        }

        if (ActivityCompat.checkSelfPermission(
                this,
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{~z")
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            notifyUser(message)
            return false
        }

        // This line is reached only when both earlier checks pass; the feature test does not
        // change the result, which is true in either branch.
        if (packageManager.hasSystemFeature(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{~y"))) {
            return true
        } else {
            return true
        }
    }
}
