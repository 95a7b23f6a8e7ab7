/*
 * Event holding an a_2 value, a boolean and an int. invoke passes the listener to b_2.a, then
 * calls k1_2.c1 with the three values in that order and null.
 */
package dq;

public final class c_2 implements com.google.android.exoplayer2.util.ListenerSet.Event {
    public final l1_2.a_2 a;
    public final boolean b;
    public final int c;

    public c_2(l1_2.a_2 a, boolean b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public final void invoke(Object listener) {
        l1_2.a_2 a = this.a;
        boolean b = this.b;
        int c = this.c;
        android.support.v4.media.session.b_2.a(listener);
        k1_2.c1(a, b, c, null);
    }
}
