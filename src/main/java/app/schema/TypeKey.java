/*
 * Runtime-retained annotation holding one discriminator string that reflection can read.
 */
package app.schema;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface TypeKey {
    String discriminator();
}
