/*
 * Appends to the caller's list the categories for the activity's focused tab: index 0 takes live
 * categories, 1 takes movie categories whose parent id is zero, and any other index takes series.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamCategoryIdDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.Common

fun AddEditCategoriesActivity.refreshCategoriesInAdapter(categoryList: ArrayList<LiveStreamCategoryIdDBModel>){
    // Existing rows in categoryList are kept, and a null repo leaves the list unchanged.
    try {
        if (currentlyFocusedTabIndex == 0){
            categoryList.addAll(Common.repo?.getAllLiveCategories() ?: arrayListOf())
        }else if (currentlyFocusedTabIndex == 1){
            categoryList.addAll(Common.repo?.getAllMovieCategoriesHavingParentIdZero() ?: arrayListOf())

        }else{
            //this item will be shown in Series tab
            categoryList.addAll(Common.repo?.getAllSeriesCategoriesMain() ?: arrayListOf())

        }
    }catch (e:Exception){

    }


}
