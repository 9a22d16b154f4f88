package com.rennovo.sonicsmarterstvboxapp.utils

/** One entry of a TV-guide filter list (a day or a time of day), shown by its title. */
class FilterOption(val displayTitle: String)
