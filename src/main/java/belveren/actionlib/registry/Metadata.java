/*
 * Runtime-retained annotation that Registry reads for a type's registration name and optional
 * minimum server version.
 */
package belveren.actionlib.registry;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Metadata {
    String name();

    boolean requiresMinimumVersion() default false;

    MinecraftVersion minimumVersion() default MinecraftVersion.v1_8_8;
}
