/*
 * Handles a tap on the recovery entry. It takes the position from recoveryTxt's tag, copies that
 * Data_service's type and id to the fragment, then checks activeFlag. When the service is active,
 * a matching location preference shows the sharing dialog and any other value starts the timer.
 * When it is inactive, a Toast is shown.
 */
package com.torvenex.helpme.ui.dashboard

import android.view.View
import android.widget.Toast
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import kotlin.jvm.internal.Ref
import java.util.ArrayList

class SetupObserveRecoveryClickListener(private val outer:SetupObserveCallback,sdata:Ref.ObjectRef<*>):
    View.OnClickListener {
    private val defaultText = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    /**
     * The element is cast to ArrayList<Data_service> on each click, so any other element type
     * throws at that point.
     */
    var serData=sdata
    override fun onClick(view: View?) {
        val pos= outer.fragment.recoveryTxt?.tag as Int
        outer.fragment.mServiceType = (serData.element as ArrayList<Data_service>)[pos].serviceType
        outer.fragment.mServiceId = (serData.element as ArrayList<Data_service>)[pos].serviceId
        val datarecover=serData.element as ArrayList<Data_service>
        if(datarecover[pos!!].activeFlag ==q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")) {
            if ((outer.fragment.sharePref?.getString(
                    outer.fragment.mAmberUtils.HELPME_LOCATIONPERMISSION, defaultText
                ))
                    .equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"),false)
            ) {
                outer.fragment.context?.let { contexts->
                    outer.fragment.mAmberUtils.ShareLocationDialog(
                        contexts,
                        outer.fragment
                    )
                }
            } else {
                // startTimer receives the values stored at the top of onClick, each prefixed with
                // defaultText to form a string.
                outer.fragment.startTimer(defaultText + outer.fragment.mServiceType, defaultText + outer.fragment.mServiceId)
            }
        }else {
            Toast.makeText(outer.fragment.activity, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zuz\u007f"), Toast.LENGTH_SHORT).show()
        }
    }

}
