/*
 * Builds a lifecycle presenter from an Application and a clock, and reports a named, timed entry
 * through it. register keeps the presenter and its callbacks. unregister removes those callbacks
 * from the Application and clears both fields. track does nothing unless register has run since
 * the last unregister.
 */
package app.lifecycle2;

import android.app.Application;

import app.crash.ElapsedClock;
import app.crash.SessionInfo;

import action.ClassTitleFormatter;
import action.UserActionFactory;

import registry.ActivityRegistry;

import timing.ClockTimeSource;
import timing.TimePoint;
import timing.TimeSource;

public class LifecycleRegistrar {
   private LifecycleCallbacks callbacks;
   private LifecyclePresenter presenter;

   /**
    * A second call, or a call before register, finds callbacks null and does nothing.
    */
   public void unregister(Application application) {
      LifecycleCallbacks current = this.callbacks;
      if(current != null) {
         application.unregisterActivityLifecycleCallbacks(current);
         this.callbacks = null;
         this.presenter = null;
      }

   }

   public void register(Application application, ElapsedClock clock) {
      this.presenter = new LifecyclePresenter(new ClockTimeSource(clock), new UserActionFactory(new ClassTitleFormatter()), new ActivityRegistry(), application);
      this.callbacks = this.presenter.getCallbacks();
   }

   public void track(ElapsedClock clock) {
      LifecyclePresenter current = this.presenter;
      if(current == null) {
         return;
      }

      TimeSource timeSource = new ClockTimeSource(clock);
      // start and end are read back to back from the same source, so the reported span is close to
      // zero.
      TimePoint start = timeSource.now();
      TimePoint end = timeSource.now();
      String name = SessionInfo.currentName;
      // A missing name is reported as the literal text "null".
      if(name == null || name.isEmpty()) {
         name = "null";
      }

      current.report(name, start, end);
   }
}
