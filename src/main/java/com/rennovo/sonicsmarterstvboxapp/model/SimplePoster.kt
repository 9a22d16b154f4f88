package com.rennovo.sonicsmarterstvboxapp.model

/** One poster of a ModalDemo row; PosterAdapterSub loads its title as the image address. */
data class SimplePoster(
    var title: String?,
)
