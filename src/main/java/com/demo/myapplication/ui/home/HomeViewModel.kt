/*
 * Holds one string for the home screen, set once at construction and exposed read-only as LiveData
 * through text.
 */
package com.demo.myapplication.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

class HomeViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~v}")
    }
    val text: LiveData<String> = _text
}
