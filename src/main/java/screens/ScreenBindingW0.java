package screens;

import dagger.android.AndroidInjector;

/**
 * Marker type with no members of its own; its contract comes from AndroidInjector.
 */
public interface ScreenBindingW0 extends AndroidInjector {
  interface Factory extends AndroidInjector.Factory { }
}
