/*
 * Tags an error with the backend it came from; both subclasses only pass their resource id up to
 * the shared field.
 */
package com.rennovo.sonicsmarterstvboxapp.callback

/** Which backend an error message comes from, with the string resource to show. */
sealed class ErrorType(val errorMessageResID: Int) {
    class ERROR_TYPE_LOGIN_API(errorMessageResID: Int) : ErrorType(errorMessageResID)
    class ERROR_TYPE_SBP_PANEL_API(errorMessageResID: Int) : ErrorType(errorMessageResID)
}
