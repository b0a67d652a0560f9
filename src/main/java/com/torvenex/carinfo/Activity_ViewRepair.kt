/*
 * Fills three text views from intent extras once, in onCreate, and nothing is updated afterwards.
 * The currency symbol for the cost is taken from the stored currency code, parsed through a
 * Properties object and read back by a fixed key.
 */
package com.torvenex.carinfo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import com.renrafen.utils.MyTextView
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.StringDecryptor
import java.io.IOException
import java.io.StringReader
import java.text.SimpleDateFormat
import java.util.Properties

	/* Shows the date, description and cost of a repair passed in the intent.
	 */
	
class Activity_ViewRepair : Activity() {
	private var txt_date_viewrepair: MyTextView? = null
	private var txt_expcost_viewrepair: MyTextView? = null
	private var txt_desp_viewrepair: MyTextView? = null
	private var settings: SharedPreferences? = null
	internal var format = SimpleDateFormat(StringDecryptor.decrypt("}{z\u007f{"))
	internal var formatdatetime = SimpleDateFormat(StringDecryptor.decrypt("u}t~"))
	val mAmberUtils = AmberUtils()
	/*
	* Method         : onCreate
	* Description    : When an activity is created then onCreate method is called.
	* Input Params   : savedInstanceState - default bundle.
	* Return Params  : none
	*/
	override fun onCreate(savedInstanceState: Bundle?) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.aty_carinfo_viewrepair  );
	settings                      = getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)
	
	// The nullable casts let a missing view give null, but the !! calls below then throw.
	txt_date_viewrepair       = findViewById<View>(R.id.txt_date_viewrepair) as MyTextView?;
	txt_expcost_viewrepair          = findViewById<View>(R.id.txt_expcost_viewrepair) as MyTextView?;
	txt_desp_viewrepair          = findViewById<View>(R.id.txt_desp_viewrepair) as MyTextView?;
	val bundleObject: Intent?  = getIntent();
	if(bundleObject != null){
	// The date line needs the time extra. It joins the date extra, a fixed separator and the time
	// as formatted by convertion_date_MMMTime after a fixed prefix is added. Without the time
	// extra the view keeps its layout text.
	if(getIntent().getStringExtra(StringDecryptor.decrypt("}xt{z"))!=null){
	
	txt_date_viewrepair!!.setText(getIntent().getStringExtra(StringDecryptor.decrypt("}xz"))+StringDecryptor.decrypt("y{w") +mAmberUtils.convertion_date_MMMTime(StringDecryptor.decrypt("}z{")+getIntent().getStringExtra(StringDecryptor.decrypt("}xt{z"))));
	}
	
	txt_desp_viewrepair!!.setText(getIntent().getStringExtra(StringDecryptor.decrypt("}{ztr")));
	val defaultProperties = Properties();
	try {
	
	// load parses key=value lines, so the stored code is appended to a fixed prefix; a missing
	// preference parses the fixed default instead. The cost text is set inside the same try, so an
	// IOException here leaves it unset.
	defaultProperties.load(StringReader(StringDecryptor.decrypt("}{w|")+settings!!.getString(mAmberUtils.getCURRENCYCODE(), StringDecryptor.decrypt("}z{"))!!));
	
	txt_expcost_viewrepair!!.setText(defaultProperties.getProperty(StringDecryptor.decrypt("~|s}")) +StringDecryptor.decrypt("y{w") + getIntent().getStringExtra(StringDecryptor.decrypt("}{{|\u007f")));
	
	
	} catch (e : IOException) {
	}
	
	}
	
	}	
}
