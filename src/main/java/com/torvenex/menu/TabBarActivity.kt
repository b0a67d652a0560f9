/*
 * Builds a screen of four tabs, each hosting Score_History started with the same decrypted extra
 * key but a different decrypted value, plus a text view that opens SampleTimesScore. After setup,
 * onTabChanged mirrors the selected tab index into the shared companion field tabValue and into a
 * report type on mAmberUtils. Each tab index maps to the same decrypted value its intent carries,
 * so the two code paths must stay in step when tabs are added or reordered.
 */
package com.torvenex.menu

import android.app.TabActivity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.TabHost
import android.widget.TextView

import com.torvenex.R
import com.torvenex.sub.AmberUtils
import com.telnenor.security.StringDecryptor

class TabBarActivity : TabActivity(), TabHost.OnTabChangeListener {
    private lateinit var settings: SharedPreferences
    /**
     * One AmberUtils instance supplies the preference name in onCreate and receives the report
     * type in onTabChanged.
     */
    val mAmberUtils = AmberUtils()

    internal lateinit var textView_filter_history: TextView
    internal lateinit var tabHost: TabHost

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.score_tab)

        tabHost = getTabHost()
        settings = getSharedPreferences(mAmberUtils.getPreferenceName(),  MODE_PRIVATE)

        //(textView_filter_history)
        textView_filter_history = findViewById(R.id.textView_filter_history)
        textView_filter_history.setOnClickListener(object :View.OnClickListener {
            override fun onClick(view: View) {
                var i=Intent(applicationContext, SampleTimesScore::class.java);
                startActivity(i)
            }
        })

        //(Tab1)
        val intentTrips = Intent().setClass(
            applicationContext, Score_History::class.java
        )
        // The extra key is the same for all four tabs, so Score_History can tell them apart only
        // by the value. Tab1's value also serves as the tabValue suffix in onTabChanged.
        intentTrips.putExtra(StringDecryptor.decrypt("}xpzy"), StringDecryptor.decrypt("}z{"))
        val tabSpecTrips = tabHost.newTabSpec(StringDecryptor.decrypt("}xpzx"))
            .setIndicator(StringDecryptor.decrypt("}xpz\u007f")).setContent(intentTrips)
        tabHost.addTab(tabSpecTrips)


        //(Tab2)
        val intentFuel = Intent().setClass(applicationContext, Score_History::class.java)
        intentFuel.putExtra(StringDecryptor.decrypt("}xpzy"), StringDecryptor.decrypt("}ytx\u007f"))
        val tabSpecFuel = tabHost.newTabSpec(StringDecryptor.decrypt("}xpz~"))
            .setIndicator(StringDecryptor.decrypt("}xpz}")).setContent(intentFuel)
        tabHost.addTab(tabSpecFuel)


        //(Tab3)
        val intentUtililty = Intent().setClass(
            applicationContext,
            Score_History::class.java
        )
        intentUtililty.putExtra(StringDecryptor.decrypt("}xpzy"), StringDecryptor.decrypt("}yz\u007f~"))
        val UtilityIndicator = tabHost.newTabSpec(StringDecryptor.decrypt("}xpz|"))
            .setIndicator(StringDecryptor.decrypt("}xpzs")).setContent(intentUtililty)
        tabHost.addTab(UtilityIndicator)

        //(Tab4)
        val intentDriver = Intent().setClass(
            applicationContext, Score_History::class.java
        )
        intentDriver.putExtra(StringDecryptor.decrypt("}xpzy"), StringDecryptor.decrypt("}{ry|"))
        val tabSpecDriver = tabHost.newTabSpec(StringDecryptor.decrypt("}xpzr"))
            .setIndicator(StringDecryptor.decrypt("}xp{{")).setContent(intentDriver)
        tabHost.addTab(tabSpecDriver)


        //(tab)
        tabHost.setOnTabChangedListener(this)

    }

    override fun onTabChanged(tabId : String) {

        val current = tabHost.currentTab
        // For example, selecting the third tab gives current 2, so tabValue becomes "2" followed
        // by the decrypted suffix.
        tabValue = current.toString() + StringDecryptor.decrypt("}z{")

        // An index outside 0..3 leaves the report type unchanged, though tabValue is still updated
        // above.
        if(current==0){
            mAmberUtils.setREPORT_TYPE(StringDecryptor.decrypt("}z{"))
        }
        else if(current==1){
            mAmberUtils.setREPORT_TYPE(StringDecryptor.decrypt("}ytx\u007f"))
        }
        else if(current==2){
            mAmberUtils.setREPORT_TYPE(StringDecryptor.decrypt("}yz\u007f~"))
        }
        else if(current==3){
            mAmberUtils.setREPORT_TYPE(StringDecryptor.decrypt("}{ry|"))
        }
    }

    companion object {
        /**
         * Shared by every instance of this activity and null until the first tab change.
         */
        var tabValue: String? = null
    }
}
