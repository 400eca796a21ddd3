package com.obnorel.client_android.newhome.inter;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class DynamicProxyHander implements InvocationHandler{
    private Object object;

    public DynamicProxyHander(Object object) {
        this.object = object;
    }
    @Override
    public Object invoke(Object o, Method method, Object[] args) throws Throwable {

        // Forwards every proxied call to the wrapped object; target exceptions arrive wrapped in
        // InvocationTargetException.
        return method.invoke(object,args);
    }
}
