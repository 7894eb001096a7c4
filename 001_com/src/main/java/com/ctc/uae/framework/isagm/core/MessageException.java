package com.ctc.uae.framework.isagm.core;

/**
 * Error of a request to the gateway: a null request, or a header that cannot be built.
 */
public class MessageException extends Exception
{
    private static final long serialVersionUID = 1L;

    public MessageException(String message)
    {
        super(message);
    }

    public MessageException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
