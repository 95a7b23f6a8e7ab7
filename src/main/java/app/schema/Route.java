/*
 * Combines the kotlinx Encoder and CompositeEncoder interfaces, adding an accessor for Json
 * settings.
 */
package app.schema;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;

public interface Route extends Encoder, CompositeEncoder {
    Json getSettings();
}
