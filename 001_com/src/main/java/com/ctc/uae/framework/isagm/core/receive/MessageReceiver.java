package com.ctc.uae.framework.isagm.core.receive;

import com.ctc.uae.framework.isagm.req.MmsNotifyMessageDeliveryReceiptReq;
import com.ctc.uae.framework.isagm.req.SmsNotifyDeliveryReceiptReq;
import com.ctc.uae.framework.isagm.req.SmsNotifySmsReceptionReq;
import com.ctc.uae.framework.isagm.req.WapNotifyMessageDeliveryReceiptReq;

/**
 * 用户可以通过该接口,来实现消息接收功能.
 * <p>
 * 消息接收,将会发出4种不同的接口调用. 使用的过程中,请根据实际需要的消息,由用户自己具体来实现.
 * </p>
 * 
 */
public interface MessageReceiver {

  /**
   * 监听 MMS 消息发送状态报告.
   * <p>
   * 通过实现本接口,可以在子类中,重写本方法,从而来接收mms的消息.
   * </p>
   * 
   * @param req
   */
  void receiveNotifyMessageDeliveryReceipt(MmsNotifyMessageDeliveryReceiptReq req);

  /**
   * 监听 WapNotifyMessageDeliveryReceiptReq 消息发送状态报告.
   * <p>
   * 通过实现本接口,可以在子类中,重写本方法,从而来接收wap的消息.
   * </p>
   * 
   * @param req
   */
  void receiveNotifyMessageDeliveryReceipt(WapNotifyMessageDeliveryReceiptReq req);

  /**
   * 监听 SmsNotifyDeliveryReceiptReq 消息.
   * <p>
   * 通过实现本接口,可以在子类中,重写本方法,从而来接收sms的消息.
   * </p>
   * 
   * @param req
   */
  void receiveNotifySmsDeliveryReceipt(SmsNotifyDeliveryReceiptReq req);

  /**
   * 监听 SmsNotifySmsReceptionReq 消息.
   * <p>
   * 通过实现本接口,可以在子类中,重写本方法,从而来接收sms的消息.
   * </p>
   * 
   * @param req
   */
  void receiveNotifySmsReception(SmsNotifySmsReceptionReq req);
}
