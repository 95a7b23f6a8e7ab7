package app.spacing;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public interface SpacingToken {

    abstract class SpacingTokenHelper {
        /**
         * The call with -796895525 and composer.endReplaceableGroup() form a matched group and must stay paired. The
         * trace calls run only when ComposerKt.isTraceInProgress() is true.
         */
        static public float toDp(SpacingToken spacingToken, Composer composer, int $changed) {
            composer.startReplaceableGroup(-796895525);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-796895525, $changed, -1, "com.torrodex.vitamin.play.semantic.spacing.SpacingToken.toDp (SemanticSpacingToken.kt:7)");
            }

            // The spacing values come from the composer's local value, so the result depends on
            // the calling composition.
            float spacing = SpacingLocals.resolve((SpacingValues) composer.consume(SpacingLocals.getLocalSpacing()), spacingToken);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

            composer.endReplaceableGroup();
            return spacing;
        }
    }
}
