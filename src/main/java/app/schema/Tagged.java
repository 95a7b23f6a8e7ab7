package app.schema;

/**
 * Marker interface.
 */
public interface Tagged {
}
