/*
 * Handles the edit-contact result for a ContactFragment. On SUCCESS it reads the response from the
 * fragment's contdEdit LiveData, not from the Resource it is passed. It then does one of three
 * things: reloads contacts through the static instanceContact, refreshes and schedules a delayed
 * follow-up for one status code, or shows the server's error text. SUCCESS and FAIL close the
 * progress HUD if it is showing, while PROGRESS only shows a short toast.
 */
package com.torvenex.helpme.ui.contacts

import android.content.Context
import android.os.Handler
import android.widget.Toast

import androidx.lifecycle.Observer

import com.torvenex.helpme.utils.Resource
import com.torvenex.helpme.utils.Status
import com.torvenex.LogStub
import com.telnenor.security.StringDecryptor

class EditContactObserver(
    val fragment: ContactFragment,
    private val context: Context?,
    val code: Int
) : Observer<Resource<Data_edit_Contacts>> {

    override fun onChanged(it: Resource<Data_edit_Contacts>) {
        when (it.status) {
            Status.SUCCESS -> {
                // Safe calls joined into a string print "null" for a missing value instead of
                // throwing.
                LogStub.log(StringDecryptor.decrypt("ussy"), StringDecryptor.decrypt("}yszy") + fragment.contdEdit.value?.toString()+
                        StringDecryptor.decrypt("}ys~x") + fragment.contd.value?.data+StringDecryptor.decrypt("}ys~\u007f") +fragment.contdEdit.value?.message+StringDecryptor.decrypt("}ys~~"))

                // An empty contdEdit throws out of onChanged into the LiveData dispatch, so the
                // HUD dismissal below is skipped.
                val data = fragment.contdEdit.value?.data ?: throw NullPointerException()
                if (data.success==StringDecryptor.decrypt("u\u007fw{")) {
                    // The myContact1 check picks MYCONTACT_VAL or OTHERCONTACT_VAL. If
                    // instanceContact is null, both calls do nothing.
                    if (ContactFragment.instanceContact?.myContact1?.equals(StringDecryptor.decrypt("u\u007fw{")) == true) {
                        ContactFragment.instanceContact?.getViewmodelofcontact(context)
                        ContactFragment.instanceContact?.setupObserve(fragment.MYCONTACT_VAL)
                    } else {
                        ContactFragment.instanceContact?.getViewmodelofcontact(context)
                        ContactFragment.instanceContact?.setupObserve1(fragment.OTHERCONTACT_VAL)
                    }
                } else {
                    // Kotlin's equals on a nullable String returns false for a null statusCode,
                    // which leads to the toast branch.
                    if (fragment.contdEdit.value?.data?.statusCode.equals(StringDecryptor.decrypt("uzru"))
                    ) {
                        fragment.setupRefresh()
                        // run the follow-up task 5 s after the refresh started
                        Handler().postDelayed(EditContactRefreshTask(this), 5000L)
                    } else {
                        // If the response lacked the "error" key, this shows the default string.
                        Toast.makeText(
                            fragment.activity,
                            data.mapping,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }

                // The progress HUD is dismissed on SUCCESS and FAIL; PROGRESS leaves it as it
                // is.
                if (fragment.mProgressHUD != null) {
                    if (fragment.mProgressHUD?.isShowing == true) {
                        fragment.mProgressHUD?.dismiss()
                    }
                }
            }

            // The Resource's own error message is ignored, and a fixed text is shown instead.
            Status.FAIL -> {
                Toast.makeText(
                    fragment.activity,
                    StringDecryptor.decrypt("}ysz\u007f"), Toast.LENGTH_SHORT

                ).show()
                if (fragment.mProgressHUD?.isShowing == true) {
                    fragment.mProgressHUD?.dismiss()
                }
            }

            // The HUD is left as it is, so the spinner keeps showing until SUCCESS or FAIL.
            Status.PROGRESS -> {
                Toast.makeText(
                    fragment.activity,
                    StringDecryptor.decrypt("}yszx"), Toast.LENGTH_SHORT

                ).show()
            }
        }

    }

}

/** The names ContactFragment and the delayed retry use for this observer and its runnable. */
typealias SetupObserveEditObserver = EditContactObserver
typealias SetupObserveeditListener = EditContactObserver
/**
 * The delayed task posted on SUCCESS takes this observer as its constructor argument.
 */
internal typealias EditContactRefreshTask = SetupObserveeditRunnable
