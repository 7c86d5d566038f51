// Stand-in for the map fragment (no map renderer): its view shows the map's state as text.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import b.n.b.Fragment;

import c.b.b.a.g.f.f;
import c.b.b.a.i.b_2;
import c.b.b.a.i.d;

public class SupportMapFragment extends Fragment {
    public b_2 map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(getContext());
        view.setBackgroundColor(0xFFDCEDC8);
        view.setTextColor(0xFF1B5E20);
        view.setPadding(24, 24, 24, 24);
        if (c.b.b.a.c.a_2.j == null) {
            c.b.b.a.c.a_2.j = new f();
        }
        map = new b_2(view);
        return view;
    }

    // get the map: handed to the callback once the view is up
    public void E0(final d callback) {
        // The view must already exist: before onCreateView, getView() is null and this throws,
        // while the real fragment queues the callback.
        getView().post(new Runnable() {
            @Override
            public void run() {
                callback.i(map);
            }
        });
    }
}
