/*
 * Wraps the result of fetching categories as a single message string.
 */
package com.rennovo.sonicsmarterstvboxapp.sealedclasses

sealed class GetCategoriesResponseModel {
    data class getCategoriesResponse(val message: String): GetCategoriesResponseModel()
}
