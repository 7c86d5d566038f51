/*
 * Handles the account-creation button on MainActivity. It copies the entered number and pin into
 * the activity's fields and checks them, then starts the activity's CreateAccountTask with the
 * number, pin, latitude, longitude and endpoint as positional arguments.
 */
package app.devices;

import android.view.View;
import android.widget.Toast;

import com.mobile.location.lost.phone.tracker.MainActivity;

public final class CreateAccountListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        // These are written into the activity before validation, so the activity holds the latest
        // input even when the checks below reject it.
        activity.phoneNumber = activity.phoneInput.getText().toString();
        activity.password = activity.pinInput.getText().toString();

        // If any of the fields are empty
        if (activity.phoneNumber.isEmpty() || activity.password.isEmpty()) {
            Toast.makeText(activity, "Enter mobile number and pin to create account", Toast.LENGTH_LONG).show();
        } else {
            // Only the length is checked, so any four characters pass: "12a4" is accepted and
            // "123" is rejected.
            if (activity.password.length() != 4) {
                // Pin must be exactly 4 digits
                Toast.makeText(activity, "Pin number should be 4 digit!", Toast.LENGTH_LONG).show();
            } else { // Send the account details in a background task
                // The inner task is created bound to this activity; the argument order must match
                // what that task reads.
                activity.new CreateAccountTask().execute(new String[]{
                    activity.phoneNumber,
                    activity.password,
                    activity.latitude,
                    activity.longitude,
                    "http://tracker-server.example/Apps/MobileLocationTracker/setdata.php"
                });
            }
        }
    }

    public CreateAccountListener(MainActivity activity) {
        this.activity = activity;
    }
}
