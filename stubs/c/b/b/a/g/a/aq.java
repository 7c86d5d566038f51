// Stand-in for the ads SDK's settings manager (no ad network): d.b() starts it and its listeners hear once.
package c.b.b.a.g.a;

import android.content.Context;
import android.os.RemoteException;

import c.b.b.a.a.v.b_2;
import c.b.b.a.a.v.c_2;

import java.util.ArrayList;
import java.util.List;

public class aq {
    public static aq instance;
    public final Object c_4 = new Object();
    public final List<c_2> b = new ArrayList<>();
    public boolean e; // starting
    public boolean f; // started
    public Sdk d;
    public b_2 h;

    public static aq a() {
        if (instance == null) {
            instance = new aq();
        }
        return instance;
    }

    // the status once started
    public b_2 c() {
        return new b_2();
    }

    public void d(Context context) {
        d = new Sdk();
    }

    // version
    public String b() {
        return "0.0.0";
    }

    // tell each waiting listener and mark started
    public void started() {
        synchronized (c_4) {
            e = false;
            f = true;
            for (c_2 listener : b) {
                listener.a(c());
            }
            b.clear();
        }
    }

    public static class Sdk {
        public zp callback;

        public void A2(zp callback) throws RemoteException {
            this.callback = callback;
        }

        public void h2(l10 adapters) throws RemoteException {
        }

        // start
        public void b() throws RemoteException {
            // Calls back at once on the caller's thread, so listeners hear before b() returns; the
            // real start finishes later.
            callback.run();
        }

        public void e2(String appId, c.b.b.a.e.d<?> context) throws RemoteException {
        }
    }
}
