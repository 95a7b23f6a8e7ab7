/*
 * Event holding an a_2 value and a PlaybackParameters object. invoke passes the listener to b_2.a,
 * then calls k1_2.D0 with both values and a trailing null argument.
 */
package dq;

public final class f0_2 implements com.google.android.exoplayer2.util.ListenerSet.Event {
    public final l1_2.a_2 a;
    public final com.google.android.exoplayer2.PlaybackParameters b;

    public f0_2(l1_2.a_2 a, com.google.android.exoplayer2.PlaybackParameters b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final void invoke(Object listener) {
        l1_2.a_2 a = this.a;
        com.google.android.exoplayer2.PlaybackParameters b = this.b;
        android.support.v4.media.session.b_2.a(listener);
        k1_2.D0(a, b, null);
    }
}
