package app.login;

import android.os.Bundle;

import app.session.BaseView;

/**
 * Login screen contract. saveState produces a Bundle and restoreState takes one.
 */
public interface LoginView extends BaseView {
   void finishLogin();

   void showLoginError(String message);

   void navigateHome();

   boolean isLoggedIn();

   void setRefreshing(boolean refreshing);

   Bundle saveState();

   void restoreState(Bundle state);
}
