/*
 * Sends an HTTP GET to a full URL and returns the response body as an in-memory stream. The raw
 * text of the last body it read is kept in the instance so that callers, such as subclasses, can
 * log or attach it afterwards.
 */
package com.ctc.uae.framework.ismp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpConnectionManager;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.SimpleHttpConnectionManager;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.io.IOUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class HttpSender {
	
	private static final Log logger = LogFactory.getLog(HttpSender.class);
	/**
	 * This is set only after a 200 response has been read in full. A failed call leaves the
	 * previous value in place, so getXmlText shows the most recent successful send on this
	 * instance.
	 */
	private String xmlText; //保存响应的xml原始文本
	
	public InputStream send(String httpParam) throws HttpException, IOException{
		
		GetMethod getMethod = null;
		InputStream input = null;
		
		try{
			// 判断表达式是否成立，不成立抛出异常
			if(httpParam == null || "".equals(httpParam.trim()))
				throw new IllegalArgumentException(" httpParam can not be null");
			
			getMethod = new GetMethod(httpParam);			
			
			// A new connection manager per call, which closes the connection when it is released;
			// the 15000 ms is the connect timeout (15 s), not a limit on reading the body.
			HttpConnectionManager manager = new SimpleHttpConnectionManager(true);
			int timeout = 15000;
			manager.getParams().setConnectionTimeout(timeout); // 设置超时
			HttpClient httpClient = new HttpClient(manager);
			int statusCode = httpClient.executeMethod(getMethod);
			
			//http响应状态检查,响应成功状态，code为200	
			if(HttpStatus.SC_OK != statusCode){
				// The body is not read on this path, so xmlText keeps its older value.
				throw new HttpException("http connect response status code not 200,the code is["+statusCode+"]");
			}
			
			input = getMethod.getResponseBodyAsStream();
			
			//转成输入流，保存xml文本，成功返回后，日志要用，这里避免输入流被multhread中的重复关闭，不直接从getMethod中获取
			int len = 0;
		    byte[] buf = new byte[1024];
		    
		    // 先收集全部字节再解码，避免多字节字符被缓冲区边界截断
		    ByteArrayOutputStream output = new ByteArrayOutputStream();
		    // read returns -1 at end of body; each pass copies only the len bytes actually filled.
		    while ((len = input.read(buf)) != -1)
		    	output.write(buf, 0, len);
		    
			// Decoded with the platform default charset for logging, while the stream returned
			// below carries the raw bytes so the XML parser reads the encoding itself.
			xmlText = new String(output.toByteArray());
			
			if(logger.isInfoEnabled()){
				logger.info("the response xml[" + xmlText + "]");
			}
			
			// The returned stream holds the copied bytes, so it stays readable after the
			// connection is released below.
			input = new ByteArrayInputStream(output.toByteArray()) ;
		}catch (HttpException e) {
			throw e;
		} catch (IOException e){
			throw e;
		} finally{
			// Closing a ByteArrayInputStream has no effect, so the returned stream still works; on
			// a failure before the copy, this closes the live response stream instead.
			IOUtils.closeQuietly(input);
			if(getMethod != null){
				getMethod.releaseConnection();				
			}
		}
		return input;
	}

	public String getXmlText(){
		return xmlText;
	}
	
	public void setXmlText(String xmlText){
		this.xmlText = xmlText;
	}

}
