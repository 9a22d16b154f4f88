/*
 * Holds one category's ID and name as a pair of strings.
 */
package com.rennovo.sonicsmarterstvboxapp.model

data class AdultBlockContentModel(val categoryID : String,val categoryName : String)
