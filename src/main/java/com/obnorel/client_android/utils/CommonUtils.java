/*
 * Reflection-based copy of field values between two objects that may be of different classes.
 */
package com.obnorel.client_android.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class CommonUtils {

    /** Copies each field of from into the field of to with the same name and type. */
    public static void copyData(Object from, Object to) throws IllegalAccessException {
        // getDeclaredFields returns only fields declared by from's own class, so inherited fields
        // are not copied.
        for (Field source : from.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(source.getModifiers())) {
                continue;
            }
            Field target;
            try {
                target = to.getClass().getDeclaredField(source.getName());
            } catch (NoSuchFieldException e) {
                continue;
            }
            // Types must match exactly, so an int field is not copied into an Integer field, and
            // static targets are skipped.
            if (target.getType() == source.getType() && !Modifier.isStatic(target.getModifiers())) {
                source.setAccessible(true);
                target.setAccessible(true);
                target.set(to, source.get(from));
            }
        }
    }
}
