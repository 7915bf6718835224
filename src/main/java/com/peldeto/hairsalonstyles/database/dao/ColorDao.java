/*
 * Persists hair colours in the hair_color table, either as a bare colour string or as a full
 * ColorBean with gradient start and end, a shader position and a shader flag. Reads rebuild
 * ColorBean objects by column position from ColorTable. queryAll returns every row in the reverse
 * of the cursor's order, while queryPureColor returns only rows whose flag is 0, unreversed. All
 * methods share one write database obtained when the instance is created.
 */
package com.peldeto.hairsalonstyles.database.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.peldeto.hairsalonstyles.bean.ColorBean;
import com.peldeto.hairsalonstyles.database.DatabaseHelper;
import com.peldeto.hairsalonstyles.database.table.ColorTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ColorDao
{
	private SQLiteDatabase db = DatabaseHelper.getWriteDatabase();

	/**
	 * 添加颜色
	 *
	 * @param color 颜色
	 */
	public boolean add(String color)
	{
		ContentValues values = new ContentValues();
		values.put(ColorTable.COLOR, color);
		// Only the color column is set, so the other columns stay NULL; such a row reads back with
		// shaderPosition 0 and shader false, but `isShader = 0` in queryPureColor is not true for
		// NULL, so it never appears there.
		long addId = db.insert(ColorTable.TABLE_NAME, null, values);
		return -1 != addId;
	}

	/**
	 * 添加颜色(本地头发染色使用)
	 *
	 * @param colorBean 颜色
	 * @return 是否成功
	 */
	public boolean add(ColorBean colorBean)
	{
		ContentValues values = new ContentValues();
		values.put(ColorTable.COLOR, colorBean.getmColor());
		values.put(ColorTable.COLOR_STAR, colorBean.getColorStar());
		values.put(ColorTable.COLOR_END, colorBean.getColorEnd());
		values.put(ColorTable.SHADER_POSITION, colorBean.getShaderPosition());
		// SQLite has no boolean type, so the flag is stored as 1 or 0; readers treat any nonzero
		// value as true.
		values.put(ColorTable.IS_SHADER, colorBean.isShader() ? 1 : 0);
		long addId = db.insert(ColorTable.TABLE_NAME, null, values);
		return -1 != addId;
	}

	/**
	 * 删除数据
	 */
	public boolean delete(int id)
	{
		int deleteNumber = db.delete(ColorTable.TABLE_NAME, ColorTable.ID + " = ? ", new String[]{String.valueOf(id)});
		// _id is the primary key, so deletion removes 0 or 1 rows; only exactly 1 counts as
		// success.
		return 1 == deleteNumber;
	}

	/**
	 * 查询所有Color
	 */
	public List<ColorBean> queryAll()
	{

		// No selection and no order, so every row is returned in whatever order the scan yields.
		Cursor cursor = db.query(ColorTable.TABLE_NAME, null, null, null, null, null, null);
		List<ColorBean> colorBeanList = new ArrayList<>();
		ColorBean colorBean;
		while (cursor.moveToNext())
		{
			colorBean = new ColorBean();
			colorBean.setmId(cursor.getInt(ColorTable.ID_ID));
			colorBean.setmColor(cursor.getString(ColorTable.ID_COLOR));
			colorBean.setColorStar(cursor.getString(ColorTable.ID_COLOR_STAR));
			colorBean.setColorEnd(cursor.getString(ColorTable.ID_COLOR_END));
			colorBean.setShaderPosition(cursor.getInt(ColorTable.ID_SHADER_POSITION));
			colorBean.setShader(cursor.getInt(ColorTable.ID_IS_SHADER) == 0 ? false : true);
			colorBeanList.add(colorBean);
		}
		cursor.close();
		// Reverses the list in place, so the last row read comes first.
		Collections.reverse(colorBeanList);
		return colorBeanList;
	}

	/**
	 * 查询所有 纯色
	 */
	public List<ColorBean> queryPureColor()
	{
		// The table and column names are written out here and must stay equal to
		// ColorTable.TABLE_NAME and IS_SHADER; select * keeps the column order, so the positional
		// indices below still apply.
		String sql = "select * from hair_color where isShader = 0";
		Cursor cursor = db.rawQuery(sql, null);
		List<ColorBean> colorBeanList = new ArrayList<>();
		ColorBean colorBean;
		while (cursor.moveToNext())
		{
			colorBean = new ColorBean();
			colorBean.setmId(cursor.getInt(ColorTable.ID_ID));
			colorBean.setmColor(cursor.getString(ColorTable.ID_COLOR));
			colorBean.setColorStar(cursor.getString(ColorTable.ID_COLOR_STAR));
			colorBean.setColorEnd(cursor.getString(ColorTable.ID_COLOR_END));
			colorBean.setShaderPosition(cursor.getInt(ColorTable.ID_SHADER_POSITION));
			colorBean.setShader(cursor.getInt(ColorTable.ID_IS_SHADER) == 0 ? false : true);
			colorBeanList.add(colorBean);
		}
		cursor.close();
		return colorBeanList;
	}

}
