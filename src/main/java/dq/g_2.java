/*
 * Event holding an a_2 value, an untyped Object and a long. invoke passes the listener to b_2.a,
 * then calls k1_2.A1 with the three values in order and null.
 */
package dq;

public final class g_2 implements com.google.android.exoplayer2.util.ListenerSet.Event {
    public final l1_2.a_2 a;
    public final Object b;
    public final long c;

    public g_2(l1_2.a_2 a, Object b, long c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public final void invoke(Object listener) {
        l1_2.a_2 a = this.a;
        Object b = this.b;
        long c = this.c;
        android.support.v4.media.session.b_2.a(listener);
        k1_2.A1(a, b, c, null);
    }
}
