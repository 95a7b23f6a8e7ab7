/*
 * Event holding an a_2 value and an Exception. invoke passes the listener to b_2.a, then calls
 * k1_2.j1 with both values and null.
 */
package dq;

public final class g0_2 implements com.google.android.exoplayer2.util.ListenerSet.Event {
    public final l1_2.a_2 a;
    public final Exception b;

    public g0_2(l1_2.a_2 a, Exception b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final void invoke(Object listener) {
        l1_2.a_2 a = this.a;
        Exception b = this.b;
        android.support.v4.media.session.b_2.a(listener);
        k1_2.j1(a, b, null);
    }
}
