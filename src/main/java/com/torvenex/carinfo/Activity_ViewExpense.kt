/*
 * Displays a saved expense passed in through the launching intent: two mileage fields, a cost with
 * a currency symbol and a date and time line. Each is filled from an intent extra, or given fixed
 * text when that extra is missing. onCreate runs everything in order: it reads the stored tokens
 * and VIN from shared preferences, binds the views, chooses where the temporary photo file lives,
 * then fills the views. The currency symbol comes from the stored currency code, parsed through a
 * Properties object and looked up by a fixed key.
 */
package com.torvenex.carinfo

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.renrafen.utils.MyTextView
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.StringDecryptor
import com.squareup.picasso.Picasso
import java.io.File
import java.io.IOException
import java.io.StringReader
import java.text.SimpleDateFormat
import java.util.Properties

class Activity_ViewExpense : Activity(), View.OnClickListener{
  
	internal var mYear: Int=  0
	internal var mMonth: Int= 0
	internal var mDay: Int=0
	internal var sdate: String? = null
	internal var datetimevalue: String? = null
	internal var format = SimpleDateFormat(StringDecryptor.decrypt("}{z\u007f{"))
	internal var formatdatetime = SimpleDateFormat(StringDecryptor.decrypt("u}t~"))
	
	 /**
	  * Set in onCreate, on external storage when its state matches the expected value, otherwise
	  * under the app's private files directory; the file name is the same in both cases.
	  */
	 private lateinit var mFileTemp : File
	 internal lateinit var img_crop :ImageView
	 private var picUri : Uri?=null
	 internal var saveStatus : Boolean =false
	 
	 private var settings: SharedPreferences? = null;
	
		 /**
		  * Loaded from shared preferences in onCreate; each falls back to the same fixed default
		  * when its key is missing.
		  */
		 private var AccessToken : String?=null
		 private var UserToken: String?=null	
		 private var VinNumber:String?=null
		 internal var mUserBitmap: Bitmap?=null;
		val picasso = Picasso.get();
		
			private lateinit var logo : ImageView;
			private lateinit var top : MyTextView;
			private lateinit var below : MyTextView;
			private var txtExpenseDate : MyTextView? = null;
			
			private lateinit var tv_sybol : TextView;
			private var txt_mileage1 : MyTextView? = null;
			private var edtExpenseCost : EditText? = null
			private var edt_mileage_cost : EditText? = null
			private var edt_mileage_cost1 : EditText? = null
		

		 private var mProgressHUD : ProgressHUD?=null
		 private var dialog: AlertDialog?=null;
		 
		 val  mAmberUtils = AmberUtils()
		 private var async_expense: AsyncTask<String, Void, Boolean>? = null;
		 private var Image_upload: AsyncTask<String, Void, Boolean>? = null;
  
  override fun onCreate(savedInstanceState:Bundle? ) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.aty_carinfo_viewexpense);
		settings = getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE);
		
		AccessToken=settings!!.getString(mAmberUtils.getAMBERAUTHTOKEN(), StringDecryptor.decrypt("}z{"));
		UserToken=settings!!.getString(mAmberUtils.getUSERTOKEN(), StringDecryptor.decrypt("}z{"));
		VinNumber=settings!!.getString(mAmberUtils.getVINNUMBER(), StringDecryptor.decrypt("}z{"));
		
		// Must run before any view below is touched, since the view fields are only set there and
		// are dereferenced with !!.
		findViews();
		
		
		val state = Environment.getExternalStorageState();
		val file = Activity_ViewExpense.TEMP_PHOTO_FILE_NAME;
		
		if (StringDecryptor.decrypt("~\u007fr|") == state) {
			
			val extStorageDir = Environment.getExternalStorageDirectory();
			mFileTemp = File(extStorageDir, file);
		} else {
			
			mFileTemp = File(getFilesDir(), file);
		}
		
		
		// With the extra present the field shows a fixed prefix followed by its value; without it
		// a fixed placeholder is shown. The second mileage field below follows the same rule with
		// its own extra.
		if(getIntent().getStringExtra(StringDecryptor.decrypt("}{{|~"))!=null){
			
			edt_mileage_cost!!.setText(StringDecryptor.decrypt("y{w") + getIntent().getStringExtra(StringDecryptor.decrypt("}{{|~")));
		}else{
			
			edt_mileage_cost!!.setText(StringDecryptor.decrypt("}{z{~"));
		}
		
		
		if(getIntent().getStringExtra(StringDecryptor.decrypt("}{{|}"))!=null){
			
			edt_mileage_cost1!!.setText(StringDecryptor.decrypt("y{w") + getIntent().getStringExtra(StringDecryptor.decrypt("}{{|}")));
		}else{
			
			edt_mileage_cost1!!.setText(StringDecryptor.decrypt("}{z{~"));
		}
		
					
					val defaultProperties = Properties();
					
					try {
					
					
					// Properties.load reads key=value lines, so the stored currency code is
					// appended to a fixed prefix to form an entry that the fixed key in the lookup
					// below can find; when the preference is missing, the fixed default is parsed
					// instead.
					defaultProperties.load(StringReader(StringDecryptor.decrypt("}{w|")+settings!!.getString(mAmberUtils.getCURRENCYCODE(), StringDecryptor.decrypt("}z{"))!!));
					
					try {
					
					// Cost text is the looked-up symbol, a fixed separator and the cost extra, or
					// the symbol and a placeholder when that extra is absent; an IOException from
					// load skips this step and leaves the layout's text.
					if(getIntent().getStringExtra(StringDecryptor.decrypt("}{{|\u007f"))!=null){
					
					edtExpenseCost!!.setText(defaultProperties.getProperty(StringDecryptor.decrypt("~|s}")) +StringDecryptor.decrypt("y{w")  + getIntent().getStringExtra(StringDecryptor.decrypt("}{{|\u007f")));
					
					 
					}else{
					edtExpenseCost!!.setText(defaultProperties.getProperty(StringDecryptor.decrypt("~|s}")) +StringDecryptor.decrypt("}{z{~") );
					
					}
					} catch (e : IOException) {
					}
					} catch (e : IOException) {
					}
					// The date line is written only when both the date extra and the time extra
					// are present; the time gets a fixed prefix before convertion_date_MMMTime
					// formats it. Otherwise the view keeps its layout text.
					if(getIntent().getStringExtra(StringDecryptor.decrypt("}xz"))!=null){
										
								if(getIntent().getStringExtra(StringDecryptor.decrypt("}xt{z"))!=null){
								
								
								txtExpenseDate!!.setText(StringDecryptor.decrypt("y{w")+getIntent().getStringExtra(StringDecryptor.decrypt("}xz"))+StringDecryptor.decrypt("y{w") +mAmberUtils.convertion_date_MMMTime(StringDecryptor.decrypt("}z{")+getIntent().getStringExtra(StringDecryptor.decrypt("}xt{z"))));
								
								}
					}
					
					// The volume label joins the string resource, fixed separators and the fuel
					// unit that getFuelUnit derives from the settings.
					txt_mileage1!!.setText(resources.getString(R.string.str_Volume)+StringDecryptor.decrypt("y{w")+StringDecryptor.decrypt("{su~")+ mAmberUtils.getFuelUnit(settings!!)+StringDecryptor.decrypt("x\u007fu"));
				
					
					// The safe call means a tap does nothing while no dialog has been set.
					img_crop.setOnClickListener(object : View.OnClickListener {
			
						override fun onClick(v:View ) {dialog?.show();}
						});
						
				
					
				}
				
					/**
					 * Binds every view field from the layout; the non-null casts throw if an id is
					 * missing or names a view of another type.
					 */
					private fun findViews(){
					logo = findViewById<View>(R.id.logo ) as ImageView ;
					top = findViewById<View>(R.id.top ) as MyTextView;
					img_crop = findViewById<View>(R.id.img_crop ) as ImageView ;
					below = findViewById<View>(R.id.below ) as MyTextView;
					
					txtExpenseDate = findViewById<View>(R.id.txt_expense_date ) as MyTextView;
					
					tv_sybol = findViewById<View>(R.id.tv_sybol ) as TextView ;
					txt_mileage1 = findViewById<View>(R.id.txt_mileage1 ) as MyTextView;
					edtExpenseCost= findViewById<View>(R.id.edt_expense_cost ) as EditText ;
					edt_mileage_cost= findViewById<View>(R.id.edt_mileage_cost ) as EditText ;
					edt_mileage_cost1= findViewById<View>(R.id.edt_mileage_cost1 ) as EditText ;
					
				
					
				
					}
					
					override fun onClick(v : View) {
					}
					
					/**
					 * Holds the request codes and the temporary photo file name that onCreate uses
					 * to build mFileTemp.
					 */
					companion object  {
				// tempporary camera capture
					
					private val CAMERA_CAPTURE = 1;
					//////crop
					private val CROP_PIC = 2;
					
					
					// temp file name to take picture
					val TEMP_PHOTO_FILE_NAME = StringDecryptor.decrypt("}{z~r")
					
				// get image from galery
				 val REQUEST_CODE_GALLERY = 0x1
				
				// take picture from camera
				 val REQUEST_CODE_TAKE_PICTURE = 0x2
				
				// crop image
				 val REQUEST_CODE_CROP_IMAGE = 0x3
					
					}
					
					override fun onDestroy() {
					super.onDestroy()
					
					
					}
					
					
	   
	}
