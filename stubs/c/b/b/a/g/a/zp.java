// Stand-in for the ads SDK's start-up callback: tells the settings manager it started.
package c.b.b.a.g.a;

public class zp implements Runnable {
    public final aq manager;

    public zp(aq manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.started();
    }
}
