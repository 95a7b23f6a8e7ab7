/*
 * Event holding only an a_2 value. invoke passes the listener to b_2.a, then calls k1_2.r1(a,
 * null).
 */
package dq;

public final class f1_2 implements com.google.android.exoplayer2.util.ListenerSet.Event {
    public final l1_2.a_2 a;

    public f1_2(l1_2.a_2 a) {
        this.a = a;
    }

    @Override
    public final void invoke(Object listener) {
        l1_2.a_2 a = this.a;
        android.support.v4.media.session.b_2.a(listener);
        k1_2.r1(a, null);
    }
}
