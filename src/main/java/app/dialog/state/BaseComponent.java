/*
 * Empty abstract base with no members; subclasses inherit nothing from it.
 */
package app.dialog.state;

public abstract class BaseComponent {
}
