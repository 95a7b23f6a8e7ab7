package app.schema;

import encoding.CompositeEncoder;
import encoding.Encoder;

/**
 * Combines single-value and structured writing; exposes the settings used while encoding.
 */
public interface Route extends Encoder, CompositeEncoder {
    Json getSettings();
}
