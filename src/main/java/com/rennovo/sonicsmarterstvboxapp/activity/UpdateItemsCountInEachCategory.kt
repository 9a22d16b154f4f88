/*
 * Rebuilds the activity's live, movie and series category lists from the repository, clearing each
 * before refilling so a repeated call does not duplicate entries.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import com.rennovo.sonicsmarterstvboxapp.utils.Common

fun AddEditCategoriesActivity.updateItemsCountInEachCategory(){
    try {
        // If a repository call throws, lists already refilled stay refilled, the failing list
        // stays empty, and later lists keep their old contents.
        liveCategoryList.clear()
        liveCategoryList.addAll(Common.repo?.getCustomCategories("live") ?: arrayListOf())

        movieCategoryList.clear()
        movieCategoryList.addAll(Common.repo?.getCustomCategories("movies") ?: arrayListOf())

        seriesCategoryList.clear()
        seriesCategoryList.addAll(Common.repo?.getCustomCategories("series") ?: arrayListOf())
    }catch (e:java.lang.Exception){

    }


}
