/*
 * Dialog button handler that asks for fine location permission for Device_Location. The which
 * argument is ignored, so any button wired to it triggers the request.
 */
package app.devices;

import android.Manifest;
import android.content.DialogInterface;

import com.mobile.location.lost.phone.tracker.Device_Location;

public class LocationPermissionListener implements DialogInterface.OnClickListener {
    public final Device_Location activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The result comes back to the activity's permission-result callback with request code 99,
        // which that callback must match.
        b.i.b.ActivityCompat.requestPermissions(activity, new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION
        }, 99);
    }

    public LocationPermissionListener(Device_Location activity) {
        this.activity = activity;
    }
}
