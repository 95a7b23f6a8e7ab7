/*
 * Event holding an a_2 value and an int. invoke passes the listener to b_2.a, then calls k1_2.v1
 * with both values and null.
 */
package dq;

public final class h0_2 implements com.google.android.exoplayer2.util.ListenerSet.Event {
    public final l1_2.a_2 a;
    public final int b;

    public h0_2(l1_2.a_2 a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final void invoke(Object listener) {
        l1_2.a_2 a = this.a;
        int b = this.b;
        android.support.v4.media.session.b_2.a(listener);
        k1_2.v1(a, b, null);
    }
}
