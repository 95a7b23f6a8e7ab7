/*
 * Turns an Android Activity into a ComponentIdentity made of its component class name and its
 * identity hash code, so two live instances of the same activity class get distinct identities.
 */
package app.lifecycle.identity;

import android.app.Activity;
import android.content.ComponentName;

public class ActivityIdentifier implements IdentityProvider {

    @Override
    public ComponentIdentity identify(Object component) {
        // Casts without a check, so passing anything other than an Activity throws
        // ClassCastException.
        return identifyActivity((Activity) component);
    }

    public ComponentIdentity identifyActivity(Activity activity) {
        ComponentName componentName = activity.getComponentName();
        String className = componentName.getClassName();
        int id = System.identityHashCode(activity);

        return new ComponentIdentity(className, id);
    }
}
