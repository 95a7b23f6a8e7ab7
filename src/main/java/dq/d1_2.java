/*
 * Event holding an a_2 value and source-package u_2 and x_2 values, the same field types as c0_2.
 * invoke passes the listener to b_2.a, then calls k1_2.a1 rather than P0, with the three values
 * and a trailing null.
 */
package dq;

public final class d1_2 implements com.google.android.exoplayer2.util.ListenerSet.Event {
    public final l1_2.a_2 a;
    public final com.google.android.exoplayer2.source.u_2 b;
    public final com.google.android.exoplayer2.source.x_2 c;

    public d1_2(l1_2.a_2 a, com.google.android.exoplayer2.source.u_2 b, com.google.android.exoplayer2.source.x_2 c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public final void invoke(Object listener) {
        l1_2.a_2 a = this.a;
        com.google.android.exoplayer2.source.u_2 b = this.b;
        com.google.android.exoplayer2.source.x_2 c = this.c;
        android.support.v4.media.session.b_2.a(listener);
        k1_2.a1(a, b, c, null);
    }
}
