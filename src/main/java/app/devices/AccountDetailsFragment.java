package app.devices;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mobile.location.lost.phone.tracker.R;

import b.n.b.Fragment;

public class AccountDetailsFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.account_details, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Set toolbar title
        this.l().setTitle("My Pin");

        // Show this account's details
        SharedPreferences sharedPreferences = this.o().getSharedPreferences("Tracker", Activity.MODE_PRIVATE);
        ((TextView) view.findViewById(R.id.mobile_number)).setText("Mobile Number: " + sharedPreferences.getString("phoneNum", ""));
        ((TextView) view.findViewById(R.id.pin_number)).setText("Pin: " + sharedPreferences.getString("password", ""));
    }
}
