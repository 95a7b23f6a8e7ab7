/*
 * Maps any component object to the ComponentIdentity used to key its lifecycle events.
 */
package app.lifecycle.identity;

public interface IdentityProvider {
    ComponentIdentity identify(Object object);
}
