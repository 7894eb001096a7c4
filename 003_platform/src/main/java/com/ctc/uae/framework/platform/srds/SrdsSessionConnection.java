/*
 * Opens JDBC connections through the SRDS driver, using either the driver's default URL or one
 * built from a service address and an application ID. Each call loads the driver class first, so
 * no separate setup call is needed.
 */
package com.ctc.uae.framework.platform.srds;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class SrdsSessionConnection {
	
	/**
	 * Public and non-final, so reassigning it changes the class loaded by every later call.
	 */
	public static String driverClassName="com.huawei.hae.mtdb.jdbc.SRDSDriver";
	
	/**
	 * 使用默认配置获取SRDS连接
	 */
	public static Connection getConnection()throws SQLException,ClassNotFoundException{
		Class.forName(driverClassName);
		return DriverManager.getConnection("jdbc:srds");
	}
	
	/**
	 * 使用指定的服务地址和应用ID获取SRDS连接
	 */
	public static Connection getConnection(String srdsServiceUrl ,String appId)throws SQLException,ClassNotFoundException{
		Class.forName(driverClassName);
		// For srdsServiceUrl "svc" and appId "a1", the URL becomes jdbc:srds:svc:a1.
		return DriverManager.getConnection("jdbc:srds:" +srdsServiceUrl+":"+appId);
	}
}
