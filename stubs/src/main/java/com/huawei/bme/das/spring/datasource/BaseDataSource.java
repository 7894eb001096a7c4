/*
 * Stand-in for the BME data source: a plain Spring DriverManagerDataSource.
 */
package com.huawei.bme.das.spring.datasource;

import org.springframework.jdbc.datasource.DriverManagerDataSource;

public class BaseDataSource extends DriverManagerDataSource {
}
