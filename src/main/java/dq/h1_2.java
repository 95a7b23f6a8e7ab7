package dq;

import com.google.android.exoplayer2.p1_2;

/**
 * Captures a and a p1_2.
 */
public final class h1_2 implements pr.q_2.a_2 {
    public final l1_2.a_2 a;
    public final p1_2 b;

    public h1_2(l1_2.a_2 a, p1_2 b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final void invoke(Object listener) {
        l1_2.a_2 a = this.a;
        p1_2 b = this.b;
        android.support.v4.media.session.b_2.a(listener);
        // Runs after b_2.a, with a trailing null.
        k1_2.N0(a, b, null);
    }
}
