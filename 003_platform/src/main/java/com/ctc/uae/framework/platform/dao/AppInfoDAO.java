/*
 * Reads one AppInfo row by appId. The constructor chooses the data source the same way the other
 * DAOs here do, and findById copies the first matching row into an AppInfo through
 * ResultSetConvertor; ServiceURLDAO creates one of these per lookup to read the application
 * status.
 */
package com.ctc.uae.framework.platform.dao;

import com.ctc.uae.framework.platform.bean.AppInfo;
import com.huawei.bme.container.control.ContextHolder;
import com.huawei.bme.das.spring.datasource.BaseDataSource;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.ResultSetExtractor;
import org.springframework.jdbc.core.support.JdbcDaoSupport;

/**
 * 应用信息表的DAO接口
 */
public class AppInfoDAO extends JdbcDaoSupport {
	
	/**
	 * 构造器
	 */
	public AppInfoDAO() {
		/* 先试试BME的数据源是否存在 */
		BaseDataSource appEbmyDataSource = (BaseDataSource) ContextHolder
				.getBean("bmeDataSource");

		/* 如果BME的数据源存在，则改用see的数据源*/
		if (appEbmyDataSource != null) {
			// The bme lookup acts only as a switch: when it returns a source, seeDataSource
			// replaces it.
			appEbmyDataSource = (BaseDataSource) ContextHolder
					.getBean("seeDataSource");
		}

		/* 用获取到的数据源设置 DAO */
		setDataSource(appEbmyDataSource);
	}

	/**
	 * 取得应用信息.
	 * 
	 * @param appId
	 * @return
	 */
	public AppInfo findById(String appId) {

		/* 定义SQL */
		String selectSql = "select * from AppInfo where appId = ?";
		AppInfo appInfo = null;
		// Null comes back when no row has this appId; rows past the first are ignored.
		appInfo = (AppInfo) (getJdbcTemplate().query(selectSql,
				new Object[] { appId },
				new ResultSetExtractor() {
					public Object extractData(ResultSet rs)
							throws SQLException, DataAccessException {

						AppInfo appInfo = null;
						if (rs.next()) {
							ResultSetConvertor convertor = new ResultSetConvertor();
							appInfo = new AppInfo();
							
							
							// Columns holding null are skipped, so the matching fields stay null.
							convertor.convertResultSet(rs, appInfo);
						}

						return appInfo;
					}
				}));

		return appInfo;
	}
}
