// Stand-in for the location request: intervals and priority.
package com.google.android.gms.location;

public class LocationRequest {
    public long interval;
    public long fastestInterval;
    public long e; // max wait
    public boolean f; // fastest interval set
    public int priority;

    public void d(long interval) {
        this.interval = interval;
    }

    public void m(long fastestInterval) {
        // This setter leaves f false, though the library's setter marks the fastest interval as
        // set.
        this.fastestInterval = fastestInterval;
    }

    public void l(int priority) {
        this.priority = priority;
    }
}
