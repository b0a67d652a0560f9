package com.torvenex.sos

import android.content.SharedPreferences
import android.graphics.Bitmap
import android.os.AsyncTask
import android.widget.EditText
import android.widget.Spinner
import androidx.fragment.app.Fragment
import com.torvenex.sub.AmberUtils
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import java.io.ByteArrayOutputStream
import org.apache.http.client.methods.HttpPost
import org.apache.http.entity.mime.HttpMultipartMode
import org.apache.http.entity.mime.MultipartEntity
import org.apache.http.entity.mime.content.ByteArrayBody
import org.apache.http.entity.mime.content.StringBody
import org.apache.http.impl.client.BasicResponseHandler
import org.apache.http.impl.client.DefaultHttpClient

class Profile_Fragment : Fragment() {

    val mAmberUtils = AmberUtils()

    private var UserToken: String? = null

    /**
     * A null value means no coordinates; the upload then sends DecryptedStrKey in their place.
     */
    var str_lat: String? = null
    var str_long: String? = null
    /**
     * Index n of each group is sent when position n of the matching dropdown is selected.
     */
    var type1qn1_id: String? = null
    var type1qn2_id: String? = null
    var type1qn3_id: String? = null
    var type1qn4_id: String? = null
    var type2qn1_id: String? = null
    var type2qn2_id: String? = null
    var type2qn3_id: String? = null
    var type2qn4_id: String? = null
    private var ZipCode: String? = null
    private var State: String? = null

    @JvmField
    var spinvalue: String? = null

    private var settings: SharedPreferences? = null
    var edt_txt_first_ans: EditText?=null
    var edt_txt_second_ans: EditText?=null
    private var edt_phone_code: EditText?=null
    var dropdown_qn_one: Spinner?=null
    var dropdown_qn_two: Spinner?=null


    /**
     * Sends the profile, image and device details as one multipart POST. It returns true only when
     * the server's reply passes the check at the end of doInBackground.
     */
    inner class ImageUploadTask : AsyncTask<String, Void, Boolean>() {

        private var image: Bitmap? = null


        private var responseValue: String? = null
        private var edt_phone_code: String? = null
        private var edt_phone: String? = null
        private var edt_address: String? = null
        private var edt_address1: String? = null
        private var edt_city: String? = null
        private var edt_country: String? = null
        /**
         * ZipCode and State shadow the fragment's fields of the same name, so the ZipCode and
         * State parts send this task's copies. Likewise edt_phone_code here is a String that hides
         * the fragment's EditText.
         */
        private var ZipCode: String? = null
        private var State: String? = null
        private var idnumber: String? = null
        private var radioflag: String? = null
        private var emer_name: String? = null
        private var emer_no: String? = null
        private var dob: String? = null
        private var username: String? = null
        private var emer_name1: String? = null
        private var emer_no1: String? = null
        private var ins_company: String? = null
        private var medical_aid_scheme: String? = null
        private var medical_aid_num: String? = null
        private var blood_type: String? = null
        private var subs_type: String? = null
        private var make: String? = null
        private var model: String? = null
        private var reg_num: String? = null
        private var colour: String? = null


        /**
         * The vararg params are never read; every value comes from this task's fields or the
         * enclosing fragment.
         */
        override fun doInBackground(vararg params: String): Boolean? {

            val DecryptedStrKey = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
            try {

                image = mUserBitmap
                val bos = ByteArrayOutputStream()
                // If mUserBitmap is null, the `!!` throws, and the catch reports the upload as
                // unsuccessful. Quality 100 is the highest JPEG setting, which gives the largest
                // payload.
                image!!.compress(Bitmap.CompressFormat.JPEG, 100, bos)
                val byteArray = bos.toByteArray()

                val httpClient = DefaultHttpClient()

                var httpPost: HttpPost? = null

                // The header value built below is a fixed prefix plus the stored value for
                // AMB_KENOFEND. If settings is null, Kotlin string concatenation appends the text
                // "null" instead of failing.
                httpPost = HttpPost(mAmberUtils.CAR_UPDATEFLAG)

                //  to add request header
                httpPost!!.setHeader(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007f}v"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urz{") + (settings?.getString(mAmberUtils.AMB_KENOFEND, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))))

                val fbp = ByteArrayBody(byteArray, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{{\u007f|"))
                // BROWSER_COMPATIBLE writes each part with only the headers a browser form post
                // would carry.
                val multipartEntity = MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE)

                multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~ry"), fbp)

                multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"), StringBody(UserToken))
                multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("us{y"), StringBody(accessToken))
                multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urzu"), StringBody(vinNumber))
                multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpuz"), StringBody(idnumber))
                multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz\u007f"), StringBody(edt_phone))
                multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpuy"), StringBody(edt_phone_code))
                multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpts"), StringBody(edt_address))
                multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zptr"), StringBody(edt_address1))
                multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpu{"), StringBody(edt_city))
                multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uywu"), StringBody(edt_country))
                multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zp{y"), StringBody(ZipCode))
                multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zp{x"),StringBody(State))
                multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpu~"), StringBody(spinvalue))
                multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpu}"), StringBody(radioflag))
                multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpu|"), StringBody(emer_name))
                multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpus"), StringBody(emer_no))
                multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{u}{"), StringBody(dob))
                multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{vu}"), StringBody(username))
                multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpur"), StringBody(emer_name1))
                multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq|{"), StringBody(emer_no1))
                multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{tur"), StringBody(ins_company))
                multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq|z"), StringBody(medical_aid_scheme))
                multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq|y"), StringBody(medical_aid_num))
                multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq|x"), StringBody(blood_type))
                multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq|\u007f"), StringBody(subs_type))
                multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq|~"), StringBody(make))
                multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq|}"), StringBody(model))
                multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq||"), StringBody(reg_num))
                multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq|s"), StringBody(colour))

                // position 0 is the unselected entry; nothing is sent for it
                if (dropdown_qn_one!!.selectedItemPosition == 0) {

                } else if (dropdown_qn_one!!.selectedItemPosition == 1) {
                    multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq|r"), StringBody(type1qn1_id))
                } else if (dropdown_qn_one!!.selectedItemPosition == 2) {
                    multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq|r"), StringBody(type1qn2_id))
                } else if (dropdown_qn_one!!.selectedItemPosition == 3) {
                    multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq|r"), StringBody(type1qn3_id))
                } else {
                    // Any position from 4 upward also lands here and sends type1qn4_id, so items
                    // added to the spinner past index 4 all map to the fourth id.
                    multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq|r"), StringBody(type1qn4_id))
                }


                // Same mapping as the first dropdown: position 0 sends no part, and position n
                // sends type2qn{n}_id.
                if (dropdown_qn_two!!.selectedItemPosition == 0) {
                } else if (dropdown_qn_two!!.selectedItemPosition == 1) {
                    multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq}{"), StringBody(type2qn1_id))
                } else if (dropdown_qn_two!!.selectedItemPosition == 2) {
                    multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq}{"), StringBody(type2qn2_id))
                } else if (dropdown_qn_two!!.selectedItemPosition == 3) {
                    multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq}{"), StringBody(type2qn3_id))
                } else {
                    multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq}{"), StringBody(type2qn4_id))
                }

                // Both answers are read from the EditText views at send time, not copied earlier;
                // a null view throws and the result is false.
                multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq}z"), StringBody(edt_txt_first_ans!!.text.toString()))
                multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zq}y"), StringBody(edt_txt_second_ans!!.text.toString()))

                // A null latitude or longitude is still sent, using DecryptedStrKey as its value,
                // so the field is never absent.
                if (str_lat != null) {
                    multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpux"), StringBody(str_lat))
                } else {
                    multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpux"), StringBody(DecryptedStrKey))
                }

                if (str_long != null) {
                    multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpu\u007f"), StringBody(str_long))
                } else {
                    multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zpu\u007f"), StringBody(DecryptedStrKey))
                }

                multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007fs"), StringBody(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~\u007frx")))
                // `activity!!` throws when the fragment is detached, and that also ends as false.
                multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007f\u007f"), StringBody(mAmberUtils.getAndroidID(activity!!)))
                // The offset divided by 1000 is appended to DecryptedStrKey as text, not added to
                // it.
                multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007fx"), StringBody(DecryptedStrKey + mAmberUtils.getDeviceOffset(activity!!)/1000))
                multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007f~"), StringBody(mAmberUtils.gettimezone(activity!!)))
                multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w"), StringBody(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{t~|")))
                multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{t~s"), StringBody(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{v\u007f|")))
                // The remaining parts describe the sending device: its id, offset, time zone and
                // current timestamp.
                multipartEntity.addPart(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{t~r"), StringBody(mAmberUtils.getDeviceTimeStamp()))

                httpPost!!.entity = multipartEntity

                // Create a response handler
                val responseHandler = BasicResponseHandler()
                // This blocks until the server replies. BasicResponseHandler returns the body as a
                // string.
                responseValue = httpClient.execute(httpPost, responseHandler)


                // Success needs a non-null body that does not equal DecryptedStrKey, ignoring
                // case. BasicResponseHandler throws on status codes of 300 and above, and the
                // catch below turns that into false.
                return (responseValue != null && !responseValue!!.equals(DecryptedStrKey, ignoreCase = true))


            } catch (e: Exception) {
                // any failure reports the upload as unsuccessful
            }

            // Reached only after an exception, because the try block always returns.
            return false
        }


    }

}
