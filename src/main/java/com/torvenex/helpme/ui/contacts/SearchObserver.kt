/*
 * Turns a contact-search result into the rows of AddContact's RecyclerView. Only the emitted
 * resource's status is used; the body is read from contact.contdSearch.value. On SUCCESS with a
 * matching success flag, each returned contact becomes a map of four fields under decoded keys,
 * and a new RecyclerViewAdapter is installed over the rebuilt list. An empty result only hides the
 * progress indicator. A non-matching flag clears the list and either starts the refresh path or
 * shows the error and hides the list.
 */
package com.torvenex.helpme.ui.contacts

import android.os.Handler
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvenex.LogStub
import com.torvenex.helpme.utils.Resource
import com.torvenex.helpme.utils.Status
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

internal class SearchObserver<T>(private val contact: AddContact,private val code:Int) : Observer<Resource<Data_search_Contacts>> {
    override fun onChanged(it: Resource<Data_search_Contacts>) {

        when (it?.status) {

            Status.SUCCESS -> {
                // Emptying and notifying first means old results vanish before any branch runs,
                // including when the response is an error.
                contact.searchList.clear()
                contact.recycler_view.adapter?.notifyDataSetChanged()
                LogStub.log(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ys{}")+ contact.contdSearch.value?.data?.success + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ys~x") +
                            contact.contdSearch.value?.data?.statusCode + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ys~\u007F")+contact.contdSearch.value?.data?.error+
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ys~~")+contact.contdSearch.value?.data)
                // Case-sensitive match against a decoded constant; a null flag or missing body
                // goes to the else branch.
                if (contact.contdSearch.value?.data?.success.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("u\u007fw{"),false)) {
                    if(contact.contdSearch.value?.data?.contacts?.size == 0){
                        // An empty result leaves the list as it is and dismisses the progress indicator.
                        if (contact.mProgressHUD?.isShowing == true) {
                            contact.mProgressHUD?.dismiss()
                        }
                    }else {

                        contact.recycler_view.visibility = View.VISIBLE
                        // Each contact adds one row in response order, so three returned contacts
                        // leave searchList with three maps.
                        for (i in 0 until  contact.contdSearch.value!!.data!!.contacts!!.size) {

                            // A new map per contact is required because searchList stores the
                            // reference; reusing one map would make every row show the last
                            // contact.
                            contact.searchcontactshashmap = hashMapOf()
                            contact.searchcontactshashmap.put(
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("usz~"),
                                contact.contdSearch.value!!.data!!.contacts!![i].userToken
                            )
                            contact.searchcontactshashmap.put(
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszx"),
                                contact.contdSearch.value!!.data!!.contacts!![i].email
                            )
                            contact.searchcontactshashmap.put(
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{vu}"),
                                contact.contdSearch.value!!.data!!.contacts!![i].fullName
                            )
                            contact.searchcontactshashmap.put(
                                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w||"),
                                contact.contdSearch.value!!.data!!.contacts!![i].phoneNumber
                            )

                            contact.searchList.add(contact.searchcontactshashmap)

                        }

                        contact.recycler_view.setHasFixedSize(true)
                        val layoutManager = LinearLayoutManager(contact.applicationContext)
                        contact.recycler_view.layoutManager = layoutManager
                        // A fresh adapter is built over searchList on every successful search,
                        // replacing the one notified at the start.
                        contact.adapter =
                            RecyclerViewAdapter(contact.applicationContext, contact.searchList)
                        contact.recycler_view.adapter = contact.adapter
                        if (contact.mProgressHUD != null) {
                            if (contact.mProgressHUD?.isShowing == true) {
                                contact.mProgressHUD?.dismiss()
                            }
                        }
                    }
                } else {
                    if (contact.mProgressHUD != null) {
                        if (contact.mProgressHUD?.isShowing == true){
                            contact.mProgressHUD?.dismiss()
                        }
                    }
                    contact.searchList.clear()
                    // Uses the same retry path as InviteObserver: setupRefresh now, then
                    // observeRefresh(code) after 5000 ms on the main thread's looper.
                    if(contact.contdSearch.value?.data?.statusCode.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uzru"))){
                        contact.setupRefresh()
                        Handler().postDelayed({
                            contact.observeRefresh(code)
                        },5000)
                    }else {
                        // Any other failure shows the server's error text and hides the list,
                        // which is already empty.
                        Toast.makeText(contact, contact.contdSearch.value!!.data?.error, Toast.LENGTH_SHORT).show()
                        contact.recycler_view.visibility = View.GONE
                    }
                }
            }

            // A FAIL status leaves the list untouched and only hides the progress indicator.
            Status.FAIL ->
                if (contact.mProgressHUD != null) {
                    if (contact.mProgressHUD?.isShowing == true){
                        contact.mProgressHUD?.dismiss()
                }}


        }
    }

}
