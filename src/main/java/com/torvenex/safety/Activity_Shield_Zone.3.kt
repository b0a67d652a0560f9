package com.torvenex.safety

import android.app.Activity
import android.content.DialogInterface
import android.os.AsyncTask
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

public class Activity_Shield_Zone : Activity() {

    private var mProgressHUD: ProgressHUD? = null
    private val incidentlist = ArrayList<HashMap<String, String>>()

    private lateinit var delete_tag: String
    private lateinit var enable_tag : String
    private lateinit var enable_tag_text: String
    private lateinit var enable_tag_text_all: String

    override fun onResume() {
        super.onResume()



        incident_log = IncidentList().execute()
    }

    private var incident_log: AsyncTask<String, Void, Boolean>? = null

    inner class IncidentList : AsyncTask<String, Void, Boolean>() {
        internal var keys = ArrayList<String>()
        internal var values = ArrayList<String>()

        var list_count: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        var ActiveZoneCount: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        var InActiveZoneCount: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        var OnEnableFlag: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")

        protected override fun onPreExecute() {
            mProgressHUD = ProgressHUD.show(this@Activity_Shield_Zone, resources.getString(R.string.str_Loading_dot), true, true)
            mProgressHUD!!.setCancelable(false)
        }


    }




    fun alertDialog() {
        //prepare the alert box
        val alertbox = android.app.AlertDialog.Builder(this)

        //set the message to display
        alertbox.setCancelable(false)
        alertbox.setTitle(resources.getString(R.string.str_Delete))
        alertbox.setMessage(resources.getString(R.string.str_Are_you_sure_inc_photo))

        //set a positive/yes button and create a listener
        alertbox.setPositiveButton(resources.getString(R.string.str_Ok_sm), object : DialogInterface.OnClickListener {
            //do something when the button is clicked
            public override fun onClick(dialog: DialogInterface, id: Int) {
                if(delete_tag.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))){
                    DeleteListTask(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +incidentlist.get(0).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")),
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +incidentlist.get(0).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")),
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +incidentlist.get(0).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))).execute()
                }else if(delete_tag.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))){
                    DeleteListTask(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +incidentlist.get(1).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")),
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +incidentlist.get(1).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")),
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +incidentlist.get(1).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))).execute()
                }else if(delete_tag.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))){
                    DeleteListTask(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +incidentlist.get(2).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")),
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +incidentlist.get(2).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")),
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +incidentlist.get(2).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))).execute()
                }else if(delete_tag.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))){
                    DeleteListTask(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +incidentlist.get(3).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")),
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +incidentlist.get(3).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")),
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +incidentlist.get(3).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))).execute()
                }else{
                    DeleteListTask(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +incidentlist.get(4).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")),
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +incidentlist.get(4).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")),
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +incidentlist.get(4).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))).execute()
                }

            }
        })


        alertbox.setNegativeButton(resources.getString(R.string.str_Cancel), object : DialogInterface.OnClickListener {
            //do something when the button is clicked
            public override fun onClick(dialog: DialogInterface, which: Int) {
                delete_tag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            }
        })

        //display box
        alertbox.create().show()

    }

    fun alertDialogEnable() {
        //prepare the alert box
        val alertbox = android.app.AlertDialog.Builder(this)

        //set the message to display
        alertbox.setCancelable(false)

        if (enable_tag_text.toString().equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
            alertbox.setTitle(resources.getString(R.string.str_enable))
            alertbox.setMessage(resources.getString(R.string.str_are_u_enable))
        } else {
            alertbox.setTitle(resources.getString(R.string.str_disable))
            alertbox.setMessage(resources.getString(R.string.str_are_u_disable))
        }

        alertbox.setPositiveButton(resources.getString(R.string.str_Ok_sm), object : DialogInterface.OnClickListener {
            //do something when the button is clicked
            public override fun onClick(dialog: DialogInterface, id: Int) {
                if(enable_tag.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))){
                    EnableTask(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +incidentlist.get(0).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")),
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +incidentlist.get(0).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")),
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +incidentlist.get(0).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")),enable_tag_text).execute()
                }else if(enable_tag.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))){
                    EnableTask(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +incidentlist.get(1).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")),
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +incidentlist.get(1).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")),
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +incidentlist.get(1).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")),enable_tag_text).execute()
                }else if(enable_tag.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))){
                    EnableTask(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +incidentlist.get(2).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")),
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +incidentlist.get(2).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")),
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +incidentlist.get(2).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")),enable_tag_text).execute()
                }else if(enable_tag.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))){
                    EnableTask(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +incidentlist.get(3).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")),
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +incidentlist.get(3).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")),
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +incidentlist.get(3).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")),enable_tag_text).execute()
                }else{
                    EnableTask(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +incidentlist.get(4).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")),
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +incidentlist.get(4).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")),
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +incidentlist.get(4).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")),enable_tag_text).execute()
                }

            }
        })


        alertbox.setNegativeButton(resources.getString(R.string.str_Cancel), object : DialogInterface.OnClickListener {
            //do something when the button is clicked
            public override fun onClick(dialog: DialogInterface, which: Int) {
                enable_tag = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            }
        })

        //display box
        alertbox.create().show()
    }


    fun alertDialogEnableAll() {
        //prepare the alert box
        val alertbox = android.app.AlertDialog.Builder(this)

        //set the message to display
        alertbox.setCancelable(false)

        if (enable_tag_text_all.toString().equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
            alertbox.setTitle(resources.getString(R.string.str_enable))
            alertbox.setMessage(resources.getString(R.string.str_are_u_enable))
        } else {
            alertbox.setTitle(resources.getString(R.string.str_disable))
            alertbox.setMessage(resources.getString(R.string.str_are_u_disable))
        }

        alertbox.setPositiveButton(resources.getString(R.string.str_Ok_sm), object : DialogInterface.OnClickListener {
            //do something when the button is clicked
            public override fun onClick(dialog: DialogInterface, id: Int) {

                    EnableTaskAll(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +incidentlist.get(0).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")),
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") +incidentlist.get(0).get(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")),
                            enable_tag_text_all).execute()


            }
        })


        alertbox.setNegativeButton(resources.getString(R.string.str_Cancel), object : DialogInterface.OnClickListener {
            //do something when the button is clicked
            public override fun onClick(dialog: DialogInterface, which: Int) {
                enable_tag_text_all = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            }
        })

        //display box
        alertbox.create().show()
    }





}
