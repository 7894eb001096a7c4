/*
 * Integration tests for the platform DAOs against the database behind the seeDataSource bean. The
 * @BeforeClass step empties five tables and inserts a fixed set of rows once for the whole class.
 * Each test then queries through new DAO objects and checks the mapped beans, null for unknown
 * keys and empty lists for null or blank arguments. Only the status test changes data, and it
 * restores it in a finally block, so the other tests, which run in no guaranteed order, still see
 * app001 at status 1.
 */
package com.ctc.uae.framework.platform.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ctc.uae.framework.platform.bean.ApInfo;
import com.ctc.uae.framework.platform.bean.ProductInfo;
import com.ctc.uae.framework.platform.bean.ProductType;
import com.huawei.bme.container.control.ContextHolder;

import java.util.Arrays;
import java.util.List;

import javax.sql.DataSource;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

public class PlatformDAOTest {

	private static JdbcTemplate db;

	@BeforeClass
	public static void fill() {
		db = new JdbcTemplate((DataSource) ContextHolder.getBean("seeDataSource"));
		// Deleting before inserting makes the fixture independent of earlier runs. Without it the
		// inserts could hit existing keys or leave extra rows that change the list sizes asserted
		// below.
		db.update("delete from ApInfo");
		db.update("delete from AppInfo");
		db.update("delete from ProductInfo");
		db.update("delete from ServiceURL");
		db.update("delete from OrderRelationInfoType");
		// "h/bxO4q24m+oCrf2oIwQwM==" is "apSecret" under the key EncryptMessageUtil decrypts with
		db.update("insert into ApInfo (apId, apName, apPassword, apKey) values ('ap1', 'AP one', 'h/bxO4q24m+oCrf2oIwQwM==', 'k')");
		// Both apps belong to ap1; app001 has status '1' and app002 has '0'. The values are
		// positional, so they follow the table's column order.
		db.update("insert into AppInfo values ('app001', 'ap1', '1')");
		db.update("insert into AppInfo values ('app002', 'ap1', '0')");
		// The columns are productId, productName, appId, accessNo, category and description, as
		// the assertions on p2 show. p1 is category '1' and p2 is '2', so the store query finds
		// only p1.
		db.update("insert into ProductInfo values ('p1', 'Store', 'app001', '1066', '1', 'store service')");
		db.update("insert into ProductInfo values ('p2', 'News', 'app001', '1067', '2', 'news')");
		db.update("insert into ServiceURL values ('sms', 'http://prod/sms', 'http://test/sms')");
		// Two rows for p1 give the list b1, b2 that listsBnetIdsOfProduct expects in this order.
		db.update("insert into OrderRelationInfoType values ('p1', 'b1')");
		db.update("insert into OrderRelationInfoType values ('p1', 'b2')");
	}

	@Test
	public void findsApOfAppWithDecryptedPassword() {
		ApInfo ap = new ApInfoDAO().findByAppId("app001");
		assertEquals("ap1", ap.getApId());
		assertEquals("AP one", ap.getApName());
		assertEquals("apSecret", ap.getApPassword());
		assertEquals("k", ap.getApKey());
		// Neither the password value nor the apKey field name may appear in ApInfo's toString,
		// even though the getters return both.
		assertFalse(ap.toString().contains("apSecret"));
		assertFalse(ap.toString().contains("apKey"));
		assertNull(new ApInfoDAO().findByAppId("nope"));
	}

	@Test
	public void findsAppById() {
		assertEquals("ap1", new AppInfoDAO().findById("app002").getAppApId());
		assertEquals("0", new AppInfoDAO().findById("app002").getAppStatus());
		assertNull(new AppInfoDAO().findById("nope"));
	}

	@Test
	public void looksUpProducts() {
		ProductInfoDAO dao = new ProductInfoDAO();
		ProductInfo p = dao.findProductInfoById("p2");
		assertEquals("News", p.getProductName());
		assertEquals("1067", p.getAccessNo());
		assertNull(dao.findProductInfoById("nope"));

		assertEquals(2, dao.findProductInfoListByAppId("app001").size());
		// A null appId must give an empty list, not null or an exception.
		assertTrue(dao.findProductInfoListByAppId(null).isEmpty());

		List store = dao.findProductInfoListByCategory("app001", ProductType.STORE);
		assertEquals(1, store.size());
		assertEquals("p1", ((ProductInfo) store.get(0)).getProductId());
		// Null appId and null type together also give an empty list.
		assertTrue(dao.findProductInfoListByCategory(null, null).isEmpty());
	}

	@Test
	public void listsBnetIdsOfProduct() {
		ProductInfoDAO dao = new ProductInfoDAO();
		assertEquals(Arrays.asList("b1", "b2"), dao.findBnetIdListByProductId("p1"));
		// A blank product ID and a null one are both answered with an empty list.
		assertTrue(dao.findBnetIdListByProductId(" ").isEmpty());
		assertTrue(dao.findBnetIdListByProductId(null).isEmpty());
	}

	@Test
	public void serviceUrlFollowsConfiguredAppStatus() {
		// sdpsystem.properties names app001, whose status 1 selects the test URL
		assertEquals("http://test/sms", new ServiceURLDAO().findByTypeId("sms"));
		// An unknown type ID gives an empty string rather than null.
		assertEquals("", new ServiceURLDAO().findByTypeId("nope"));
		// Status '2' switches findByTypeId to the production URL. The finally block puts '1' back,
		// so a failing assertion cannot leave app001 changed for later tests.
		db.update("update AppInfo set appStatus = '2' where appId = 'app001'");
		try {
			assertEquals("http://prod/sms", new ServiceURLDAO().findByTypeId("sms"));
		} finally {
			db.update("update AppInfo set appStatus = '1' where appId = 'app001'");
		}
	}
}
