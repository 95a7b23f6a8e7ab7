/*
 * Event holding an a_2 value, a TrackGroupArray and a TrackSelectionArray, all final and set once
 * by the constructor. invoke passes the listener to b_2.a, then calls k1_2.z0 with the three
 * values in field order and a trailing null.
 */
package dq;

public final class c1_2 implements com.google.android.exoplayer2.util.ListenerSet.Event {
    public final l1_2.a_2 a;
    public final com.google.android.exoplayer2.source.TrackGroupArray b;
    public final com.google.android.exoplayer2.trackselection.TrackSelectionArray c;

    public c1_2(l1_2.a_2 a, com.google.android.exoplayer2.source.TrackGroupArray b, com.google.android.exoplayer2.trackselection.TrackSelectionArray c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public final void invoke(Object listener) {
        l1_2.a_2 a = this.a;
        com.google.android.exoplayer2.source.TrackGroupArray b = this.b;
        com.google.android.exoplayer2.trackselection.TrackSelectionArray c = this.c;
        android.support.v4.media.session.b_2.a(listener);
        k1_2.z0(a, b, c, null);
    }
}
