/*
 * Event holding an a_2 value, an exoplayer2 o0_2 value and an fq.l_2 value. invoke passes the
 * listener to b_2.a, then calls k1_2.s1 with the three values in field order and null.
 */
package dq;

public final class f_2 implements com.google.android.exoplayer2.util.ListenerSet.Event {
    public final l1_2.a_2 a;
    public final com.google.android.exoplayer2.o0_2 b;
    public final fq.l_2 c;

    public f_2(l1_2.a_2 a, com.google.android.exoplayer2.o0_2 b, fq.l_2 c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public final void invoke(Object listener) {
        l1_2.a_2 a = this.a;
        com.google.android.exoplayer2.o0_2 b = this.b;
        fq.l_2 c = this.c;
        android.support.v4.media.session.b_2.a(listener);
        k1_2.s1(a, b, c, null);
    }
}
