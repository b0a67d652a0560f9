package com.torvenex.helpscreen

import android.app.Dialog
import android.content.SharedPreferences
import android.os.AsyncTask
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment

import com.renrafen.utils.FilterResultnterf
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.dlazaro66.qrcodereaderview.QRCodeReaderView
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

// Shows the pop-up fuel type menu and the dialogs for adding a car brand, model or year
// and for the callback request.
class Fragment2 : Fragment(), QRCodeReaderView.OnQRCodeReadListener, FilterResultnterf {
    var imgCarLogo: ImageView? = null
    var del_model: ImageView? = null
    var error_txt_brand: TextView? = null
    internal var settings: SharedPreferences? = null
    internal lateinit var llyt_ok: LinearLayout
    internal lateinit var llt_cancel: LinearLayout
    internal lateinit var edt_help_Name : EditText
    internal lateinit var edt_help_email : EditText
    internal lateinit var edt_help_mob_no: EditText
    var txtlbl_fuel_caredit: EditText? = null
    var txtCareditBrandname: EditText? = null
    var txtCareditBrandmodel: EditText? = null
    var txtCareditBrandyear: EditText? = null
    val mAmberUtils: AmberUtils = AmberUtils()
    private var callbackoption: AsyncTask<String, Void, Boolean>? = null


    fun showPopup(v: View) {
        val popup = PopupMenu(context, v)
        popup.inflate(R.menu.fueltype_menu)
        popup.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem?): Boolean {
                // Every item, known or not, returns true, so the click is always reported as
                // handled. The three known ids each copy the item's title into the fuel field.
                when (item!!.itemId) {
                    R.id.header1 -> {
                        txtlbl_fuel_caredit!!.setText(item.title)
                        return true
                    }
                    R.id.header2 -> {
                        txtlbl_fuel_caredit!!.setText(item.title)
                        return true
                    }
                    R.id.header3 -> {
                        txtlbl_fuel_caredit!!.setText(item.title)
                        return true
                    }
                    else -> return true
                }
            }
        })
        popup.show()
    }

    /**
     * cancel() goes through the dialog's cancel path rather than dismiss(). A null dialog makes
     * the click do nothing.
     */
    inner private class BrandCancelListener internal constructor(private val brandcancel: Dialog?) : View.OnClickListener {

        override fun onClick(v: View) {
            brandcancel?.cancel()
        }
    }

    /**
     * add_value picks both the title and which fields and preferences are written on confirm. The
     * fragment must be attached, or context!! throws.
     */
    fun dialog_brand(add_value: String) {
        val brandcancel = Dialog(this!!.context!!)
        brandcancel.setContentView(R.layout.add_qr_edit)
        val title_add = brandcancel.findViewById<View>(R.id.title_add) as TextView
        val btn_yes = brandcancel.findViewById<View>(R.id.btn_yes) as Button
        val brandcancelbtn = brandcancel.findViewById<View>(R.id.btn_cancel) as Button
        val et_value = brandcancel.findViewById<View>(R.id.et_value) as EditText
        // If add_value matches neither title branch, the title keeps whatever the layout gives it,
        // while the year branch below still saves.
        if (add_value== q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{r|y")){
            title_add.setText(resources.getString(R.string.str_Add_Brand_Name))
        }
        else if (add_value== q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~yvz")){
            title_add.setText(resources.getString(R.string.str_Add_Model_Name))
        }

        brandcancelbtn.setOnClickListener(BrandCancelListener(brandcancel))

        btn_yes.setOnClickListener(object : View.OnClickListener {

            override fun onClick(arg0: View?) {

                // On this value the field border turns red and the dialog stays open, so nothing
                // is saved.
                if ((et_value.text).toString() == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")){
                    et_value.setBackgroundResource(R.drawable.border_addnotes_red)
                }
                else{
                    // A new brand makes the old make id, logo, model and year stale, so all of
                    // them are reset along with the brand. Each plain key and its _QR twin are
                    // written together to keep them in step.
                    if (add_value== q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{r|y")){
                        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),""+q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{ry}")+ et_value.text)
                        txtCareditBrandname!!.setText(et_value.text)
                        error_txt_brand!!.setVisibility(View.GONE)
                        imgCarLogo!!.setImageResource(R.drawable.empty_log_amb)
                        val editor = settings!!.edit()
                        editor.putString(mAmberUtils.sP_CAR_DUP_MAKEID, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        editor.putString(mAmberUtils.sP_CAR_DUP_MAKEID_QR, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        editor.putString(mAmberUtils.sP_CAR_DUP_BRAND, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")+ et_value.text)
                        editor.putString(mAmberUtils.sP_CAR_DUP_BRAND_QR, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")+ et_value.text)
                        editor.putString(mAmberUtils.sP_CAR_DUP_BRANDIMAGE_QR, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        editor.putString(mAmberUtils.sP_CAR_DUP_BRANDIMAGE, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        editor.putString(mAmberUtils.sP_CAR_MODEL, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        editor.putString(mAmberUtils.sP_CAR_DUP_MODEL_QR, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        editor.putString(mAmberUtils.sP_CAR_DUP_YEAR, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        editor.putString(mAmberUtils.sP_CAR_DUP_YEAR_QR, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        // commit() writes synchronously on the calling thread, so the values are
                        // stored before the UI fields change below. Its result is ignored.
                        editor.commit()
                        // The year and model fields are reset to match the reset preferences.
                        txtCareditBrandyear!!.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        txtCareditBrandmodel!!.setText(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
                        del_model!!.setVisibility(View.GONE)
                    }
                    else if (add_value== q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{ry|")){
                        txtCareditBrandyear!!.setText(et_value.text)
                        val editor = settings!!.edit()
                        editor.putString(mAmberUtils.sP_CAR_DUP_YEAR, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")+ et_value.text)
                        editor.putString(mAmberUtils.sP_CAR_DUP_YEAR_QR, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")+ et_value.text)
                        editor.commit()
                    }
                    else if (add_value== q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~yvz")){
                        txtCareditBrandmodel!!.setText(et_value.text)
                        val editor = settings!!.edit()
                        editor.putString(mAmberUtils.sP_CAR_MODEL, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")+ et_value.text)
                        editor.putString(mAmberUtils.sP_CAR_DUP_MODEL_QR, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")+ et_value.text)
                        editor.commit()
                    }
                    // This also dismisses when add_value matches no branch, so the text is dropped
                    // without saving.
                    brandcancel.dismiss()
                }

            }

        })

        val dialogWindow = brandcancel.window
        // A transparent window lets the layout's own background show instead of the default dialog
        // frame.
        dialogWindow!!.setBackgroundDrawableResource(android.R.color.transparent)
        brandcancel!!.show()
    }

    fun dialog_calback() {
        // The fragment must be attached, or context!! throws.
        val dialog = Dialog(this!!.context!!)
        dialog.setContentView(R.layout.calback_popup)

        val tv_title = dialog.findViewById<View>(R.id.tv_title) as TextView
            val okLayout = dialog.findViewById<View>(R.id.llyt_ok) as LinearLayout
            val cancelLayout = dialog.findViewById<View>(R.id.llt_cancel) as LinearLayout
            // These lateinit fields are reassigned on each call, so they always point at the
            // latest dialog's views.
            edt_help_Name = dialog.findViewById<View>(R.id.edt_help_Name) as EditText
            edt_help_email = dialog.findViewById<View>(R.id.edt_help_email) as EditText
            edt_help_mob_no = dialog.findViewById<View>(R.id.edt_help_mob_no) as EditText
            // Name, email and phone are filled in from the saved sign-up values.
            edt_help_Name.setText(settings!!.getString(mAmberUtils.sIGNUPHELPMENAME,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
            edt_help_email.setText(settings!!.getString(mAmberUtils.sIGNUPHELPMEEMAIL,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
            edt_help_mob_no.setText(settings!!.getString(mAmberUtils.sIGNUPHELPMEPHONE,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
            cancelLayout.setOnClickListener(View.OnClickListener { dialog.dismiss() })

            okLayout.setOnClickListener(View.OnClickListener {
                // trim { it <= ' ' } strips spaces and control characters, so blank input fails.
                // Fields are checked in order (name, email, phone), and only the first failure
                // shows a toast.
                if ((edt_help_Name.text.toString().trim { it <= ' ' }).length == 0) {
                    Toast.makeText(activity, "" + resources.getString(R.string.signup_fullname), Toast.LENGTH_SHORT)
                        .show()
                } else if (!mAmberUtils.isValidEmail(edt_help_email.text.toString().trim { it <= ' ' })) {

                    Toast.makeText(activity, "" + resources.getString(R.string.signup_email_valid), Toast.LENGTH_SHORT)
                        .show()

                } else if ((edt_help_mob_no.text.toString().trim { it <= ' ' }).length == 0) {
                    Toast.makeText(activity, "" + resources.getString(R.string.signup_mob_no), Toast.LENGTH_SHORT).show()
                } else {
                        val applicationContext = activity!!.applicationContext
                        // The application context is passed instead of the fragment or activity.
                        // The task is started with an empty argument array and kept in
                        // callbackoption. activity!! throws if the fragment is detached.
                        callbackoption = Callbackasyntask(applicationContext).execute(*arrayOfNulls<String>(0))
                        // The dialog closes as soon as the task starts, without waiting for its
                        // result.
                        dialog.dismiss()
                }
            })

        val dialogWindow = dialog.window
        dialogWindow!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()
    }
}
