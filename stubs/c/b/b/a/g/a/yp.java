// Stand-in for the ads SDK's status when start-up is unavailable.
package c.b.b.a.g.a;

import c.b.b.a.a.v.b_2;

public class yp extends b_2 {
    public yp(aq manager) {
    }
}
