// Stand-in for the ads SDK's task that hands the status to a listener.
package c.b.b.a.g.a;

import c.b.b.a.a.v.c_2;

public class xp implements Runnable {
    public final aq manager;
    public final c_2 listener;

    public xp(aq manager, c_2 listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(manager.h);
    }
}
