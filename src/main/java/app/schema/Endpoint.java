package app.schema;

import encoding.CompositeDecoder;
import encoding.Decoder;

/**
 * Combines single-value and structured reading; exposes the settings and schema used while
 * decoding.
 */
public interface Endpoint extends Decoder, CompositeDecoder {
    Json getSettings();

    SdkCore getSchema();
}
