package com.torvenex.sos

import android.graphics.Bitmap
import android.location.LocationListener
import android.location.LocationManager
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.torvenex.sub.AmberUtils
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.squareup.picasso.Picasso
import java.util.ArrayList

/**
 * Keep a public no-argument constructor. Android re-creates fragments through it after
 * configuration changes or process death, so inputs must not come in as constructor parameters.
 */
class Profile_Fragment : Fragment() {

    /**
     * View references are nullable because a fragment's view exists only between onCreateView and
     * onDestroyView.
     */
    var img_proff_setting: ImageView? = null
    var saveStatus: Boolean = false
    var tv_id_num_type: EditText? = null
    var txt_email: TextView? = null
    var tv_full_name: TextView? = null
    var tv_in_dob: TextView? = null
    var tv_save: TextView? = null
    var isClicked: Boolean = false
    var check: Int = 0
    var tv_id__sub_exp_date: TextView? = null
    var tv_id_type_national_id_name: TextView? = null
    var tv_id_subexp_date_name: TextView? = null
    var tv_change_password_name: TextView? = null
    var spinner1: Spinner? = null
    var et_veh_model: EditText? = null
    var et_veh_reg: EditText? = null
    var et_veh_mke: EditText? = null
    var et_veh_colour: EditText? = null
    var et_emer_blood: EditText? = null
    var et_emer_med_aid_sch: EditText? = null
    var et_emer_inc_company: EditText? = null
    var dropdown_qn_one: Spinner? = null
    var dropdown_qn_two: Spinner? = null
    var dropdown_country: Spinner? = null
    var qnoneadapter: ArrayAdapter<String>? = null

    /**
     * These lists start empty, never null, so entries can be added without a null check.
     */
    var stringArrayList: ArrayList<String> = ArrayList()
    var stringArrayListQn: ArrayList<String> = ArrayList()
    var stringArrayListQnId: ArrayList<String> = ArrayList()
    //country
    var countryadapter: ArrayAdapter<String>? = null
    var qntwoadapter: ArrayAdapter<String>? = null

    var stringArrayListTwo: ArrayList<String> = ArrayList()
    var stringArrayListTwoId: ArrayList<String> = ArrayList()
    var et_id_subs_type: EditText? = null
    var mUserBitmap: Bitmap? = null

    var options: DisplayImageOptions? = null
    /**
     * Universal Image Loader's shared instance. init() with a configuration must run before any
     * display call, or that call throws.
     */
    protected var imageLoader = ImageLoader.getInstance()
    protected var locationManager: LocationManager? = null
    protected var locationListener: LocationListener? = null
    var str_long: String? = null
    var str_lat: String? = null
    // Assigned once when the fragment is constructed
    val picasso: Picasso
    val mAmberUtils : AmberUtils


}
