package com.torvenex.safety

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.AsyncTask
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.Toast
import com.renrafen.utils.MyTextView
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import java.util.ArrayList

class Activity_Configure : Activity() {
    var Schedule: String = ""
    var Time: String = ""

    private var alert1: AlertDialog? = null

    private var async_configure: AsyncTask<String, Void, Boolean>? = null

    var days: String = ""

    private var mProgressHUD: ProgressHUD? = null
    private var result: String = ""

    private val mAmberUtils: AmberUtils = AmberUtils()
    public override fun onDestroy() {
        super.onDestroy()
        if (async_configure != null) {
            // Cancel only a task that is still running; cancel(true) also interrupts its worker
            // thread, and AsyncTask then calls onCancelled instead of onPostExecute, so no result
            // reaches the destroyed activity.
            if (async_configure!!.getStatus() == AsyncTask.Status.RUNNING) {
                async_configure!!.cancel(true)
            }
        }
    }

    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Only request code 2 starts the configure task; resultCode and data are not checked.
        if (requestCode == 2) {
            // With no data connection, dialog 0 is shown instead of starting the task.
            if (!mAmberUtils.isDataConnected(applicationContext)) {
                onCreateDialog(0)
            } else {
                // Keep the task handle so onDestroy can cancel it.
                async_configure = ConfigureTask().execute(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                )
            }
        }
    }

    fun popUpDevicePhone() {

        var inflater:LayoutInflater = layoutInflater
        var alertLayout:View = inflater.inflate(R.layout.popup_device_phone,null)
        var txtOK:MyTextView = alertLayout.findViewById(R.id.ok) as MyTextView
        var passwordedit:EditText = alertLayout.findViewById(R.id.edt_pw) as EditText

        var alert:AlertDialog.Builder = AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
        alert.setView(alertLayout)
        alert.setCancelable(true)

        txtOK.setOnClickListener(object : View.OnClickListener {
            public override fun onClick(v: View) {
                // An empty entry shows a toast and starts no ShowPhnTask.
                if(passwordedit.length() != 0) {
                   ShowPhnTask(passwordedit.getText().toString()).execute()
                } else {
                    Toast.makeText(applicationContext, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yuy~"), Toast.LENGTH_LONG).show()
                }
            }
        })

        alert1 = alert.create()
        alert1?.show()

    }

    private inner class ConfigureTask : AsyncTask<String, Void, Boolean>() {
        internal var keys: ArrayList<String> = ArrayList()
        internal var values: ArrayList<String> = ArrayList()
        protected override fun onPreExecute() {
            mProgressHUD = ProgressHUD.show(
                this@Activity_Configure,
                this@Activity_Configure.getResources().getString(R.string.str_Loading_dot),
                true,
                true
            )
            // Set after show(), so it applies to the HUD that was just created.
            mProgressHUD!!.setCancelable(false)
        }

    }

}
