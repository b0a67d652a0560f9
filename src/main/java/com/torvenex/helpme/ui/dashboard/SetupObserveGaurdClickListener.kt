/*
 * Handles a tap on the guard entry in the same way: the position comes from gaurdTxt's tag and
 * indexes the Data_service list in the Ref. For an active service, a matching location preference
 * opens the sharing dialog; otherwise its type and id are stored on the fragment and startTimer
 * runs. For an inactive service, a Toast is shown.
 */
package com.torvenex.helpme.ui.dashboard

import android.view.View
import android.widget.Toast
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import kotlin.jvm.internal.Ref
import java.util.ArrayList

class SetupObserveGaurdClickListener(private val outer:SetupObserveCallback,sdata:Ref.ObjectRef<*>):View.OnClickListener {
    var serData=sdata
    /**
     * This value is both the getString fallback and the prefix that turns type and id into the
     * string arguments of startTimer.
     */
    private val defaultText = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
    override fun onClick(view: View?) {

        // Throws if gaurdTxt is null or its tag is not an Int, and indexing below throws if the
        // position is past the end of the list.
        val pos= outer.fragment.gaurdTxt?.tag as Int
        val datarecover=serData.element as ArrayList<Data_service>
        if(datarecover[pos!!].activeFlag ==q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{")){
            if ((outer.fragment.sharePref?.getString(
                    outer.fragment.mAmberUtils.HELPME_LOCATIONPERMISSION, defaultText))
                    .equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}~u"),false)) {

                outer.fragment.context?.let { contexts->
                    outer.fragment.mAmberUtils.ShareLocationDialog(
                        contexts,
                        outer.fragment
                    )
                }
            } else {
                outer.fragment.mServiceType = (serData.element as ArrayList<Data_service>)[pos].serviceType
                outer.fragment.mServiceId = (serData.element as ArrayList<Data_service>)[pos].serviceId
                outer.fragment.startTimer(defaultText + outer.fragment.mServiceType, defaultText + outer.fragment.mServiceId)
            }
        }else {
            Toast.makeText(outer.fragment.activity, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zuz\u007f"), Toast.LENGTH_SHORT).show()
        }

    }

}
