/*
 * Event holding an a_2 value and a boolean. invoke passes the listener to b_2.a, then calls
 * k1_2.t1 with those values and null.
 */
package dq;

public final class a1_2 implements com.google.android.exoplayer2.util.ListenerSet.Event {
    public final l1_2.a_2 a;
    public final boolean b;

    public a1_2(l1_2.a_2 a, boolean b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final void invoke(Object listener) {
        l1_2.a_2 a = this.a;
        boolean b = this.b;
        android.support.v4.media.session.b_2.a(listener);
        k1_2.t1(a, b, null);
    }
}
