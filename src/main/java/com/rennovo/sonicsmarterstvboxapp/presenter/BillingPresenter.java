/*
 * Declares an empty final presenter class with no fields or methods.
 */
package com.rennovo.sonicsmarterstvboxapp.presenter;

public final class BillingPresenter {
    
}
