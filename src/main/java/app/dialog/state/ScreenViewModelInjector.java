/*
 * Writes a supplied Gson straight into SplashViewModel's gsn field after construction.
 */
package app.dialog.state;

import com.google.gson.Gson;

public abstract class ScreenViewModelInjector {


    public static void injectGson(SplashViewModel instance, Gson gson) {
        instance.gsn = gson;
    }
}
