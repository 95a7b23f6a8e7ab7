/*
 * Field-injection helpers for SplashActivity: one stores a Context into its application field, the
 * other stores a YMChat into its ymChat field.
 */
package app.dialog.state;

import android.content.Context;

import com.zalrador.evacustomer.splash.SplashActivity;
import com.yellowmessenger.ymchat.YMChat;

public abstract class SplashActivityInjector {


    public static void injectContext(SplashActivity instance, Context context) {
        instance.application = context;
    }


    public static void injectYmChat(SplashActivity instance, YMChat ymChat) {
        instance.ymChat = ymChat;
    }
}
