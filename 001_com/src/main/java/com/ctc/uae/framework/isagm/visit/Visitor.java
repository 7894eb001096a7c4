package com.ctc.uae.framework.isagm.visit;

import cn.com.chinatelecom.www.schema.ctcc.common.v2_1.RequestSOAPHeader;

import com.ctc.uae.framework.isagm.core.MessageException;
import com.ctc.uae.framework.isagm.req.MessageHeadReq;

/**
 * One method per optional header field. Implementations fill the given RequestSOAPHeader from the
 * MessageHeadReq and report bad input through MessageException.
 */
public interface Visitor
{
    /**
     * 设置SAN
     * 
     * @param header 请求消息头对象
     * @param messageHeadReq 消息头
     */
    void visitSAN(RequestSOAPHeader header, MessageHeadReq messageHeadReq)
        throws MessageException;

    /**
     * 设置FA
     * 
     * @param header 请求消息头对象
     * @param messageHeadReq 消息头
     */
    void visitFA(RequestSOAPHeader header, MessageHeadReq messageHeadReq)
        throws MessageException;

    /**
     * 设置OA
     * 
     * @param header 请求消息头对象
     * @param messageHeadReq 消息头
     */
    void visitOA(RequestSOAPHeader header, MessageHeadReq messageHeadReq)
        throws MessageException;

    /**
     * 设置会话结束标记
     * 
     * @param header 请求消息头对象
     * @param messageHeadReq 消息头
     */
    void visitTransEnd(RequestSOAPHeader header, MessageHeadReq messageHeadReq)
        throws MessageException;

    /**
     * 设置是否群发消息
     * 
     * @param header 请求消息头对象
     * @param messageHeadReq 消息头
     */
    void visitMulticastMessaging(RequestSOAPHeader header, MessageHeadReq messageHeadReq)
        throws MessageException;
}
