/*
 * Declares a font source that lists certificates and loads a provider from a Context.
 */
package font.provider;

import android.content.Context;

import java.util.List;

public interface FontProvider {
    List getCertificates();

    Object loadProvider(Context context);
}
