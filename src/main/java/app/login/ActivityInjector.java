package app.login;

import com.zalrador.evacustomer.login.LoginActivity;
import com.yellowmessenger.ymchat.YMChat;

import app.analytics2.SearchManager;

import qw.c_2;

/**
 * Each method assigns one LoginActivity field directly. Method and field names differ, e.g.
 * injectPresenter sets algoliaManager.
 */
public abstract class ActivityInjector {
    public static void injectPresenter(LoginActivity _this, SearchManager searchManager) {
        _this.algoliaManager = searchManager;
    }

    public static void injectRouter(LoginActivity _this, c_2 injector) {
        _this.dispatchingAndroidInjector = injector;
    }

    public static void injectChat(LoginActivity _this, YMChat chat) {
        _this.ymChat = chat;
    }
}
