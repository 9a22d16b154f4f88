/*
 * Appends the repository's custom categories for live, movies and series to the activity's three
 * lists, in that order.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import com.rennovo.sonicsmarterstvboxapp.utils.Common

fun AddEditCategoriesActivity.loadCategoriesFromDB(){
    try {
        // Nothing is cleared first, so a second call appends each category again; a null repo adds
        // nothing.
        liveCategoryList.addAll(Common.repo?.getCustomCategories("live") ?: arrayListOf())
        movieCategoryList.addAll(Common.repo?.getCustomCategories("movies") ?: arrayListOf())
        seriesCategoryList.addAll(Common.repo?.getCustomCategories("series") ?: arrayListOf())
    }catch (e:Exception){

    }


}
