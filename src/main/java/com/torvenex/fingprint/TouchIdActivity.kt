/*
 * Sets up a Touch ID settings screen and holds keystore and request helpers that depend on its
 * state. onCreate reads a stored theme code to pick a style and a matching header background,
 * picks a layout by SDK level, and sets the toggle from a stored flag; tapping the save text opens
 * FingerprintActivity with an extra that depends on the toggle. generateKey and cipherInit share
 * the keyStore field and the same alias string, so a key must be generated before cipherInit can
 * load it. setupSearchContactModel1 builds a JSON request body from the stored token and device
 * details, and wraps it in a SettingsUpdateModel.
 */
package com.torvenex.fingprint

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.os.Bundle
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ToggleButton

import androidx.lifecycle.LiveData

import com.renrafen.utils.GoogleAnalyticsApplication
import com.renrafen.utils.MyTextView
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.helpme.api.ApiClient
import com.torvenex.helpme.api.ApiHelper
import com.torvenex.helpme.ui.contacts.ContactsRepo
import com.torvenex.helpme.ui.request.details.RequestDetailsActivity
import com.torvenex.helpme.ui.settingshelpme.Data_Update_settings
import com.torvenex.helpme.ui.settingshelpme.SettingsUpdateModel
import com.torvenex.helpme.utils.Resource
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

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

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONObject

/**
 * Every view and preference field below is filled in onCreate, so other methods rely on onCreate
 * having run first.
 */
class TouchIdActivity : Activity() {

    /**
     * Supplies the preference file name, the preference keys and the logging call used throughout
     * this class.
     */
    val mAmberUtils = AmberUtils()
    var rlt_touch_header: RelativeLayout? = null
    /**
     * Evaluated once when the activity is constructed; it is true on API 19 and lower, and then
     * onCreate inflates the layout with the _k suffix.
     */
    val isKitKat: Boolean = Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT
    var mKeyguardManager:KeyguardManager? = null
    var tb_touch_id: ToggleButton? = null
    var txt_save_touch_id: MyTextView? = null
    /**
     * Assigned first thing in onCreate; every later settings!! in this class depends on that
     * assignment.
     */
    private var settings:SharedPreferences? = null
    /**
     * Replaced on each call to setupSearchContactModel1, so it holds only the model for the most
     * recent pair of arguments.
     */
    private  var settingsModel1: SettingsUpdateModel? = null
    private  var contdSettings1: LiveData<Resource<Data_Update_settings?>>? = null
    /**
     * Starts as the decoded default and is rebuilt in onCreate from that same prefix plus the
     * stored user token, which is the value sent in the JSON request.
     */
    internal var UserToken1 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    var mContext: Context? = null
    private var mProgressHUD :ProgressHUD? =null
    private var textView : TextView? = null
    private var secpin : TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        settings = applicationContext.getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)
        // setTheme has to run before super.onCreate and setContentView so the inflated views take
        // the chosen style. The checks run in order and the first match wins, and a stored code
        // matching none of the five falls through to Default_Theme.
        if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|"))) {
            setTheme(R.style.Block_Theme)
        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f"))) {
            setTheme(R.style.Green_Theme)
        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{"))) {
            setTheme(R.style.Pink_Theme)
        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz"))) {
            setTheme(R.style.Orange_Theme)
        } else if (settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u"))) {
            setTheme(R.style.Blue_Theme)
        } else {
            setTheme(R.style.Default_Theme)
        }
        // This call comes after the theme choice on purpose, because a theme set after the views
        // are inflated would not apply to them.
        super.onCreate(savedInstanceState)
        if(isKitKat == true) {

            setContentView(R.layout.activity_touch_id_first_screen_k)
        }
        else
        {

            setContentView(R.layout.activity_touch_id_first_screen)

        }

        // The !! throws if the analytics application instance is null, which would stop onCreate
        // before any view is bound.
        GoogleAnalyticsApplication.getInstance()!!.trackScreenView(this, resources.getString(R.string.str_Touch_ID))

        // The keyguard cast is non-null, so if getSystemService returns null or another type,
        // onCreate stops with an exception. The fingerprint manager is null on a device below
        // Marshmallow or without the service.
        val keyguardManager = getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{p\u007f|")) as KeyguardManager
        val fingerprintManager = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v~x")) as FingerprintManager? else null

        UserToken1 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")+settings!!.getString(mAmberUtils.getHELPME_USERTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

        // These casts throw if the current layout lacks the id or holds a view of another type, so
        // both layout variants need all three views.
        tb_touch_id = findViewById(R.id.tb_touch_id) as ToggleButton

        txt_save_touch_id = findViewById(R.id.txt_save_touch_id) as MyTextView

        rlt_touch_header = findViewById(R.id.rlt_touch_header) as RelativeLayout

        // The branches use the same five codes in the same order as the theme chain, so the header
        // background always matches the chosen theme, with header_store as the fallback.
        if(settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{q|"))) {
            rlt_touch_header!!.setBackgroundResource(R.drawable.black_header)
        }
        else if(settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{u\u007f"))) {
            rlt_touch_header!!.setBackgroundResource(R.drawable.green_header)
        }

        else if(settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007fr{"))) {
            rlt_touch_header!!.setBackgroundResource(R.drawable.pink_header)
        }

        else if(settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("z{uz"))) {
            rlt_touch_header!!.setBackgroundResource(R.drawable.orange_header)
        }

        else if(settings!!.getString(mAmberUtils.getTHEME_POSITION(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))!!.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("t|u"))) {
            rlt_touch_header!!.setBackgroundResource(R.drawable.blue_header)
        }

        else
        {
            rlt_touch_header!!.setBackgroundResource(R.drawable.header_store)
        }

        // The default is false, so when no flag has been stored the toggle starts unchecked; this
        // screen only reads the flag and does not write it.
        if(settings!!.getBoolean(mAmberUtils.getFINGFLAG(), false)) {
            tb_touch_id!!.setChecked(true)
        }
        else
        {
            tb_touch_id!!.setChecked(false)
        }

        // Both branches start the same activity under the same extra key and differ only in the
        // logged text and the extra value. The toggle state is therefore passed on through that
        // value, and it is up to FingerprintActivity to act on it.
        txt_save_touch_id!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (tb_touch_id!!.isChecked) {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{vxy"))

                    val mintent = Intent(applicationContext, FingerprintActivity::class.java)
                    mintent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{s{z"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v}z"))
                    startActivity(mintent)

                } else {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{vxx"))
                    val mintent = Intent(applicationContext, FingerprintActivity::class.java)
                    mintent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{s{z"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v}y"))
                    startActivity(mintent)


                }

            }
        })

    }
    companion object {
        private val KEY_NAME = "android"
    }

    /**
     * Shared between generateKey and cipherInit; cipherInit dereferences it with !!, so on a given
     * instance generateKey has to run first.
     */
    private var keyStore: KeyStore? = null

    /**
     * Gets the key store and a key generator for the same provider string, loads the store, and
     * then creates a key under the alias that cipherInit reads back. The key is for both
     * encryption and decryption, with a fixed block mode and padding.
     */
    protected fun generateKey() {

        try
        {   keyStore = KeyStore.getInstance(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v||")) }
        catch (e: Exception)
        {  }
        val keyGenerator: KeyGenerator
        // A missing algorithm or provider is rethrown unchecked with the same message, so callers
        // do not need to handle either checked exception.
        try { keyGenerator = KeyGenerator.getInstance(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v|s"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v||")) } catch (e: NoSuchAlgorithmException) { throw RuntimeException(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v|}"), e) } catch (e: NoSuchProviderException) { throw RuntimeException(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v|}"), e)
        }
        try {
            // Loading with a null parameter initializes the store, which has to happen before any
            // key is generated or read from it.
            keyStore!!.load(null)
            keyGenerator.init(
                KeyGenParameterSpec.Builder(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v|x"), KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT).setBlockModes(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v|r")).setUserAuthenticationRequired(true).setEncryptionPaddings(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v}{")).build())
            keyGenerator.generateKey()
        }
        catch (e: NoSuchAlgorithmException)
        { throw RuntimeException(e) }
        catch (e: InvalidAlgorithmParameterException)
        {throw RuntimeException(e) }
        catch (e: CertificateException)
        {throw RuntimeException(e)
        }
        catch (e: IOException)
        { throw RuntimeException(e) }
    }


    private var cipher: Cipher? = null
    /**
     * The first two arguments go under their own keys, next to the stored token, the device offset
     * in seconds, the Android ID, the time zone and two fixed values. Calling it only builds the
     * body and the model chain; this method does not read a response.
     */
    fun setupSearchContactModel1(etnew: String, etnew1: String) {
        var jsonParams = JSONObject()
        jsonParams.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"),UserToken1)
        jsonParams.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007fz"), etnew)
        jsonParams.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007fy"), etnew1)
        // Integer division drops the remainder, so 19800500 becomes 19800.
        val delayment = RequestDetailsActivity.mAmberUtils.getDeviceOffset(applicationContext)/1000
        jsonParams.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007fx"), delayment)
        val devicenameIDs = RequestDetailsActivity.mAmberUtils.getAndroidID(applicationContext)
        jsonParams.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007f\u007f"), devicenameIDs)
        val timezone_id = RequestDetailsActivity.mAmberUtils.gettimezone(applicationContext)
        jsonParams.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007f~"), timezone_id)
        jsonParams.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007f}"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007f|"))
        jsonParams.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007fs"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~\u007frx"))
        // The JSON object is turned into a string and wrapped with a parsed media type to make the
        // body that ApiHelper carries.
        val body = RequestBody.create(MediaType.parse(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007fr")), jsonParams.toString())
        // The body goes through ApiHelper and ContactsRepo into a new SettingsUpdateModel, which
        // replaces any earlier model held in settingsModel1.
        settingsModel1 = SettingsUpdateModel(ContactsRepo(ApiHelper(ApiClient().getInstance(), body)))
    }

    /**
     * Returns true only after the cipher is set up for encryption with the stored key. Every
     * caught failure is rethrown as a RuntimeException, so callers get either true or an exception
     * and never false.
     */
    fun cipherInit(): Boolean {
        try { cipher = Cipher.getInstance(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v|y")) } catch (e: NoSuchAlgorithmException) { throw RuntimeException(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v|{"), e) } catch (e: NoSuchPaddingException) { throw RuntimeException(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v|{"), e) }
        try {
            keyStore!!.load(null)
            // getKey returns null when nothing is stored under the alias, and the non-null
            // SecretKey cast then throws, so cipherInit fails unless generateKey has already
            // stored the key.
            val key = keyStore!!.getKey(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v|x"), null) as SecretKey
            cipher!!.init(Cipher.ENCRYPT_MODE, key)
            return true
        } catch (e: KeyStoreException) { throw RuntimeException(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v|z"), e) } catch (e: CertificateException) { throw RuntimeException(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v|z"), e) } catch (e: UnrecoverableKeyException) { throw RuntimeException(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v|z"), e) } catch (e: IOException) { throw RuntimeException(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v|z"), e) } catch (e: NoSuchAlgorithmException) { throw RuntimeException(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v|z"), e) } catch (e: InvalidKeyException) { throw RuntimeException(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v|z"), e)
        }
    }
}
