package com.torvenex.sos

import android.graphics.Bitmap
import android.os.AsyncTask
import androidx.fragment.app.Fragment

class Profile_Fragment : Fragment() {

    /**
     * Image upload task.
     */
    inner class ImageUploadTask : AsyncTask<Any, Any, Any>() {
        var image: Bitmap? = null
        var responseValue: String? = null
        var amt: String? = null
        /**
         * These lateinit fields must be assigned before the task reads them, or access throws
         * UninitializedPropertyAccessException.
         */
        lateinit var ins_company: String
        lateinit var medical_aid_scheme: String
        lateinit var medical_aid_num: String
        lateinit var blood_type: String
        lateinit var subs_type: String
        lateinit var make: String
        lateinit var model: String
        lateinit var reg_num: String
        lateinit var colour: String

        /**
         * AsyncTask calls this on the main thread before background work starts.
         */
        override fun onPreExecute() {
            setSaveStatus(true)
        }

    }
}
