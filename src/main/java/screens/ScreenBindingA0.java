package screens;

import dagger.android.AndroidInjector;

/**
 * Marker type with no members of its own; its contract comes from AndroidInjector.
 */
public interface ScreenBindingA0 extends AndroidInjector {
  /**
   * Adds nothing to AndroidInjector.Factory and only gives it a distinct type.
   */
  interface Factory extends AndroidInjector.Factory { }
}
