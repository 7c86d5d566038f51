/*
 * Shows a fixed help screen. It inflates the layout, sets the toolbar title, requests a banner ad
 * and writes a numbered list of usage steps into the app_info text view. Nothing is stored or read
 * back: each time the view is created the same text is set and a new ad request is made.
 */
package app.devices;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.mobile.location.lost.phone.tracker.R;

import b.n.b.Fragment;
import c.b.b.a.a.AdRequest;

public class AppInfoFragment extends Fragment {
    public AdView adView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.app_info, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Set toolbar title
        this.l().setTitle("Application Info");

        // Get view reference
        TextView textView = view.findViewById(R.id.app_info);

        // Load banner ad
        adView = view.findViewById(R.id.adView);
        // A new request is built on each view creation, so returning to this screen loads a fresh
        // banner.
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(builder);
        adView.loadAd(adRequest);

        // Set text
        textView.setText(
            "\n1. User has to create an account as a first step by providing mobile number and password\n\n"
            + "2. My Location page will be displayed and current location will be shown \n\n"
            + "3. In the menu list we can see \"Add New Device\" as one of the menu, In this we can add other users(family/friends) mobile number and password inside the app\n\n"
            + "4. In \"Track Device\" menu, we can see the added devices list which added via \"Add New Device\" menu\n\n"
            + "5. In the Track Device list, we can click \"Track Device\" button to get the location of the particular device\n\n"
            + "6. Hence these are core features of our app, One can track the location of others mobile user with their permission by getting and adding their mobile number and password inside the app (Add New Device).\n\n"
        );
    }
}
