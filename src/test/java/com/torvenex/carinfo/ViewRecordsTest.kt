package com.torvenex.carinfo

import android.content.Intent
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.telnenor.security.StringDecryptor
import com.torvenex.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The view screens show the entry the list hands them in the intent extras. */
@RunWith(RobolectricTestRunner::class)
class ViewRecordsTest {
    private fun text(a: android.app.Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    @Test
    fun expenseShowsCostVolumeOdometerAndDate() {
        val intent = Intent(RuntimeEnvironment.getApplication(), Activity_ViewExpense::class.java)
            .putExtra(StringDecryptor.decrypt("}{{|\u007f"), "250")
            .putExtra(StringDecryptor.decrypt("}{{|~"), "12034")
            .putExtra(StringDecryptor.decrypt("}{{|}"), "31")
            .putExtra(StringDecryptor.decrypt("}xz"), "12 Mar")
            .putExtra(StringDecryptor.decrypt("}xt{z"), "2024-03-12 08:15")
        val view = Robolectric.buildActivity(Activity_ViewExpense::class.java, intent).setup().get()
        assertTrue(text(view, R.id.edt_expense_cost).endsWith("250"))
        assertTrue(text(view, R.id.edt_mileage_cost).endsWith("12034"))
        assertTrue(text(view, R.id.edt_mileage_cost1).endsWith("31"))
        assertTrue(text(view, R.id.txt_expense_date).contains("12 Mar"))
    }

    @Test
    fun repairShowsDetailAndCost() {
        val intent = Intent(RuntimeEnvironment.getApplication(), Activity_ViewRepair::class.java)
            .putExtra(StringDecryptor.decrypt("}{ztr"), "Brake pads replaced")
            .putExtra(StringDecryptor.decrypt("}{{|\u007f"), "180")
        val view = Robolectric.buildActivity(Activity_ViewRepair::class.java, intent).setup().get()
        assertTrue(text(view, R.id.txt_desp_viewrepair) == "Brake pads replaced")
        assertTrue(text(view, R.id.txt_expcost_viewrepair).endsWith("180"))
    }
}
