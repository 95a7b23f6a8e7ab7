/*
 * Static setters that each place one dependency into the matching field of a given LoginActivity:
 * a SearchManager, a DispatchingAndroidInjector or a YMChat. Each overwrites whatever the field
 * held before.
 */
package app.login;

import com.zalrador.evacustomer.login.LoginActivity;
import com.yellowmessenger.ymchat.YMChat;

import app.analytics2.SearchManager;

import dagger.android.DispatchingAndroidInjector;

public abstract class ActivityInjector {
    public static void injectPresenter(LoginActivity _this, SearchManager searchManager) {
        _this.algoliaManager = searchManager;
    }

    public static void injectRouter(LoginActivity _this, DispatchingAndroidInjector injector) {
        _this.dispatchingAndroidInjector = injector;
    }

    public static void injectChat(LoginActivity _this, YMChat chat) {
        _this.ymChat = chat;
    }
}
