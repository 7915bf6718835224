/*
 * Defines the hair_color table, its create statement and the zero-based positions of its six
 * columns. ColorDao uses the positions to read full-row cursors, so they follow CREATE_TABLE's
 * column order.
 */
package com.peldeto.hairsalonstyles.database.table;

public class ColorTable
{
	/**
	 * 表名
	 */
	public static final String TABLE_NAME = "hair_color";

	/**
	 * id
	 */
	public static final String ID = "_id";
	/**
	 * COLOR
	 */
	public static final String COLOR = "color";
	/**
	 * 渐变色开始
	 */
	public static final String COLOR_STAR = "colorStar";
	/**
	 * 渐变色结束
	 */
	public static final String COLOR_END = "colorEnd";

	/**
	 * Both of these are integer columns; ColorDao writes IS_SHADER as 0 or 1.
	 */
	public static final String SHADER_POSITION = "shaderPosition";

	public static final String IS_SHADER = "isShader";

	/**
	 * 表创建语句
	 */
	public static final String CREATE_TABLE = " create table if not exists "
			+ TABLE_NAME
			+ " ( "
			+ ID + " integer primary key autoincrement , "
			+ COLOR + " text ,"
			+ COLOR_STAR + " text ,"
			+ COLOR_END + " text ,"
			+ SHADER_POSITION + " integer ,"
			+ IS_SHADER + " integer"
			+ " )";

	/**
	 * 字段索引
	 */
	public static final int ID_ID = 0;
	/**
	 * Positions run 0 to 5 in CREATE_TABLE order, so ID_IS_SHADER is 5.
	 */
	public static final int ID_COLOR = ID_ID + 1;
	public static final int ID_COLOR_STAR = ID_COLOR + 1;
	public static final int ID_COLOR_END = ID_COLOR_STAR + 1;
	public static final int ID_SHADER_POSITION = ID_COLOR_END + 1;
	public static final int ID_IS_SHADER = ID_SHADER_POSITION + 1;

}
