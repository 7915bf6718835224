/*
 * Defines the address table's name, its column names, its create statement and the zero-based
 * cursor position of each column. The positions count up from id in the same order the columns
 * appear in CREATE_TABLE. They are therefore valid only for queries that return all columns in
 * that order, as AddressDao's queryAll does.
 */
package com.peldeto.hairsalonstyles.database.table;

public class AddressTable
{
	/**
	 * 表名
	 */
	public static final String TABLE_NAME = "address";

	/**
	 * id is the autoincrement integer key; every other column is text except status, which is an
	 * integer.
	 */
	public static final String ID = "id";
	public static final String ADDRID = "addrid";
	public static final String PUBID = "pubid";
	public static final String FNAME = "fname";
	public static final String LNAME = "lname";
	public static final String PHONE = "phone";
	public static final String EMAIL = "email";
	public static final String COUNTRY = "country";
	public static final String PROVINCE = "province";
	public static final String CITY = "city";
	public static final String STREET = "street";
	public static final String ZIP = "zip";
	public static final String STATUS = "status";

	/**
	 * 表创建语句
	 */
	public static final String CREATE_TABLE = " create table if not exists "
			+ TABLE_NAME
			+ " ( "
			+ ID + " integer primary key autoincrement , "
			+ ADDRID + " text , "
			+ PUBID + " text , "
			+ FNAME + " text , "
			+ LNAME + " text , "
			+ PHONE + " text , "
			+ EMAIL + " text , "
			+ COUNTRY + " text , "
			+ PROVINCE + " text , "
			+ CITY + " text , "
			+ STREET + " text , "
			+ ZIP + " text , "
			+ STATUS + " integer"
			+ " )";

	/**
	 * 字段索引
	 */
	public static final int ID_ID = 0;
	/**
	 * Each position is the previous one plus one, so ID_ADDRID is 1 and ID_STATUS is 12; adding a
	 * column to CREATE_TABLE needs a matching entry at the same place in this chain.
	 */
	public static final int ID_ADDRID = ID_ID + 1;
	public static final int ID_PUBID = ID_ADDRID + 1;
	public static final int ID_FNAME = ID_PUBID + 1;
	public static final int ID_LNAME = ID_FNAME + 1;
	public static final int ID_PHONE = ID_LNAME + 1;
	public static final int ID_EMAIL = ID_PHONE + 1;
	public static final int ID_COUNTRY = ID_EMAIL + 1;
	public static final int ID_PROVINCE = ID_COUNTRY + 1;
	public static final int ID_CITY = ID_PROVINCE + 1;
	public static final int ID_STREET = ID_CITY + 1;
	public static final int ID_ZIP = ID_STREET + 1;
	public static final int ID_STATUS = ID_ZIP + 1;
}
