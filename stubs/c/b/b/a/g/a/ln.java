// Stand-in for the ads SDK's flag reader: a.d.a(flag) is the flag's value.
package c.b.b.a.g.a;

public class ln {
    public static final ln a = new ln();
    public final Flags d = new Flags();

    public static class Flags {
        public <T> T a(cr<T> flag) {
            return flag.value;
        }
    }
}
