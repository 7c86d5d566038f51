package app.devices;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.mobile.location.lost.phone.tracker.MainActivity;
import com.mobile.location.lost.phone.tracker.R;

import b.n.b.Fragment;
import c.b.b.a.a.AdRequest;

public class PrivacyPolicyFragment extends Fragment {
    public AdView adView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.privacy_policy, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Set toolbar title
        this.l().setTitle("Privacy Policy");

        // Load banner ad
        adView = view.findViewById(R.id.adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(builder);
        adView.loadAd(adRequest);

        // The policy that the first start shows
        ((TextView) view.findViewById(R.id.privacy_policy_text)).setText(MainActivity.PRIVACY_POLICY);
    }
}
