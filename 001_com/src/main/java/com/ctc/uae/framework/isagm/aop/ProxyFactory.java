package com.ctc.uae.framework.isagm.aop;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.List;

import org.apache.commons.lang.ClassUtils;

/**
 * Makes JDK dynamic proxies that send every call on the target's interfaces through a handler.
 */
public final class ProxyFactory
{
    private ProxyFactory()
    {
    }

    public static Object newProxyInstance(Object target, InvocationHandler handler)
    {
        List interfaces = ClassUtils.getAllInterfaces(target.getClass());
        return Proxy.newProxyInstance(target.getClass().getClassLoader(),
            (Class[]) interfaces.toArray(new Class[interfaces.size()]), handler);
    }
}
