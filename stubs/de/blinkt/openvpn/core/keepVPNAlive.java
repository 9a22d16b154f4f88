// A stand-in for the OpenVPN engine's keep-alive job: with no tunnel engine there is nothing to keep up.
package de.blinkt.openvpn.core;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class keepVPNAlive extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        // Does nothing here; the OpenVPN engine's job restarts a VPN that has dropped.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
