/*
 * Receives billing responses, each as one nullable response object, so every handler must tolerate
 * null. Because it extends BaseInterfaceV2, implementers also provide atStart, atProcess, onFinish
 * and onFailed for progress and errors.
 */
package com.rennovo.sonicsmarterstvboxapp.interfaces;

import com.rennovo.sonicsmarterstvboxapp.callback.BillingAddOrderCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.BillingCheckGPACallback;
import com.rennovo.sonicsmarterstvboxapp.callback.BillingClearDevicesCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.BillingGetDevicesCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.BillingIsPurchasedCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.BillingLoginClientCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.BillingUpdateDevicesCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.RegisterClientCallback;

import org.jetbrains.annotations.Nullable;

/**
 * A class implementing this must supply all eight response methods plus the four inherited
 * lifecycle methods.
 */
public interface BillingInterface extends BaseInterfaceV2{

    void addOrderResponse(@Nullable BillingAddOrderCallback s);

    void getDevices(@Nullable BillingGetDevicesCallback s);

    void registerClientResponse(@Nullable RegisterClientCallback s);

    void updateDevice(@Nullable BillingUpdateDevicesCallback s);

    void clearDevicesResponse(@Nullable BillingClearDevicesCallback s);

    void loginClientResponse(@Nullable BillingLoginClientCallback s);

    void isPurchasedResponse(@Nullable BillingIsPurchasedCallback s);

    void checkGPAResponse(@Nullable BillingCheckGPACallback s);

}
