package com.ctc.uae.framework.isagm.aop;

import com.ctc.uae.framework.isagm.bean.ServiceError;
import com.ctc.uae.framework.isagm.core.MessageException;
import com.ctc.uae.framework.isagm.rsp.MessageRsp;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 
 * <p>
 * the dynamic proxy will add hooks on the specified interface method invocation,such as before and
 * after invocation.
 * </p>
 * 
 */
public class RequestMethodInvocationHandler implements InvocationHandler {

  // logger.
  private static final Log logger = LogFactory.getLog(RequestMethodInvocationHandler.class);

  // target object.
  private Object target;

  /**
   * Every proxied call is forwarded to this object.
   */
  public RequestMethodInvocationHandler(Object object) {
    this.target = object;
  }

  /**
   * dynamic proxy will wrap the current invoked interface method, and will add hooks on invocation.
   * 
   */
  public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
    if (logger.isDebugEnabled()) {
      logger.debug("enter class " + target.getClass().getName() + ",method[" + method.getName() + "],");
      if (args != null && args.length > 0) {
        for (int i = 0; i < args.length; i++) {
          logger.debug(",arg" + i + "[" + args[i] + "]");
        }
      }
    }

    // A null first argument is rejected.
    if (args != null && args.length > 0 && args[0] == null) {
      throw new MessageException("the request parameter can not be null.");
    }

    Object object = invokeThrows(this.target, method, args);

    if (logger.isDebugEnabled()) {
      logger.debug("exit " + target.getClass().getName() + ":" + method.getName());
      logger.debug("return object[" + object + "]");
    }

    return object;
  }

  /**
   * invokes the target method; a ServiceException or PolicyException is turned into a response
   * carrying a ServiceError, any other error is rethrown.
   * 
   */
  private Object invokeThrows(Object object, Method method, Object[] args) throws Throwable {
    Object res = null;

    try {
      res = method.invoke(this.target, args);
      if (res != null) {
        MessageRsp messageRsp = (MessageRsp) res;
        if (messageRsp != null) {
          // Succeed is set only on a normal non-null return, never on the error path.
          messageRsp.setSucceed(Boolean.TRUE);
        }
      }
    }
    catch (Exception e) {
      boolean serviceError = false;
      try {
        //method for create response object.
        Class returnClazz = method.getReturnType();
        // The declared return type must have a public no-arg constructor to build the error
        // response.
        res = returnClazz.newInstance();
        //method for get getFaultMessage.
        String className = e.getCause().getClass().getSimpleName();
        // Matching is by simple-name prefix of the target's own exception, so any class name
        // starting with ServiceException or PolicyException is handled.
        serviceError = className.startsWith("ServiceException") || className.startsWith("PolicyException");
        if (serviceError) {
          Method getMethod = e.getCause().getClass().getMethod("getFaultMessage", null);
          if (method != null) {
            // The name of the getter that reads the nested fault is chosen by the same prefix.
            String getName = className.startsWith("ServiceException") ? "getServiceException" : "getPolicyException";

            Object exceptionE = getMethod.invoke(e.getCause());
            // If the fault message is null, the empty response is returned without a service
            // error.
            if (exceptionE != null) {

              //method for get getServiceException | getPolicyException.
              getMethod = exceptionE.getClass().getMethod(getName, null);

              //handle error.
              Object exception = getMethod.invoke(exceptionE, null);

              ServiceError error = new ServiceError();

              // Same-named readable properties of the fault are copied into the error bean.
              BeanUtils.copyProperties(error, exception);

              // The response class must expose a writable "serviceError" property.
              BeanUtils.copyProperty(res, "serviceError", error);
              serviceError = true;
            }
          }
        }
      }
      catch (Exception e1) {
        // Once the exception is matched as a service or policy error, a failure here is only
        // logged and the response is still returned.
        logger.error("ServiceException or PolicyException handle internal error.", e1);
      }

      if (!serviceError) {
        // This rethrows the target's own exception, not the reflection wrapper.
        throw e.getCause();
      }
    }

    return res;
  }
}
