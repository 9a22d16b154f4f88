/*
 * Receives one download and upload speed measurement per call, both as doubles.
 */
package com.rennovo.sonicsmarterstvboxapp.interfaces;

public interface ITrafficSpeedListener {

    void onTrafficSpeedMeasure(double downloadSpeed, double uploadSpeed);
}
