/*
 * Adds another phone to a local device list by checking its number and pin against a server. The
 * insert button's listener checks connectivity and that both fields are filled. It caches both
 * values in the "Tracker_tmp" preferences and then runs DeviceLookupTask, which posts the number
 * as a form field and returns the first line of the reply. On the UI thread the task hands that
 * line to addDevice, which reads the cached values back, compares the pin and inserts a row
 * through DeviceDatabaseHelper unless the number is already stored. An interstitial ad loaded in
 * onViewCreated is shown after a successful insert and is reloaded once dismissed.
 */
package app.devices;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.mobile.location.lost.phone.tracker.R;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import b.n.b.Fragment;
import c.b.b.a.a.AdRequest;

public class AddDeviceFragment extends Fragment {
    /**
     * Created in onViewCreated before the insert button's listener is attached, so lookups started
     * from that button find it set.
     */
    public DeviceDatabaseHelper dbHelper;
    public AdView adView;
    /**
     * Shared by the lookup task: onPreExecute creates and shows it, and onPostExecute dismisses it
     * if it is still showing.
     */
    public ProgressDialog progressDialog;
    /**
     * Null whenever no ad is ready. The load callbacks set it, and a failed load or a shown ad
     * clears it. addDevice reads it to choose between showing the ad and toasting success at once.
     */
    public c.b.b.a.a.x.InterstitialAd interstitialAd;

    /**
     * Adds device to database, shows ad if ad has been loaded
     * @param jsonString server response
     */
    public void addDevice(String jsonString) {
        // Both values were written by the insert button's listener before the lookup started. The
        // empty-string defaults make a missing entry fail the pin comparison rather than throw.
        SharedPreferences sharedPreferences = this.o().getSharedPreferences("Tracker_tmp", Activity.MODE_PRIVATE);
        String tmpPhoneNumber = sharedPreferences.getString("tmpphoneNum", "");
        String tmpPin = sharedPreferences.getString("tmppin", "");

        // Logic for error
        if (jsonString.isEmpty()) {
            Toast.makeText(
                this.o(),
                "Error Occurred! Enter Correct Mobile Number and Password or Try Again !",
                Toast.LENGTH_SHORT
            ).show();
            return;
        }

        // This is a trimmed version of the raw jsonString
        String pin = jsonString.trim();

        // If entered pin is the one returned by the server then add to DB
        if (pin.equalsIgnoreCase(tmpPin.trim())) {
            // Every stored number is loaded so the new one can be checked for an exact,
            // case-sensitive duplicate before inserting. The cursor is closed once it has been
            // read.
            Cursor res = dbHelper.queryDevices();
            ArrayList<String> list = new ArrayList<String>();

            while (res.moveToNext()) {
                list.add(res.getString(res.getColumnIndex(DeviceDatabaseHelper.COL_2)));
            }
            res.close();

            String[] phone_numbers = list.toArray(new String[list.size()]);
            boolean alreadyInTable = false;
            for (int j = 0; j < phone_numbers.length; j++) {
                if (phone_numbers[j].equals(tmpPhoneNumber)) {
                    Toast.makeText(
                        this.o(),
                        "Device already exists in Track Device list!!",
                        Toast.LENGTH_SHORT
                    ).show();
                    alreadyInTable = true;
                }
            }

            if (!alreadyInTable) {
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                ContentValues contentValues = new ContentValues();
                // The stored pin is the trimmed server response, which matched the cached pin
                // ignoring case, so its letter case follows the server's reply.
                contentValues.put(DeviceDatabaseHelper.COL_2, tmpPhoneNumber);
                contentValues.put(DeviceDatabaseHelper.COL_3, pin);
                // A return of -1 means the row was not written, which leads to the "Not added"
                // toast below.
                boolean isInserted = db.insertWithOnConflict("device_table", null, contentValues, SQLiteDatabase.CONFLICT_IGNORE) != -1;
                if(isInserted) {
                    // Set callbacks for the interstitial ad, if one has been loaded
                    if (this.interstitialAd != null) {
                    // The callbacks are attached before show() so the dismissal handler can
                    // deliver the success toast. In this path the toast waits until the user
                    // closes the ad.
                    this.interstitialAd.setFullScreenContentCallback(new c.b.b.a.a.FullScreenContentCallback() {
                        @Override
                        public void onAdFailedToShowFullScreenContent(c.b.b.a.a.AdError adError) {
                            // Called when fullscreen content failed to show.
                            Log.d("TAG", "The ad failed to show.");
                        }

                        @Override
                        public void a() {
                            // Called when fullscreen content is dismissed.
                            // Toast device added message
                            Toast.makeText(
                                o(),
                                "Success! Device added to Track Device list!",
                                Toast.LENGTH_SHORT
                            ).show();

                            // Load another ad
                            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                            // A fresh ad is requested after each dismissal so the next successful
                            // add can show one. Until its load succeeds, interstitialAd stays null
                            // and addDevice toasts success directly.
                            AdRequest adRequest = new AdRequest(adRequestBuilder);
                            c.b.b.a.a.x.InterstitialAd.load(
                                o(),
                                C().getString(R.string.interstitial),
                                adRequest,
                                new c.b.b.a.a.x.b_2() {
                                    @Override
                                    public void a(c.b.b.a.a.k adError1) {
                                        // If ad in current context fails to load, log error and set ad to null
                                        Log.i(
                                            "ContentValues",
                                            adError1.b
                                        );
                                        // Leaves the field null, so later adds fall back to the
                                        // plain success toast.
                                        interstitialAd = null;
                                    }

                                    @Override
                                    public void b(Object object) {
                                        // If ad in current context succeeds, log success and set ad to loaded ad
                                        interstitialAd = (c.b.b.a.a.x.InterstitialAd) object;
                                        Log.i("ContentValues", "onAdLoaded");
                                    }
                                }
                            );
                            Log.d("TAG", "The ad was dismissed.");
                        }

                        @Override
                        public void c() {
                            // Called when fullscreen content is shown.
                            interstitialAd = null;
                            Log.d("TAG", "The ad was shown.");
                        }
                    });
                    }
                    // The same field decides whether the user sees the ad, with the toast after
                    // dismissal, or the toast immediately.
                    if(interstitialAd != null) {
                        // If ad has been loaded, display ad
                        interstitialAd.show(l());
                    } else {
                        // If ad has not been loaded, toast device added message
                        Toast.makeText(
                            this.o(),
                            "Success! Device added to Track Device list!",
                            Toast.LENGTH_SHORT
                        ).show();
                    }
                } else {
                    Toast.makeText(this.o(), "Not added to Track Device list", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            // If entered pin is not the one returned by the server, show incorrect pin message
            Toast.makeText(
                this.o(),
                "Enter Correct Mobile Number and Password or Try Again !",
                Toast.LENGTH_SHORT
            ).show();
        }
    }

    /**
     * Turns JSONObject into an encoded query
     */
    public String buildQueryString(JSONObject params) throws UnsupportedEncodingException, JSONException {
        // Builds form-encoded text: each key and value is UTF-8 percent-encoded, and pairs are
        // joined with "&". The first flag keeps a separator off the front. For example,
        // {"number":"+1 555"} becomes number=%2B1+555. Pair order follows the object's key
        // iterator, and an empty object gives an empty string.
        StringBuilder queryBuilder = new StringBuilder();
        Iterator<String> keys = params.keys();
        boolean first = true;

        while (keys.hasNext()) {
            String key = keys.next();
            Object value = params.get(key);

            if (first) {
                first = false;
            } else {
                queryBuilder.append("&");
            }

            queryBuilder.append(URLEncoder.encode(key, "UTF-8"));
            queryBuilder.append("=");
            queryBuilder.append(URLEncoder.encode(value.toString(), "UTF-8"));
        }

        return queryBuilder.toString();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_add__device, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Set toolbar title
        this.l().setTitle("Add New Device");

        // Request ad
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(adRequestBuilder);
        // The load is asynchronous: interstitialAd stays null until the success callback stores
        // the loaded ad, so an add finished before then toasts instead of showing an ad.
        c.b.b.a.a.x.InterstitialAd.load(
            this.o(),
            C().getString(R.string.interstitial),
            adRequest,
            new c.b.b.a.a.x.b_2() {
                @Override
                public void a(c.b.b.a.a.k adError) {
                    // If ad in current context fails to load, log error and set ad to null
                    Log.i("ContentValues", adError.b);
                    interstitialAd = null;
                }

                @Override
                public void b(Object object) {
                    // If ad in current context succeeds, log success and set ad to loaded ad
                    interstitialAd = (c.b.b.a.a.x.InterstitialAd) object;
                    Log.i("ContentValues", "onAdLoaded");
                }
            }
        );

        // Load banner ad
        adView = view.findViewById(R.id.adView);
        AdRequest.Builder adRequestBuilder2 = new AdRequest.Builder();
        AdRequest adRequest2 = new AdRequest(adRequestBuilder2);
        adView.loadAd(adRequest2);

        // Init Device database
        dbHelper = new DeviceDatabaseHelper(this.o());

        // Get view references
        final EditText phoneNumberField = view.findViewById(R.id.add_phone_number);
        final EditText pinField = view.findViewById(R.id.add_pin_number);
        view.findViewById(R.id.insertButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Check internet connection
                ConnectivityManager connectivityManager = (ConnectivityManager) l().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

                // No active network, or one that is not connected, stops the lookup before any
                // preference is written.
                if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                    // Throw no internet error
                    Toast.makeText(
                        o(),
                        "No internet connection!",
                        Toast.LENGTH_LONG
                    ).show();
                } else {
                    String phoneNumber = phoneNumberField.getText().toString();
                    String pin = pinField.getText().toString();

                    // If either field is empty prompt user
                    if (phoneNumber.isEmpty() || pin.isEmpty()) {
                        Toast.makeText(
                            o(),
                            "Enter Both the fields to add!",
                            Toast.LENGTH_LONG
                        ).show();
                        return;
                    }

                    // Temporarily cache phone number and pin
                    SharedPreferences.Editor editor = o().getSharedPreferences("Tracker_tmp", Activity.MODE_PRIVATE).edit();
                    editor.putString("tmpphoneNum", phoneNumber);
                    editor.putString("tmppin", pin);
                    // commit() writes synchronously, so addDevice, which runs after the network
                    // round trip, reads these values. A second tap before the first reply
                    // overwrites them, and the first reply is then compared with the newer pin.
                    editor.commit();

                    // The arguments are positional: index 0 is the phone number and index 1 the
                    // endpoint, matching what doInBackground reads. Only the number is sent; the
                    // pin stays in preferences.
                    new DeviceLookupTask().execute(
                        phoneNumber,
                        "http://tracker-server.example/Apps/MobileLocationTracker/getdata.php"
                    );
                }
            }
        });
    }

    /**
     * Runs the lookup off the UI thread. Its String result goes to onPostExecute, which runs on
     * the UI thread and calls addDevice.
     */
    public class DeviceLookupTask extends AsyncTask<String, Void, Object> {
        @Override
        public Object doInBackground(String[] params) {
            String result;

            try {
                String phoneNumber = params[0];
                String postUrl = params[1];
                URL url = new URL(postUrl);
                JSONObject jsonParam = new JSONObject();
                jsonParam.put("number",phoneNumber);
                Log.e("params", jsonParam.toString());

                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                // Read and connect timeouts of 15 seconds each; a timeout throws, and the catch
                // turns that into an empty result.
                connection.setReadTimeout(15000);
                connection.setConnectTimeout(15000);
                connection.setRequestMethod("POST");
                connection.setDoInput(true);
                connection.setDoOutput(true);
                OutputStream outputStream = connection.getOutputStream();
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));

                // The body is number=<encoded phone number>. It must be written before
                // getResponseCode, because reading the response ends the request.
                writer.write(buildQueryString(jsonParam));
                writer.flush();
                writer.close();
                outputStream.close();

                // Read results
                int responseCode = connection.getResponseCode();
                // Any status other than 200 becomes text like "false : 500", which is non-empty
                // and so goes to addDevice, where it fails the pin comparison.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    // Read input
                    BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                    StringBuffer stringBuffer = new StringBuffer("");
                    // Only the first line of the body is kept. An empty body leaves result as "",
                    // which is handled like a failure.
                    String inputStreamLine = reader.readLine();

                    // Append the first line
                    if (inputStreamLine != null) {
                        stringBuffer.append(inputStreamLine);
                    }

                    // Close reader and convert stringBuffer to result
                    reader.close();
                    result = stringBuffer.toString();
                } else {
                    result = "false : "+responseCode;
                }
                connection.disconnect();
            } catch (Exception e) {
                // An empty result is shown as an error, not checked as a pin
                result = "";
            }

            return result;
        }

        @Override
        public void onPostExecute(Object r) {
            // The cast holds because every path in doInBackground assigns a String to result.
            String pin = (String) r;

            // This closes the spinner
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            try {
                // If the response is empty, show an error
                if ("".equals(pin)) {
                    Toast.makeText(
                        o(),
                        "Error Occurred! Enter Correct Mobile Number and Password or Try Again later!",
                        Toast.LENGTH_LONG
                    ).show();
                } else {
                    // add to database
                    addDevice(pin);
                }
            } catch (NullPointerException e) {
                // If there is an error in the response, notify user
                e.printStackTrace();
                Toast.makeText(
                    o(),
                    "Error Occurred! Enter Correct Mobile Number and Password or Try Again !",
                    Toast.LENGTH_LONG
                ).show();
            }
        }

        @Override
        public void onPreExecute() {
            // This spins
            progressDialog = new ProgressDialog(o());
            // Being cancelable lets Back dismiss the spinner without stopping the task, so the
            // result is still processed when it arrives.
            progressDialog.setCancelable(true);
            progressDialog.setMessage("Loading...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setProgress(0);
            progressDialog.show();
        }
    }
}
