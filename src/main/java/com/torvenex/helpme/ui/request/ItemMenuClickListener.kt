/*
 * Shows a bottom sheet asking the user to confirm cancelling the request at a fixed row, and on
 * confirmation starts the cancel call. The click inflates the delete layout, fills its icon, title
 * and description, and wires two buttons: cancel only closes the sheet, and delete sends the
 * request. The delete path reads shared static state on RequestFragment (user token, current
 * location, the OTHER_REQUEST flag, the main activity). It writes the row's ids, a new view model
 * and the progress HUD back onto the adapter and RequestFragment.
 */
package com.torvenex.helpme.ui.request

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.renrafen.utils.ProgressHUD
import com.torvenex.R
import com.torvenex.helpme.api.ApiClient
import com.torvenex.helpme.api.ApiHelper
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telnenor.security.StringDecryptor
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * The position is fixed when the listener is built, so a click acts on whatever row sits at that
 * index in adapter.list at click time.
 */
class ItemMenuClickListener(private val adapter: RequestFragment.ReqRecyleAdapter, private val position: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // The sheet is only created when the adapter has a context; otherwise dialog stays null.
        val dialog = if (adapter.context != null) {
            BottomSheetDialog(
                adapter.context!!, R.style.SheetDialog
            )
        } else {
            null
        }

        // Inflated with no parent because the view becomes the sheet's whole content view further
        // down.
        val view = adapter.context!!.layoutInflater.inflate(R.layout.layout_bottom_sheet_delete, null)
        val cancel = view.findViewById<View>(R.id.cancel_action) as TextView
        val deletaction = view.findViewById<View>(R.id.delete_action) as TextView
        val cancelTitle = view.findViewById<View>(R.id.confirm_dialog_title) as TextView
        val cancelDesc = view.findViewById<View>(R.id.desc_dialog) as TextView
        val img_status_ic = view.findViewById<View>(R.id.img_status_ic) as ImageView

        // The generic delete layout is turned into a cancel-request prompt by swapping its icon
        // and its two texts.
        img_status_ic.setBackgroundResource(R.drawable.delete_btm_sheet)
        cancelTitle.setText(adapter.context!!.resources.getString(R.string.contact_cancel_tilte))
        cancelDesc.setText(adapter.context!!.resources.getString(R.string.contact_cancel_desc))
        // Cancelling only closes the sheet and sends nothing.
        cancel.setOnClickListener {
            dialog!!.dismiss()
        }
        // Cancels the selected request through the "other" or "my" request API
        deletaction.setOnClickListener {

            // Both branches build an identical body. They differ only in which view model is
            // created and which setupObserve method and adapter constant are used.
            if (RequestFragment.mAmberUtils.OTHER_REQUEST) {
                // The HUD is stored on RequestFragment rather than locally, and is null when the
                // adapter has no context.
                RequestFragment.mProgressHUD = if (adapter.context != null) {
                    ProgressHUD.show(
                        adapter.context!!,
                        StringDecryptor.decrypt("}zwz\u007f"),
                        true,
                        false
                    )
                } else {
                    null
                }
                // Each value is a decrypted prefix plus a field. If adapter.list is null, the safe
                // calls give null, and string concatenation appends the text "null".
                val body: RequestBody =
                    JSONObject().run {
                        put(
                            StringDecryptor.decrypt("usz~"),
                            StringDecryptor.decrypt("}z{") + RequestFragment.usertoken
                        )
                        put(
                            StringDecryptor.decrypt("}zvu~"),
                            StringDecryptor.decrypt("}z{") + RequestFragment.currentLat
                        )
                        put(
                            StringDecryptor.decrypt("}zvu}"),
                            StringDecryptor.decrypt("}z{") + RequestFragment.currentLong
                        )
                        put(
                            StringDecryptor.decrypt("}{u{~"),
                            StringDecryptor.decrypt("}z{") + StringDecryptor.decrypt("}}u{")
                        )
                        put(
                            StringDecryptor.decrypt("}zt}}"),
                            StringDecryptor.decrypt("}z{") + adapter.list?.get(position)?.tripId
                        )
                        put(
                            StringDecryptor.decrypt("}zw\u007fs"),
                            StringDecryptor.decrypt("}z{") + adapter.list?.get(
                                position
                            )?.reqId
                        )

                        // The row's ids are stored on the adapter before the request is sent.
                        adapter.LastReqId = adapter.list?.get(position)?.reqId
                        adapter.LastTripId = adapter.list?.get(position)?.tripId

                        // As the last expression of run, the result of reqBody becomes body, so
                        // reqBody turns the filled JSONObject into the RequestBody.
                        RequestFragment.mMainactivity!!.reqBody(this)
                    }
                    // A new view model wrapping RequestRepo and ApiHelper with this body is built
                    // on every confirmation. It is assigned before setupObserveOther is called.
                    adapter.otherviewmodel =  UpdateOtherrerViewmodel(
                        RequestRepo(
                            ApiHelper(
                                ApiClient().getInstance(), body

                            )
                        )
                    )
                 adapter.setupObserveOther(StringDecryptor.decrypt("}zt\u007f{"), adapter.CANCEL_OTHER_REQ_VAL)

            } else {
                RequestFragment.mProgressHUD = if (adapter.context != null) {
                    ProgressHUD.show(
                        adapter.context!!,
                        StringDecryptor.decrypt("}zwz\u007f"),
                        true,
                        false
                    )
                } else {
                    null
                }
                val body: RequestBody =
                    JSONObject().run {
                        put(
                            StringDecryptor.decrypt("usz~"),
                            StringDecryptor.decrypt("}z{") + RequestFragment.usertoken
                        )
                        put(
                            StringDecryptor.decrypt("}zvu~"),
                            StringDecryptor.decrypt("}z{") + RequestFragment.currentLat
                        )
                        put(
                            StringDecryptor.decrypt("}zvu}"),
                            StringDecryptor.decrypt("}z{") + RequestFragment.currentLong
                        )
                        put(
                            StringDecryptor.decrypt("}{u{~"),
                            StringDecryptor.decrypt("}z{") + StringDecryptor.decrypt("}}u{")
                        )
                        put(
                            StringDecryptor.decrypt("}zt}}"),
                            StringDecryptor.decrypt("}z{") + adapter.list?.get(position)?.tripId
                        )
                        put(
                            StringDecryptor.decrypt("}zw\u007fs"),
                            StringDecryptor.decrypt("}z{") + adapter.list?.get(
                                position
                            )?.reqId
                        )

                        adapter.LastReqId = adapter.list?.get(position)?.reqId
                        adapter.LastTripId = adapter.list?.get(position)?.tripId

                        RequestFragment.mMainactivity!!.reqBody(this)
                    }
                // This is the same construction as the other branch, but it uses
                // UpdateReqViewModel stored in myviewmodel.
                adapter.myviewmodel = UpdateReqViewModel(
                    RequestRepo(
                        ApiHelper(
                            ApiClient().getInstance(), body

                        )
                    )
                )
                adapter.setupObserveMy(StringDecryptor.decrypt("}zt\u007f{"), adapter.CANCEL_MY_REQ_VAL)

            }
            // The sheet closes as soon as the call is set up, without waiting for a response.
            dialog!!.dismiss()
        }
        dialog!!.setContentView(view)
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()
    }
}

/** The names the request row gives its cancel and close listeners. */
typealias OnCancelClickListener = ItemMenuClickListener
/**
 * This is a function named like a class, so callers can write it like a constructor. It returns
 * the adapter's ShowSheetListener for the row rather than a new listener type.
 */
fun OnCloseClickListener(adapter: RequestFragment.ReqRecyleAdapter, position: Int): View.OnClickListener = adapter.ShowSheetListener(position)
