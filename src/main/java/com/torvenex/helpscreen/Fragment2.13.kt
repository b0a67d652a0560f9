package com.torvenex.helpscreen

import android.content.SharedPreferences
import android.os.AsyncTask
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.renrafen.utils.FilterResultnterf
import com.renrafen.utils.PostDataHelper
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.carinfo.Modeladapter
import com.torvenex.sub.AmberUtils
import com.dlazaro66.qrcodereaderview.QRCodeReaderView
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import org.json.JSONObject

class Fragment2 : Fragment(), QRCodeReaderView.OnQRCodeReadListener, FilterResultnterf {
    @JvmField
    var view: View? = null
    var txtCareditBrandyear: EditText? = null
    val mAmberUtils = AmberUtils()
    private var mProgressHUD: ProgressHUD? = null

    private val modellist = ArrayList<HashMap<String, String>>()

    var settings: SharedPreferences? = null

    companion object {
        /**
         * Always returns null.
         */
        fun newInstance(string: String): Fragment? {
            return null
        }
    }


    /**
     * Loads the model list for the chosen brand and year, then shows it in a drop-down popup below
     * txtCareditBrandmodel.
     */
    inner class ModelTask : AsyncTask<String, Void, Boolean>() {
        internal var keys = ArrayList<String>()
        internal var values = ArrayList<String>()
        override fun onPreExecute() {

            mProgressHUD = ProgressHUD.show(
                activity!!,
                resources.getString(R.string.str_Loading_dot),
                true,
                true
            )
            keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv\u007f"))

            values.add(brand_makeid)

            keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urr~"))
            values.add(
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + txtCareditBrandyear!!.text.toString()
            )

            keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urrx"))
            // Falls back to the given default when no language is stored.
            values.add(
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                        + settings!!.getString(
                    mAmberUtils.LANGUAGE,
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                )
            )
            // Set after show() so the HUD is not cancelable while the request runs, whatever flags
            // show() was given.
            mProgressHUD!!.setCancelable(false)
        }

        override fun doInBackground(vararg params: String): Boolean? {

            try {

                // Cleared at the start of each run so a repeated task does not append duplicates.
                modellist.clear()

                // keys and values are parallel lists, where index i of one pairs with index i of
                // the other. The token pair is added here, after the pairs from onPreExecute, so
                // both lists must keep growing in step.
                keys.add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"))
                values.add(
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{") + settings?.getString(
                        mAmberUtils.USERTOKEN,
                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
                    )
                )

                val postDataHelper = PostDataHelper(keys, values, activity!!)
                val response = postDataHelper.postData(mAmberUtils.CARMODEL.trim { it <= ' ' })
                val c: JSONObject
                if (response != null) {
                    mAmberUtils.Logcats(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007fst"), response.toString())
                    c = JSONObject(response)
                    if (mAmberUtils.hasStringForKey(c, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszt"))
                            .equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"), ignoreCase = true)
                    ) {
                        val models = mAmberUtils.hasArrayForKey(
                            c,
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urvx")
                        )
                        if (models != null) {
                            var map: HashMap<String, String> = HashMap()
                            for (i in 0 until models.length()) {
                                val c1 = models.getJSONObject(i)
                                map[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}}t")] =
                                    mAmberUtils.hasStringForKey(
                                        c1,
                                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}}t")
                                    )
                                map[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv}")] =
                                    mAmberUtils.hasStringForKey(
                                        c1,
                                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv}")
                                    )
                                map[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv~")] =
                                    mAmberUtils.hasStringForKey(
                                        c1,
                                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv~")
                                    )

                                // The model whose trimmed name equals model_name, ignoring case,
                                // gets one flag value and every other model gets another. The trim
                                // drops spaces and control characters.
                                if (model_name.equals(
                                        map[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv~")]!!.toString().trim { it <= ' ' },
                                        ignoreCase = true
                                    )
                                ) {
                                    map[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urqz")] =
                                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")
                                } else {
                                    map[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urqz")] =
                                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uyr\u007f")
                                }
                                map[q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv|")] =
                                    mAmberUtils.hasStringForKey(
                                        c1,
                                        q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urv|")
                                    )
                                modellist.add(map)
                                map = HashMap()
                            }
                        }
                        // True whenever the status matches, even with no model array. The list
                        // then stays empty and the popup shows the no-results text.
                        return true
                    }
                } else {
                    // A null response, any exception, or a status mismatch all give false, and
                    // onPostExecute then shows no popup.
                    return false
                }

            } catch (e: Exception) {
                return false

            }


            return false

        }

        override fun onPostExecute(resp: Boolean?) {

            // Dismissed before the result is handled, so it closes on both success and failure.
            if (mProgressHUD!!.isShowing) {
                mProgressHUD!!.dismiss()
            }

            if (resp!!) {

                val popUpContents = activity?.getSystemService(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urs{")) as LayoutInflater
                val popUpView = popUpContents.inflate(R.layout.popup_window, null)

                val pw: PopupWindow
                val listView = popUpView.findViewById<View>(R.id.lst_brand) as ListView
                val edt_filter = popUpView.findViewById<View>(R.id.edt_search_brand) as EditText
                val tv_no_results = popUpView.findViewById<View>(R.id.tv_no_results) as TextView


                edt_filter.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // Narrow the model list to entries matching the typed text
                        modeladapter?.filter?.filter(s)
                    }

                    override fun afterTextChanged(s: Editable?) {
                    }
                })
                // Built after the watcher is attached. The watcher reads modeladapter on each
                // change, so it always filters the current adapter.
                modeladapter = Modeladapter(activity!!, modellist)
                listView.adapter = modeladapter

                // The popup still opens on an empty list so the search field and the message stay
                // visible.
                if (modellist.size == 0) {
                    listView.visibility = View.GONE
                    tv_no_results.text = resources.getString(R.string.str_No_Results_Found_add)
                }


                // Focusable, so the filter EditText can take typing. Picking any row closes it.
                pw = PopupWindow(popUpView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)

                listView.onItemClickListener = AdapterView.OnItemClickListener { _, _, _, _ ->
                    pw.dismiss()
                }
                pw.showAsDropDown(txtCareditBrandmodel, 0, 0)
            }



        }
    }


}
