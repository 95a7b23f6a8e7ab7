package screens;

import qw.b_2;

/**
 * Marker type with no members of its own; its contract comes from b_2.
 */
public interface ScreenBindingM0 extends b_2 {
  interface Factory extends b_2.a_2 { }
}
