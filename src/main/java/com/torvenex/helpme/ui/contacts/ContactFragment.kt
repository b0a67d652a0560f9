/*
 * Shows the user's contact requests in an expandable list with two tabs, and lets the user accept,
 * deny, cancel or delete a request after confirming in a bottom sheet. Every server call follows
 * the same path: a JSONObject is built, MainActivity.reqBody turns it into a body, and the body is
 * wrapped in ApiHelper, a repository and a view model whose LiveData is then observed. The request
 * code passed to each observer (MYCONTACT_VAL, OTHERCONTACT_VAL or EDIT_CONTACT_VAL) is the same
 * code observeRefresh uses to pick which request to send again after a key refresh. setupRefresh
 * must run before observeRefresh, and setupEditContactModel must run before setupObserveedit. The
 * companion object shares this fragment, the host activity and one AmberUtils with the observer
 * and listener classes.
 */
package com.torvenex.helpme.ui.contacts

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.LogStub
import com.torvenex.helpme.api.ApiClient
import com.torvenex.helpme.api.ApiHelper
import com.torvenex.helpme.ui.MainActivity
import com.torvenex.helpme.utils.RefYEKData
import com.torvenex.helpme.utils.RefreshModel
import com.torvenex.helpme.utils.RefreshReo
import com.torvenex.helpme.utils.Resource
import com.torvenex.sub.AmberUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

import org.json.JSONObject

/**
 * A fragment with a phone tab and an email tab over one ExpandableListView, an add-contact menu
 * item and a bottom sheet for confirming edits. A tab click reloads the list, and so does every
 * resume, which always clicks the phone tab.
 */
class ContactFragment : Fragment() {

    /**
     * The progress dialog shown while a request runs. getViewmodelofcontact and setupRefresh
     * dismiss a dialog that is still showing before they replace it. The tab clicks,
     * setupEditContactModel and the edit branch of observeRefresh assign a new one without
     * dismissing the old.
     */
    internal var mProgressHUD: ProgressHUD? = null
    lateinit var expandList: ExpandableListView
    lateinit var tab_email: TextView
    lateinit var tab_phone: TextView
    lateinit var expListAdapter: ContactsExpandableListAdapter1

    /**
     * Reassigned by every setupObserve and setupObserve1 call. It is lateinit, so reading it
     * before the first tab click throws.
     */
    internal lateinit var contd: LiveData<Resource<Data_contacts>>

    /**
     * Rebuilt with a new request body on every setupModel and getViewmodelofcontact call, so it
     * always carries the current UserToken.
     */
    private var contactViewModel: ContactViewModel? = null

    private var mViewMdoles: ContactViewModel? = null

    private var settings: SharedPreferences? = null

    private var refData: MutableLiveData<Resource<RefYEKData>>? = null

    private var refreshModel: RefreshModel? = null

    /**
     * The three fields below keep the arguments of the last edit request. setupEditContactModel
     * stores them so that observeRefresh with EDIT_CONTACT_VAL can rebuild the same request body.
     */
    private var ReqStatus: String? = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private var UserMapReqId: String? = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    private var MyContact: String? = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

    /**
     * Request codes handed to the observers and passed back to observeRefresh, where each one
     * selects the request to send again.
     */
    internal val MYCONTACT_VAL = 745
    internal val OTHERCONTACT_VAL = 746
    private val EDIT_CONTACT_VAL = 747

    internal var contactshashmap: HashMap<String, String> = HashMap()
    internal var contactList = ArrayList<HashMap<String, String>>()

    lateinit var count_contacts: TextView
    lateinit var notxtLinear: LinearLayout


    private var contdSearch: LiveData<Resource<Data_search_Contacts>>? = null
    private var contactSearchViewModel: SearchContactViewModel? = null

    private lateinit var contactEditViewModel: EditContactViewModel
    internal lateinit var contdEdit: LiveData<Resource<Data_edit_Contacts>>

    /**
     * Public counters exposed under lower-first names by the extension properties at the end of
     * the file. Nothing in this file writes them.
     */
    var EmergencyCount: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    var MappedCountCount: String = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")

    /**
     * Starts as the same constant used as the default token. setupModel, getViewmodelofcontact and
     * onResume reload it from preferences only while it still equals that constant.
     */
    internal var UserToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    /**
     * Records which tab is selected. The phone tab sets one constant and the email tab sets
     * another, and getChildView hides the Accept action while it holds the phone-tab value.
     */
    var MyContact1 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_contacts, container, false)
        // activity!! throws if the fragment is not attached. The preference file name comes from
        // AmberUtils.
        settings = activity!!.getSharedPreferences(mAmberUtils.getPreferenceName(), Context.MODE_PRIVATE)
        // The token is the constant prefix followed by the stored token. If no token is stored,
        // the constant is used as the default.
        UserToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.getHELPME_USERTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

        // Kept in the companion so reqBody is reachable from every request builder. The cast
        // throws if the host is not a MainActivity.
        mMainactivity = (activity as MainActivity).instance

        // Lets the observer and listener classes reach this fragment. onDestroy clears it only
        // while it still points at this instance.
        instanceContact = this@ContactFragment

        // Without this call onCreateOptionsMenu is never invoked, and the add-contact item would
        // not appear.
        setHasOptionsMenu(true)
        // Must run before the listeners below are set, because the tab views and expandList are
        // lateinit and are only assigned in setupUI.
        setupUI(root)

        // The phone tab loads its list through setupObserve with MYCONTACT_VAL, then restyles both
        // tabs so the phone tab shows as selected.
        tab_phone.setOnClickListener {
            MyContact1 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")

            // The dialog is null when the fragment is detached. The dismiss checks elsewhere treat
            // a null dialog as nothing to close.
            mProgressHUD = if (activity != null) ProgressHUD.show(activity!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zwz\u007f"), true, false) else null
            setupModel()
            if (contactViewModel != null)
                setupObserve(MYCONTACT_VAL)

            tab_phone.setBackgroundResource(R.drawable.left_curve_tab)
            tab_phone.setTextColor(resources.getColor(R.color.white))
            tab_email.setBackgroundResource(R.drawable.right_curve_tab_deselect)
            tab_email.setTextColor(resources.getColor(R.color.black))
            MyContact1 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")
        }

        // The email tab loads through setupObserve1 with OTHERCONTACT_VAL. MyContact1 is switched
        // to the email-tab value only after the observer is attached and the tabs are restyled.
        tab_email.setOnClickListener {
            mProgressHUD = if (activity != null) ProgressHUD.show(activity!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zwz\u007f"), true, false) else null

            setupModel()
            if (contactViewModel != null)
                setupObserve1(OTHERCONTACT_VAL)

            tab_email.setBackgroundResource(R.drawable.right_curve_tab)
            tab_email.setTextColor(resources.getColor(R.color.white))
            tab_phone.setBackgroundResource(R.drawable.left_curve_deselect)
            tab_phone.setTextColor(resources.getColor(R.color.black))

            MyContact1 = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")
        }

        // Child-row clicks go to ExpandableChildClickListener through the expandListeners factory
        // at the end of the file.
        expandList.setOnChildClickListener(expandListeners.ChildClickListener())

        return root
    }




    /**
     * Builds a new contact view model with the current token, stores it in contactViewModel and
     * returns it. Unlike setupModel, it dismisses a progress dialog that is still showing, and it
     * shows the new one on the given context. With a null context no dialog is shown.
     */
    fun getViewmodelofcontact(context: Context?): ContactViewModel? {
        if (UserToken == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            UserToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.getHELPME_USERTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

        if (mProgressHUD != null && mProgressHUD!!.isShowing) {
            mProgressHUD!!.dismiss()
        }
        mProgressHUD = if (context != null) ProgressHUD.show(context, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zwz\u007f"), true, true) else null

        val jsonObject = JSONObject()
        jsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"), UserToken)

        LogStub.log(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ysy{"))

        // mMainactivity!! throws if onCreateView has not run yet in any instance, because that is
        // the only place it is set.
        val body = mMainactivity!!.reqBody(jsonObject)
        contactViewModel = ContactViewModel(ContactsRepo(ApiHelper(ApiClient().instance, body)))

        return contactViewModel
    }



    /**
     * Adds the add-contact action to the options menu. It is reached only because onCreateView
     * calls setHasOptionsMenu(true).
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.add_contact_menu, menu)
    }



    /**
     * The add-contact item opens the AddContact activity and reports the event as handled. Every
     * other item falls through to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.getItemId()) {
            R.id.add_contact_menu -> {
                startActivity(Intent(context, AddContact::class.java))
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }




    /**
     * Binds the list, both tabs, the count label and the empty-state layout from the inflated
     * root. If a view's type differs from the cast, the cast throws ClassCastException.
     */
    fun setupUI(root: View) {
        expandList = root!!.findViewById(R.id.exp_contacts) as ExpandableListView

        tab_phone = root!!.findViewById(R.id.tab_phone) as TextView
        tab_email = root!!.findViewById(R.id.tab_email) as TextView
        count_contacts = root!!.findViewById(R.id.count_contacts) as TextView
        notxtLinear = root!!.findViewById(R.id.notxtLinear) as LinearLayout
    }



    /**
     * Only builds the request and the view model and shows nothing. The observer is attached
     * afterwards by setupObserve or setupObserve1, which callers invoke next using the
     * contactViewModel assigned here.
     */
    fun setupModel() {
        if (UserToken == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))
            UserToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.getHELPME_USERTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

        LogStub.log(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ysyy") + activity)
        LogStub.log(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ysyx"))

        val jsonObject = JSONObject()
        jsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"), UserToken)

        LogStub.log(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ysy{"))


        LogStub.log(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ysy\u007f") + activity)

        // The body holds just the token. The same construction is repeated in
        // getViewmodelofcontact.
        val body = mMainactivity!!.reqBody(jsonObject)
        contactViewModel = ContactViewModel(ContactsRepo(ApiHelper(ApiClient().instance, body)))

    }



    /**
     * Each call fetches a fresh LiveData and adds another SetupObserver that carries the request
     * code. Because the fragment is the lifecycle owner, each observer stays registered until the
     * fragment is destroyed.
     */
    fun setupObserve(code: Int) {
        contd = contactViewModel!!.getDetailsCont()

        contd.observe(this, SetupObserver(this,code))
    }


    /**
     * The same as setupObserve, but the result goes to SetupObserver1. The email tab and the
     * OTHERCONTACT_VAL refresh path use it.
     */
    fun setupObserve1(code: Int) {
        contd = contactViewModel!!.getDetailsCont()

        contd.observe(this, SetupObserver1(this,code))
    }




    /**
     * Saves the request id, status and MyContact into fields before building the body, so a later
     * refresh can send them again. The body carries four entries: the token, the map request id,
     * the status and MyContact.
     */
    fun setupEditContactModel(_UserMapReqId: String?, reqStatus: String?, _MyContact: String) {
        mProgressHUD = if (activity != null) ProgressHUD.show(activity!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zwz\u007f"), true, false) else null

        this@ContactFragment.ReqStatus = reqStatus
        UserMapReqId = _UserMapReqId
        MyContact = _MyContact

        val jsonObject = JSONObject()
        jsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"), UserToken)
        jsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ys\u007fy"), UserMapReqId)
        jsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{u{~"), ReqStatus)
        jsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ys\u007fx"), MyContact)


        val body = mMainactivity!!.reqBody(jsonObject)
        contactEditViewModel = EditContactViewModel(ContactsRepo(ApiHelper(ApiClient().instance, body)))
    }



    /**
     * Needs setupEditContactModel to have run first, because contactEditViewModel is lateinit. The
     * context and the code are passed to SetupObserveEditObserver.
     */
    fun setupObserveedit(context: Context?, code: Int) {
        contdEdit = contactEditViewModel.getEditDetailsCont()

        contdEdit.observe(this, SetupObserveEditObserver(this,context,code))
    }




    /**
     * Fills a confirmation sheet for the chosen action. The title, description and icon depend on
     * which of four constants ReqStatus equals, and an unmatched status leaves the layout's
     * defaults. The parameters shadow the fields of the same names, and those fields change only
     * when the user confirms.
     */
    fun ShowBottomsheet(UserMapReqId: String?, ReqStatus: String?, MyContact: String?) {
        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ysxz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ysx{") + ReqStatus)
        var dialog: BottomSheetDialog? = null
        if (context != null)
            dialog = BottomSheetDialog(context!!, R.style.SheetDialog)
        val view1 = layoutInflater.inflate(R.layout.layout_bottom_sheet_delete, null)
        val cancel = view1.findViewById<View>(R.id.cancel_action) as TextView
        val delete = view1.findViewById<View>(R.id.delete_action) as TextView

        val dialogtitle = view1.findViewById<View>(R.id.confirm_dialog_title) as TextView
        val dialogdesc = view1.findViewById<View>(R.id.desc_dialog) as TextView
        val img_status_ic = view1.findViewById<View>(R.id.img_status_ic) as ImageView

        // This is the same constant that getGroupView and getChildView compare against for the
        // accepted styling. The constant in the next branch picks the delete sheet.
        if (ReqStatus == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zwu~")) {
            dialogtitle.text = resources.getString(R.string.contact_accpt_tilte)
            dialogdesc.text = resources.getString(R.string.contact_accpt_desc)
            img_status_ic.setBackgroundResource(R.drawable.tick_accept)
        } else if (ReqStatus == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ys\u007fr")) {
            dialogtitle.text = resources.getString(R.string.contact_delete_tilte)
            dialogdesc.text = resources.getString(R.string.contact_delete_desc)
            img_status_ic.setBackgroundResource(R.drawable.bin_ic)
        } else if (ReqStatus == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ysxy")) {
            dialogtitle.text = resources.getString(R.string.contact_deny_tilte)
            dialogdesc.text = resources.getString(R.string.contact_deny_desc)
            img_status_ic.setBackgroundResource(R.drawable.deny_ic_btm)
        } else if (ReqStatus == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}}u{")) {
            img_status_ic.setBackgroundResource(R.drawable.delete_btm_sheet)
            dialogtitle.text = resources.getString(R.string.contact_cancel_tilte)
            dialogdesc.text = resources.getString(R.string.contact_cancel_desc)
        }


        // The cancel button only dismisses the sheet, so no request is sent.
        cancel.setOnClickListener(contactEditListeners.DismissClickListener(dialog))


        // The confirm button serves all four actions. It sends the edit request with whichever
        // status the sheet was opened with, observes the result with EDIT_CONTACT_VAL, and then
        // closes the sheet.
        delete.setOnClickListener {
            // MyContact!! throws if the caller passed null for MyContact.
            setupEditContactModel(UserMapReqId, ReqStatus, MyContact!!)
            setupObserveedit(context, EDIT_CONTACT_VAL)

            dialog!!.dismiss()
        }

        dialog!!.setContentView(view1)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()
        dialog.show()
    }


    /**
     * With no data connection it only shows the internet alert and loads nothing. Otherwise it
     * reloads the token if needed and clicks the phone tab, so every resume reloads the list and
     * resets the selection to the phone tab.
     */
    override fun onResume() {
        super.onResume()

        if (!mAmberUtils.isDataConnected(activity!!)) {
            mAmberUtils.InternetAlert(activity!!)
        } else {
            if (UserToken == q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") && settings != null)
                UserToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings?.getString(mAmberUtils.getHELPME_USERTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

            tab_phone.performClick()
        }
    }

    /**
     * Clears the shared reference only while it is still this instance, so a newer fragment that
     * has already registered itself is kept.
     */
    override fun onDestroy() {
        if (instanceContact === this) instanceContact = null
        super.onDestroy()
    }



    /**
     * Builds the key-refresh request but does not read its result, which observeRefresh does later
     * through refreshModel. The token here is read under getUSERTOKEN, not under
     * getHELPME_USERTOKEN as in the other requests. The password and the stored getKENOFEND_SHR
     * value are added alongside it.
     */
    fun setupRefresh() {
        if (mProgressHUD != null && mProgressHUD!!.isShowing) {
            mProgressHUD!!.dismiss()
        }
        mProgressHUD = if (activity != null) ProgressHUD.show(activity!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zt\u007f}"), true, false) else null

        val jsonObject = JSONObject()

        // This line dereferences settings with !!, so a null settings object throws here before
        // the ?. calls on the next two lines are reached.
        jsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings!!.getString(mAmberUtils.getUSERTOKEN(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
        jsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{u{\u007f"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings?.getString(mAmberUtils.getGOTPASSWORD(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))
        jsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zwu{"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings?.getString(mAmberUtils.getKENOFEND_SHR(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")))

        val body = mMainactivity!!.reqBody(jsonObject)

        // The request holds the token and password, so only the marker is logged
        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zwuz"))


        // The refresh uses getInstance2 instead of the instance client used by the contact
        // requests.
        val remoteDataSource = ApiClient().getInstance2()
        val mainRepository = RefreshReo(ApiHelper(remoteDataSource, body!!))
        refreshModel = RefreshModel(mainRepository)
    }




    /**
     * Reads the value that yekReq holds at this moment and does not attach an observer. If data is
     * present, it stores both returned keys and sets m_BAMBER_KEN from preferences. It then
     * dismisses the progress dialog and, unless a forced logout is flagged, sends again the
     * request named by code. A code that matches none of the three constants sends nothing.
     */
    fun observeRefresh(code: Int) {
        refData = refreshModel?.yekReq

        // With a null result (no reply yet) no editor is taken, so the stored keys are kept.
        val data = refData?.value?.data
        // Keys from the response are kept out of the log
        val message = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zw{z") + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zw{y") + data?.getForceLogout()

        mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), message)
        // commit writes before it returns, so the read two steps below gets the new key. When data
        // is null, m_BAMBER_KEN is rebuilt from the key stored earlier.
        val prefsEditor = if (data != null) settings?.edit() else null
        prefsEditor?.putString(mAmberUtils.getKENOFEND(), data?.getHelpTHuAYEK())
        prefsEditor?.putString(mAmberUtils.getKENOFEND_SHR(), data?.getSHFresYEK())
        prefsEditor?.commit()

        // The constant prefix is joined with the stored key. When no key is stored, the constant
        // default is used.
        AmberUtils.m_BAMBER_KEN = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings?.getString(mAmberUtils.getKENOFEND(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{"))

        if (mProgressHUD != null && mProgressHUD!!.isShowing) {
            mProgressHUD!!.dismiss()
        }

        // With a null data value, the receiver is null, and Kotlin's String?.equals then returns
        // false, so the code branches below are still checked.
        if (data?.getForceLogout().equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"))) {
            Toast.makeText(activity, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zw{~"), Toast.LENGTH_SHORT).show()
        } else if (code == MYCONTACT_VAL) {
            setupModel()
            if (contactViewModel != null)
                setupObserve(MYCONTACT_VAL)
        } else if (code == OTHERCONTACT_VAL) {
            setupModel()
            if (contactViewModel != null)
                setupObserve1(OTHERCONTACT_VAL)
        }  else if (code == EDIT_CONTACT_VAL) {
            mProgressHUD = if (activity != null) ProgressHUD.show(activity!!, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zwz\u007f"), true, false) else null

            val jsonObject = JSONObject()

            jsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"), UserToken.toString())
            jsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ys\u007fy"), UserMapReqId)
            jsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{u{~"), ReqStatus)
            jsonObject.put(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ys\u007fx"), MyContact)

            val body = mMainactivity!!.reqBody(jsonObject)
            contactEditViewModel = EditContactViewModel(ContactsRepo(ApiHelper(ApiClient().instance, body)))


            setupObserveedit(context, EDIT_CONTACT_VAL)
        }

    }


    /**
     * One group for each map in _listDataHeader, and exactly one child per group, which holds the
     * action buttons. Both views read their fields by key from the group's map, and a missing key
     * yields null.
     */
    inner class ContactsExpandableListAdapter1(val _context: Context, private val _listDataHeader: List<HashMap<String, String>>) : BaseExpandableListAdapter() {
        /**
         * Gives the click listeners that receive this adapter a way to reach the fragment.
         */
        val contactFragment get() = this@ContactFragment


        override fun getChild(groupPosition: Int, childPosititon: Int): Any {
            return false
        }

        override fun getChildId(groupPosition: Int, childPosition: Int): Long {
            return childPosition.toLong()
        }


        override fun getGroupCount(): Int {
            return this._listDataHeader.size
        }

        /**
         * Always 1, because every contact has one action row under it.
         */
        override fun getChildrenCount(groupPosition: Int): Int {
            return 1
        }

        override fun getGroup(groupPosition: Int): Any {
            return this._listDataHeader[groupPosition]
        }

        override fun getGroupId(groupPosition: Int): Long {
            return groupPosition.toLong()
        }


        /**
         * false, because the ids are plain list positions that shift when the data changes.
         */
        override fun hasStableIds(): Boolean {
            return false
        }


        /**
         * Recycles rows through a GroupViewHolder kept in the view's tag, so findViewById runs
         * only when a row is first inflated.
         */
        override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
            var convertView = convertView
            val holder: GroupViewHolder
            if (convertView == null) {
                // The system service name is a constant, and the result is cast to LayoutInflater.
                // If the service returned is not a LayoutInflater, the cast throws.
                val infalInflater = this._context.getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urs{")) as LayoutInflater
                convertView = infalInflater.inflate(R.layout.row_expandable_main, null)
                holder = GroupViewHolder()
                holder.txt_name = convertView!!.findViewById<View>(R.id.txt_name) as TextView?
                holder.txt_ph_no = convertView!!.findViewById<View>(R.id.txt_ph_no) as TextView?
                holder.txt_email = convertView!!.findViewById<View>(R.id.txt_email) as TextView?
                holder.txt_date = convertView!!.findViewById<View>(R.id.txt_date) as TextView?
                holder.status = convertView!!.findViewById<View>(R.id.status) as TextView?
                holder.img_status = convertView!!.findViewById<View>(R.id.img_status) as ImageView?
                holder.txt_status_dropdown = convertView!!.findViewById<View>(R.id.txt_status_dropdown) as TextView?
                holder.img_more_dropdown = convertView!!.findViewById<View>(R.id.img_more_dropdown) as ImageView?
                holder.img_status = convertView!!.findViewById<View>(R.id.img_status) as ImageView?
                holder.v1 = convertView!!.findViewById<View>(R.id.v1)
                convertView!!.tag = holder
            } else {
                holder = convertView!!.tag as GroupViewHolder
            }

            // The divider settings apply to the whole list, not to this row. The group bound last
            // decides the height for every row: 0 when it is expanded and 15 when it is collapsed.
            if (isExpanded) {
                holder.img_more_dropdown!!.setImageResource(R.drawable.ic_up)
                holder.txt_status_dropdown!!.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yp\u007f\u007f")

                expandList.setGroupIndicator(null)
                expandList.setChildIndicator(null)
                expandList.setChildDivider(resources.getDrawable(R.color.helpme_contact_childbg))
                expandList.setDivider(resources.getDrawable(R.color.helpme_contact_childbg))
                expandList.setDividerHeight(0)

            } else {
                holder.img_more_dropdown!!.setImageResource(R.drawable.ic_dropdown)
                holder.txt_status_dropdown!!.text = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yp\u007f~")

                expandList.setGroupIndicator(null)
                expandList.setChildIndicator(null)
                expandList.setChildDivider(resources.getDrawable(R.color.helpme_contact_childbg))
                expandList.setDivider(resources.getDrawable(R.color.helpme_contact_childbg))
                expandList.setDividerHeight(15)

            }

            // The status text is read once and reused below, both for the status label and for
            // choosing the styling.
            val status = (getGroup(groupPosition) as HashMap<*, *>)[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ys{z")] as String?
            holder.txt_name!!.text = (getGroup(groupPosition) as HashMap<*, *>)[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{vu}")] as String?
            holder.txt_ph_no!!.text = (getGroup(groupPosition) as HashMap<*, *>)[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w||")] as String?
            holder.txt_email!!.text = (getGroup(groupPosition) as HashMap<*, *>)[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszx")] as String?
            val dt= (getGroup(groupPosition) as HashMap<*, *>)[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zs}s")] as String?
            holder.txt_date!!.text = if (dt!=null) mAmberUtils.req_convertion_date_MMM(dt) else  null
            holder.status!!.text = status

            mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~vz"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yp\u007f}") + status)
            // When status is null, or matches none of the six constants, equals returns false for
            // every branch. A recycled row then keeps the colors and icon from the contact it
            // showed before.
            if (status.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zwu~"))) {
                holder.status!!.setBackgroundResource(R.drawable.right_curve)
                holder.img_status!!.setBackgroundResource(R.drawable.left_curve)
                holder.img_status!!.setImageDrawable(resources.getDrawable(R.drawable.helpme_accept_req))
                holder.v1!!.setBackgroundColor(resources.getColor(R.color.helpme_contact_accepted))
            } else if (status.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzst"))) {
                holder.status!!.setBackgroundResource(R.drawable.right_curve_open)
                holder.img_status!!.setBackgroundResource(R.drawable.left_curve_open)
                holder.img_status!!.setImageDrawable(resources.getDrawable(R.drawable.helpme_open_req))
                holder.v1!!.setBackgroundColor(resources.getColor(R.color.helpme_contact_open))
            } else if (status.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}}u{"))) {
                holder.status!!.setBackgroundResource(R.drawable.right_curve_cancel)
                holder.img_status!!.setBackgroundResource(R.drawable.left_curve_cancel)
                holder.img_status!!.setImageDrawable(resources.getDrawable(R.drawable.helpme_cancel_req))
                holder.v1!!.setBackgroundColor(resources.getColor(R.color.helpme_contact_cencelled))
            } else if (status.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yp\u007fy"))) {
                holder.status!!.setBackgroundResource(R.drawable.right_curve_invited)
                holder.img_status!!.setBackgroundResource(R.drawable.left_curve_invited)
                holder.img_status!!.setImageDrawable(resources.getDrawable(R.drawable.helpme_invite_req))
                holder.v1!!.setBackgroundColor(resources.getColor(R.color.helpme_contact_invited))
            } else if (status.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ysxy"))) {
                holder.status!!.setBackgroundResource(R.drawable.right_curve_deny)
                holder.img_status!!.setBackgroundResource(R.drawable.left_curve_deny)
                holder.img_status!!.setImageDrawable(resources.getDrawable(R.drawable.helpme_denied_req))
                holder.v1!!.setBackgroundColor(resources.getColor(R.color.helpme_contact_denied))
            } else if (status.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ys\u007fr"))) {
                holder.status!!.setBackgroundResource(R.drawable.right_curve_deny)
                holder.img_status!!.setBackgroundResource(R.drawable.left_curve_deny)
                holder.img_status!!.setImageDrawable(resources.getDrawable(R.drawable.helpme_denied_req))
                holder.v1!!.setBackgroundColor(resources.getColor(R.color.helpme_contact_denied))
            }


            return convertView
        }


        /**
         * Shows only the actions that fit the group's status. For a status that matches no branch,
         * the visibility of the four actions is left as the recycled row had it.
         */
        override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View {
            var convertView = convertView
            val holder: ChildViewHolder
            if (convertView == null) {
                val infalInflater = this._context.getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urs{")) as LayoutInflater
                convertView = infalInflater.inflate(R.layout.row_expand_child, null)
                holder = ChildViewHolder()
                holder.txt_accept = convertView!!.findViewById<View>(R.id.txt_accept) as TextView?
                holder.txt_delete = convertView!!.findViewById<View>(R.id.txt_delete) as TextView?
                holder.txt_deny = convertView!!.findViewById<View>(R.id.txt_deny) as TextView?
                holder.txt_cancel = convertView!!.findViewById<View>(R.id.txt_cancel) as TextView?
                holder.llt_accept = convertView!!.findViewById<View>(R.id.llt_accept) as LinearLayout?
                holder.llt_delete = convertView!!.findViewById<View>(R.id.llt_delete) as LinearLayout?
                holder.llt_deny = convertView!!.findViewById<View>(R.id.llt_deny) as LinearLayout?
                holder.llt_cancel = convertView!!.findViewById<View>(R.id.llt_cancel) as LinearLayout?
                convertView!!.tag = holder
            } else {
                holder = convertView!!.tag as ChildViewHolder
            }

            val status = (getGroup(groupPosition) as HashMap<*, *>)[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ys{z")] as String?

            if (status.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zwu~"))) {
                holder.llt_accept?.setVisibility(View.GONE)
                holder.llt_delete?.setVisibility(View.GONE)
                holder.llt_deny?.setVisibility(View.GONE)
                holder.llt_cancel?.setVisibility(View.VISIBLE)
            } else if (status.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}yp\u007fy"))) {
                // Accept stays hidden while the own-contacts tab is selected
                if(MyContact1==q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"))
                    holder.llt_accept?.setVisibility(View.GONE)
                else
                    holder.llt_accept?.setVisibility(View.VISIBLE)

                holder.llt_delete?.setVisibility(View.GONE)
                holder.llt_deny?.setVisibility(View.VISIBLE)
                holder.llt_cancel?.setVisibility(View.VISIBLE)
            } else if (status.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}}u{"))) {
                holder.llt_accept?.setVisibility(View.GONE)
                holder.llt_delete?.setVisibility(View.VISIBLE)
                holder.llt_deny?.setVisibility(View.GONE)
                holder.llt_cancel?.setVisibility(View.GONE)
            } else if (status.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ysxy"))) {
                holder.llt_accept?.setVisibility(View.GONE)
                holder.llt_delete?.setVisibility(View.VISIBLE)
                holder.llt_deny?.setVisibility(View.GONE)
                holder.llt_cancel?.setVisibility(View.GONE)
            } else if (status.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ys\u007fr"))) {
                holder.llt_accept?.setVisibility(View.GONE)
                holder.llt_delete?.setVisibility(View.VISIBLE)
                holder.llt_deny?.setVisibility(View.GONE)
                holder.llt_cancel?.setVisibility(View.GONE)
            }

            // New listeners are created on every bind, so a recycled row always reports its
            // current group and child positions. llt_delete!! and the other !! calls throw if the
            // layout lacks that view.
            holder.llt_delete!!.setOnClickListener(expandListeners.DeleteClickListener(this, groupPosition, childPosition))
            holder.llt_accept!!.setOnClickListener(expandListeners.AcceptClickListener(this, groupPosition, childPosition))
            holder.llt_cancel!!.setOnClickListener(expandListeners.CancelClickListener(this, groupPosition, childPosition))
            holder.llt_deny!!.setOnClickListener(expandListeners.DenyClickListener(this, groupPosition, childPosition))



            return convertView
        }


        /**
         * Returning true lets the ExpandableChildClickListener set in onCreateView receive clicks
         * on the action row.
         */
        override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
            return true
        }


        /**
         * Caches the group row's views. img_status is looked up twice when the row is inflated,
         * and the second lookup assigns the same view again.
         */
        inner class GroupViewHolder {
            internal var txt_name: TextView? = null
            internal var txt_ph_no: TextView? = null
            internal var txt_email: TextView? = null
            internal var txt_date: TextView? = null

            internal var txt_status_dropdown: TextView? = null
            internal var img_more_dropdown: ImageView? = null

            internal var status: TextView? = null
            internal var img_status: ImageView? = null

            internal var v1: View? = null
        }

        /**
         * Caches the action row's views. Only the llt_ layouts are shown, hidden or given
         * listeners, and the txt_ views are only bound.
         */
        inner class ChildViewHolder {
            internal var txt_accept: TextView? = null
            internal var llt_accept: LinearLayout? = null

            internal var txt_delete: TextView? = null
            internal var llt_delete: LinearLayout? = null

            internal var txt_deny: TextView? = null
            internal var llt_deny: LinearLayout? = null

            internal var txt_cancel: TextView? = null
            internal var llt_cancel: LinearLayout? = null
        }
    }



    /**
     * Shared by all instances and reached from the observer and listener classes. mMainactivity is
     * set in onCreateView and is never cleared in this file.
     */
    companion object {

        var instanceContact: ContactFragment? = null
        var mMainactivity: MainActivity? = null
        val mAmberUtils = AmberUtils()

    }
}

// Names the fragment and its observers use: the Java-style getters and the lower-first fields.
var ContactFragment.emergencyCount: String
    get() = EmergencyCount
    set(value) { EmergencyCount = value }
/**
 * Read-write access to MappedCountCount under a lower-first name. It has no other logic.
 */
var ContactFragment.mappedCountCount: String
    get() = MappedCountCount
    set(value) { MappedCountCount = value }
/**
 * A read-only view of the selected-tab marker that getChildView checks.
 */
val ContactFragment.myContact1: String get() = MyContact1

/** The listeners of the contact rows, under the names the fragment gives them. */
internal object expandListeners {
    /**
     * Each factory call creates a new listener. The row listeners receive the adapter with the
     * group and child positions of the row being bound.
     */
    fun ChildClickListener() = ExpandableChildClickListener()
    fun DeleteClickListener(adapter: ContactFragment.ContactsExpandableListAdapter1, groupPosition: Int, childPosition: Int) = com.torvenex.helpme.ui.contacts.DeleteClickListener(adapter, groupPosition, childPosition)
    fun AcceptClickListener(adapter: ContactFragment.ContactsExpandableListAdapter1, groupPosition: Int, childPosition: Int) = com.torvenex.helpme.ui.contacts.AcceptClickListener(adapter, groupPosition, childPosition)
    fun CancelClickListener(adapter: ContactFragment.ContactsExpandableListAdapter1, groupPosition: Int, childPosition: Int) = com.torvenex.helpme.ui.contacts.CancelClickListener(adapter, groupPosition, childPosition)
    fun DenyClickListener(adapter: ContactFragment.ContactsExpandableListAdapter1, groupPosition: Int, childPosition: Int) = com.torvenex.helpme.ui.contacts.DenyClickListener(adapter, groupPosition, childPosition)
}

/**
 * Holds the factory used for the bottom sheet's cancel button.
 */
internal object contactEditListeners {
    /**
     * The dialog may be null. What happens with null depends on DismissClickListener, whose code
     * is not in this file.
     */
    fun DismissClickListener(dialog: BottomSheetDialog?): android.view.View.OnClickListener = com.torvenex.helpme.ui.contacts.DismissClickListener(dialog)
}
