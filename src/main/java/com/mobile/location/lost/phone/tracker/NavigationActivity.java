/*
 * Hosts the app's main screen with a navigation drawer. onCreate sets up the toolbar and drawer,
 * starts a background task that fetches exit-ad text and an icon, and then shows the My Location
 * fragment. Drawer clicks go through onNavigationItemSelected to selectDrawerItem, which either
 * swaps a fragment into the content area or launches an external store or share activity. The
 * background task and onBackPressed share the volatile adTarget, adTitle and adIcon fields. The
 * back handler shows the ad dialog only once adTarget is non-empty; otherwise it asks for
 * confirmation before exiting.
 */
package com.mobile.location.lost.phone.tracker;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import b.b.c.i;
import b.b.c.l;
import b.b.d.a.d;
import b.n.b.c0;
import b.n.b.Fragment;

import app.devices.AccountDetailsFragment;
import app.devices.AddDeviceFragment;
import app.devices.AppInfoFragment;
import app.devices.DismissAndFinishListener;
import app.devices.MyLocationFragment;
import app.devices.OpenMarketListener;
import app.devices.PrivacyPolicyFragment;
import app.devices.TrackDeviceFragment;

import com.google.android.material.navigation.NavigationView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class NavigationActivity extends l implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * The background task writes these and the UI thread reads them; volatile makes the writes
     * visible there. adTarget stays null until a full three-part reply and its icon request have
     * both finished.
     */
    public volatile String adTarget,adTitle;
    public volatile Bitmap adIcon;
    public static final int defaultCode = 0;

    /**
     * Returns the whole response body with a newline after every line, so a one-line reply "a#b#c"
     * comes back as "a#b#c\n". Any failure is swallowed and yields whatever was read so far, often
     * the empty string, so callers must check the content rather than catch errors.
     */
    public String downloadText(String address) {
        StringBuilder buffer = new StringBuilder();
        try {
            URL url = new URL(address);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();

            // Connecting may take up to 15 seconds and each read up to 10 seconds before a timeout
            // exception ends the download.
            urlConnection.setReadTimeout(10000);
            urlConnection.setConnectTimeout(15000);
            urlConnection.setRequestProperty("Accept-Language", "en-US,en;q=0.5");
            urlConnection.setRequestMethod("POST");
            urlConnection.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 5.1; rv:19.0) Gecko/20100101 Firefox/19.0");
            urlConnection.setRequestProperty("Content-Type", "charset=UTF-8");
            urlConnection.setRequestProperty("Connection", "close");
            urlConnection.setDoOutput(true);

            BufferedReader reader  = new BufferedReader(new InputStreamReader(urlConnection.getInputStream(), "UTF-8"));

            String line;
            while ((line = reader.readLine()) != null) {
                buffer.append(line).append("\n");
            }
            reader.close();
            urlConnection.disconnect();

        } catch (Exception e) {

        }
        return buffer.toString();
    }

    @SuppressLint("StaticFieldLeak")
    public class AdLoadTask extends AsyncTask<String, String, Void> {
        public String response;

        @Override
        public void onPreExecute() {

        }

        @Override
        public Void doInBackground(String... strings) {
            try {
                response = downloadText("http://ads.example/Apps/MobileLocationTracker/App_Ads_Exit/exit.php");
                // The reply must hold exactly three '#'-separated parts: target, icon file name
                // and title. For "t#icon.png#Title\n" the split gives three parts, and trim strips
                // the trailing newline from the title. An empty reply splits into one part, so
                // nothing is set.
                String[] dat = response.split("#");
                if (dat.length == 3) {
                    // the target is set last, as onBackPressed shows the ad once it is set
                    String target = dat[0].trim();
                    // The icon name is resolved against the same server directory as the text
                    // request.
                    String adIconUrl="http://ads.example/Apps/MobileLocationTracker/App_Ads_Exit/"+dat[1].trim();
                    adTitle = dat[2].trim();
                    HttpURLConnection connection = (HttpURLConnection) new URL(adIconUrl)
                            .openConnection();
                    connection.setDoInput(true);
                    connection.connect();
                    InputStream input = connection.getInputStream();
                    // decodeStream returns null for data it cannot decode, and the dialog then
                    // shows no image.
                    adIcon = BitmapFactory.decodeStream(input);
                    input.close();
                    connection.disconnect();
                    adTarget = target;
                }
            } catch (Exception e) {

            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation);
        // Started first and on the thread pool, so the ad download runs in parallel with the rest
        // of startup and with other AsyncTasks. A failure leaves the ad fields unset, and back
        // falls through to the plain exit confirmation.
        new AdLoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        Toolbar toolbar = findViewById(R.id.toolbar);
        t().y(toolbar);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        b.b.c.c toggle = new b.b.c.c(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // register the toggle as a drawer listener
        if (drawer.z == null) {
            drawer.z = new ArrayList<>();
        }
        drawer.z.add(toggle);
        // sync the toggle indicator with the current drawer state
        if (toggle.b.n(Gravity.START)) {
            toggle.e(1.0F);
        } else {
            toggle.e(0.0F);
        }
        d arrow = toggle.c;
        int description = toggle.b.n(Gravity.START) ? toggle.e : toggle.d;
        if (!toggle.f && !toggle.a.b()) {
            Log.w("ActionBarDrawerToggle",
                    "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            toggle.f = true;
        }
        toggle.a.a(arrow, description);
        NavigationView navigationView = findViewById(R.id.nav_view);
        // Drawer clicks are delivered to onNavigationItemSelected below.
        navigationView.setNavigationItemSelectedListener(this);
        // A null tint list keeps the menu icons in their own colours instead of the default tint.
        navigationView.setItemIconTintList(null);

        //to set default view
        drawer.s(Gravity.START);    //OPEN Drawer
        // This runs after the drawer call above, and selectDrawerItem ends with its own drawer
        // call, so the final drawer state is decided there.
        selectDrawerItem(R.id.my_location);        //FOR The First Item Of NavigationView, DEFAULT VIEW
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.n(Gravity.START)) {
            drawer.b(Gravity.START);
        } else {
            // Every back press that reaches this branch first restores the My Location fragment,
            // so any exit dialog sits over the default view.
            selectDrawerItem(R.id.my_location);
            // The ad dialog replaces the confirmation only once the task has finished; a press
            // before the download completes gets the plain confirmation.
            if (adTarget != null && !adTarget.equals("")) {
                if (adTarget.length()>0) {
                    final Dialog dialog = new Dialog(this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.exitdata);
                    dialog.show();
                    TextView title = dialog.findViewById(R.id.title);
                    title.setText(adTitle);
                    ImageView ico = dialog.findViewById(R.id.ico);
                    ico.setImageBitmap(adIcon);
                    Button done = dialog.findViewById(R.id.ope);
                    // Both buttons receive this activity and the dialog; only the open button also
                    // receives adTarget.
                    done.setOnClickListener(new OpenMarketListener(this,adTarget,dialog));
                    Button cancel = dialog.findViewById(R.id.can);
                    cancel.setOnClickListener(new DismissAndFinishListener(this,dialog));
                }
                else {
                    finish();
                }
            }
            else {
                // Without an ad, a Yes/No confirmation is built. Only Yes passes the press on to
                // the superclass back handling; the dialog itself never finishes the activity.
                i.a builder = new i.a(NavigationActivity.this);
                AlertController.b params = builder.a;
                params.f = "Are you sure you want to exit?";
                params.k = false;
                params.g = "Yes";
                params.h = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Calls the superclass version directly, because calling onBackPressed
                        // here would run this override again and show the dialog once more.
                        NavigationActivity.super.onBackPressed();
                    }
                };
                params.i = "No";
                params.j = null;
                builder.a().show();
            }
        }
    }

    @Override
    public void onDestroy() {
        // The ad task is not cancelled here and keeps its reference to the activity until its
        // requests end.
        super.onDestroy();
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        //Checking if the item is in checked state or not, if not make it in checked state
        if(item.isChecked()) item.setChecked(false);
        else item.setChecked(true);

        selectDrawerItem(id);
        return true;
    }

    //Method to manage the click event of  NavigationView
    public final void selectDrawerItem(int id) {
        // A fragment is created only for the content screens. Rate, share and unknown ids leave it
        // null, so they skip the transaction and only run the drawer step at the end.
        Fragment fragment=null;
        switch(id) {
            case R.id.my_location:
                fragment = new MyLocationFragment();
                break;
            case R.id.add_device:
                fragment = new AddDeviceFragment();
                break;
            case R.id.track_device:
                fragment = new TrackDeviceFragment();
                break;
            case R.id.my_pin:
                fragment = new AccountDetailsFragment();
                break;
            case R.id.info:
                fragment = new AppInfoFragment();
                break;
            case R.id.privacy_policy:
                fragment = new PrivacyPolicyFragment();
                break;
            case R.id.rate:
                try {
                    // Tries the store app's market: link first; if no activity can handle it, the
                    // same page opens through the web address instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id="
                                    + getPackageName())));
                }
                break;
            case R.id.share_app:
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Mobile Location Tracker");
                sendIntent.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\n" + "http://play.google.com/store/apps/details?id=" + getPackageName());
                // The chooser lets the user pick any app that accepts plain text.
                startActivity(Intent.createChooser(sendIntent, "Share App Link"));
                break;
        }

        if(fragment!=null)
        {
            //get fragment manager
            c0 fragmentManager = p();
            //start the transaction
            b.n.b.a fragmentTransaction = new b.n.b.a(fragmentManager);
            //replace the content of main layout of our design with the specific fragment
            fragmentTransaction.d(R.id.content_main, fragment);
            fragmentTransaction.f();
        }

        //to close the navigation drawer
        DrawerLayout drawerLayout=findViewById(R.id.drawer_layout);
        // Runs for every id, including rate and share, after any transaction has been committed.
        drawerLayout.b(Gravity.START);
    }
}
