package com.ctc.uae.framework.ismp.aop;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Dynamic proxy handler that forwards every call to the wrapped target. At debug level it logs the
 * method name and each argument on entry, and the return value on exit.
 */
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
        // The level check skips building the log strings when debug is off.
        if(logger.isDebugEnabled())
        {
            logger.debug((new StringBuilder("enter class ")).append(target.getClass().getName()).append(",method[").append(method.getName()).append("],").toString());
            if(args != null && args.length > 0)
            {
                for(int i = 0; i < args.length; i++)
                    logger.debug((new StringBuilder(",arg")).append(i).append("[").append(args[i]).append("]").toString());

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
        if(logger.isDebugEnabled())
        {
            logger.debug((new StringBuilder("exit ")).append(target.getClass().getName()).append(":").append(method.getName()).toString());
            logger.debug((new StringBuilder("return object[")).append(returnObject).append("]").toString());
        }
        return returnObject;
    }
}
