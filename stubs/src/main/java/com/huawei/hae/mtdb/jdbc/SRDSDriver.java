/*
 * Stand-in for the SRDS JDBC driver: accepts jdbc:srds and jdbc:srds:<serviceUrl>:<appId> and
 * hands the connection to an in-memory H2 database named after those parts.
 */
package com.huawei.hae.mtdb.jdbc;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

public class SRDSDriver implements Driver {

	private static final String PREFIX = "jdbc:srds";

	static {
		try {
			DriverManager.registerDriver(new SRDSDriver());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	public Connection connect(String url, Properties info) throws SQLException {
		if (!acceptsURL(url)) {
			return null;
		}
		String name = url.equals(PREFIX) ? "srds" : "srds_" + url.substring(PREFIX.length() + 1);
		return DriverManager.getConnection("jdbc:h2:mem:" + name.replaceAll("[^A-Za-z0-9]", "_")
				+ ";DB_CLOSE_DELAY=-1", info);
	}

	public boolean acceptsURL(String url) {
		return url != null && (url.equals(PREFIX) || url.startsWith(PREFIX + ":"));
	}

	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
		return new DriverPropertyInfo[0];
	}

	public int getMajorVersion() {
		return 1;
	}

	public int getMinorVersion() {
		return 0;
	}

	public boolean jdbcCompliant() {
		return false;
	}

	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}
}
