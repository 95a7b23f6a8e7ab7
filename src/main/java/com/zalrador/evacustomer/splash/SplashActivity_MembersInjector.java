package com.zalrador.evacustomer.splash;

import android.content.Context;
import com.yellowmessenger.ymchat.YMChat;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import javax.annotation.processing.Generated;

@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<YMChat> ymChatProvider;

  private final Provider<Context> applicationProvider;

  private SplashActivity_MembersInjector(Provider<YMChat> ymChatProvider, Provider<Context> applicationProvider) {
    this.ymChatProvider = ymChatProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectYmChat(instance, ymChatProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static MembersInjector<SplashActivity> create(Provider<YMChat> ymChatProvider, Provider<Context> applicationProvider) {
    return new SplashActivity_MembersInjector(ymChatProvider, applicationProvider);
  }

  @InjectedFieldSignature("com.zalrador.evacustomer.splash.SplashActivity.ymChat")
  public static void injectYmChat(SplashActivity instance, YMChat ymChat) {
    instance.ymChat = ymChat;
  }

  @InjectedFieldSignature("com.zalrador.evacustomer.splash.SplashActivity.application")
  public static void injectApplication(SplashActivity instance, Context application) {
    instance.application = application;
  }
}
