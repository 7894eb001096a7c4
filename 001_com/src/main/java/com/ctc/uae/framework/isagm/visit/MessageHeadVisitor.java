/*
 * Copies values from a MessageHeadReq into a generated RequestSOAPHeader, one header element per
 * visit method, and each method writes only when its source value is present. The methods keep no
 * state of their own, so callers may invoke any subset of them on the same header in any order. A
 * failure to parse fa or oa as a URI is rethrown as a MessageException with the parse error as its
 * cause.
 */
package com.ctc.uae.framework.isagm.visit;

import cn.com.chinatelecom.www.schema.ctcc.common.v2_1.EndReason;
import cn.com.chinatelecom.www.schema.ctcc.common.v2_1.RequestSOAPHeader;

import com.ctc.uae.framework.isagm.core.MessageException;
import com.ctc.uae.framework.isagm.req.MessageHeadReq;

import org.apache.axis2.databinding.types.URI;
import org.apache.commons.lang.StringUtils;

public class MessageHeadVisitor implements Visitor
{
    @Override
    public void visitFA(RequestSOAPHeader header, MessageHeadReq messageHeadReq)
        throws MessageException
    {
        try
        {
            // isNotBlank rejects null, empty and whitespace-only values, so those leave the FA
            // element unset instead of failing URI parsing.
            if (StringUtils.isNotBlank(messageHeadReq.getFa()))
            {
                header.setFA(new URI(messageHeadReq.getFa()));
            }
        }
        catch (URI.MalformedURIException e)
        {
            throw new MessageException("FA error.", e);
        }
    }

    @Override
    public void visitOA(RequestSOAPHeader header, MessageHeadReq messageHeadReq)
        throws MessageException
    {
        try
        {
            // Same rule as visitFA: a blank value is skipped and only a non-blank one is parsed as
            // a URI.
            if (StringUtils.isNotBlank(messageHeadReq.getOa()))
            {
                header.setOA(new URI(messageHeadReq.getOa()));
            }
        }
        catch (URI.MalformedURIException e)
        {
            throw new MessageException("OA error.", e);
        }
    }

    @Override
    public void visitSAN(RequestSOAPHeader header, MessageHeadReq messageHeadReq)
        throws MessageException
    {
        // Copied as a plain string with no URI check, unlike FA and OA.
        if (StringUtils.isNotBlank(messageHeadReq.getSan()))
        {
            header.setSAN(messageHeadReq.getSan());
        }
    }

    @Override
    public void visitTransEnd(RequestSOAPHeader header, MessageHeadReq messageHeadReq)
        throws MessageException
    {
        // Maps the integer code to an EndReason constant: 0, -1, 1 and 2 each select one constant.
        // For example, the default -99 falls to the default branch and writes nothing.
        switch (messageHeadReq.getTransEndReason())
        {
            case 0:
                header.setTransEnd(EndReason.value1);
                break;
            case -1:
                header.setTransEnd(EndReason.value2);
                break;
            case 1:
                header.setTransEnd(EndReason.value3);
                break;
            case 2:
                header.setTransEnd(EndReason.value4);
                break;
            default:
                break;
        }
    }

    @Override
    public void visitMulticastMessaging(RequestSOAPHeader header, MessageHeadReq messageHeadReq)
        throws MessageException
    {
        // Null means not set; when a value is present, either true or false is written.
        if (messageHeadReq.getMulticastMessage() != null)
        {
            header.setMulticastMessaging(messageHeadReq.getMulticastMessage());
        }
    }
}
