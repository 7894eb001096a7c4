/*
 * Holds in one static field the MessageReceiver class that the notification endpoints instantiate
 * per message; while it is null, nothing is handled.
 */
package com.ctc.uae.framework.isagm.core.receive;

/**
 * 
 * 消息接收处理类配置工具类.
 * <p>
 * 本类用于为消息的接收处理配置处理类.
 * <b>注意,如果不配置处理类,则不会有任何消息处理过程.切记.</b>
 * </p>
 * 
 */
public final class ReceiverClassSetter {

	private static Class receiverClass;

	public static Class getReceiverClass() {
		return receiverClass;
	}

	public static void setReceiverClass(Class receiverClass) {
		ReceiverClassSetter.receiverClass = receiverClass;
	}
}
