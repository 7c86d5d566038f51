// Stand-in for the ad request and its builder (no ad network).
package c.b.b.a.a;

public class AdRequest {
    /**
     * The builder is ignored; a real request copies its settings.
     */
    public AdRequest(Builder builder) {
    }

    public static class Builder {
    }
}
