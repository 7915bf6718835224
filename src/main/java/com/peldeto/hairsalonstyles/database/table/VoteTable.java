/*
 * Names the vote_record table and its four columns: an autoincrement record_id key, text user and
 * design ids, and an integer vote_index. It also gives each column's zero-based cursor position in
 * the same order as CREATE_TABLE.
 */
package com.peldeto.hairsalonstyles.database.table;

/**
 * 保存投票记录的表
 */
public class VoteTable
{
	// 表名
	public static final String TABLE_NAME = "vote_record";
	// 表字段
	/**
	 * id (自增)
	 */
	public static final String FIELD_ID = "record_id";
	/**
	 * 用户ID
	 */
	public static final String FIELD_USER_ID = "user_id";
	/**
	 * 发型图片ID
	 */
	public static final String FIELD_VOTE_DESIGN_ID = "design_id";
	/**
	 * 投票索引
	 */
	public static final String FIELD_INDEX = "vote_index";

	// 创建表的SQL语句
	public static final String CREATE_TABLE = " create table if not exists "
			+ TABLE_NAME
			+ " ( "
			+ FIELD_ID + " integer primary key autoincrement , "
			+ FIELD_USER_ID + " text ,"
			+ FIELD_VOTE_DESIGN_ID + " text ,"
			+ FIELD_INDEX + " integer"
			+ " )";

	/**
	 * Positions 0 to 3 follow the column order in CREATE_TABLE, so a cursor over all columns is
	 * read with these indices.
	 */
	public static final int INDEX_FIELD_ID = 0;
	public static final int INDEX_FIELD_USER_ID = INDEX_FIELD_ID + 1;
	public static final int INDEX_FIELD_VOTE_DESIGN_ID = INDEX_FIELD_USER_ID + 1;
	public static final int INDEX_FIELD_INDEX = INDEX_FIELD_VOTE_DESIGN_ID + 1;
}
