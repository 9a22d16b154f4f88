/*
 * Abstract class with no body, so subclasses inherit nothing from it.
 */
package com.rennovo.sonicsmarterstvboxapp.activity;

public abstract class ActivityFoundation {}
