// Stand-in for the ads SDK's mediation adapter creator (no adapters).
package c.b.b.a.g.a;

public class l10 {
}
