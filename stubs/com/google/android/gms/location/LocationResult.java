// Stand-in for a location result: d the locations, newest last.
package com.google.android.gms.location;

import android.location.Location;

import java.util.List;

public class LocationResult {
    public final List<Location> d;

    public LocationResult(List<Location> d) {
        this.d = d;
    }
}
