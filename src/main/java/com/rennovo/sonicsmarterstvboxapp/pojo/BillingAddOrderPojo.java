package com.rennovo.sonicsmarterstvboxapp.pojo;

/** The data section of a billing reply; its callers read no field of it. */
public final class BillingAddOrderPojo {
}
