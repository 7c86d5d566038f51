// Stand-in for the interstitial load callback: a(error) failed, b(ad) loaded.
package c.b.b.a.a.x;

import c.b.b.a.a.k;

public abstract class b_2 {
    public abstract void a(k error);

    public abstract void b(Object ad);
}
