/*
 * Gates entry to the app behind a fingerprint check, with the device lock-screen credential as a
 * fallback. onCreate applies a stored language, then checks for a sensor, the fingerprint
 * permission, enrolled fingerprints and a secure lock screen, in that order. Only when all pass
 * does it call generateKey and then cipherInit, wrapping the cipher in a CryptoObject for
 * FingerprintHandler. cipherInit reads the keyStore field that generateKey sets, and fetches the
 * key by the alias generateKey used, so the two must run in that order. On the credential path,
 * promptForDevicePassword starts the system confirm screen under REQUEST_PWD_PROMPT.
 * onActivityResult then branches on fromActivity to update shared preference flags, return a
 * result or open another screen.
 */
package com.torvenex.fingprint

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.hardware.fingerprint.FingerprintManager
import android.os.Bundle
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.lifecycle.LiveData

import com.renrafen.utils.GoogleAnalyticsApplication
import com.torvenex.MainActivity
import com.torvenex.R
import com.torvenex.helpme.api.ApiClient
import com.torvenex.helpme.api.ApiHelper
import com.torvenex.helpme.ui.contacts.ContactsRepo
import com.torvenex.helpme.ui.request.details.RequestDetailsActivity
import com.torvenex.helpme.ui.settingshelpme.Data_Update_settings
import com.torvenex.helpme.ui.settingshelpme.SettingsUpdateModel
import com.torvenex.helpme.utils.Resource
import com.torvenex.sos.HelpMeActivity
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import java.util.Locale

import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONException
import org.json.JSONObject

class FingerprintActivity : Activity() {

    /**
     * Supplies the preference file name and the key names for every read and write of settings in
     * this activity.
     */
    val mAmberUtils = AmberUtils()
    /**
     * Assigned in onCreate and again in onActivityResult. setupSearchContactModel1 dereferences it
     * with !!, so it must run after onCreate.
     */
    private var settings: SharedPreferences? = null

    /**
     * Set only by generateKey. cipherInit dereferences it with !!, which is why generateKey has to
     * run first.
     */
    private var keyStore: KeyStore? = null
    /**
     * Assigned only in cipherInit. Reading it earlier throws UninitializedPropertyAccessException,
     * as with any unset lateinit property.
     */
    private lateinit var cipher: Cipher
    private var textView: TextView? = null
    private var secpin: TextView? = null
    var mKeyguardManager: KeyguardManager? = null
    /**
     * Read from the launch extras in onCreate, so it is null when the intent has none.
     * onActivityResult compares it against fixed strings. A null matches none of them and reaches
     * the final else branch.
     */
    var fromActivity: String? = null
    var mContext: Context? = null
    /**
     * Set on only one path of onActivityResult, then copied as-is into the result intent.
     * Elsewhere it stays null.
     */
    var Mode: String? = null
    /**
     * fatiguetime takes fatigue's value at construction, and again where onActivityResult reads
     * fatigue from the intent.
     */
    var fatigue: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{qur")
    var fatiguetime: String = fatigue
    private var contdSettings1: LiveData<Resource<Data_Update_settings>>? = null
    private var settingsModel1: SettingsUpdateModel? = null

    /**
     * Builds the screen, applies the locale, then picks the first failing precondition and shows
     * its message. If every check passes, it starts fingerprint listening. The secpin click
     * listener is attached before any check, so the credential prompt is reachable even when a
     * check fails.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fingerprint)

        // The !! throws if the application instance has not been set.
        GoogleAnalyticsApplication.instance!!.trackScreenView(this, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v~y"))
        val keyguardManager = getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{p\u007f|")) as KeyguardManager

        // The nullable cast lets this succeed on devices without the service. It is dereferenced
        // below only after the hardware check has passed.
        val fingerprintManager = getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v~x")) as FingerprintManager?
        textView = findViewById<View>(R.id.errorText) as TextView
        secpin = findViewById<View>(R.id.secpin) as TextView
        fromActivity = intent.extras?.getString(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{s{z"))
        settings = applicationContext.getSharedPreferences(mAmberUtils.preferenceName, Context.MODE_PRIVATE)
        settings!!.edit()

        // A missing language key yields the default string, which equals neither compared value,
        // so it falls into the final else. All three branches do the same thing: set the default
        // locale and push a new Configuration into the base context's resources.
        if (settings!!.getString(mAmberUtils.LANGUAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{ypu")) {
            val locale = Locale(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{ypu"))

            Locale.setDefault(locale)
            val config = Configuration()
            config.locale = locale
            baseContext.resources.updateConfiguration(config, baseContext.resources.displayMetrics)
        } else if (settings!!.getString(
                mAmberUtils.LANGUAGE,
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            ) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{\u007fqy")
        ) {
            val locale = Locale(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{\u007fqy"))

            Locale.setDefault(locale)
            val config = Configuration()
            config.locale = locale
            baseContext.resources.updateConfiguration(config, baseContext.resources.displayMetrics)
        } else {
            val locale = Locale(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("{\u007fry"))

            Locale.setDefault(locale)
            val config = Configuration()
            config.locale = locale
            baseContext.resources.updateConfiguration(config, baseContext.resources.displayMetrics)
        }

        secpin!!.setOnClickListener { promptForDevicePassword() }

        // The compat manager is used only for hardware detection. The platform FingerprintManager
        // above performs the enrolment check and the authentication.
        val fingerprintManagerCompat = FingerprintManagerCompat.from(applicationContext)
        val context: Context = this@FingerprintActivity
        // Only the first failing check acts. For example, a device with a sensor and the
        // permission granted, but no enrolled fingerprints, shows str_Register_at_least and never
        // generates a key. Tapping secpin still opens the credential prompt.
        if (!fingerprintManagerCompat.isHardwareDetected) {
            // With no sensor and this caller, the device credential is asked for instead;
            // onActivityResult hands its result back to the caller.
            if (intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{s{z")) != null
                && intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{s{z")) == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v}\u007f")
            ) {
                promptForDevicePassword()
            } else {
                // MainActivity is started here, but this activity is not finished, so it stays
                // below in the back stack.
                startActivity(Intent(context, MainActivity::class.java))
            }
        } else if (ActivityCompat.checkSelfPermission(
                context,
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v~|")
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            textView!!.text =
                resources.getString(R.string.str_Fingerprint_authentication_permission_not_enabled)
        } else if (!fingerprintManager!!.hasEnrolledFingerprints()) {
            textView!!.text = resources.getString(R.string.str_Register_at_least)
        } else if (!keyguardManager.isKeyguardSecure) {
            textView!!.text =
                resources.getString(R.string.str_Lock_screen_security_not_enabled_in_Settings)
        } else {
            // Creates the authentication-bound key that cipherInit immediately loads back by the
            // same alias.
            generateKey()

            // cipherInit either returns true or throws, so this block runs whenever the call
            // returns.
            if (cipherInit()) {
                val cryptoObject = FingerprintManager.CryptoObject(cipher)
                // The second argument is fromActivity appended to a fixed string. A null
                // fromActivity is appended as the text null, following Kotlin's String.plus with a
                // nullable argument.
                val helper = FingerprintHandler(
                    context,
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + fromActivity
                )
                helper.startAuth(fingerprintManager, cryptoObject)
            }
        }
    }

    /**
     * Creates a key in the keystore named by the first string, under the alias that cipherInit
     * reads. The key allows encryption and decryption and needs user authentication. Checked
     * failures from creating the generator or generating the key are rethrown as RuntimeException,
     * so they end onCreate with an uncaught exception.
     */
    protected fun generateKey() {
        try {
            keyStore = KeyStore.getInstance(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v||"))
        } catch (e: Exception) {
        }

        var keyGenerator: KeyGenerator
        try {
            keyGenerator = KeyGenerator.getInstance(
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v|s"),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v||")
            )
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v|}"), e)
        } catch (e: NoSuchProviderException) {
            throw RuntimeException(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v|}"), e)
        }

        try {
            // A KeyStore must be loaded before use; passing null loads it without an input stream
            // or password.
            keyStore!!.load(null)
            keyGenerator.init(
                KeyGenParameterSpec.Builder(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v|x"),
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                )
                    .setBlockModes(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v|r"))
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v}{"))
                    .build()
            )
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

    /**
     * Creates the cipher from a transformation string, reloads the keystore and initialises the
     * cipher in encrypt mode with the stored key. Every listed checked exception is wrapped in
     * RuntimeException, so the only value it returns is true. It depends on generateKey having set
     * keyStore and stored the key under the same alias.
     */
    fun cipherInit(): Boolean {

        try {
            cipher = Cipher.getInstance(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v|y"))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v|{"), e)
        } catch (e: NoSuchPaddingException) {
            throw RuntimeException(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v|{"), e)
        }

        try {
            keyStore!!.load(null)
            // The alias string matches the one passed to KeyGenParameterSpec.Builder in
            // generateKey. A null password is passed for the key.
            val key = keyStore!!.getKey(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v|x"), null) as SecretKey
            cipher.init(Cipher.ENCRYPT_MODE, key)
            return true
        } catch (e: KeyStoreException) {
            throw RuntimeException(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v|z"), e)
        } catch (e: CertificateException) {
            throw RuntimeException(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v|z"), e)
        } catch (e: UnrecoverableKeyException) {
            throw RuntimeException(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v|z"), e)
        } catch (e: IOException) {
            throw RuntimeException(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v|z"), e)
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v|z"), e)
        } catch (e: InvalidKeyException) {
            throw RuntimeException(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v|z"), e)
        }

    }

    /**
     * Sends the whole task to the background instead of finishing, so this activity stays on the
     * back stack when Back is pressed.
     */
    override fun onBackPressed() {
        moveTaskToBack(true)
    }

    /**
     * Builds the system confirm-credential intent and starts it for a result under
     * REQUEST_PWD_PROMPT. KeyManager's createConfirmDeviceCredentialIntent returns null when no
     * secure lock screen is set. In that case the method returns and nothing is shown.
     */
    fun promptForDevicePassword() {
        val manager = getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{p\u007f|")) as KeyguardManager
        val promptIntent = manager.createConfirmDeviceCredentialIntent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v~r"),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) ?: return
        startActivityForResult(promptIntent, REQUEST_PWD_PROMPT)
    }

    @Throws(
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class,
        JSONException::class
    )
    /**
     * Assembles a JSON body from the stored user token, the given data and command, the device
     * offset divided by 1000, the Android ID, the timezone and two fixed fields. It wraps the body
     * as a RequestBody and builds the repository chain into settingsModel1. The helper calls go
     * through RequestDetailsActivity.mAmberUtils, not this activity's own instance. Nothing here
     * observes the model, so the method only prepares it.
     */
    fun setupSearchContactModel1(data: String, command: String) {
        val inputObject = JSONObject()
        val usertoken = settings!!.getString(mAmberUtils.HELPME_USERTOKEN, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
        inputObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"),usertoken)
        inputObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007fz"), data)
        inputObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007fy"), command)
        val zoneOffset = RequestDetailsActivity.mAmberUtils.getDeviceOffset(applicationContext) / 1000
        inputObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007fx"), zoneOffset)
        inputObject.put(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007f\u007f"),
            RequestDetailsActivity.mAmberUtils.getAndroidID(applicationContext)
        )
        inputObject.put(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007f~"),
            RequestDetailsActivity.mAmberUtils.gettimezone(applicationContext)
        )
        inputObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007f}"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007f|"))
        inputObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007fs"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~\u007frx"))
        // The media type and the body text are both strings; the body is the JSON object
        // serialised with toString.
        val setupRequestBody = RequestBody.create(MediaType.parse(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007fr")), inputObject.toString())

        settingsModel1 = SettingsUpdateModel(ContactsRepo(ApiHelper(ApiClient().getInstance(), setupRequestBody)))
    }

    /**
     * Acts only on a successful credential confirmation for REQUEST_PWD_PROMPT. A cancelled prompt
     * or any other request code leaves the activity unchanged. The preferences are re-read here
     * before any flag is written.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_PWD_PROMPT && resultCode == Activity.RESULT_OK) {
            settings = applicationContext.getSharedPreferences(mAmberUtils.preferenceName, Context.MODE_PRIVATE)
            val editor = settings!!.edit()
            // Every branch below requires that FINGFLAG has been stored at some point, whatever
            // its value. If it has never been written, a successful confirmation changes nothing.
            if (settings!!.all.containsKey(mAmberUtils.FINGFLAG)) {
                if (fromActivity == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v}z")) {
                    // Sets both flags to true and commits synchronously. A toast follows the
                    // finish call.
                    editor.putBoolean(mAmberUtils.FINGFLAG, true)
                    editor.putBoolean(mAmberUtils.PASSFLAG, true)
                    editor.commit()
                    finish()
                    Toast.makeText(
                        this,
                        resources.getString(R.string.str_Touch_Id_Enabled),
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (fromActivity == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v}y")) {
                    // The mirror of the branch above: both flags are set to false and the disabled
                    // message is shown.
                    editor.putBoolean(mAmberUtils.FINGFLAG, false)
                    editor.putBoolean(mAmberUtils.PASSFLAG, false)
                    finish()
                    editor.commit()
                    Toast.makeText(
                        this,
                        resources.getString(R.string.str_Touch_Id_Disabled),
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (fromActivity == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v}x")) {
                    // Sets only the touch flag, then closes without setting a result.
                    editor.putBoolean(mAmberUtils.SHIELDTOUCHFLAG, true)
                    editor.commit()
                    finish()
                } else if (fromActivity == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v}\u007f")) {

                    // Sets the parking flag. It then hands a result back to the caller, built from
                    // the mode and time extras of the launching intent.
                    editor.putBoolean(mAmberUtils.SHIELDPARKINGFLAG, true)
                    editor.commit()

                    // When the extra is present, fatigue becomes the fixed prefix plus the extra,
                    // and fatiguetime follows it. When it is absent, finish() does not leave this
                    // method. The Mode check below still runs, with Mode unchanged from its
                    // previous value.
                    if (intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyv\u007f")) != null) {
                        fatigue =
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyv\u007f"))
                        Mode = intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v}~"))
                        fatiguetime = fatigue
                    } else {
                        finish()
                    }

                    // When Mode equals the compared string, the result carries Mode and a fixed
                    // value for the time extra. Otherwise the time comes from fatiguetime.
                    if (Mode == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~rt}")) {
                        val intent = Intent()
                        intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v}~"), Mode)
                        intent.putExtra(
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyv\u007f"),
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                        )
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    } else {
                        val intent1 = Intent()
                        intent1.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v}~"), Mode)
                        // For example, an incoming time extra of 30 makes fatiguetime the prefix
                        // followed by 30. Its length is then above zero, so that value is
                        // returned. An empty fatiguetime falls back to the string fatigue was
                        // initialised with.
                        if (fatiguetime.length > 0) {
                            intent1.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyv\u007f"), fatiguetime)
                        } else {
                            intent1.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyv\u007f"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{qur"))
                        }

                        setResult(Activity.RESULT_OK, intent1)

                        finish()
                    }

                } else if (fromActivity == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v}x")) {
                    editor.putBoolean(mAmberUtils.SHIELDTOUCHFLAG, true)
                    editor.commit()
                    finish()
                } else if (fromActivity == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v}}")) {
                    // Logs, marks PASSFLAG, then opens HelpMeActivity and closes this screen.
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v}|"))
                    editor.putBoolean(mAmberUtils.PASSFLAG, true)
                    editor.commit()
                    startActivity(Intent(applicationContext, HelpMeActivity::class.java))
                    finish()
                } else if (fromActivity == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{ptz")) {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v}s"))
                    editor.putBoolean(mAmberUtils.PASSFLAG, true)
                    editor.commit()
                    // Starts MainActivity with the same extra key that onCreate reads into
                    // fromActivity, set to a fixed value.
                    val intent = Intent(applicationContext, MainActivity::class.java)
                    intent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{s{z"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{pt\u007f"))
                    startActivity(intent)
                    finish()
                } else if (fromActivity == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{szz")) {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v}r"))
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v~{"))
                    // This branch opens the MainActivity in the helpme.ui package, not the one
                    // imported at the top, and writes no flag.
                    startActivity(Intent(applicationContext, com.torvenex.helpme.ui.MainActivity::class.java))
                    finish()
                } else {
                    // Starting an activity from the application context requires
                    // FLAG_ACTIVITY_NEW_TASK. This branch does not finish the current activity.
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v~z"))
                    val i = Intent(applicationContext, MainActivity::class.java)
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    applicationContext.startActivity(i)
                }

            }
        }
    }

    companion object {

        private const val KEY_NAME = "android"
        /**
         * Links the request made in promptForDevicePassword with the check in onActivityResult;
         * both must use the same value.
         */
        const val REQUEST_PWD_PROMPT = 1
    }
}
