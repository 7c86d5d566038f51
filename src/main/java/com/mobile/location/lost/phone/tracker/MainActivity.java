/*
 * Entry screen that shows a privacy-policy dialog until it is accepted, then makes sure both
 * location permissions are granted. It then either jumps to NavigationActivity for a stored
 * account or shows a login form with an adaptive banner. The "Tracker" preferences carry state
 * between runs: "positive" records acceptance, "Existing" marks a saved account, and "phoneNum"
 * and "password" keep the credentials. checkConnectionAndProceed is reached from onCreate or from
 * the permission result and needs an active network. CreateAccountTask posts number, PIN and
 * coordinates as a form-encoded body, and on a reply containing "Saved" it stores the account and
 * opens NavigationActivity.
 */
package com.mobile.location.lost.phone.tracker;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import app.devices.CreateAccountListener;

import b.b.c.l;

import c.b.b.a.a.AdRequest;
import c.b.b.a.a.f;
import c.b.b.a.g.a.aq;
import c.b.b.a.g.a.cr;
import c.b.b.a.g.a.g10;
import c.b.b.a.g.a.kr;
import c.b.b.a.g.a.l10;
import c.b.b.a.g.a.ln;
import c.b.b.a.g.a.xa0;
import c.b.b.a.g.a.xp;
import c.b.b.a.g.a.yp;
import c.b.b.a.g.a.zp;

import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * onPostExecute stores phoneNumber and password exactly as they stand, so they must be assigned
 * before a CreateAccountTask finishes.
 */
public class MainActivity extends l {
    public FrameLayout adContainerView;
    public Button loginButton;
    public EditText phoneInput,pinInput;
    public String phoneNumber,password;
    public ProgressDialog progressDialog;
    /**
     * Coarse and fine location are always requested together under request code 1. hasPermissions
     * requires every entry to be granted.
     */
    public final String[] permissions= {"android.permission.ACCESS_COARSE_LOCATION","android.permission.ACCESS_FINE_LOCATION"};
    public String latitude="0.0" ,longitude="0.0";
    public AdView adView;
    /**
     * Shown word for word as the dialog message on every start until the user accepts.
     */
    public static final String PRIVACY_POLICY = "Mobile Location Tracker Application is fully secured and we are committed to ensuring that your privacy is protected.\n\nKindly read the functionality mentioned below and grant all the required permission to make this app work. !\n\nThis application uses permission to access coarse location and access fine location, which allows an app to access approximate location and precise location, to display location to family/friends who is having your account details(which is shared by you already). This App wont use the location information for any other purposes and no body can see any user location information without your permission. !";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //initialize the mobile ads SDK
        c.b.b.a.a.v.c_2 initializationListener = new c.b.b.a.a.v.c_2() {
            @Override
            public void a(c.b.b.a.a.v.b_2 status) {
            }
        };
        // All branches run while holding settingManager.c_4. If e is already set, the listener is
        // only added to b. If f is set, c() is called. Otherwise e is set and the listener queued
        // before the setup calls, so a second onCreate takes the first branch.
        aq settingManager = aq.a();
        synchronized (settingManager.c_4) {
            if (settingManager.e) {
                aq.a().b.add(initializationListener);
            } else if (settingManager.f) {
                settingManager.c();
            } else {
                settingManager.e = true;
                aq.a().b.add(initializationListener);
                try {
                    if (g10.a == null) {
                        g10.a = new g10();
                    }
                    g10.a.a(this, null);
                    settingManager.d(this);
                    settingManager.d.A2(new zp(settingManager));
                    settingManager.d.h2(new l10());
                    settingManager.d.b();
                    settingManager.d.e2(null, new c.b.b.a.e.d<>(null));
                    kr.a(this);
                    cr<Boolean> flag = kr.c3;
                    // The fallback path is taken only when the kr.c3 flag reads false and b() does
                    // not end in "0". It replaces h and posts xp with the listener.
                    if (!ln.a.d.a(flag).booleanValue() && !settingManager.b().endsWith("0")) {
                        c.b.b.a.c.a_2.M2("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        settingManager.h = new yp(settingManager);
                        xa0.a.post(new xp(settingManager, initializationListener));
                    }
                } catch (RemoteException e) {
                    // A RemoteException is logged and not rethrown, so onCreate still reaches the
                    // privacy check when this setup fails.
                    c.b.b.a.c.a_2.b3("MobileAdsSettingManager initialization failed", e);
                }
            }
        }

        // The empty default means a first run always shows the dialog. Only the exact string
        // "accept" skips it.
        SharedPreferences preferences=getSharedPreferences("Tracker",MODE_PRIVATE);
        String privacyPolicy=preferences.getString("positive","");
        if(!privacyPolicy.equals("accept")) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(new b.b.f.c_2(this, R.style.AlertDialogCustom));
            dialog.setIcon(android.R.drawable.ic_dialog_alert);
            dialog.setMessage(PRIVACY_POLICY)
                    .setTitle("Privacy Policy");
            dialog.setPositiveButton("I Accept", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    SharedPreferences sharedPreferences = getSharedPreferences("Tracker", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("positive", "accept");
                    // commit writes synchronously, so acceptance is stored before the permission
                    // flow starts.
                    editor.commit();
                    if (hasPermissions(MainActivity.this, permissions)) {
                        checkConnectionAndProceed();
                    } else {
                        b.i.b.ActivityCompat.requestPermissions(MainActivity.this, permissions, 1);
                    }
                }
            });
            dialog.setNegativeButton("Decline", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    // System.exit ends the whole process, not only this activity.
                    System.exit(0);
                }
            });
            dialog.show();
        }
        else{
            // Runs the same permission-then-connection flow as the accept button, without showing
            // the dialog.
            if (hasPermissions(MainActivity.this, permissions)) {
                checkConnectionAndProceed();
            } else {
                b.i.b.ActivityCompat.requestPermissions(MainActivity.this, permissions, 1);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(progressDialog!=null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    /**
     * Returns true below API 23, where no runtime grants exist, and also for a null or empty
     * array. Otherwise it returns false at the first permission that is not granted.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && permissions != null) {
            for (String permission : permissions) {
                if (b.i.c.a_2.a(context, permission)
                        != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    //parameter building (encoding)
    public String encodeParams(JSONObject params) throws UnsupportedEncodingException, JSONException {
        // Joins key=value pairs with "&" and URL-encodes both sides as UTF-8, in whatever order
        // keys() yields. For example, {"number":"12 3","pin":"9"} becomes number=12+3&pin=9. An
        // empty object gives "".
        StringBuilder result = new StringBuilder();
        boolean first = true;
        Iterator<String> itr = params.keys();
        while (itr.hasNext()) {
            String key = itr.next();
            Object value = params.get(key);
            // The first pair gets no leading "&"; every later pair does.
            if (first)
                first = false;
            else
                result.append("&");
            result.append(URLEncoder.encode(key, "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(value.toString(), "UTF-8"));
        }
        return result.toString();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1: {
                // Both entries start as granted, so a permission absent from the returned arrays
                // counts as granted. The later hasPermissions call rechecks the real state before
                // proceeding.
                Map<String, Integer> perms = new HashMap<>();
                // Initial
                perms.put(Manifest.permission.ACCESS_COARSE_LOCATION, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.ACCESS_FINE_LOCATION, PackageManager.PERMISSION_GRANTED);
                // Fill with results
                if (grantResults.length > 0) {
                    // grantResults is indexed by position in permissions. An empty result, as on a
                    // cancelled request, skips this whole block, so neither a toast nor navigation
                    // happens.
                    for (int i = 0; i < permissions.length; i++)
                        perms.put(permissions[i], grantResults[i]);
                    // Check for both location permissions
                    if (perms.get(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                            && perms.get(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                            ) {

                        // All Permissions Granted
                        if (hasPermissions(MainActivity.this, this.permissions)) {
                            checkConnectionAndProceed();
                        }
                    } else {
                        // Permission Denied
                        Toast.makeText(MainActivity.this, "Please grant all the permissions!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
            break;
        }
    }

    /**
     * "Existing" is read before the network check. When offline, only a toast is shown and nothing
     * in this class retries.
     */
    public final void checkConnectionAndProceed(){
        SharedPreferences sharedPref = getSharedPreferences("Tracker", MODE_PRIVATE);
        String existing = sharedPref.getString("Existing", "");
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        boolean isConnected = networkInfo != null && networkInfo.isConnected();
        if (isConnected) {

            //Check Configuration Existence
            if (existing.equals("true")) {
                // finish removes this activity, so pressing back from NavigationActivity does not
                // return here.
                Intent intent = new Intent(MainActivity.this, NavigationActivity.class);
                startActivity(intent);
                finish();
            } else {
                // The login layout replaces the current content, so the views looked up below
                // exist only after this call.
                setContentView(R.layout.login_page);

                adContainerView = findViewById(R.id.adView_container);
                adView = new AdView(MainActivity.this);
                adView.setAdUnitId(getString(R.string.banner));
                adContainerView.addView(adView);

                AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                AdRequest adRequest = new AdRequest(adRequestBuilder);
                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);
                float widthPixels = outMetrics.widthPixels;
                float density = outMetrics.density;
                // Converts the screen width from pixels to dp, truncating. For example, 1080 px at
                // density 2.75 gives 392.
                int  adWidth = (int) (widthPixels / density);
                f adSize = f.a(MainActivity.this, adWidth);
                adView.setAdSize(adSize);
                adView.loadAd(adRequest);

                phoneInput = findViewById(R.id.phone_number_login);
                pinInput = findViewById(R.id.pin_number_login);
                loginButton = findViewById(R.id.loginButton);
                // The listener receives this activity; phoneInput and pinInput are assigned just
                // above, before any click can occur.
                loginButton.setOnClickListener(new CreateAccountListener(MainActivity.this));
            }
        } else {
            Toast.makeText(MainActivity.this, "No Internet Connection! Try again with internet connectivity", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Takes raw Object params: index 0 is the number, 1 the pin, 2 lat, 3 lon, and 4 the URL
     * string. A missing or non-String URL at index 4 ends in the catch block.
     */
    public class CreateAccountTask extends AsyncTask {
        @Override
        public void onPreExecute() {
            // Stored in the activity field so that onDestroy and onPostExecute can dismiss it.
            // setCancelable lets the user hide it while the request keeps running.
            progressDialog = new ProgressDialog(MainActivity.this);
            progressDialog.setCancelable(true);
            progressDialog.setMessage("Loading...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setProgress(0);
            progressDialog.show();
        }

        @Override
        public Object doInBackground(Object[] params) {

            String result;
            try {
                String urlValue = (String) params[4];
                //constructing the url from the main url passed as parameter
                URL url = new URL(urlValue);
                //constructing jsonObject from account details to send it to server
                JSONObject ent = new JSONObject();
                ent.put("number", params[0]);
                ent.put("pin", params[1]);
                ent.put("lat",params[2]);
                ent.put("lon",params[3]);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                // The 15000 ms connect and read limits make an unreachable or silent server end in
                // the catch block with a timeout message instead of hanging.
                conn.setReadTimeout(15000);
                conn.setConnectTimeout(15000);
                conn.setRequestMethod("POST");
                conn.setDoInput(true);
                conn.setDoOutput(true);
                //writer to write the data to the output stream
                OutputStream os = conn.getOutputStream();
                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(os, "UTF-8"));
                //encode the parameters, pass them to the writer, flush it and close the streams
                writer.write(encodeParams(ent));
                // The body must be flushed and closed before getResponseCode, which sends the
                // request and waits for the reply.
                writer.flush();
                writer.close();
                os.close();
                //getting response code from the request
                int responseCode = conn.getResponseCode();
                //checking of the response code
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    //read the first line of the response
                    BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    StringBuffer sb = new StringBuffer("");
                    // Only the first line of the body is kept. A multi-line reply loses the rest,
                    // and an empty body gives "".
                    String line = in.readLine();
                    if (line != null)
                        sb.append(line);
                    in.close();
                    result = sb.toString();
                } else {
                    // Any code other than 200 becomes a string such as "false : 500", which
                    // onPostExecute shows as an error.
                    result = "false : " + responseCode;
                }
                conn.disconnect();
            } catch (Exception e) {
                // Every failure becomes "Exception: " plus the message, or "Exception: null" when
                // there is none, so doInBackground always returns a non-null String.
                result = "Exception: " + e.getMessage();

            }

            return result;
        }

        //once finishing it will call this method which is the last part of the task
        @Override
        public void onPostExecute(Object result) {
            String par = (String) result;
            // isShowing is checked because the dialog is cancelable and may already be gone.
            if(progressDialog!=null && progressDialog.isShowing()){
                progressDialog.dismiss();
            }
            if (!par.isEmpty()) {
                String trimmedPar = par.trim();
                // Matching uses contains on the trimmed reply, so "Saved" anywhere in it counts as
                // success. It is tested before "Record Exist".
                if (trimmedPar.contains("Saved")) {
                    //creating preferences to save user login credentials
                    SharedPreferences.Editor editor=MainActivity.this.getApplicationContext().getSharedPreferences("Tracker", MODE_PRIVATE).edit();
                    editor.putString("phoneNum", phoneNumber);
                    editor.putString("password", password);
                    editor.putString("Existing", "true");
                    // apply stores in the background. Setting "Existing" to "true" makes later
                    // checkConnectionAndProceed calls skip the login form.
                    editor.apply();
                    Toast.makeText(MainActivity.this, "Account Created Successfully!", Toast.LENGTH_LONG).show();
                    Intent navigationIntent = new Intent(MainActivity.this, NavigationActivity.class);
                    MainActivity.this.startActivity(navigationIntent);
                    finish();
                } else if (trimmedPar.contains("Record Exist")) {
                    Toast.makeText(MainActivity.this,"Error: Phone number already exists! Try to login with another number !",Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(MainActivity.this, "Error: Try Again! " + trimmedPar, Toast.LENGTH_LONG).show();
                }
            } else {
                // An empty reply reaches here only when the first response line was empty or
                // missing.
                Toast.makeText(MainActivity.this, "Error: Try Again! " + par, Toast.LENGTH_LONG).show();
            }
        }
    }
}
