package screens;

import qw.b_2;

/**
 * Marker type with no members of its own; its contract comes from b_2.
 */
public interface ScreenBindingA0 extends b_2 {
  /**
   * Adds nothing to b_2.a_2 and only gives it a distinct type.
   */
  interface Factory extends b_2.a_2 { }
}
