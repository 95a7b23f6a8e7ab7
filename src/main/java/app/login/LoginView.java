package app.login;

import android.os.Bundle;

import analytics.TrackingEvent;
import app.session.BaseView;

/**
 * Login screen contract. getDefaultArguments produces a Bundle and navigateWithArguments takes one.
 */
public interface LoginView extends BaseView {
   void routeAfterLogin();

   void onAccessTokenReceived(String accessToken);

   void openHomeWithDeepLink();

   boolean popBackStack();

   void handleExitRequest(boolean shouldExitApp);

   Bundle getDefaultArguments();

   void navigateWithArguments(Bundle arguments);

   void reportEvent(TrackingEvent event);
}
