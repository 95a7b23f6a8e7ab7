/*
 * On each invoke it passes the listener to b_2.a, then calls k1_2.N0 with the held a_2 value, the
 * Tracks object and a trailing null. Both fields are final and set only by the constructor.
 */
package dq;

import com.google.android.exoplayer2.Tracks;

/**
 * Captures a and a Tracks.
 */
public final class h1_2 implements com.google.android.exoplayer2.util.ListenerSet.Event {
    public final l1_2.a_2 a;
    public final Tracks b;

    public h1_2(l1_2.a_2 a, Tracks b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final void invoke(Object listener) {
        l1_2.a_2 a = this.a;
        Tracks b = this.b;
        android.support.v4.media.session.b_2.a(listener);
        k1_2.N0(a, b, null);
    }
}
