/*
 * init is static and has an empty body, so calling it does nothing.
 */
package app.ui2;

public abstract class AppInit {
    public static void init() {
    }
}
