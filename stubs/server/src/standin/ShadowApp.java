package standin;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Process;
import com.google.firebase.sessions.SessionLifecycleService;
import com.zalrador.evacustomer.App;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * The host's part that Robolectric leaves out (robolectric.properties names this shadow): Android
 * installs the manifest's content providers, Firebase's init provider among them, before
 * Application.onCreate; Robolectric creates a provider only when it is first queried. Android also
 * binds a declared service to its client; Robolectric hands bindService a null binder unless told
 * which service answers, so Firebase sessions' lifecycle service is created and bound here,
 * before the providers start Firebase: creating the service idles the main looper, which would hand a
 * bind that Firebase's background thread already posted Robolectric's null binder (its next send then
 * fails on that thread, and Crashlytics ends the JVM).
 */
@Implements(App.class)
public class ShadowApp extends ShadowApplication {
    @RealObject private App app;

    @Implementation
    public void onCreate() throws Exception {
        Intent bind = new Intent(app, SessionLifecycleService.class).setAction(String.valueOf(Process.myPid())).setPackage(app.getPackageName());
        SessionLifecycleService service = Robolectric.buildService(SessionLifecycleService.class, bind).create().get();
        setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(app, SessionLifecycleService.class), service.onBind(bind));
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
        if (info.providers != null) {
            for (ProviderInfo provider : info.providers) {
                Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(android.content.ContentProvider.class)).create(provider);
            }
        }
        reflector(AppReflector.class, app).onCreate();
    }

    @ForType(App.class)
    interface AppReflector {
        @Direct
        void onCreate();
    }
}
