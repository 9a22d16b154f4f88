package com.rennovo.sonicsmarterstvboxapp.model

data class SeriesListModel(
    var seriesID: String? = "",
    var categoryId: String? = "",
    var cover: String? = "",
    var name: String? = "",
    var parentalControl: String? = "",
    var rating: String? = "",
    var rating5based: String? = "",
    var releaseDate: String? = ""
)
