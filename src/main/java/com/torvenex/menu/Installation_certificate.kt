/*
 * Shows the details of one installation, taken from string extras of the starting intent, in three
 * collapsible groups, and lets the user email an export of them. onCreate binds the views, hides
 * the three groups and makes each frame show only its own group. It then fills every text view
 * from one or more extras, with a fallback text when an extra is empty. The export text opens a
 * dialog that checks the typed address. export_pdf then gathers stored tokens plus that address,
 * shows a progress overlay and runs ExportPdf_Form, which posts them off the main thread and
 * reports the outcome in a toast. export_pdf relies on settings from onCreate, and the task's
 * onPostExecute relies on mProgressHUD having been set by export_pdf.
 */
package com.torvenex.menu

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.os.AsyncTask
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.renrafen.utils.PostDataHelper
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import org.json.JSONObject

/**
 * Activity holding all view references as nullable fields, set once in onCreate and read by the
 * click listeners and the export path.
 */
class Installation_certificate : Activity() {

    /**
     * Shared helper used for the preference file name, email checking, date conversion, logging,
     * JSON lookups and the export address.
     */
    val mAmberUtils = AmberUtils()

    /**
     * Detail groups opened by the three frames below; after any frame tap exactly one of them is
     * visible.
     */
    private var linear1: LinearLayout? = null
    private var linear2: LinearLayout? = null
    private var linear3: LinearLayout? = null

    /**
     * Tappable headers; each one's listener decides which detail group is shown.
     */
    private var frame1: FrameLayout? = null
    private var frame2: FrameLayout? = null
    private var frame3: FrameLayout? = null

    /**
     * One text view per displayed field, each written once in onCreate from intent extras and
     * never updated afterwards.
     */
    private var ins_nameTxt: TextView? = null
    private var ins_clientTxt: TextView? = null
    private var ins_phoneTxt: TextView? = null
    private var ins_fleetTxt: TextView? = null
    private var ins_fleetnameTxt: TextView? = null
    private var ins_grnameTxt: TextView? = null
    private var ins_subgrnameTxt: TextView? = null
    private var ins_addTxt: TextView? = null
    private var ins_cityTxt: TextView? = null
    private var ins_couryTxt: TextView? = null
    private var ins_makeTxt: TextView? = null
    private var ins_modelTxt: TextView? = null
    private var ins_yrmakeTxt: TextView? = null
    private var ins_licnoTxt: TextView? = null
    private var ins_vinTxt: TextView? = null
    private var ins_vehiclecolrTxt: TextView? = null
    private var ins_odoTxt: TextView? = null
    private var ins_fuelTxt: TextView? = null
    private var ins_seatTxt: TextView? = null
    private var ins_model2Txt: TextView? = null
    private var ins_imeiTxt: TextView? = null
    private var ins_substSTxt: TextView? = null
    private var ins_subenDTxt: TextView? = null
    private var ins_shildstSTxt: TextView? = null
    private var ins_shildenDTxt: TextView? = null
    private var ins_instDTxt: TextView? = null
    private var ins_actTxt: TextView? = null
    private var ins_devicestTxt: TextView? = null

    /**
     * Tapping this view opens the email dialog that leads to export_pdf.
     */
    private var txt_export: TextView? = null

    /**
     * Opened in onCreate; export_pdf reads tokens and a stored vehicle value from it with !!, so
     * export must not start before onCreate has run.
     */
    private var settings: SharedPreferences? = null

    /**
     * Created in export_pdf just before the task starts and dismissed by that task's
     * onPostExecute.
     */
    private var mProgressHUD: ProgressHUD? = null


    /**
     * Binds views, wires the group toggles and export dialog, then copies each intent extra into
     * its text view; nothing here touches the network.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.insta_cert)

        // The file name comes from AmberUtils; export_pdf reads from this same file, so both must
        // use the same name.
        settings = getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)

        // Groups and frames are used only through ?. so a missing one is skipped, while the text
        // views below are later dereferenced with !! and so must exist in R.layout.insta_cert.
        linear1 = findViewById<View>(R.id.l1_details) as LinearLayout?
        linear2 = findViewById<View>(R.id.l2_details) as LinearLayout?
        linear3 = findViewById<View>(R.id.l3_details) as LinearLayout?

        ins_nameTxt = findViewById<View>(R.id.ins_nameTxt) as TextView?
        ins_clientTxt = findViewById<View>(R.id.ins_clientTxt) as TextView?
        ins_phoneTxt = findViewById<View>(R.id.ins_phoneTxt) as TextView?
        ins_fleetTxt = findViewById<View>(R.id.ins_fleetTxt) as TextView?
        ins_fleetnameTxt = findViewById<View>(R.id.ins_fleetnameTxt) as TextView?
        ins_grnameTxt = findViewById<View>(R.id.ins_grnameTxt) as TextView?
        ins_subgrnameTxt = findViewById<View>(R.id.ins_subgrnameTxt) as TextView?
        ins_addTxt = findViewById<View>(R.id.ins_addTxt) as TextView?
        ins_cityTxt = findViewById<View>(R.id.ins_cityTxt) as TextView?
        ins_couryTxt = findViewById<View>(R.id.ins_couryTxt) as TextView?
        ins_makeTxt = findViewById<View>(R.id.ins_makeTxt) as TextView?
        ins_modelTxt = findViewById<View>(R.id.ins_modelTxt) as TextView?
        ins_yrmakeTxt = findViewById<View>(R.id.ins_yrmakeTxt) as TextView?
        ins_licnoTxt = findViewById<View>(R.id.ins_licnoTxt) as TextView?
        ins_vinTxt = findViewById<View>(R.id.ins_vinTxt) as TextView?
        ins_vehiclecolrTxt = findViewById<View>(R.id.ins_vehiclecolrTxt) as TextView?
        ins_odoTxt = findViewById<View>(R.id.ins_odoTxt) as TextView?
        ins_fuelTxt = findViewById<View>(R.id.ins_fuelTxt) as TextView?
        ins_seatTxt = findViewById<View>(R.id.ins_seatTxt) as TextView?
        ins_model2Txt = findViewById<View>(R.id.ins_model2Txt) as TextView?
        ins_imeiTxt = findViewById<View>(R.id.ins_imeiTxt) as TextView?
        ins_substSTxt = findViewById<View>(R.id.ins_substSTxt) as TextView?
        ins_subenDTxt = findViewById<View>(R.id.ins_subenDTxt) as TextView?
        ins_shildstSTxt = findViewById<View>(R.id.ins_shildstSTxt) as TextView?
        ins_shildenDTxt = findViewById<View>(R.id.ins_shildenDTxt) as TextView?
        ins_instDTxt = findViewById<View>(R.id.ins_instDTxt) as TextView?
        ins_actTxt = findViewById<View>(R.id.ins_actTxt) as TextView?
        ins_devicestTxt = findViewById<View>(R.id.ins_devicestTxt) as TextView?

        txt_export = findViewById<View>(R.id.txt_export) as TextView?

        linear1?.visibility = View.GONE
        // With the line above, every group starts hidden, so the screen opens collapsed until a
        // frame is tapped.
        linear2?.visibility = View.GONE
        linear3?.visibility = View.GONE

        frame1 = findViewById<View>(R.id.f1) as FrameLayout?
        frame2 = findViewById<View>(R.id.f2) as FrameLayout?
        frame3 = findViewById<View>(R.id.f3) as FrameLayout?

        frame1?.setOnClickListener {
            // Each listener sets all three groups rather than flipping one, so a second tap on the
            // same frame keeps its group open instead of closing it.
            linear1?.visibility = View.VISIBLE
            linear2?.visibility = View.GONE
            linear3?.visibility = View.GONE
        }

        frame2?.setOnClickListener {
            linear1?.visibility = View.GONE
            linear2?.visibility = View.VISIBLE
            linear3?.visibility = View.GONE
        }

        frame3?.setOnClickListener {
            linear1?.visibility = View.GONE
            linear2?.visibility = View.GONE
            linear3?.visibility = View.VISIBLE
        }

        // The dialog is rebuilt on every tap, so an address typed earlier is not kept. Being
        // cancelable, it can be closed without exporting.
        txt_export!!.setOnClickListener {
            val dialog = Dialog(this@Installation_certificate, android.R.style.Theme_Translucent_NoTitleBar)
            dialog.setContentView(R.layout.dialog_email_ask)
            dialog.setCancelable(true)
            dialog.setTitle(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            val export_btn = dialog.findViewById<Button>(R.id.export_btn)
            val export_email_edt = dialog.findViewById<EditText>(R.id.export_email_edt)

            // Emptiness is checked on the untrimmed text and validity on the trimmed text. For
            // example "   " passes the first test, is trimmed to an empty string and gets the
            // invalid-address toast. Each failure leaves the dialog open so the user can correct
            // the address.
            export_btn.setOnClickListener {
                if (export_email_edt.text.toString().isNotEmpty()) {
                    if (mAmberUtils.isValidEmail(export_email_edt.text.toString().trim())) {
                        export_pdf(export_email_edt.text.toString().trim())
                        // export_pdf only starts the background task and returns at once, so the
                        // dialog closes while the request is still running.
                        dialog.dismiss()
                    } else
                        Toast.makeText(applicationContext, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + resources.getString(R.string.login_email_valid), Toast.LENGTH_SHORT).show()
                } else
                    Toast.makeText(applicationContext, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + resources.getString(R.string.login_email), Toast.LENGTH_SHORT).show()


            }

            // Both listeners are attached before showing, so the button is active as soon as the
            // dialog appears.
            dialog.show()
        }

        // value is reused for each field in turn: each block reads the extra once to test its
        // length, then reads it again from the intent for the text itself.
        var value = getIntent().getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("zx"))

        // Every field follows this shape: the same leading literal, then either the fallback
        // literal when the extra is empty or the extra itself.
        ins_nameTxt!!.setText(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") +
                if (value.length == 0)
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw{z")
                else
                    getIntent().getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("zx"))
        )

        // The client field joins two extras with a separator literal between them; the display
        // branch below rebuilds that same joined string instead of reusing value.
        value = getIntent().getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{u||")) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~yuy") + getIntent().getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{ux"))

        ins_clientTxt!!.setText(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") +
                if (value.length == 1)
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw{z")
                else
                    getIntent().getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{u||")) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~yuy") + getIntent().getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{ux"))
        )

        value = getIntent().getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz\u007f"))

        ins_phoneTxt!!.setText(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") +
                if (value.length == 0)
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw{z")
                else
                    getIntent().getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz\u007f"))
        )
        value = getIntent().getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{u\u007f"))

        ins_fleetTxt!!.setText(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") +
                if (value.length == 0)
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw{z")
                else
                    getIntent().getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{u\u007f"))
        )

        value = getIntent().getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{u~"))

        ins_fleetnameTxt!!.setText(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") +
                if (value.length == 0)
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw{z")
                else
                    getIntent().getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{u~"))
        )

        value = getIntent().getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq{z"))

        ins_grnameTxt!!.setText(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") +
                if (value.length == 0)
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw{z")
                else
                    getIntent().getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq{z"))
        )

        value = getIntent().getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{u}"))

        ins_subgrnameTxt!!.setText(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") +
                if (value.length == 0)
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw{z")
                else
                    getIntent().getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{u}"))
        )


        // Unlike the other fields, an empty first address part yields the same literal as the
        // leading prefix instead of the fallback text, and the second part is then never read.
        value = getIntent().getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpts"))

        // Second address part is appended only when present; an empty one adds nothing
        ins_addTxt!!.setText(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") +
                if (value.length == 0)
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                else
                    (getIntent().getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpts")) + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{w") + if (getIntent().getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zptr"))?.length == 0) {
                        // Because the test uses ?.length, an absent second part makes the
                        // comparison false and takes the other branch; only a present but empty
                        // extra lands here.
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                    } else {
                        // This reads the intent extra a second time rather than reusing the value
                        // that was tested above.
                        getIntent().getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zptr"))
                    })
        )

        // City and the fields after it repeat the read, test and fallback pattern from the name
        // field.
        value = getIntent().getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpu{"))

        ins_cityTxt!!.setText(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") +
                if (value.length == 0)
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw{z")
                else
                    getIntent().getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpu{"))
        )

        value = getIntent().getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uywu"))

        ins_couryTxt!!.setText(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") +
                if (value.length == 0)
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw{z")
                else
                    getIntent().getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uywu"))
        )

        value = getIntent().getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{u|"))

        ins_makeTxt!!.setText(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") +
                if (value.length == 0)
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw{z")
                else
                    getIntent().getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{u|"))
        )

        value = getIntent().getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{{"))

        ins_modelTxt!!.setText(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") +
                if (value.length == 0)
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw{z")
                else
                    getIntent().getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{{"))
        )

        value = getIntent().getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urr~"))

        ins_yrmakeTxt!!.setText(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") +
                if (value.length == 0)
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw{z")
                else
                    getIntent().getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urr~"))
        )

        value = getIntent().getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{ur"))

        ins_licnoTxt!!.setText(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") +
                if (value.length == 0)
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw{z")
                else
                    getIntent().getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}y{ur"))
        )

        value = getIntent().getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xr|{"))

        ins_vinTxt!!.setText(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") +
                if (value.length == 0)
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw{z")
                else
                    getIntent().getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xr|{"))
        )

        value = getIntent().getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xr|z"))

        ins_vehiclecolrTxt!!.setText(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") +
                if (value.length == 0)
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw{z")
                else
                    getIntent().getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xr|z"))
        )

        value = getIntent().getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{u}}"))

        ins_odoTxt!!.setText(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") +
                if (value.length == 0)
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw{z")
                else
                    getIntent().getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{u}}"))
        )

        value = getIntent().getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{u"))

        ins_fuelTxt!!.setText(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") +
                if (value.length == 0)
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw{z")
                else
                    getIntent().getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{u"))
        )

        value = getIntent().getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urr|"))

        ins_seatTxt!!.setText(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") +
                if (value.length == 0)
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw{z")
                else
                    getIntent().getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urr|"))
        )

        value = getIntent().getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xr|y"))

        ins_model2Txt!!.setText(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") +
                if (value.length == 0)
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw{z")
                else
                    getIntent().getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xr|y"))
        )

        value = getIntent().getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uxp|"))

        ins_imeiTxt!!.setText(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") +
                if (value.length == 0)
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw{z")
                else
                    getIntent().getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uxp|"))
        )

        value = getIntent().getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xr|x"))

        ins_substSTxt!!.setText(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") +
                if (value.length == 0)
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw{z")
                else
                    getIntent().getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xr|x"))
        )

        value = getIntent().getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xr|\u007f"))

        ins_subenDTxt!!.setText(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") +
                if (value.length == 0)
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw{z")
                else
                    getIntent().getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xr|\u007f"))
        )

        value = getIntent().getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xr|~"))

        ins_shildstSTxt!!.setText(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") +
                if (value.length == 0)
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw{z")
                else
                    getIntent().getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xr|~"))
        )

        value = getIntent().getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xr|}"))

        ins_shildenDTxt!!.setText(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") +
                if (value.length == 0)
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw{z")
                else
                    getIntent().getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xr|}"))
        )

        // value1 keeps this initial literal when the date extra equals that same literal, and both
        // date fields below test value1's length to choose the fallback.
        var value1 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

        // value1 holds the full converted date, value only its first part
        value = if (getIntent().getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wuy")) != q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")) {
            value1 = mAmberUtils.convertion_date_MMM2(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + getIntent().getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{wuy")))
            // The length guard stops very short converted results from being split. When the
            // separator is absent, split returns a one-element list, so index 0 is the whole of
            // value1 and both date fields then show the same text.
            if (value1.length > 1) {
                value1.split(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007f|{"))[0]
            } else {
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            }

        } else {
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        }


        // The length test is on value1, but the text shown is value, the part before the
        // separator.
        ins_instDTxt!!.setText(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                    + if (value1.length == 0)
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw{z")
            else
                value
        )


        // This field shows the full converted value1, so it repeats the date from the field above
        // plus anything after the separator.
        ins_actTxt!!.setText(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                    + if (value1.length == 0)
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw{z")
            else
                value1
        )

        // Like the second address part, this uses ?.length, so an absent extra is not counted as
        // empty and goes to the else branch.
        ins_devicestTxt!!.setText(
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                    + if (getIntent().getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xr||"))?.length == 0)
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yw{z")
            else
                getIntent().getStringExtra(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}xr||"))
        )
    }


    // Sends the export request to the server and reports the result
    internal inner class ExportPdf_Form(_keys: ArrayList<String>, _values: ArrayList<String>, url: String) : AsyncTask<String, Void, Boolean>() {
        /**
         * Parallel lists: keys[i] is posted with values[i], in the order export_pdf adds them;
         * both are handed to PostDataHelper as they are.
         */
        var keys = ArrayList<String>()
        var values = ArrayList<String>()
        /**
         * Replaced in init by the constructor's address; the leading and trailing trim happens
         * only when posting.
         */
        private var _url: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        /**
         * Raw server reply, written in doInBackground and parsed again in onPostExecute because
         * only a Boolean crosses between them.
         */
        private var response: String? = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        /**
         * Set only when the reply parses and its status does not match. A null reply or a parse
         * failure leaves the initial literal, which is then what the failure toast shows.
         */
        internal var error: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        /**
         * Runs off the main thread and returns true only when the reply is JSON whose status field
         * equals the expected literal. Every other outcome, including a null reply, non-JSON text
         * and any thrown exception, returns false.
         */
        override fun doInBackground(vararg params: String): Boolean? {
            val post = PostDataHelper(keys, values, applicationContext!!)
            response = post.postData(_url.trim { it <= ' ' })
            // The reply is logged before any check, so it appears in the log even when parsing
            // later fails.
            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{r~~"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{t|r") + response)
            // A null reply skips parsing and falls straight to the final false, leaving error
            // unchanged.
            if (response != null) {
                try {
                    // JSONObject throws on text that is not a JSON object; the catch below logs
                    // the message, and control reaches the false return.
                    val jsonobj = JSONObject(response)
                    val status = mAmberUtils.hasStringForKey(jsonobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt"))
                    // The status is read through hasStringForKey, so a missing key gives whatever
                    // that helper returns in place of an exception.
                    if (status == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {
                        return true
                    } else {
                        // Stores the server's message for onPostExecute, because toasts cannot be
                        // shown from this background thread.
                        error = mAmberUtils.hasStringForKey(jsonobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("y{vx"))
                        return false
                    }
                } catch (e: Exception) {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{r~~"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{t}{") + e.message)
                }

            }
            // Shared exit for the null-reply and exception paths.
            return false

        }

        /**
         * Runs on the main thread after doInBackground. Because it is an inner class, it reaches
         * the activity's resources, applicationContext and mProgressHUD directly.
         */
        override fun onPostExecute(result: Boolean?) {
            super.onPostExecute(result)

            // doInBackground returns only true or false, so result is never null here. A true
            // result already implies a parsable reply whose status matched.
            if (result!!) {
                // This second parse repeats the check done in the background. It cannot fail here,
                // since true is only returned after the same parse succeeded on the same response.
                val jsonobj = JSONObject(response)
                val status = mAmberUtils.hasStringForKey(jsonobj, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt"))
                // Success shows this toast. A failure shows the stored error message instead.
                if (status == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {
                    Toast.makeText(applicationContext, resources.getString(R.string.str_Succescc_report_mail_sent), Toast.LENGTH_LONG).show()
                }
            } else {
                // Shows error, which holds the server's message or, after a null or unparsable
                // reply, the initial literal.
                Toast.makeText(applicationContext, error, Toast.LENGTH_LONG).show()
            }

            // The overlay is closed after either toast, so it stays up for the whole request
            // whatever the outcome.
            if (mProgressHUD!!.isShowing) {
                mProgressHUD!!.dismiss()
            }

        }

        /**
         * Runs after the property initializers above, so these assignments replace the defaults
         * with the constructor arguments.
         */
        init {
            this.keys = _keys
            this.values = _values
            this._url = url
        }
    }

    /**
     * Builds four key/value pairs: two stored tokens, the stored vehicle value and the given
     * address. It then shows a non-cancelable progress overlay and starts ExportPdf_Form,
     * returning before any reply arrives.
     */
    fun export_pdf(email: String) {
        // Kept as parallel lists: each keys.add is followed by its values.add, so index i of one
        // matches index i of the other.
        var keys = ArrayList<String>()
        var values = ArrayList<String>()
        keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"))
        // Each value is the leading literal plus a stored string; a missing preference falls back
        // to that literal as its default.
        values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.getAMBERAUTHTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
        keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu"))
        // The vehicle value comes from preferences, not from the VIN extra shown on screen.
        values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.getVINNUMBER(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
        keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszx"))
        values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + email)
        keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
        // Uses ?. where the lines above use !!; since settings has already been dereferenced
        // above, the result is the same.
        values.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings?.getString(mAmberUtils.getUSERTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))

        // The overlay is assigned before the task starts, because onPostExecute dereferences
        // mProgressHUD with !! when it closes it.
        mProgressHUD = ProgressHUD.show(this, resources.getString(R.string.str_Loading_dot), true, true)
        mProgressHUD!!.setCancelable(false)

        // execute() schedules the task and returns at once. The task keeps a reference to this
        // activity until onPostExecute has run.
        ExportPdf_Form(keys, values, mAmberUtils.getINSTALLATION_FORM_EXPORT()).execute()
    }

}
