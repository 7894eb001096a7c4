/*
 * Wraps a target object as a dynamic-proxy handler: each call made on the proxy is logged at debug
 * level with the target class, method name and every argument, forwarded to the target by
 * reflection, and its return value logged before being handed back. The target is fixed at
 * construction and is used by every call made through the proxy.
 */
package com.ctc.uae.framework.ismp.aop;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MethodInvocationHandler
    implements InvocationHandler
{
    private static final Log logger = LogFactory.getLog(MethodInvocationHandler.class);
    private Object target;

    public MethodInvocationHandler(Object target)
    {
        this.target = target;
    }

    public Object invoke(Object proxy, Method method, Object[] args)
        throws Throwable
    {
        // Checking isDebugEnabled first keeps the string building and the argument loop off the
        // call path when debug logging is off.
        if(logger.isDebugEnabled())
        {
            logger.debug("enter class " + target.getClass().getName() + ",method[" + method.getName() + "],");
            if(args != null && args.length > 0)
            {
                for(int i = 0; i < args.length; i++)
                    logger.debug(",arg" + i + "[" + args[i] + "]");

            }
        }
        // args is null for no-argument methods, which Method.invoke accepts. An exception from
        // the target reaches the caller as the target threw it.
        Object returnObject = null;
        try
        {
            returnObject = method.invoke(target, args);
        }
        catch(InvocationTargetException e)
        {
            throw e.getTargetException();
        }
        // The exit lines are only written when the call returns normally; a thrown exception skips
        // them.
        if(logger.isDebugEnabled())
        {
            logger.debug("exit " + target.getClass().getName() + ":" + method.getName());
            logger.debug("return object[" + returnObject + "]");
        }
        return returnObject;
    }
}
