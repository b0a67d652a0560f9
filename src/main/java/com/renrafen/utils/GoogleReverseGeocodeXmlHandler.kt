/*
 * Works as a SAX handler with flags that mark whether the parser is inside a long_name or a type
 * element. It collects the long_name text of each address_component and marks the component when
 * one of its type texts is "locality". When that component closes, its long_name becomes
 * localityName, and the done flag keeps later components from replacing it.
 */
package com.renrafen.utils

import org.xml.sax.Attributes
import org.xml.sax.helpers.DefaultHandler

/**
 * Reads a reverse-geocode XML reply and keeps the first locality name it names.
 */
class GoogleReverseGeocodeXmlHandler : DefaultHandler() {

    var localityName: String = ""
        private set
    private var inLongName = false
    private var inLocality = false
    private var isLocalityComponent = false
    private var currentLongName = StringBuilder()
    private var done = false

    override fun startElement(uri: String?, localName: String?, qName: String?, attributes: Attributes?) {
        when (name(localName, qName)) {
            "address_component" -> { isLocalityComponent = false; currentLongName = StringBuilder() }
            "long_name" -> inLongName = true
            "type" -> inLocality = true
        }
    }

    override fun characters(ch: CharArray, start: Int, length: Int) {
        if (inLongName) currentLongName.append(ch, start, length)
        if (inLocality && String(ch, start, length).trim() == "locality") isLocalityComponent = true
    }

    override fun endElement(uri: String?, localName: String?, qName: String?) {
        when (name(localName, qName)) {
            "long_name" -> inLongName = false
            "type" -> inLocality = false
            "address_component" -> if (!done && isLocalityComponent) { localityName = currentLongName.toString().trim(); done = true }
        }
    }

    /**
     * Uses localName, or falls back to qName when the parser is not namespace-aware and leaves
     * localName empty.
     */
    private fun name(localName: String?, qName: String?): String = if (localName.isNullOrEmpty()) qName ?: "" else localName
}
