/*
 * Event holding an a_2 value, a String and two longs. invoke passes the listener to b_2.a, then
 * calls k1_2.u0 with a, the String, c and d in that order, and null.
 */
package dq;

public final class e1_2 implements com.google.android.exoplayer2.util.ListenerSet.Event {
    public final l1_2.a_2 a;
    public final String b;
    public final long c;
    public final long d;

    public e1_2(l1_2.a_2 a, String b, long c, long d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public final void invoke(Object listener) {
        l1_2.a_2 a = this.a;
        String b = this.b;
        long c = this.c;
        long d = this.d;
        android.support.v4.media.session.b_2.a(listener);
        k1_2.u0(a, b, c, d, null);
    }
}
