/*
 * Shows contact rows held as string maps and keeps one selected row, drawn as a checked radio
 * button. onBindViewHolder fills each row's three text views from its map and routes clicks on the
 * radio button or label to itemCheckChanged, which records the index and redraws all rows.
 * selectedPosition is shared by binding, the selectedItem and selectedEmail getters and
 * deleteSelectedPosition, with -1 meaning no selection.
 */
package com.torvenex.helpme.ui.contacts

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.torvenex.R
import com.torvenex.DebugLog
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n

class RecyclerViewAdapter(
    private val context: Context,
    private val arrayList: ArrayList<HashMap<String, String>>
) : RecyclerView.Adapter<RecyclerViewAdapter.RecyclerViewHolder>() {
    /**
     * Index into arrayList of the chosen row, or -1 for none; each reader checks for -1 before
     * indexing.
     */
    private var selectedPosition = -1

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerViewHolder {
        val view: View =
            LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.list_custom_row_layout, viewGroup, false)
        return RecyclerViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: RecyclerViewHolder,
        position: Int
    ) {
        holder.label.text = arrayList[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{vu}")]
        holder.txt_ph.text = arrayList[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}{w||")]
        holder.txt_email.text = arrayList[position][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszx")]
        holder.radioButton.isChecked = position == selectedPosition
        holder.radioButton.tag = position
        holder.label.tag = position
        // The lambdas capture the position at bind time; a click stores it and calls
        // notifyDataSetChanged, so every visible row rebinds and only that index stays checked.
        holder.radioButton.setOnClickListener { view -> itemCheckChanged(view, position) }
        holder.label.setOnClickListener { view -> itemCheckChanged(view, position) }
        // With nothing selected, binding row 0 selects it. For example, after
        // deleteSelectedPosition resets the index to -1, the rebind of row 0 sets it back to 0.
        if (selectedPosition == -1 && position == 0) {
            holder.radioButton.isChecked = true
            selectedPosition = position
        } else if (selectedPosition != -1 && selectedPosition == position) {
            holder.radioButton.isChecked = true
            selectedPosition = position
        } else {
            holder.radioButton.isChecked = false
        }
    }

    private fun itemCheckChanged(
        v: View,
        i: Int
    ) {
        selectedPosition = i
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    /**
     * Shows a short Toast of a fixed prefix plus the selected map's text form, then returns that
     * map's toString; with no selection it returns the fixed string from
     * ic901dmpd6mavaekekqhjnmqm7 instead.
     */
    val selectedItem: String
        get() {
            if (selectedPosition != -1) {
                Toast.makeText(
                    context,
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ys~{") + arrayList[selectedPosition],
                    Toast.LENGTH_SHORT
                ).show()
                return arrayList[selectedPosition].toString()
            }
            return q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        }

    val selectedEmail: String
        get() {
            DebugLog.log(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("ussy"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}ys}r") + selectedPosition + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("~~s"))
            if (selectedPosition != -1) {
                // Uses the same key that onBindViewHolder puts in txt_email; if the map lacks it,
                // the null lookup turns into the text "null".
                return arrayList[selectedPosition][q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("uszx")].toString()
            }
            return q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}z{")
        }

    fun deleteSelectedPosition() {
        if (selectedPosition != -1) {
            // Removing shifts later rows down by one, so the index is cleared rather than left
            // pointing at the next row; the rebind then selects row 0 if the list is not empty.
            arrayList.removeAt(selectedPosition)
            selectedPosition = -1
            notifyDataSetChanged()
        }
    }

    /**
     * Finds the four row views once per inflated row, so binding only sets their text, check state
     * and listeners.
     */
    class RecyclerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val label: TextView = view.findViewById<View>(R.id.txt_name) as TextView
        val txt_ph: TextView = view.findViewById<View>(R.id.txt_ph) as TextView
        val txt_email: TextView = view.findViewById<View>(R.id.txt_email) as TextView
        val radioButton: RadioButton = view.findViewById<View>(R.id.radio_contact) as RadioButton
    }
}

/** Java-style getter AddContact calls. */
fun RecyclerViewAdapter.getSelectedEmail(): String = selectedEmail
