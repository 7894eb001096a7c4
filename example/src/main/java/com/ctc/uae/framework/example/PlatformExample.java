/*
 * Loads sample rows by running example-data.sql on the database behind the seeDataSource bean. It
 * then looks up and prints the configured application, its AP, its products, its store products
 * and the service URL for sms. The script has to run first, because the lookups read the rows it
 * inserts.
 */
package com.ctc.uae.framework.example;

import com.ctc.uae.framework.platform.bean.ProductType;
import com.ctc.uae.framework.platform.dao.ApInfoDAO;
import com.ctc.uae.framework.platform.dao.AppInfoDAO;
import com.ctc.uae.framework.platform.dao.ProductInfoDAO;
import com.ctc.uae.framework.platform.dao.ServiceURLDAO;
import com.ctc.uae.framework.platform.util.PropConfiguration;
import com.huawei.bme.container.control.ContextHolder;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Fills the database from example-data.sql, then prints what the platform DAOs find for the
 * configured appId.
 */
public class PlatformExample {

	public static void main(String[] args) {
		// RUNSCRIPT FROM with a classpath: location is H2 SQL, so this works only when
		// seeDataSource is an H2 database.
		new JdbcTemplate((DataSource) ContextHolder.getBean("seeDataSource"))
				.execute("RUNSCRIPT FROM 'classpath:example-data.sql'");

		String appId = PropConfiguration.findAppId();
		System.out.println("app: " + new AppInfoDAO().findById(appId));
		System.out.println("AP: " + new ApInfoDAO().findByAppId(appId));
		ProductInfoDAO productDAO = new ProductInfoDAO();
		System.out.println("products: " + productDAO.findProductInfoListByAppId(appId));
		System.out.println("store products: "
				+ productDAO.findProductInfoListByCategory(appId, ProductType.STORE));
		System.out.println("service URL of sms: " + new ServiceURLDAO().findByTypeId("sms"));
	}
}
