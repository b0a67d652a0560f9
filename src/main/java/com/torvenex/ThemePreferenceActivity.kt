/*
 * Shows the preferences from theme_pref and watches one of them. When it changes, result code 1 is
 * set, so the screen that launched this activity can react when it finishes.
 */
package com.torvenex

import android.os.Bundle
import android.preference.Preference
import android.preference.PreferenceActivity
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

class ThemePreferenceActivity : PreferenceActivity() {

    private inner class RefershActivityOnPreferenceChangeListener(private val resultCode: Int) : Preference.OnPreferenceChangeListener {

        /**
         * setResult only records the code that is returned on finish. Returning true lets the
         * preference store the new value.
         */
        override fun onPreferenceChange(p: Preference?, newValue: Any?): Boolean {
            setResult(resultCode)
            return true
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addPreferencesFromResource(R.xml.theme_pref)
        // The key must exist in theme_pref, otherwise findPreference gives null and this
        // assignment throws.
        findPreference(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}x{tx")).onPreferenceChangeListener = RefershActivityOnPreferenceChangeListener(RESULT_CODE_THEME_UPDATED)
    }

    companion object {

        const val RESULT_CODE_THEME_UPDATED = 1
    }
}
