// Stand-in for an ad load error; b is its message.
package c.b.b.a.a;

public class k {
    public final String b;

    public k(String message) {
        this.b = message;
    }
}
