// Stand-in for an ad show error.
package c.b.b.a.a;

public class AdError {
}
