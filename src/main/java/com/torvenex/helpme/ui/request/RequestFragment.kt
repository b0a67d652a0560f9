package com.torvenex.helpme.ui.request

import android.os.Handler
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import com.renrafen.utils.ProgressHUD
import com.torvenex.LogStub
import com.torvenex.R
import com.torvenex.helpme.api.ApiClient
import com.torvenex.helpme.api.ApiHelper
import com.torvenex.helpme.utils.Resource
import com.torvenex.helpme.utils.Status
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telnenor.security.StringDecryptor
import org.json.JSONObject

class RequestFragment {

    class ReqRecyleAdapter {

        inner class ObserveMy2Runnable constructor(private val Val: Int) : Runnable {
            override fun run() {
                observeRefresh(Val)
            }
        }

        inner class CancelSheetListener constructor(private val bottomSheetDialog: BottomSheetDialog?) : View.OnClickListener {

             override fun onClick(v: View) {
                bottomSheetDialog?.dismiss()
            }
        }

        inner class ShowSheetListener constructor(private val position: Int) : View.OnClickListener {
             override fun onClick(v: View) {
                val bottomSheetDialog = context?.let { BottomSheetDialog(it, R.style.SheetDialog) }
                val sheetView =
                    context!!.layoutInflater.inflate(R.layout.layout_bottom_sheet_delete, null)
                val cancel_action = sheetView.findViewById(R.id.cancel_action) as TextView
                val delete_action = sheetView.findViewById(R.id.delete_action) as TextView
                val confirm_dialog_title = sheetView.findViewById(R.id.confirm_dialog_title) as TextView
                val desc_dialog = sheetView.findViewById(R.id.desc_dialog) as TextView
                val img_status_ic = sheetView.findViewById(R.id.img_status_ic) as ImageView
                img_status_ic.setBackgroundResource(R.drawable.tick_accept)
                // This flag picks the accept text or the close text here. On confirm it picks the
                // matching request, but it is read again at that point, not cached from now.
                if (mAmberUtils.OTHER_REQUEST) {
                    confirm_dialog_title.text = context!!.resources.getString(R.string.contact_accpt_tilte)
                    desc_dialog.text = context!!.resources.getString(R.string.contact_accpt_desc)
                } else {
                    confirm_dialog_title.text =
                        context!!.resources.getString(R.string.contact_close_tilte)
                    desc_dialog.text = context!!.resources.getString(R.string.contact_close_desc)
                }

                cancel_action.setOnClickListener(CancelSheetListener(bottomSheetDialog))
                delete_action.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // The confirm button only sends a request when the row's status matches
                        // one of these three values. Any other status just closes the sheet
                        // without sending anything.
                        if ((list!![position].status.equals(StringDecryptor.decrypt("uzst"))) || (list!![position].status.equals(StringDecryptor.decrypt("}zwu~"))) || (list!![position].status.equals(StringDecryptor.decrypt("}zwu\u007F")))
                        ) {
                            if (mAmberUtils.OTHER_REQUEST) {

                                // If the stored location-permission preference matches this value,
                                // the share-location dialog opens instead of sending the accept
                                // request. The adapter is handed to that dialog.
                                if (sharePref?.getString(
                                        mAmberUtils.HELPME_LOCATIONPERMISSION, StringDecryptor.decrypt("}z{")
                                    ).equals(StringDecryptor.decrypt("}~u"), false)
                                ) {

                                    context?.let {
                                        mAmberUtils.ShareLocationDialog(
                                            it,
                                            this@ReqRecyleAdapter
                                        )
                                    }

                                } else {

                                    // The HUD is kept in a field so that MyObserver can dismiss it
                                    // on SUCCESS or FAIL. It is not dismissed anywhere else here.
                                    mProgressHUD = context?.let {
                                        ProgressHUD.show(
                                            it,
                                            StringDecryptor.decrypt(
                                                "}zwz\u007F"
                                            ), true, false
                                        )
                                    }

                                    val `object` = JSONObject()

                                    // Every value is added as the decrypted prefix plus the raw
                                    // value. This makes each value a string, so a null token,
                                    // coordinate or id is sent as the text "null", not as a JSON
                                    // null.
                                    `object`.put(
                                        StringDecryptor.decrypt("usz~"),
                                        StringDecryptor.decrypt("}z{") + usertoken
                                    )


                                    `object`.put(
                                        StringDecryptor.decrypt(
                                            "}zvu~"
                                        ),
                                        StringDecryptor.decrypt("}z{") + currentLat
                                    )
                                    `object`.put(
                                        StringDecryptor.decrypt(
                                            "}zvu}"
                                        ),
                                        StringDecryptor.decrypt("}z{") + currentLong
                                    )
                                    // This field's value is one of the two differences from the
                                    // close-my-request body built in the other branch. The other
                                    // difference is which view model and observer handle the
                                    // reply.
                                    `object`.put(
                                        StringDecryptor.decrypt(
                                            "}{u{~"
                                        ), StringDecryptor.decrypt("}z{") + StringDecryptor.decrypt(
                                            "}zwu~"
                                        )
                                    )


                                    `object`.put(
                                        StringDecryptor.decrypt(
                                            "}zt}}"
                                        ),
                                        StringDecryptor.decrypt("}z{") + list?.get(position)?.tripId
                                    )
                                    `object`.put(
                                        StringDecryptor.decrypt("}zw\u007Fs"),
                                        StringDecryptor.decrypt("}z{") + list?.get(position)?.reqId
                                    )

                                    // These hold the ids of the row most recently sent from either
                                    // branch. They are set before the call goes out, so they
                                    // change even if the call fails.
                                    LastReqId = list?.get(position)?.reqId
                                    LastTripId = list?.get(position)?.tripId


                                    val body = mMainactivity!!.reqBody(`object`)
                                    // accept_reqId is set only in the accept branch. The close
                                    // branch leaves it unchanged.
                                    accept_reqId = list?.get(position)?.reqId
                                    otherviewmodel2 =
                                        UpdateOtherrerViewmodel(
                                            RequestRepo(
                                                ApiHelper(
                                                    ApiClient().getInstance(),
                                                    body
                                                )
                                            )
                                        )
                                    setupObserveOther2(
                                        StringDecryptor.decrypt("}zt}|"),
                                        ACCEPT_OTHER_REQ_VAL
                                    )

                                }


                            } else {

                                mProgressHUD = context?.let {
                                    ProgressHUD.show(
                                        it,
                                        StringDecryptor.decrypt(
                                            "}zwz\u007F"
                                        ), true, false
                                    )
                                }

                                val `object` = JSONObject()
                                `object`.put(
                                    StringDecryptor.decrypt("usz~"),
                                    StringDecryptor.decrypt("}z{") + usertoken
                                )
                                `object`.put(
                                    StringDecryptor.decrypt(
                                        "}zvu~"
                                    ),
                                    StringDecryptor.decrypt("}z{") + currentLat
                                )
                                `object`.put(
                                    StringDecryptor.decrypt(
                                        "}zvu}"
                                    ),
                                    StringDecryptor.decrypt("}z{") + currentLong
                                )
                                `object`.put(
                                    StringDecryptor.decrypt(
                                        "}{u{~"
                                    ),
                                    StringDecryptor.decrypt("}z{") + StringDecryptor.decrypt("uzsu")
                                )
                                `object`.put(
                                    StringDecryptor.decrypt(
                                        "}zt}}"
                                    ),
                                    StringDecryptor.decrypt("}z{") + list?.get(position)?.tripId
                                )
                                `object`.put(
                                    StringDecryptor.decrypt("}zw\u007Fs"),
                                    StringDecryptor.decrypt("}z{") + list?.get(position)?.reqId
                                )


                                LastReqId = list?.get(position)?.reqId
                                LastTripId = list?.get(position)?.tripId
                                val body = mMainactivity!!.reqBody(`object`)
                                LogStub.log(
                                    StringDecryptor.decrypt(
                                        "}zt}s"
                                    ), StringDecryptor.decrypt(
                                        "}zt}r"
                                    )
                                )

                                myviewmodel2 =
                                    UpdateReqViewModel(
                                        RequestRepo(
                                            ApiHelper(
                                                ApiClient().getInstance(), body
                                            )
                                        )
                                    )
                                setupObserveMy2(
                                    StringDecryptor.decrypt(
                                        "}zt~{"
                                    ), CLOSED_MY_REQ_VAL
                                )
                            }

                            // The sheet closes as soon as the request is queued, not when the
                            // reply arrives. It also closes after the share-location dialog opens.
                            bottomSheetDialog!!.dismiss()

                        } else {
                            bottomSheetDialog!!.dismiss()

                        }

                    }
                })

                bottomSheetDialog!!.setContentView(sheetView)
                val window: Window? = bottomSheetDialog.getWindow()
                if (window != null) {
                    // A transparent window background means only the inflated sheet layout draws
                    // its own background.
                    window.setBackgroundDrawableResource(android.R.color.transparent)
                }
                bottomSheetDialog.show()

            }
        }

        inner class MyObserver<T>(
            private val s: String,
            private val Val: Int
        ) :
            Observer<Resource<DataRequest_Action>> {

            override fun onChanged(resdata: Resource<DataRequest_Action>) {


                // Only SUCCESS and FAIL are handled. Any other status is ignored, so the HUD stays
                // on screen until one of them arrives.
                when (resdata.status) {
                    Status.SUCCESS -> {
                        // isShowing is checked so that a HUD that is already closed, or was never
                        // created, is not dismissed.
                        if (mProgressHUD != null && mProgressHUD!!.isShowing) {
                            mProgressHUD!!.dismiss()
                        }

                        // The success check reads mysData's current value, not the resdata passed
                        // in. The toast shows the message this observer was created with.
                        if (mysData.value?.data?.success.equals(
                                StringDecryptor.decrypt(
                                    "u\u007Fw{"
                                ), false
                            )
                        ) {
                            Toast.makeText(
                                context,
                                StringDecryptor.decrypt("}z{") + s,
                                Toast.LENGTH_SHORT
                            ).show()

                            // Simulates a tap on instance's myReqlinear, which runs whatever click
                            // listener it has. Nothing happens if instance or the view is null.
                            instance?.myReqlinear?.performClick()


                        } else if (mysData.value?.data?.statuscode.equals(
                                StringDecryptor.decrypt(
                                    "uzru"
                                ), false
                            )
                        ) {

                            // When the status code matches, a refresh starts and
                            // observeRefresh(Val) runs 5000 ms (5 s) later. The Handler is bound
                            // to the calling thread's looper.
                            setupRefresh()
                            Handler().postDelayed(Runnable {
                                observeRefresh(Val)
                            }, 5000)


                        }
                    }
                    Status.FAIL -> {
                        Toast.makeText(
                            context,
                            StringDecryptor.decrypt(
                                "}zwuy"
                            ), Toast.LENGTH_SHORT
                        ).show()
                        if (mProgressHUD != null && mProgressHUD!!.isShowing) {
                            mProgressHUD!!.dismiss()
                        }
                    }


                }
            }
        }
    }


}
