package com.rennovo.sonicsmarterstvboxapp.model

data class SeriesModelClass(
    var currentIndexPosition: Int? = 0,
    var liveStreamCategoryID: String? = "",
    var liveStreamCategoryName: String? = "",
    var liveStreamCounter: Int? = 0,
    var seriesList: ArrayList<SeriesDBModel> = ArrayList()
)
