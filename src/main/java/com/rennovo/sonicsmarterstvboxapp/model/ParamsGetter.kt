/*
 * Pairs a key with either a text value or a File; all three may be null.
 */
package com.rennovo.sonicsmarterstvboxapp.model

import java.io.File

data class ParamsGetter(
    val key: String?,
    val values: String?,
    val file: File?
)
