/*
 * An empty class with no fields or methods, so nothing here runs.
 */
package com.rennovo.sonicsmarterstvboxapp;

public class DataBindingTriggerClass {
}
