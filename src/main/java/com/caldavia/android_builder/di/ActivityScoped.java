/*
 * Scope annotation carried by the activity subcomponents, so bindings marked with it get one
 * instance per subcomponent.
 */
package com.caldavia.android_builder.di;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScoped {
}
