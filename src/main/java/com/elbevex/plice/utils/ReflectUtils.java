/*
 * Reads the type arguments that a class passes to its direct superclass.
 */
package com.elbevex.plice.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class ReflectUtils {

    private ReflectUtils() {
        throw new IllegalStateException();
    }

    /**
     * 父类的第index个泛型参数的类型，父类没有泛型参数（或参数不是具体类）时返回null
     */
    public static Class getT(Class cls, int index) {
        Type type = cls.getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) return null;
        Type[] args = ((ParameterizedType) type).getActualTypeArguments();
        if (index < 0 || index >= args.length) return null;
        Type arg = args[index];
        // For Foo extends Base<String, List<Integer>>, index 0 gives String and index 1 gives
        // List; type variables and wildcards give null.
        if (arg instanceof Class) return (Class) arg;
        if (arg instanceof ParameterizedType) return (Class) ((ParameterizedType) arg).getRawType();
        return null;
    }
}
