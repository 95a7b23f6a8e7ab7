package app.spacing;

import o0.m_2;
import o0.p_2;

public interface SpacingToken {

    abstract class SpacingTokenHelper {
        /**
         * The call with -796895525 and composer.S() form a matched group and must stay paired. The
         * trace calls run only when p_2.G() is true.
         */
        static public float toDp(SpacingToken spacingToken, m_2 composer, int $changed) {
            composer.A(-796895525);
            if (p_2.G()) {
                p_2.S(-796895525, $changed, -1, "com.torrodex.vitamin.play.semantic.spacing.SpacingToken.toDp (SemanticSpacingToken.kt:7)");
            }

            // The spacing values come from the composer's local value, so the result depends on
            // the calling composition.
            float spacing = SpacingLocals.resolve((SpacingValues) composer.F(SpacingLocals.getLocalSpacing()), spacingToken);
            if (p_2.G()) {
                p_2.R();
            }

            composer.S();
            return spacing;
        }
    }
}
