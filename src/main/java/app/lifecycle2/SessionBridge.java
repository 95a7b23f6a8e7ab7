/*
 * Connects a name and a time point to a LifecycleScope, and takes a UserAction callback.
 */
package app.lifecycle2;

import action.LifecycleScope;
import action.UserAction;

import timing.TimePoint;

public interface SessionBridge {
   LifecycleScope connect(String name, TimePoint time);

   void setCallback(UserAction action);
}
