/*
 * Finds the URL for a service type and picks the test or production address from the calling
 * application's status. findByTypeId reads the first ServiceURL row for the type, then takes the
 * appId from configuration and loads that application through a new AppInfoDAO. The result is the
 * empty string unless both rows exist.
 */
package com.ctc.uae.framework.platform.dao;

import com.ctc.uae.framework.platform.bean.AppInfo;
import com.ctc.uae.framework.platform.bean.ServiceURL;
import com.ctc.uae.framework.platform.util.PropConfiguration;
import com.huawei.bme.container.control.ContextHolder;
import com.huawei.bme.das.spring.datasource.BaseDataSource;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.ResultSetExtractor;
import org.springframework.jdbc.core.support.JdbcDaoSupport;

/**
 * 服务URL配置表的DAO接口
 */
public class ServiceURLDAO extends JdbcDaoSupport {
	/**
	 * 构造器
	 */
	public ServiceURLDAO() {
		/* 先试试BME的数据源是否存在 */
		BaseDataSource ebmyDataSource = (BaseDataSource) ContextHolder.getBean(
				"bmeDataSource");

		/* 如果BME的数据源存在，则改用see的数据源*/
		if (ebmyDataSource != null) {
			// As in the other DAOs, finding bmeDataSource switches this DAO to seeDataSource.
			ebmyDataSource = (BaseDataSource) ContextHolder
					.getBean("seeDataSource");
		}

		/* 用获取到的数据源设置 DAO */
		setDataSource(ebmyDataSource);
	}

	/**
	 * 取得服务的URL.
	 * 
	 * @param typeId
	 * @return
	 */
	public String findByTypeId(String typeId) {
		String url = "";
		
		/* 定义SQL */
		String selectSql = "select * from ServiceURL where typeId = ?";
		// Null here when no row has this typeId; only the first matching row is used.
		ServiceURL serviceURL = (ServiceURL) (getJdbcTemplate().query(
				selectSql, new Object[] { typeId }, new ResultSetExtractor() {
					public Object extractData(ResultSet rs) throws SQLException,
							DataAccessException {

						ServiceURL serviceURL = null;
						if (rs.next()) {
							ResultSetConvertor convertor = new ResultSetConvertor();
							serviceURL = new ServiceURL();
							convertor.convertResultSet(rs, serviceURL);
						}

						return serviceURL;
					}
				}));
		//appId从配置文件中获取
		String appId = PropConfiguration.findByPropKey("appId");
		// A new DAO per call repeats the data-source lookup in its constructor every time.
		AppInfoDAO appInfoDAO = new AppInfoDAO();
		AppInfo appInfo = appInfoDAO.findById(appId);
		// If either lookup found nothing, the empty string set above is returned.
		if(appInfo != null && serviceURL != null ){
			//应用状态为1或3时使用测试URL
			if ("1".equals(appInfo.getAppStatus()) || "3".equals(appInfo.getAppStatus())) {
				url =  serviceURL.getTestUrl();
			}else {
				// Any other status, including null, selects the production url.
				url =  serviceURL.getUrl();
			}
		}
		
		return url;
	}
}
