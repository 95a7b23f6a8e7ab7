/*
 * ListenerSet event holding an a_2 value and a MediaMetadata. On each invoke it hands the listener
 * to b_2.a, then calls k1_2.k1 with both held values and a trailing null.
 */
package dq;

public final class a0_2 implements com.google.android.exoplayer2.util.ListenerSet.Event {
    public final l1_2.a_2 a;
    public final com.google.android.exoplayer2.MediaMetadata b;

    public a0_2(l1_2.a_2 a, com.google.android.exoplayer2.MediaMetadata b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final void invoke(Object listener) {
        l1_2.a_2 a = this.a;
        com.google.android.exoplayer2.MediaMetadata b = this.b;
        android.support.v4.media.session.b_2.a(listener);
        k1_2.k1(a, b, null);
    }
}
