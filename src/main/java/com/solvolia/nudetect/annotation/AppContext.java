package com.solvolia.nudetect.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation to broadly indicate that a field or parameter should be of type {@link android.content.Context}.
 * Should be used if and only if the field or parameter should/will be referencing the application (global) Context.
 * 
 * Examples:
 *  
 *      @AppContext
 *      private Context globalContext;  // Field of application scope
 *      
 *      public void initGlobalContext(@AppContext Context context){...} // Parameter of application scope
 */
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.FIELD, ElementType.PARAMETER})
public @interface AppContext {}
