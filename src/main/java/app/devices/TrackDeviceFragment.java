package app.devices;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mobile.location.lost.phone.tracker.Device_Location;
import com.mobile.location.lost.phone.tracker.R;

import b.n.b.Fragment;

public class TrackDeviceFragment extends Fragment {
    public DeviceDatabaseHelper dbHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.track_device, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Set toolbar title
        this.l().setTitle("Track Device");

        // A row with a "Track Device" button for each added device
        dbHelper = new DeviceDatabaseHelper(this.o());
        LinearLayout deviceList = view.findViewById(R.id.device_list);
        Cursor res = dbHelper.getReadableDatabase().query(DeviceDatabaseHelper.TABLE_NAME, null, null, null, null, null, null);
        while (res.moveToNext()) {
            final String phoneNumber = res.getString(res.getColumnIndex(DeviceDatabaseHelper.COL_2));
            final String pin = res.getString(res.getColumnIndex(DeviceDatabaseHelper.COL_3));
            View row = LayoutInflater.from(this.o()).inflate(R.layout.track_device_row, deviceList, false);
            ((TextView) row.findViewById(R.id.device_number)).setText(phoneNumber);
            row.findViewById(R.id.trackButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new LocationLookupTask().execute(
                        "http://tracker-server.example/Apps/MobileLocationTracker/getlocation.php",
                        "number", phoneNumber,
                        "pin", pin
                    );
                }
            });
            deviceList.addView(row);
        }
        res.close();
    }

    public class LocationLookupTask extends PostTask {
        @Override
        public void onPostExecute(String reply) {
            // The reply is "lat,lon"
            String[] latLon = reply.trim().split(",");
            try {
                Intent intent = new Intent(o(), Device_Location.class);
                intent.putExtra("lat", Double.parseDouble(latLon[0]));
                intent.putExtra("lon", Double.parseDouble(latLon[1]));
                startActivity(intent);
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                Toast.makeText(
                    o(),
                    "Error Occurred! Device location not found, Try Again later!",
                    Toast.LENGTH_LONG
                ).show();
            }
        }
    }
}
