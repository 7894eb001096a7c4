/*
 * Looks up the access-point record that belongs to an application by joining ApInfo to AppInfo,
 * and returns it with its password decrypted. The constructor picks the data source once, then
 * findByAppId runs one query, copies the first row into an ApInfo through ResultSetConvertor and
 * decrypts only apPassword.
 */
package com.ctc.uae.framework.platform.dao;

import com.ctc.uae.framework.platform.bean.ApInfo;
import com.ctc.uae.framework.platform.util.EncryptMessageUtil;
import com.huawei.bme.container.control.ContextHolder;
import com.huawei.bme.das.spring.datasource.BaseDataSource;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.ResultSetExtractor;
import org.springframework.jdbc.core.support.JdbcDaoSupport;

/**
 * Ap设置表的DAO接口
 */
public class ApInfoDAO extends JdbcDaoSupport {
	
	/**
	 * 构造器
	 */
	public ApInfoDAO() {
		/* 先试试BME的数据源是否存在 */
		BaseDataSource ebmyDataSource = (BaseDataSource) ContextHolder.getBean(
				"bmeDataSource");

		/* 如果BME的数据源存在，则改用see的数据源*/
		if (ebmyDataSource != null) {
			// When bmeDataSource is found, the DAO is pointed at seeDataSource instead; when it is
			// not found, that null lookup result is what reaches setDataSource.
			ebmyDataSource = (BaseDataSource) ContextHolder
					.getBean("seeDataSource");
		}

		/* 用获取到的数据源设置 DAO */
		setDataSource(ebmyDataSource);
	}
	
	/**
	 * 取得AP信息
	 * @param appId
	 * @return
	 */
	public ApInfo findByAppId(String appId) {
		
		/* 定义 SQL */
		String selectSql = "select t1.* from ApInfo t1, AppInfo t2 where t2.appId = ? and t1.apId = t2.appApId";
		// Returns null when the application has no row or its appApId matches no ApInfo; if
		// several rows match, only the first is read.
		ApInfo apInfo = (ApInfo) (getJdbcTemplate().query(selectSql,
				new Object[] { appId },
				new ResultSetExtractor() {
					public Object extractData(ResultSet rs)
							throws SQLException, DataAccessException {
	
						ApInfo apInfo = null;
						if (rs.next()) {
							ResultSetConvertor convertor = new ResultSetConvertor();
							apInfo = new ApInfo();
							
							convertor.convertResultSet(rs, apInfo);
							
							String apPwd = apInfo.getApPassword();
							if (apPwd != null) {
								// Decryption runs only for a non-null password, so a null column
								// stays null instead of being passed to decrypt.
								apInfo.setApPassword(EncryptMessageUtil.decrypt(apPwd));
							}
						}
	
						return apInfo;
					}
				}));
		
		return apInfo;
	}

}
