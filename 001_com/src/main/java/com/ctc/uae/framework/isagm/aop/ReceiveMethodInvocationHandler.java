package com.ctc.uae.framework.isagm.aop;

import com.ctc.uae.framework.isagm.req.NotifyMessageHeadReq;
import com.ctc.uae.framework.isagm.req.NotifyMessageReq;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.Iterator;

import org.apache.axiom.om.OMElement;
import org.apache.axiom.soap.SOAPHeader;
import org.apache.axis2.context.MessageContext;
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
public class ReceiveMethodInvocationHandler implements InvocationHandler {

  // logger.
  private static final Log logger = LogFactory.getLog(ReceiveMethodInvocationHandler.class);

  // target object.
  private Object target;

  /**
   * The handler wraps this object, and every proxied call is forwarded to it.
   */
  public ReceiveMethodInvocationHandler(Object object) {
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

    // The SOAP header is copied when the first argument is a NotifyMessageReq.
    if (args != null && args.length > 0 && args[0] instanceof NotifyMessageReq) {
      beforeInvoke(this.target, (NotifyMessageReq) args[0]);
    }

    // An exception from the target arrives here wrapped in an InvocationTargetException and is
    // passed up unhandled.
    Object object = method.invoke(this.target, args);

    if (logger.isDebugEnabled()) {
      logger.debug("exit " + target.getClass().getName() + ":" + method.getName());
      logger.debug("return object[" + object + "]");
    }

    return object;
  }

  /**
   * method invoke before.
   * <p>
   * copies the children of the first SOAP header element into a NotifyMessageHeadReq by calling the
   * matching setters.
   * </p>
   * 
   */
  private void beforeInvoke(Object object, NotifyMessageReq notifyMessageReq) throws Throwable {
    try {
      // The message context is bound to the current Axis2 request thread. Outside such a thread,
      // the failure is caught and logged below.
      MessageContext ctx = MessageContext.getCurrentMessageContext();
      SOAPHeader header = ctx.getEnvelope().getHeader();

      // Only the children of the first header element are read; any other header blocks are
      // ignored.
      if (header != null && header.getFirstElement() != null) {
        Iterator iter = header.getFirstElement().getChildElements();

        if (iter != null) {
          NotifyMessageHeadReq req = new NotifyMessageHeadReq();

          OMElement elmt = null;
          String name = null;
          String set = "set";
          Method method = null;

          while (iter.hasNext()) {
            elmt = (OMElement) iter.next();
            name = elmt.getLocalName();
            // The child's local name becomes a setter name, e.g. "correlator" gives
            // "setCorrelator".
            name = set + name.substring(0, 1).toUpperCase() + name.substring(1);
            try {
              // Only a public setter taking one String matches. A child with no matching setter is
              // logged and skipped, and the rest are still copied.
              method = req.getClass().getMethod(name, String.class);
              method.invoke(req, new Object[] { elmt.getText() });
            } catch (Exception e) {
              logger.error("erroe with find method " + name + ":", e);
            }
          }

          // The head request is attached even if none of the children matched a setter.
          notifyMessageReq.setNotifyMessageHeadReq(req);
        }
      }
    } catch (Exception e) {
      // Header errors are only logged, so the target method is still invoked.
      logger.error("error with handle receive SOAP header:", e);
    }
  }

}
