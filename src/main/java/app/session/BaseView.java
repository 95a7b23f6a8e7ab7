/*
 * View contract shared by the app's screens. It covers showing errors, snackbars and toasts from
 * resource ids or text, a loading toggle, a network check, sending events, and dialogs, sheets and
 * prompts. onLogout is the only default method and does nothing unless a view overrides it.
 * BaseViewDefaults lets callers invoke showErrorDialogWithOkWithListener with chosen arguments
 * replaced by null.
 */
package app.session;

import analytics.NamedBundle;
import analytics.NamedPayload;
import analytics.TrackingEvent;
import analytics.UserProperty;

import android.os.Bundle;

import app.user.profile.UserProfileUpdate;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public interface BaseView {
  void onError(int resId);
  
  void onError(String text);
  
  void setLoadingVisible(boolean visible);
  
  void showSnackbarRes(int resId);
  
  void showSnackbar(String text);
  
  boolean isNetworkAvailable();
  
  void showToastRes(int resId);
  
  void showToastMessage(String text);
  
  void sendEvent(TrackingEvent event);
  
  void sendTrackedEvent(TrackingEvent event);
  
  void showPair(Pair message);
  
  void showErrorDialogWithOkWithListener(Integer icon, String message, int title, Function0 listener);
  
  void showErrorRes(int resId);
  
  String getResString(int resId);
  
  void showSheet(UserProfileUpdate update);
  
  void showPrompt(UserProperty property);
  
  void trackEvent(NamedPayload event);

  void logFirebaseEvent(Pair<String, Bundle> pair);
  
  void onOpenLink(NamedBundle event);
  
  void onRetry();

  // Called by BasePresenter on a LOGOUT_USER event (HomeActivity ends the session).
  default void onLogout() {
  }

  abstract class BaseViewDefaults {
    // Applies the default arguments selected by defaultMask.
    public static void showErrorDialogWithOkWithListener(BaseView view, Integer icon, String message, int title, Function0 listener, int defaultMask, Object defaultObject) {
      if (defaultObject != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showErrorDialogWithOkWithListener");
      }
      // Bit 1 of defaultMask replaces icon with null and bit 8 replaces listener with null.
      // message and title are always passed through. For example, mask 9 sends a null icon and a
      // null listener, and mask 0 passes every argument unchanged.
      view.showErrorDialogWithOkWithListener((defaultMask & 1) != 0 ? null : icon, message, title, (defaultMask & 8) != 0 ? null : listener);
    }
  }
}
