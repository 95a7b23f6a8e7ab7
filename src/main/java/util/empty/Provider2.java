/*
 * Exposes a shared EmptyProvider through empty; its provide method always returns null.
 */
package util.empty;

public interface Provider2 {
  static final class EmptyProvider {
    private EmptyProvider(){}

    public final Provider2 provide() {
      return null;
    }

    static final EmptyProvider instance = new EmptyProvider();
  }

  static public final EmptyProvider empty = EmptyProvider.instance;
}
