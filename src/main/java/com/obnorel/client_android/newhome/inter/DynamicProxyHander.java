package com.obnorel.client_android.newhome.inter;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DynamicProxyHander implements InvocationHandler{
    private Object object;

    public DynamicProxyHander(Object object) {
        this.object = object;
    }
    @Override
    public Object invoke(Object o, Method method, Object[] args) throws Throwable {

        // Forwards every proxied call to the wrapped object; target exceptions are rethrown
        // unwrapped from InvocationTargetException.
        try {
            return method.invoke(object,args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
