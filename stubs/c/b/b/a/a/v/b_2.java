// Stand-in for the ads SDK's initialization status.
package c.b.b.a.a.v;

public class b_2 {
}
