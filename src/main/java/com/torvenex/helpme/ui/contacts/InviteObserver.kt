/*
 * Handles the result of an invite request. Only the status comes from the emitted resource; the
 * response body is read back from contact.contdInvite.value. Both SUCCESS and FAIL hide the
 * progress indicator if it is showing. On SUCCESS, a matching success flag shows a toast and
 * finishes the screen, a matching status code starts the refresh path, and anything else shows the
 * server's error text.
 */
package com.torvenex.helpme.ui.contacts

import android.os.Handler
import android.widget.Toast
import androidx.lifecycle.Observer
import com.torvenex.LogStub
import com.torvenex.helpme.utils.Resource
import com.torvenex.helpme.utils.Status
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

internal class InviteObserver<T>(private val contact: AddContact,private val code:Int) :Observer<Resource<Data_invite_Contacts>> {
    override fun onChanged(it: Resource<Data_invite_Contacts>) {

        when (it?.status) {

            Status.SUCCESS -> {
                if (contact.mProgressHUD != null) {
                    if (contact.mProgressHUD?.isShowing == true) {
                        contact.mProgressHUD?.dismiss()
                    }
                }
                LogStub.log(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ys~y")+ contact.contdInvite.value + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ys~x") +
                            contact.contdInvite.value?.data + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ys~\u007F")+contact.contdInvite.value?.data?.success+
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ys~~")+contact.contdInvite.value?.data?.statusCode)
                // equals with ignoreCase false is a case-sensitive match against a decoded
                // constant; a null success field never matches and falls through to the
                // status-code check.
                if (contact.contdInvite.value?.data?.success.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"),false)) {
                    Toast.makeText(contact, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ys~}"),Toast.LENGTH_SHORT).show()
                    contact.finish()
                }else if(contact.contdInvite.value?.data?.statusCode.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzru"))){
                    contact.setupRefresh()
                    // Handler() binds to the looper of the thread delivering LiveData, the main
                    // thread, so observeRefresh(code) runs there 5000 ms after setupRefresh.
                    Handler().postDelayed({
                        contact.observeRefresh(code)
                    },5000)                }
                else {
                    Toast.makeText(contact, contact.contdInvite.value?.data?.error,Toast.LENGTH_SHORT).show()

                }
            }

            // A failure only hides the progress indicator; no message is shown and the screen
            // stays open.
            Status.FAIL ->
                if (contact.mProgressHUD != null) {
                if (contact.mProgressHUD?.isShowing == true){
                    contact.mProgressHUD?.dismiss()
                }
            }


        }
    }

}
