/*
 * Reads product rows from ProductInfo by product ID, by application, or by application and
 * category, plus the bnetId values tied to a product in OrderRelationInfoType. Each product query
 * maps rows by hand into a ProductInfo from the same six columns instead of using
 * ResultSetConvertor, so a new column must be added to every mapper. The list methods return an
 * empty list without querying when their key is missing, and the single lookup returns null when
 * nothing matches.
 */
package com.ctc.uae.framework.platform.dao;

import com.ctc.uae.framework.platform.bean.ProductInfo;
import com.ctc.uae.framework.platform.bean.ProductType;
import com.huawei.bme.container.control.ContextHolder;
import com.huawei.bme.das.spring.datasource.BaseDataSource;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.core.support.JdbcDaoSupport;

/**
 * 产品信息表的DAO接口
 * 
 */
public class ProductInfoDAO extends JdbcDaoSupport {

	/**
	 * 构造器
	 */
	public ProductInfoDAO() {
		/* 先试试BME的数据源是否存在 */
		BaseDataSource bmeDataSource = (BaseDataSource) ContextHolder
				.getBean("bmeDataSource");

		/* 如果BME的数据源存在，则改用see的数据源 */
		if (bmeDataSource != null) {
			// As in the other DAOs, finding bmeDataSource switches this DAO to seeDataSource.
			bmeDataSource = (BaseDataSource) ContextHolder
					.getBean("seeDataSource");
		}
		/* 用获取到的数据源设置DAO */
		setDataSource(bmeDataSource);

	}

	/**
	 * 产品信息查询操作
	 * 
	 * @param productId
	 *            productId 产品的ID，主键
	 * @return
	 */

	public ProductInfo findProductInfoById(String productId) {
		/* SQL 语句定义 */
		String selectSQL = "select * from ProductInfo t where t.productId = ?";

		List list = getJdbcTemplate().query(selectSQL,
				new Object[] { productId }, new RowMapper() {

					public Object mapRow(ResultSet rs, int row)
							throws SQLException {
						ProductInfo product = new ProductInfo();
						product.setAccessNo(rs.getString("AccessNo"));
						product.setAppId(rs.getString("AppId"));
						product.setCategory(rs.getString("Category"));
						product.setDescription(rs.getString("Description"));
						// productId comes from the argument, not the ProductId column, so the bean
						// holds the value exactly as the caller passed it.
						product.setProductId(productId);
						product.setProductName(rs.getString("ProductName"));

						return product;
					}
				});

		// Only the first mapped row is returned; an empty or null result gives null.
		return ((list != null && !list.isEmpty()) ? (ProductInfo) list.get(0)
				: null);
	}

	/**
	 * 获取该应用拥有的所有产品
	 * 
	 * @param appId
	 * @return 产品列表，如果没有数据，返回空列表
	 */

	public List findProductInfoListByAppId(String appId) {
		List list = new ArrayList(); // 产品列表

		// A null appId skips the query and returns the fresh empty list; an empty string is still
		// queried.
		if (appId != null) {
			/* SQL 语句定义 */
			String selectSQL = "select * from ProductInfo t where t.appId = ?";
			list = getJdbcTemplate().query(selectSQL, new Object[] { appId },
					new RowMapper() {

						public Object mapRow(ResultSet rs, int row)
								throws SQLException {
							ProductInfo product = new ProductInfo();
							product.setAccessNo(rs.getString("AccessNo"));
							product.setAppId(rs.getString("AppId"));
							product.setCategory(rs.getString("Category"));
							product.setDescription(rs.getString("Description"));
							product.setProductId(rs.getString("ProductId"));
							product.setProductName(rs.getString("ProductName"));

							return product;
						}
					});
		}

		return list;
	}

	/**
	 * 获取某一店面类型的产品列表，如：所有的店面相关的服务
	 * 
	 * @param appId
	 * @param productType
	 * @return 产品列表，如果没有数据，返回空列表
	 */
	public List findProductInfoListByCategory(String appId,
			ProductType productType) {
		List list = new ArrayList(); // 产品列表
		// productType is read only inside this branch, so it must be non-null whenever appId is
		// non-null, or getValue throws.
		if (appId != null) {
			/* SQL 语句定义 */
			String selectSQL = "select * from ProductInfo t where t.appId = ? and t.Category = ?";

			list = getJdbcTemplate().query(selectSQL,
					new Object[] { appId, productType.getValue() },
					new RowMapper() {

						public Object mapRow(ResultSet rs, int row)
								throws SQLException {
							ProductInfo product = new ProductInfo();
							product.setAccessNo(rs.getString("AccessNo"));
							product.setAppId(rs.getString("AppId"));
							product.setCategory(rs.getString("Category"));
							product.setDescription(rs.getString("Description"));
							product.setProductId(rs.getString("ProductId"));
							product.setProductName(rs.getString("ProductName"));

							return product;
						}
					});
		}
		return list;
	}
	
	
	
	/**
	 * 独立ID列表
	 * 根据产品id查询产品可用的独立ID列表
	 * @param productId
	 * @return
	 */
	public List findBnetIdListByProductId(String productId){
		List list = new ArrayList(); // 独立ID列表
		// Null, empty or whitespace-only IDs return an empty list without a query; a non-blank ID
		// is bound as given, untrimmed.
		if(productId != null && !"".equals(productId.trim())){
			String selectSQL = "select * from OrderRelationInfoType t where t.productId = ?";
			list = getJdbcTemplate().query(selectSQL, new Object[]{productId}, new RowMapper() {
				
				@Override
				public Object mapRow(ResultSet rs, int row) throws SQLException {
					// Each row adds its bnetId string, so the list keeps duplicates and nulls as
					// stored, in the order the query returns them.
					return rs.getString("bnetId");
				}
			});
		}
		return list;
	}
}
