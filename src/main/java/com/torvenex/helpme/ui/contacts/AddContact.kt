/*
 * Lets the user find a contact by phone number or email, or pick one from the device address book,
 * and then send an email invite. onCreate wires the two tabs and the buttons. A search builds a
 * JSON body in setupSearchContactModel and reqBody, and setupObservesearch then attaches a
 * SearchObserver to the new view model's LiveData. A picked contact goes through onActivityResult
 * into retrieveContactNumber, which fills a one-row RecyclerViewAdapter. The invite button reads
 * the selected email from that adapter, or opens a bottom sheet for typing one. Each setup*Model
 * call must come before its setupObserve* call, because the observe step reads the lateinit view
 * model; setupRefresh and observeRefresh rebuild a token request and replay an action chosen by
 * its key code.
 */
package com.torvenex.helpme.ui.contacts

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.LogStub
import com.torvenex.helpme.api.ApiClient
import com.torvenex.helpme.api.ApiHelper
import com.torvenex.helpme.utils.RefYEKData
import com.torvenex.helpme.utils.RefreshModel
import com.torvenex.helpme.utils.RefreshReo
import com.torvenex.helpme.utils.Resource
import com.torvenex.sub.AmberUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telnenor.security.StringDecryptor

import java.util.ArrayList
import java.util.HashMap

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONObject

class AddContact : AppCompatActivity() {

    /**
     * Shared helper for connectivity checks, email validation, logging, preference key names and
     * device details; one instance serves the whole activity.
     */
    val mAmberUtils = AmberUtils()
    lateinit var add_contact : ImageView
    lateinit var serachImg : ImageView
    lateinit var recycler_view: RecyclerView
    var listAdapter: ListAdapter? = null
    private lateinit var imm: InputMethodManager
    var mProgressHUD: ProgressHUD? = null
    lateinit var tab_email : TextView
    lateinit var tab_phone : TextView
    lateinit var edt_phone : EditText
    lateinit var edt_email : EditText
    lateinit var cancel_page : ImageView
    lateinit var txt_cnt_name : TextView
    lateinit var txt_cnt_ph : TextView
    lateinit var txt_cnt_email : TextView
    lateinit var btn_login2 : Button
    lateinit var radio_contact_single : RadioButton
    lateinit var rlt_contact : RelativeLayout
    /**
     * Nullable because it exists only after ShowBottomsheet inflates the invite sheet; before that
     * the sheet's confirm handler cannot run.
     */
    private var edt_email_invite : EditText ?= null
    /**
     * Both LiveData fields are reassigned on every setupObserve* call, taken from the view model
     * that the matching setup*Model call just built.
     */
    lateinit var contdInvite: LiveData<Resource<Data_invite_Contacts>>
    lateinit var contdSearch: LiveData<Resource<Data_search_Contacts>>
    /**
     * Created anew for each request; reading either one before its setup*Model call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var contactInviteViewModel: InviteContactViewModel
    private lateinit var contactSearchViewModel: SearchContactViewModel
    private var refData: MutableLiveData<Resource<RefYEKData>>? = null
    /**
     * Key codes passed to the observers and to observeRefresh; observeRefresh uses them to choose
     * which action to run again.
     */
    private val CONTACT_INVITE_VAL = 898
    private val EMAIL_CONTACT_VAL = 899
    private val PHONE_CONTACT_VAL = 890
    /**
     * Request code for the contact picker; onActivityResult accepts a result only when it matches
     * this value.
     */
    private val REQUEST_CODE_PICK_CONTACTS1 = 1
    private var uriContact: Uri? = null
    var contactMail : String?= null
    var contactNumber : String?= null
    var contactName : String?= null
    /**
     * Holds the email last chosen from the adapter or typed in the bottom sheet; observeRefresh
     * sends it again when replaying an invite.
     */
    private var selected_email : String = StringDecryptor.decrypt("}z{")
    private var arrayList: ArrayList<String>? = null
    var adapter: RecyclerViewAdapter? = null
    /**
     * searchList is the list handed to RecyclerViewAdapter; retrieveContactNumber clears it and
     * adds a single map, so it holds at most one entry.
     */
    internal var searchcontactshashmap = HashMap<String, String>()
    internal var searchList = ArrayList<HashMap<String, String>>()
    private var refreshModel: RefreshModel? = null
    private var settings: SharedPreferences? = null
    private var contactID: String? = null
    /**
     * Which tab is active, 1 for phone and 2 for email; the tab listeners set it and the search
     * click reads it to choose the search type.
     */
    var tabClick = 1;
    internal var UserToken = StringDecryptor.decrypt("}z{")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.layout_bottom_popup)

        settings = getSharedPreferences(mAmberUtils.preferenceName, Context.MODE_PRIVATE)
        // The stored token is appended to a prefix string, so UserToken is always a String; the
        // request builders put this value in the JSON body.
        UserToken = StringBuilder().append(StringDecryptor.decrypt("}z{"))
            .append(settings!!.getString(mAmberUtils.HELPME_USERTOKEN, StringDecryptor.decrypt("}z{"))).toString()

        // The cast assumes the named system service is the input method service; it is used only
        // to hide the keyboard when tabs switch.
        imm = getSystemService(StringDecryptor.decrypt("}{vuy")) as InputMethodManager

        add_contact = findViewById(R.id.add_contact)
        serachImg = findViewById(R.id.serachImg)
        recycler_view  = findViewById(R.id.recycler_view)
        tab_phone = findViewById(R.id.tab_phone)
        tab_email = findViewById(R.id.tab_email)
        edt_phone = findViewById(R.id.edt_phone)
        edt_email = findViewById(R.id.edt_email)
        cancel_page = findViewById(R.id.cancel_page)
        txt_cnt_name = findViewById(R.id.txt_cnt_name)
        txt_cnt_ph = findViewById(R.id.txt_cnt_ph)
        txt_cnt_email = findViewById(R.id.txt_cnt_email)
        radio_contact_single = findViewById(R.id.radio_contact_single)
        rlt_contact = findViewById(R.id.rlt_contact)
        btn_login2 = findViewById(R.id.btn_login2)

        // The starting view matches the phone tab, which agrees with tabClick starting at 1.
        edt_phone.setVisibility(View.VISIBLE)
        edt_email.setVisibility(View.GONE)
        rlt_contact.setVisibility(View.GONE)

        tab_phone.setBackgroundResource(R.drawable.left_curve_tab)
        tab_phone.setTextColor(resources.getColor(R.color.white))
        tab_email.setBackgroundResource(R.drawable.right_curve_tab_deselect)
        tab_email.setTextColor(resources.getColor(R.color.black))

        recycler_view = findViewById(R.id.recycler_view)

        cancel_page.setOnClickListener(object : View.OnClickListener {
            override  fun onClick(v: View?) {
                finish()
            }
        })

        // The invite path needs a connection and an adapter, and the adapter exists only after a
        // contact has been picked. If the adapter's selected email equals the comparison string,
        // the bottom sheet opens for typing an address; otherwise the address is validated and the
        // invite is sent.
        btn_login2.setOnClickListener(object : View.OnClickListener {
            override  fun onClick(v: View?) {
                if (!mAmberUtils.isDataConnected(applicationContext)) {
                    mAmberUtils.InternetAlert(this@AddContact);
                } else {
                    if (adapter != null) {
                        selected_email = adapter!!.getSelectedEmail()
                        if (selected_email.equals(StringDecryptor.decrypt("}z{"))) {
                           ShowBottomsheet()
                        } else {
                            if (!mAmberUtils.isValidEmail(selected_email)) {
                                Toast.makeText(
                                    applicationContext,
                                    resources.getString(R.string.login_email_valid),
                                    Toast.LENGTH_SHORT
                                ).show();
                            } else {
                                mProgressHUD = ProgressHUD.show(
                                    this@AddContact, StringDecryptor.decrypt("}zwz\u007f"),
                                    true, true
                                )
                                // With cancel turned off, back does not close the HUD; in the
                                // shown code only setupRefresh and observeRefresh dismiss it.
                                mProgressHUD!!.setCancelable(false)
                                // The order matters: setupObserveinvite reads
                                // contactInviteViewModel, which setupInviteContactModel has just
                                // assigned.
                                setupInviteContactModel(selected_email)
                                setupObserveinvite(CONTACT_INVITE_VAL)
                            }
                        }
                    } else {
                        Toast.makeText(
                            this@AddContact, StringDecryptor.decrypt("}yszz"),
                            Toast.LENGTH_SHORT).show()
                    }
                }
            }
        })

        add_contact.setOnClickListener(object : View.OnClickListener {
            override  fun onClick(v: View?) {

                try {
                    val permString = StringDecryptor.decrypt("}ysz|")
                    // When the permission is missing, this branch only asks for it, with request
                    // code 0, and does not open the picker on this tap.
                    if (ContextCompat.checkSelfPermission(this@AddContact, permString) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(
                            this@AddContact,
                            arrayOf(permString),
                            0
                        )
                    } else {
                        // The picked contact's URI comes back in onActivityResult under
                        // REQUEST_CODE_PICK_CONTACTS1.
                        startActivityForResult(
                            Intent(
                                StringDecryptor.decrypt("ur{z"),
                                ContactsContract.Contacts.CONTENT_URI
                            ), REQUEST_CODE_PICK_CONTACTS1
                        );
                    }
                } catch (e: ActivityNotFoundException) {

                }
            }
        })

        serachImg.setOnClickListener(object : View.OnClickListener {
            override  fun onClick(v: View?) {
                if (!mAmberUtils.isDataConnected(applicationContext)) {
                    mAmberUtils.InternetAlert(this@AddContact);
                } else {
                    val progressMessage = StringDecryptor.decrypt("}zwz\u007f");
                    // The phone search needs at least 8 characters, counted untrimmed: "1234567"
                    // (7) shows a toast, "12345678" goes on to the request.
                    if (tabClick == 1) {
                        if (edt_phone.getText().toString().length < 8) {
                            Toast.makeText(
                                this@AddContact,
                                StringDecryptor.decrypt("}yst|"),
                                Toast.LENGTH_SHORT
                            ).show();
                        } else {
                            mProgressHUD = ProgressHUD.show(
                                this@AddContact,
                                progressMessage,
                                true, true
                            )
                            mProgressHUD!!.setCancelable(false)
                            setupSearchContactModel(StringDecryptor.decrypt("usz\u007f"), edt_phone.getText().toString())
                            setupObservesearch(PHONE_CONTACT_VAL)
                        }
                    } else if (tabClick == 2) {
                        // The email text is logged untrimmed before validation; validation and the
                        // request both use the trimmed text.
                        mAmberUtils.Logcats(
                            StringDecryptor.decrypt("}ysxz"), StringBuilder().append(StringDecryptor.decrypt("}ysts")).append(
                                edt_email.getText().toString()).toString())
                        if (!mAmberUtils.isValidEmail(edt_email.getText().toString().trim())) {
                            Toast.makeText(
                                applicationContext,
                                resources.getString(R.string.login_email_valid),
                                Toast.LENGTH_SHORT
                            ).show();
                        } else {
                            mProgressHUD = ProgressHUD.show(
                                this@AddContact, progressMessage, true,
                                true
                            )
                            mProgressHUD!!.setCancelable(false)
                            setupSearchContactModel(StringDecryptor.decrypt("uszx"), edt_email.getText().toString().trim())
                            setupObservesearch(EMAIL_CONTACT_VAL)
                        }
                    }
                }
            }
        })

        // The keyboard's search action runs the same handler as the search icon; returning false
        // also lets the editor's default handling go on.
        edt_phone.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                serachImg.performClick();
            }
            false
        };

        edt_email.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                serachImg.performClick();
            }
            false
        };

        tab_phone.setOnClickListener(object : View.OnClickListener {
            override  fun onClick(v: View) {
                // Unlike the email tab, switching to the phone tab needs a connection and
                // otherwise only shows the internet alert.
                if (!mAmberUtils.isDataConnected(applicationContext)) {
                    mAmberUtils.InternetAlert(this@AddContact);
                } else {
                    edt_phone.setVisibility(View.VISIBLE)
                    edt_email.setVisibility(View.GONE)
                    tab_phone.setBackgroundResource(R.drawable.left_curve_tab)
                    tab_phone.setTextColor(resources.getColor(R.color.white))
                    tab_email.setBackgroundResource(R.drawable.right_curve_tab_deselect)
                    tab_email.setTextColor(resources.getColor(R.color.black))
                    tabClick = 1;
                    add_contact.setEnabled(true)
                    add_contact.setVisibility(View.VISIBLE)
                    edt_phone.setText(StringDecryptor.decrypt("}z{"))
                    // The list is cleared in place; the adapter built in retrieveContactNumber
                    // holds this same list object.
                    searchList.clear()
                    recycler_view.setHasFixedSize(true)
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        })

        // The email tab hides the picked-contact panel and disables add_contact, so contact
        // picking is offered only from the phone tab.
        tab_email.setOnClickListener(object : View.OnClickListener {
            override  fun onClick(v: View) {
                edt_phone.setVisibility(View.GONE)
                edt_email.setVisibility(View.VISIBLE)
                tab_email.setBackgroundResource(R.drawable.right_curve_tab)
                tab_email.setTextColor(resources.getColor(R.color.white))
                tab_phone.setBackgroundResource(R.drawable.left_curve_deselect)
                tab_phone.setTextColor(resources.getColor(R.color.black))
                tabClick = 2;
                rlt_contact.setVisibility(View.GONE)
                add_contact.setEnabled(false)
                add_contact.setVisibility(View.INVISIBLE)

                val clear = StringDecryptor.decrypt("}z{")
                txt_cnt_name.setText(clear)
                txt_cnt_ph.setText(clear)
                txt_cnt_email.setText(clear)
                edt_email.setText(clear)
                searchList.clear()
                recycler_view.setHasFixedSize(true)
                imm.hideSoftInputFromWindow(v.windowToken, 0)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_PICK_CONTACTS1) {
            // -1 is Activity.RESULT_OK; a cancelled pick leaves the earlier contact and list
            // unchanged, and data is assumed non-null on success.
            if (resultCode == -1) {
                uriContact = data!!.getData()
                retrieveContactNumber()
            }
        }
    }

    /**
     * Each call builds a fresh JSON body holding the token, the search type and the value, and
     * replaces contactSearchViewModel with a new instance tied to that body.
     */
    fun setupSearchContactModel(searchType:String, searchvalue:String) {
        val jsonObject = JSONObject()
        jsonObject.put(StringDecryptor.decrypt("usz~"), UserToken)
        jsonObject.put(StringDecryptor.decrypt("}yp~|"), searchType)
        jsonObject.put(StringDecryptor.decrypt("}yp~s"), searchvalue)
        val requestBody =reqBody(jsonObject)
        contactSearchViewModel = SearchContactViewModel(ContactsRepo(ApiHelper(ApiClient().instance,requestBody)))
    }

    /**
     * Changes the JSONObject passed in, adding the device offset, Android ID, time zone and two
     * fixed pairs, then wraps the whole object as the request body.
     */
    fun reqBody(jsonObject: JSONObject): RequestBody {
        var offset: Int ?= null
        // Integer division truncates: an offset of 19800500 becomes 19800.
        offset = mAmberUtils.getDeviceOffset(applicationContext) / 1000
        jsonObject.put(StringDecryptor.decrypt("}{v\u007fx"),offset)
        val androidID = mAmberUtils.getAndroidID(applicationContext)
        jsonObject.put(StringDecryptor.decrypt("}{v\u007f\u007f"),androidID)
        var timezone: String ?= null
        timezone = mAmberUtils.gettimezone(applicationContext)
        jsonObject.put(StringDecryptor.decrypt("}{v\u007f~"), timezone)
        jsonObject.put(StringDecryptor.decrypt("}{v\u007f}"),
            StringDecryptor.decrypt("}{v\u007f|")
        )
        jsonObject.put(StringDecryptor.decrypt("}{v\u007fs"),
            StringDecryptor.decrypt("~\u007frx")
        )
        LogStub.log(StringDecryptor.decrypt("ussy"),
            StringDecryptor.decrypt("}zuzy")
        )

        return RequestBody.create(
            MediaType.parse(StringDecryptor.decrypt("}{v\u007fr")),
            jsonObject.toString()
        )
    }

    /**
     * Registers a new SearchObserver with this activity as lifecycle owner on the current view
     * model's LiveData; keyType tells it which search produced the result.
     */
    fun setupObservesearch(keyType:Int) {
        contdSearch = contactSearchViewModel.searchDetailsCont
        contdSearch.observe(this@AddContact, SearchObserver<Any>(this@AddContact, keyType))
    }

    /**
     * The parameter shadows the contactMail field, so the field is not changed here.
     */
    fun setupInviteContactModel(contactMail:String) {

        mAmberUtils.Logcats(
            StringDecryptor.decrypt("}ysxz"),
            StringDecryptor.decrypt("}yp~x")
        )
        val jsonObject = JSONObject()
        jsonObject.put(StringDecryptor.decrypt("}ys{x"), UserToken)
        jsonObject.put(StringDecryptor.decrypt("}yp~\u007f"), contactMail)
        val requestBody =reqBody(jsonObject)
        contactInviteViewModel = InviteContactViewModel(ContactsRepo(ApiHelper(ApiClient().instance,requestBody)))
    }

    fun setupObserveinvite(keyType:Int) {
        contdInvite = contactInviteViewModel.inviteDetailsCont
        contdInvite.observe(this, InviteObserver<Any>(this@AddContact, keyType))
    }

    /**
     * Resolves the picked contact in four queries: the ID from the picked URI, then the first
     * phone row and the first email row filtered by that ID, then the name from the picked URI
     * again. With several numbers or emails, only the first row each query returns is used.
     */
    private fun retrieveContactNumber() {
        val contactUri = uriContact
        // Reset first, so values from an earlier pick do not carry over when the new contact lacks
        // a phone or email.
        contactNumber = null
        contactMail = null
        contactName = null
        var projection = arrayOf(StringDecryptor.decrypt("}ysux"))
        val cursor = contentResolver.query(contactUri!!, projection, null, null, null)
        // If this cursor is empty, contactID keeps its value from a previous pick, or stays null.
        if (cursor!!.moveToFirst()) {
            val columnIndex = cursor.getColumnIndex(StringDecryptor.decrypt("}ysux"))
            contactID = cursor.getString(columnIndex)
        }
        cursor.close()

        // Kotlin string concatenation turns a null contactID into the text "null", which then
        // becomes the selection argument.
        val cursorID = arrayOf(StringDecryptor.decrypt("}z{") + contactID)
        val cursorPhone: Cursor = contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            arrayOf(StringDecryptor.decrypt("}ysu\u007f")),
            StringDecryptor.decrypt("}ysu~"),
            cursorID, null)!!

        if (cursorPhone.moveToFirst()) {
            val columnIndex = cursorPhone.getColumnIndex(StringDecryptor.decrypt("}ysu\u007f"))

            contactNumber = cursorPhone.getString(columnIndex)
        }
        cursorPhone.close()

        // read email by using contact id
        val cursor_email: Cursor = contentResolver.query(
            ContactsContract.CommonDataKinds.Email.CONTENT_URI,
            arrayOf(StringDecryptor.decrypt("}ysu\u007f")),
            StringDecryptor.decrypt("}ysu}"),
            cursorID, null)!!

        if (cursor_email.moveToFirst()) {
            val columnIndex = cursor_email.getColumnIndex(StringDecryptor.decrypt("}ysu\u007f"))
            contactMail = cursor_email.getString(columnIndex)
        }

        // A null projection returns all columns; the name column is then looked up by name in the
        // first row.
        val cursorName: Cursor = contentResolver.query(contactUri, null, null, null, null)!!

        if (cursorName.moveToFirst()) {
            val str = cursorName.getString(cursorName.getColumnIndex(StringDecryptor.decrypt("}ysu|")))
            contactName = str;
        }
        cursorName.close()

        cursor_email.close()

        val clear = StringDecryptor.decrypt("}z{")
        rlt_contact.setVisibility(View.VISIBLE)
        // TextView shows a null value as empty, so a missing phone or email leaves its line blank.
        txt_cnt_name.setText(contactName)
        txt_cnt_ph.setText(contactNumber)
        txt_cnt_email.setText(contactMail)
        radio_contact_single.isChecked
        add_contact.setEnabled(true)
        add_contact.setVisibility(View.VISIBLE)
        searchList.clear()
        searchcontactshashmap = HashMap()

        // Only the email gets a null check. The name and number are concatenated directly, so a
        // contact with no phone stores the prefix followed by "null".
        if(contactMail == null) {
            searchcontactshashmap.put(
                StringDecryptor.decrypt("uszx"),
                clear
            )
        }else{
            searchcontactshashmap.put(
                StringDecryptor.decrypt("uszx"),
                clear + contactMail
            )
        }
        var clearname = StringDecryptor.decrypt("}z{")
        clearname = clearname.toString() + contactName
        searchcontactshashmap.put(StringDecryptor.decrypt("}{vu}"), clearname)
        var contactNumber1 = clear
        contactNumber1 = contactNumber1.toString() + contactNumber
        searchcontactshashmap.put(StringDecryptor.decrypt("}{w||"), contactNumber1)
        // The list ends with exactly one map, and a new adapter is built for each pick; btn_login2
        // reads the selected email from this adapter.
        searchList.add(searchcontactshashmap);
        this@AddContact.recycler_view.setHasFixedSize(true)
        val linearLayoutManager = LinearLayoutManager(applicationContext)
        recycler_view.layoutManager = linearLayoutManager
        adapter = RecyclerViewAdapter(applicationContext, searchList)
        recycler_view.adapter = adapter
    }

    private fun onClickEvent(view: View) {
    }

    /**
     * Builds a bottom sheet for typing an invite address. Confirm validates the trimmed text,
     * stores it in selected_email, starts the invite and dismisses the sheet; cancel_action gets a
     * DialogDismissListener for the same dialog.
     */
    private fun ShowBottomsheet() {
        val dialog = BottomSheetDialog(this)
        val view = layoutInflater.inflate(R.layout.helpme_email_invite, null)

        val edt_name = view.findViewById<View>(R.id.invite_email) as TextView
        val edt_email1 = view.findViewById<View>(R.id.cancel_action) as TextView
        edt_email_invite = view.findViewById<View>(R.id.edt_email_invite) as EditText

        edt_name.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if(!mAmberUtils.isValidEmail(StringBuilder().append(StringDecryptor.decrypt("}z{")).append(edt_email_invite?.getText().toString().trim()).toString())) {
                    Toast.makeText(
                        applicationContext,
                        resources.getString(R.string.login_email_valid),
                        Toast.LENGTH_SHORT
                    ).show();
                } else {
                    mProgressHUD = ProgressHUD.show(
                        this@AddContact, StringDecryptor.decrypt("}zwz\u007f"),
                        true, true
                    )
                    mProgressHUD!!.setCancelable(false)
                    selected_email = StringBuilder().append(StringDecryptor.decrypt("}z{")).append(edt_email_invite?.getText().toString().trim()).toString()
                    setupInviteContactModel(selected_email)
                    setupObserveinvite(CONTACT_INVITE_VAL)
                    dialog.dismiss()
                }
            }
        })

        edt_email1.setOnClickListener(DialogDismissListener(dialog));
        dialog.setContentView(view)
        dialog.show()
        dialog.show()
    }

    /**
     * Sets the given activity's window soft-input mode to always hidden; this governs how the
     * keyboard behaves when focus changes later.
     */
    fun forceHideSoftKeyboard(activity: Activity) {
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    /**
     * Single-choice BaseAdapter over a list of maps. Each row shows one field from its map next to
     * a radio button, and selectedPosition tracks the chosen row, with -1 meaning none.
     */
    inner class ListAdapter(private val context: Context, private val arrayList: List<HashMap<String, String>>, private val isListView: Boolean) : BaseAdapter() {
        private val inflater: LayoutInflater = LayoutInflater.from(context)
        private var selectedPosition = -1

        override fun getCount(): Int {
            return arrayList.size
        }

        override fun getItem(i: Int): Any {
            return arrayList[i]
        }

        override fun getItemId(i: Int): Long {
            return i.toLong()
        }

        override fun getView(i: Int, view: View?, viewGroup: ViewGroup?): View {

            val customArrayViewHolder: ViewHolder

            var v = view

            // View holder pattern: a new row is inflated and its holder saved in the tag, while a
            // recycled row reuses the holder from its tag.
            if (view == null) {
                customArrayViewHolder = ViewHolder()
                v = if (isListView) {
                    inflater.inflate(R.layout.list_custom_row_layout, viewGroup, false)
                } else {
                    inflater.inflate(R.layout.list_custom_row_layout, viewGroup, false)
                }

                customArrayViewHolder.txt_name = v!!.findViewById<View>(R.id.txt_name) as TextView
                customArrayViewHolder.radioButton = v.findViewById<View>(R.id.radio_contact) as RadioButton

                v.tag = customArrayViewHolder

            } else {
                customArrayViewHolder = view.tag as ViewHolder
            }

            customArrayViewHolder.txt_name!!.text = arrayList[i][StringDecryptor.decrypt("}{vu}")]
            // The checked state is worked out from selectedPosition on every bind, so a recycled
            // row does not keep the check from its earlier position.
            customArrayViewHolder.radioButton!!.isChecked = i == selectedPosition
            // The position is stored in both tags so the click listeners, which get this adapter,
            // can pass the clicked view to itemCheckChanged.
            customArrayViewHolder.radioButton!!.tag = i
            customArrayViewHolder.txt_name!!.tag = i

            customArrayViewHolder.radioButton!!.setOnClickListener(RadioClickListener(this))
            customArrayViewHolder.txt_name!!.setOnClickListener(TextClickListener(this))

            return v!!
        }

       /**
        * Reads the position from the tag and rebinds all rows, which unchecks the row chosen
        * before.
        */
       internal fun itemCheckChanged(v: View) {
            selectedPosition = v.tag as Int
            notifyDataSetChanged()
        }

        /**
         * Returns the whole map's toString text, in the form {key=value, ...}, not a single field;
         * it also shows a toast when a row is selected.
         */
        fun getSelectedItem(): String {
            if (selectedPosition != -1) {
                Toast.makeText(
                    context,
                    StringDecryptor.decrypt("}ys~{") + arrayList[selectedPosition],
                    Toast.LENGTH_SHORT
                )
                    .show()
                return arrayList[selectedPosition].toString()
            }
            return StringDecryptor.decrypt("}z{")
        }

        private inner class ViewHolder {
            var txt_name: TextView? = null
            var radioButton: RadioButton? = null
        }
    }

    /**
     * Dismisses any HUD that is showing, shows a new one and builds a refresh request from three
     * stored preferences, sent through instance2. It only creates refreshModel; observeRefresh
     * reads the result.
     */
    fun setupRefresh() {
        if (mProgressHUD != null && mProgressHUD!!.isShowing()) {
            if (mProgressHUD != null) {
                mProgressHUD!!.dismiss()
            }
        }

        mProgressHUD = ProgressHUD.show(
            this@AddContact, StringDecryptor.decrypt("}zt\u007f}"),
            true, true
        )
        mProgressHUD!!.setCancelable(false)
        val jsonObject = JSONObject()
        jsonObject.put(StringDecryptor.decrypt("usz~"),StringBuilder().append(StringDecryptor.decrypt("}z{")).append(settings!!.getString(mAmberUtils.USERTOKEN, StringDecryptor.decrypt("}z{"))).toString())
        jsonObject.put(StringDecryptor.decrypt("}{u{\u007f"),StringBuilder().append(StringDecryptor.decrypt("}z{")).append(settings?.getString(mAmberUtils.GOTPASSWORD, StringDecryptor.decrypt("}z{"))).toString())
        jsonObject.put(StringDecryptor.decrypt("}zwu{"),StringBuilder().append(StringDecryptor.decrypt("}z{")).append(settings?.getString(mAmberUtils.KENOFEND_SHR, StringDecryptor.decrypt("}z{"))).toString())
        val requestBody =reqBody(jsonObject)

        mAmberUtils.Logcats(StringDecryptor.decrypt("~~vz"), StringDecryptor.decrypt("}zwuz"))

        refreshModel = RefreshModel(RefreshReo(ApiHelper(ApiClient().instance2,requestBody)))
    }

    /**
     * Reads the refresh LiveData's current value once instead of observing it, saves the returned
     * keys, updates the static key and then either shows the forced-logout toast or replays the
     * action for keyType. An unknown keyType does nothing after the HUD is dismissed.
     */
    fun observeRefresh(keyType:Int) {
        refData = refreshModel?.yekReq
        // This local shadows the refData field and holds only the payload, which is null until a
        // value has been posted.
        val refData = this.refData?.value?.data
        mAmberUtils.Logcats(StringDecryptor.decrypt("~~vz"), StringBuilder().append(StringDecryptor.decrypt("}zw{z")).append(StringDecryptor.decrypt("}zw{y")).append(refData?.forceLogout).toString())

        val edit : SharedPreferences.Editor? = if (refData != null) settings?.edit() else null
        // With no response yet there is no editor, so the stored keys are kept and read back below.
        edit?.putString(mAmberUtils.KENOFEND, refData?.helpTHuAYEK);
        edit?.putString(mAmberUtils.KENOFEND_SHR, refData?.SHFresYEK);
        edit?.commit();

        // Sets the static key on AmberUtils from preferences after the write above, so it holds
        // the new key when a response was present and the stored one otherwise.
        AmberUtils.m_BAMBER_KEN = StringBuilder().append(StringDecryptor.decrypt("}z{")).append(
            settings?.getString(
                mAmberUtils.KENOFEND, StringDecryptor.decrypt("}z{")
            )
        ).toString()

        if (mProgressHUD != null && mProgressHUD!!.isShowing()) {
            if (mProgressHUD != null) {
                mProgressHUD!!.dismiss()
            }
        }

        // A case-sensitive comparison; when forceLogout is null, Kotlin's nullable equals returns
        // false, so the replay branch runs.
        if (refData?.forceLogout.equals(StringDecryptor.decrypt("u\u007fw{"), false)) {

            Toast.makeText(
                applicationContext,
                 StringDecryptor.decrypt("}zw{~"),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            val progressMessage = StringDecryptor.decrypt("}zwz\u007f");
            // Replays the action that triggered the refresh. Only the phone branch checks its
            // input again. The email branch sends the trimmed field.
            if(keyType == CONTACT_INVITE_VAL) {
                mProgressHUD = ProgressHUD.show(
                    this@AddContact, progressMessage,
                    true, true
                )
                mProgressHUD!!.setCancelable(false)
                // The invite is sent again to the selected_email stored before the refresh.
                setupInviteContactModel(selected_email)
                setupObserveinvite(CONTACT_INVITE_VAL)
            } else if(keyType == PHONE_CONTACT_VAL) {
                // The same 8-character check as the search click, applied to the phone field's
                // current text.
                if (edt_phone.getText().toString().length < 8) {
                    Toast.makeText(
                        this@AddContact,
                        StringDecryptor.decrypt("}yst|"),
                        Toast.LENGTH_SHORT
                    ).show();
                } else {
                    mProgressHUD = ProgressHUD.show(
                        this@AddContact, progressMessage,
                        true, true
                    )
                    mProgressHUD!!.setCancelable(false)
                    setupSearchContactModel(StringDecryptor.decrypt("usz\u007f"), edt_phone.getText().toString())
                    setupObservesearch(PHONE_CONTACT_VAL)
                }
            } else if(keyType == EMAIL_CONTACT_VAL) {
                mProgressHUD = ProgressHUD.show(
                    this@AddContact, progressMessage,
                    true, true
                )
                mProgressHUD!!.setCancelable(false)
                setupSearchContactModel(StringDecryptor.decrypt("uszx"), edt_email.getText().toString().trim())
                setupObservesearch(EMAIL_CONTACT_VAL)
            }
        }
    }
}
