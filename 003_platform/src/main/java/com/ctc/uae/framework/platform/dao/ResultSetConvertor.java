/*
 * Copies string column values from a ResultSet's current row into an object by reflection: each
 * method the object's class declares whose name starts with "set" is paired with the column named
 * by the rest of the name. Callers must move the cursor onto a row first.
 */
package com.ctc.uae.framework.platform.dao;

import java.lang.reflect.Method;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * RS转换类
 */
public class ResultSetConvertor {
	/**
	 * 将rs转换成对象
	 * 
	 * @param rs
	 * @param object
	 */
	public void convertResultSet(ResultSet rs, Object object)
			throws SQLException {
		// A null object is a no-op; only methods declared on the class itself are scanned, so
		// setters inherited from a superclass are never filled.
		if (object != null) {
			/* 取得所有的方法 */
			Method[] methods = object.getClass().getDeclaredMethods();

			/* 声明变量 */
			String name = "";
			String set = "set";
			// A set method with no matching column makes rs.getString throw SQLException, which
			// ends the whole conversion.
			String value = null;

			/* 遍历方法数组 */
			for (int i = 0; i < methods.length; i++) {

				/* 获得方法名 */
				name = methods[i].getName();

				/* 如果是set方法 */
				if (name.startsWith(set)) {

					/* 取出属性名称 */
					name = name.substring(3);

					/* 根据属性名称取出result set的值 */
					value = rs.getString(name);

					/* 如果值不为空 */
					if (value != null) {

						/* 执行set方法 */
						try {
							// The setter is called with one String; a setter taking another type
							// fails here, the error is printed, and the loop goes on to the
							// remaining setters.
							methods[i].invoke(object, value);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
		
	}
	
}
