/*
 * Finds JavaBean-style getter and setter methods for a field name by reflection and calls getters
 * on an object.
 */
package com.jalvonor.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;

public class ReflectionUtil
{
    /**
     * Null and "" are returned unchanged. The English locale keeps the case rules of the default
     * locale out, so "name" always becomes "Name".
     */
    public static String capitalize(String name)
    {
        if ((name == null) || (name.length() == 0))
        {
            return name;
        }
        return name.substring(0, 1).toUpperCase(Locale.ENGLISH) + name.substring(1);
    }

    /**
     * First a public getX, inherited ones included; if that is missing, an isX declared in clazz
     * itself at any visibility. NoSuchMethodException is thrown when neither exists, and a
     * non-public isX still needs setAccessible before it is called.
     */
    public static Method getReadMethod(String fieldName, Class clazz) throws SecurityException, NoSuchMethodException
    {
        try
        {
            return clazz.getMethod("get" + ReflectionUtil.capitalize(fieldName));
        }
        catch (NoSuchMethodException e)
        {
            return clazz.getDeclaredMethod("is" + ReflectionUtil.capitalize(fieldName));
        }
    }

    /**
     * Looks up a public setX whose single parameter type is exactly parameterType, including inherited
     * ones. It then falls back to this class's own declared setX of any visibility.
     */
    public static Method getWriteMethod(String fieldName, Class clazz, Class parameterType) throws SecurityException,
            NoSuchMethodException
    {
        try
        {
            return clazz.getMethod("set" + ReflectionUtil.capitalize(fieldName), parameterType);
        }
        catch (NoSuchMethodException e)
        {
            return clazz.getDeclaredMethod("set" + ReflectionUtil.capitalize(fieldName), parameterType);
        }
    }
    
    /**
     * Any exception the getter throws arrives wrapped in an InvocationTargetException.
     */
    public static Object invokeGetter(Method readMethod, Object obj) throws IllegalArgumentException, IllegalAccessException, InvocationTargetException{
        return readMethod.invoke(obj);
    }
}
