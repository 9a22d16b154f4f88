package com.rennovo.sonicsmarterstvboxapp.entity

/** One programme slot of the TV guide, with the programme it shows. */
data class ProgramGuideSchedule<T>(
    val id: Long,
    val startsAtMillis: Long,
    val endsAtMillis: Long,
    val displayTitle: String?,
    val program: T?
)
