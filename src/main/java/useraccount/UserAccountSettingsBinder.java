package useraccount;

import com.yellowmessenger.ymchat.YMChat;
import com.zalrador.evacustomer.home.account.HomeUserAccountFragment;

/**
 * Members injection of HomeUserAccountFragment that DaggerAppComponent calls: the app-wide chat
 * client the account screen closes on logout.
 */
public final class UserAccountSettingsBinder {
  private UserAccountSettingsBinder() {
  }

  public static void injectSettings(HomeUserAccountFragment instance, YMChat ymChat) {
    instance.setYmChat(ymChat);
  }
}
