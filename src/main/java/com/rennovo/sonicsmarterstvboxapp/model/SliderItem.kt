package com.rennovo.sonicsmarterstvboxapp.model

/** One page of the login screen slider: an image resource and its text. */
class SliderItem(val imageUrl: Int, val description: String)
