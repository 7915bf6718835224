/*
 * Stores and reads postal address rows in the local SQLite address table. Each
 * AddressBean.AddrBean maps to a row through the column names and positions in AddressTable. An
 * instance gets the write database once in its constructor and reuses it for all four operations.
 * add stamps the current user's id into pubid and queryAll filters by that id, while update and
 * delete match a row by its own id column.
 */
package com.peldeto.hairsalonstyles.database.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.peldeto.hairsalonstyles.bean.network.AddressBean;
import com.peldeto.hairsalonstyles.database.DatabaseHelper;
import com.peldeto.hairsalonstyles.database.table.AddressTable;
import com.peldeto.hairsalonstyles.instance.UserInfoInstance;

import java.util.ArrayList;
import java.util.List;

public class AddressDao
{
	/**
	 * Write handle from DatabaseHelper, shared by every method; it is never closed here.
	 */
	private SQLiteDatabase db = null;

	public AddressDao()
	{
		db = DatabaseHelper.getWriteDatabase();
	}

	public boolean add(AddressBean.AddrBean addrBean)
	{
		ContentValues values = new ContentValues();
		values.put(AddressTable.ADDRID, addrBean.getAddrid());
		// pubid comes from the signed-in user, not from the bean, so a bean's own pubid is ignored
		// on insert; id is left unset so SQLite assigns the next autoincrement value.
		values.put(AddressTable.PUBID, String.valueOf(UserInfoInstance.getInstance().getUserId()));
		values.put(AddressTable.FNAME, addrBean.getFname());
		values.put(AddressTable.LNAME, addrBean.getLname());
		values.put(AddressTable.PHONE, addrBean.getPhone());
		values.put(AddressTable.EMAIL, addrBean.getEmail());
		values.put(AddressTable.COUNTRY, addrBean.getCountry());
		values.put(AddressTable.PROVINCE, addrBean.getProvince());
		values.put(AddressTable.CITY, addrBean.getCity());
		values.put(AddressTable.STREET, addrBean.getStreet());
		values.put(AddressTable.ZIP, addrBean.getZip());
		values.put(AddressTable.STATUS, addrBean.getStatus());

		// insert returns the new row id, or -1 when the insert fails, which becomes false.
		long addrId = db.insert(AddressTable.TABLE_NAME, null, values);

		return addrId != -1;
	}

	public List<AddressBean.AddrBean> queryAll()
	{
		List<AddressBean.AddrBean> addressList = new ArrayList<>();
		// A null column list returns every column in table order, which the positional ID_*
		// constants below depend on; the user id is bound as a selection argument.
		Cursor cursor = db.query(AddressTable.TABLE_NAME, null, AddressTable.PUBID + " = ? ", new String[]{String.valueOf(UserInfoInstance.getInstance().getUserId())}, null, null, null);
		while (cursor.moveToNext())
		{
			// Every column is read as a string by position, including the integer id and status,
			// which SQLite converts; the argument order must match the bean constructor's
			// parameter order.
			addressList.add(new AddressBean.AddrBean(cursor.getString(AddressTable.ID_ID), cursor.getString(AddressTable.ID_ADDRID),
					cursor.getString(AddressTable.ID_PUBID), cursor.getString(AddressTable.ID_FNAME), cursor.getString(AddressTable.ID_LNAME),
					cursor.getString(AddressTable.ID_PHONE), cursor.getString(AddressTable.ID_EMAIL), cursor.getString(AddressTable.ID_COUNTRY),
					cursor.getString(AddressTable.ID_PROVINCE), cursor.getString(AddressTable.ID_CITY), cursor.getString(AddressTable.ID_STREET),
					cursor.getString(AddressTable.ID_ZIP), cursor.getString(AddressTable.ID_STATUS)));
		}
		cursor.close();
		return addressList;
	}

	public boolean update(AddressBean.AddrBean addrBean)
	{
		ContentValues values = new ContentValues();
		// Unlike add, every column is written from the bean, including id and pubid, so a bean
		// carrying a different pubid moves the row to that user.
		values.put(AddressTable.ID, addrBean.getId());
		values.put(AddressTable.ADDRID, addrBean.getAddrid());
		values.put(AddressTable.PUBID, addrBean.getPubid());
		values.put(AddressTable.FNAME, addrBean.getFname());
		values.put(AddressTable.LNAME, addrBean.getLname());
		values.put(AddressTable.PHONE, addrBean.getPhone());
		values.put(AddressTable.EMAIL, addrBean.getEmail());
		values.put(AddressTable.COUNTRY, addrBean.getCountry());
		values.put(AddressTable.PROVINCE, addrBean.getProvince());
		values.put(AddressTable.CITY, addrBean.getCity());
		values.put(AddressTable.STREET, addrBean.getStreet());
		values.put(AddressTable.ZIP, addrBean.getZip());
		values.put(AddressTable.STATUS, addrBean.getStatus());

		// update returns the number of matched rows; 0 means no row had this id and gives false.
		int update = db.update(AddressTable.TABLE_NAME, values, AddressTable.ID + " = ? ", new String[]{addrBean.getId()});

		return update > 0;
	}

	public boolean delete(AddressBean.AddrBean addrBean)
	{
		// Matches by primary key only, so at most one row is removed; false when none matched.
		int addressId = db.delete(AddressTable.TABLE_NAME, AddressTable.ID + " = ? ", new String[]{addrBean.getId()});
		return addressId > 0;
	}
}
