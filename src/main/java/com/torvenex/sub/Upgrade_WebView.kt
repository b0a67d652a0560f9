/*
 * Shows a web page inside this activity's WebView and routes the links the page opens. onCreate
 * builds the start URL from an encoded prefix and the intent extra, and swaps in a stored link or
 * HelpSupportLink when the extra matches one encoded value. The WebChromeClient keeps Pbar in step
 * with loading and asks the user about location requests. The WebViewClient sends each clicked
 * URL, by prefix, to an external intent, to whatsAppOpen, or back into the WebView.
 */
package com.torvenex.sub

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import com.torvenex.R
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

class Upgrade_WebView : Activity() {
    /**
     * Made visible by onProgressChanged while a page loads and hidden again when loading reaches
     * 100.
     */
    var Pbar: ProgressBar? = null
    private var helpme_webview: WebView? = null
    private var settings: SharedPreferences? = null
    /**
     * Supplies the preferences file name, the key for the stored upgrade link and the logging used
     * below.
     */
    val mAmberUtils = AmberUtils()

    /**
     * Fallback page, used when no upgrade link is stored.
     */
    var HelpSupportLink: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u}w|")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.support_webview)
        settings = getSharedPreferences(mAmberUtils.getPreferenceName(), MODE_PRIVATE)
        val t1 = findViewById<View>(R.id.t1) as TextView
        t1.text = resources.getString(R.string.app_name)
        Pbar = findViewById<View>(R.id.pB1) as ProgressBar
        helpme_webview = findViewById<View>(R.id.help_me_webview) as WebView
        // These settings are applied before the loadUrl call at the end of onCreate, so they
        // already hold for the first page.
        helpme_webview!!.settings.javaScriptEnabled = true
        helpme_webview!!.settings.loadWithOverviewMode = true
        helpme_webview!!.settings.builtInZoomControls = true
        helpme_webview!!.settings.useWideViewPort = true
        val back = findViewById<View>(R.id.back) as TextView
        helpme_webview!!.settings.textSize = WebSettings.TextSize.NORMAL
        val urlPrefix = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        // If the extra is missing, Kotlin string concatenation appends the text "null" instead of
        // throwing.
        var weburl = urlPrefix + this.intent.getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v}"))

        if (weburl.isNotEmpty()) {

            if (weburl == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usrz")) {

                // Use the stored upgrade link, or the help link when none is stored
                if (settings!!.getString(mAmberUtils.getUPGRADELINK(), urlPrefix).equals(urlPrefix)) {
                    weburl = HelpSupportLink

                } else {
                    // The prefix is added again in front of the stored value. The default passed
                    // to getString is the prefix itself, so an absent key and a stored value equal
                    // to the prefix both take the branch above.
                    weburl = urlPrefix + settings!!.getString(mAmberUtils.getUPGRADELINK(), urlPrefix)
                }

            }
        }

        setProgressBarVisibility(true)
        helpme_webview!!.webChromeClient = object : WebChromeClient() {

            // Shows the requesting origin in a dialog. OK grants access, while Cancel or
            // dismissing the dialog denies it. The retain flag is false, so the answer is not
            // remembered and later requests ask again.
            override fun onGeolocationPermissionsShowPrompt(origin: String, callback: GeolocationPermissions.Callback) {
                AlertDialog.Builder(this@Upgrade_WebView)
                        .setMessage(origin)
                        .setPositiveButton(android.R.string.ok) { _, _ -> callback.invoke(origin, true, false) }
                        .setNegativeButton(android.R.string.cancel) { _, _ -> callback.invoke(origin, false, false) }
                        .setOnCancelListener { callback.invoke(origin, false, false) }
                        .show()
            }

            override fun onProgressChanged(view: WebView, progress: Int) {
                try {
                    // The window progress runs from 0 to 10000, so the WebView's 0 to 100 value is
                    // scaled. For example, 42 becomes 4200.
                    setProgress(progress * 100)
                    // This shows the bar again when a new load starts after an earlier one hid it
                    // at 100.
                    if (progress < 100 && Pbar!!.getVisibility() == View.GONE) {
                        Pbar!!.setVisibility(View.VISIBLE)
                    }
                    Pbar!!.setProgress(progress)
                    if (progress == 100) {
                        Pbar!!.setVisibility(View.GONE)
                    }
                } catch (e: Exception) {

                }

            }
        }

        helpme_webview!!.webViewClient = object :WebViewClient() {
            // The method always returns true, so the WebView never follows a link on its own. The
            // first prefix that matches wins. Only the last branch loads the page in place, and a
            // URL that matches no prefix is dropped.
            override fun shouldOverrideUrlLoading(view: WebView, url: String) : Boolean {

                if (url.startsWith(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u{vy"))) {
                    var uri = Uri.parse(url)
                    var intent = Intent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usrt"), uri);
                    startActivity(intent);
                } else if (url.startsWith(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usru"))) {
                    var uri = Uri.parse(url)
                    var intent = Intent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uss|"), uri);
                    startActivity(intent);
                } else if (url.startsWith(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uss}"))) {
                    // The WebView is passed only to satisfy the parameter; whatsAppOpen does not
                    // read it.
                    whatsAppOpen(view);
                } else if(url.startsWith(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x\u007f{}"))
                        || url.startsWith(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uss~"))) {
                    view.loadUrl(url);
                }

                return true
            }

            override fun onPageFinished(view: WebView, url: String) {

                super.onPageFinished(view, url)
            }

            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {

            }
        }//end webClient
        // Logs the final URL just before it is loaded.
        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussx") + weburl)
        helpme_webview!!.loadUrl(weburl)
        // Does the same as the system Back key.
        back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                onBackPressed()

            }
        })
    }

    /**
     * getPackageInfo is used only as an existence check, and smsNumber is passed to it as a
     * package name. If that package is missing, NameNotFoundException shows a toast. Otherwise the
     * send intent is limited to that package, given the text extra and wrapped in a chooser.
     */
    fun openWhatsApp(view: View) {
        val smsNumber = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usst")
        val pm = packageManager
        try {
            val sendIntent = Intent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u{qu"))
            sendIntent.type = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~t")
            val text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussu")
            try {
                pm.getPackageInfo(smsNumber, 128)
                sendIntent.setPackage(smsNumber)
                sendIntent.putExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usp|"), text)
                val mSMSIntent = Intent.createChooser(sendIntent, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usp}"))
                startActivity(mSMSIntent)

            } catch (e: PackageManager.NameNotFoundException) {
                Toast.makeText(this, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usp~"), Toast.LENGTH_SHORT).show()
            }

        } catch (e: Exception) {
            e.message
        }

    }

    /**
     * Checks for the same package key as openWhatsApp, then opens the URL joined from two decoded
     * parts. A missing package shows a toast.
     */
    fun whatsAppOpen(view: View) {
        val url = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usp\u007f") +
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uspx")
        try {
            packageManager.getPackageInfo(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usst"), PackageManager.GET_ACTIVITIES)
            val i = Intent(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usrt"))
            i.data = Uri.parse(url)
            startActivity(i)
        } catch (e: PackageManager.NameNotFoundException) {
            Toast.makeText(this, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uspy"), Toast.LENGTH_SHORT).show()
        }
    }

}
