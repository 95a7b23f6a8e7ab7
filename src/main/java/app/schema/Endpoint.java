/*
 * Combines the kotlinx Decoder and CompositeDecoder interfaces, adding accessors for Json settings
 * and an SdkCore.
 */
package app.schema;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;

public interface Endpoint extends Decoder, CompositeDecoder {
    Json getSettings();

    SdkCore getSchema();
}
