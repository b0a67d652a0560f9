/*
 * Holds a theme's name and image resource id as mutable, nullable properties filled from the
 * constructor.
 */
package com.torvenex.settings

class themeModel(name: String, image: Int) {
    var name: String? = name
    var image: Int? = image
}
