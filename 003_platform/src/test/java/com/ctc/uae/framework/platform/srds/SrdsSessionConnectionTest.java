/*
 * Checks that SrdsSessionConnection gives a working JDBC connection, both with no arguments and
 * for a service URL plus app ID, by running select 1 on each.
 */
package com.ctc.uae.framework.platform.srds;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.Test;

public class SrdsSessionConnectionTest {

	private static int selectOne(Connection connection) throws Exception {
		try {
			ResultSet rs = connection.createStatement().executeQuery("select 1");
			rs.next();
			return rs.getInt(1);
		} finally {
			// Closing in finally releases each connection even when the query or the read fails.
			connection.close();
		}
	}

	@Test
	public void connectsByDefaultAndByServiceUrl() throws Exception {
		assertEquals(1, selectOne(SrdsSessionConnection.getConnection()));
		assertEquals(1, selectOne(SrdsSessionConnection.getConnection("http://localhost:9000/srds", "app001")));
	}
}
