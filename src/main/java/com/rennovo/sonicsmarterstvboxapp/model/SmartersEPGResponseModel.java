package com.rennovo.sonicsmarterstvboxapp.model;

/** Reply of the program-guide API; its callers read no field of it. */
public final class SmartersEPGResponseModel {
}
