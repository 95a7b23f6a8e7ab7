/*
 * Empty abstract base type with no members; it can be used only through subclasses.
 */
package app.ui2;

public abstract class AbstractModel {
}
