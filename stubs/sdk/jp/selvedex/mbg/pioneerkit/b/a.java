// Stand-in for the pioneerkit SDK facade (jp.selvedex.mbg.pioneerkit.b.a, reached as a.b()), which is not part of
// this project: it answers "no AppRadio head unit" (c() and d() are false), so keys pass through and the overlay
// follows the Sellevia state only.
package jp.selvedex.mbg.pioneerkit.b;

public final class a {
    private static final a instance = new a();

    public static a b() {
        return instance;
    }

    // a head unit is connected
    public final boolean c() {
        return false;
    }

    // the external-screen mode is started
    public final boolean d() {
        return false;
    }
}
