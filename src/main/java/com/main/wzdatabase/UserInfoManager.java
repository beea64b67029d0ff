/*
 * Keeps the app's user profile in a content provider table and hands it out as a cached UserInfo.
 * addUser writes every profile field as one row: it updates when the newest row already has a name
 * and inserts otherwise. deleteUserInfo removes rows by that name. getUserInfos builds a UserInfo
 * from the newest row, taken in "created" descending order, with one query per column. It keeps
 * the result in mUserInfos until a write or delete clears it. One shared instance, holding the
 * application context, is reached through getInstance, so callers share the same cache.
 */
package com.main.wzdatabase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.main.wzdatabase.UserInfoProvider.WzPayConstract;

public class UserInfoManager {

	/**
	 * Tag for the info logs in addUser; the cacheUserName log uses its own literal tag instead.
	 */
	private static final String TAG = UserInfoManager.class.getSimpleName();
	/**
	 * Application context taken in the constructor, so the shared instance holds no caller's
	 * Activity; every provider call goes through its content resolver.
	 */
	private Context mContext = null;
	/**
	 * The instance handed out by getInstance; it is created on the first call and never reset
	 * here.
	 */
	private static UserInfoManager mUserInfoManager = null;
	/**
	 * Cached profile returned by getUserInfos; null means not loaded yet, and addUser and
	 * deleteUserInfo set it back to null so the next read reloads from the provider. Being public,
	 * outside code can also read or clear it directly.
	 */
	public UserInfo mUserInfos = null;
	
	/**
	 * Private, so instances come only from getInstance.
	 */
	private UserInfoManager(Context context) {
		mContext = context.getApplicationContext();
	}

	/**
	 * Creates the instance on the first call; later calls return that same instance and ignore the
	 * context passed in. For example, a second call made with another Activity still uses the
	 * application context taken on the first call.
	 */
	public static UserInfoManager getInstance(Context context) {

		if (mUserInfoManager == null) {
			mUserInfoManager = new UserInfoManager(context);
		}
		return mUserInfoManager;
	}

	/**
	 * add user info 
	 * @param info the user info to store
	 */
	public void addUser(UserInfo info) {

		// This is the value that will be insert to the database
		ContentValues values = new ContentValues();
		// Each key must equal a column name that a getter below queries, or the value is written
		// but never read back; e.g. "mobletel" here is what getMobleTel selects. A null getter
		// result is put as a null value for that column.
		values.put("name", info.getName());
		values.put("userid", info.getUserId());
		values.put("areaid", info.getAreadId());
		values.put("mobletel", info.getMobelTel());// 手机
		values.put("address", info.getAddress());
		values.put("tel", info.getTel());// 电话
		values.put("accounttype", info.getAccountType());// 账户类型
		values.put("actip", info.getActIp());
		values.put("activeCodeSerialNum", info.getActiveCodeSerialNum());
		values.put("acttime", info.getActTime());
		values.put("address_id", info.getAddressId());
		values.put("bubbleid", info.getBubbleId());
		values.put("balance", info.getBalance());
		values.put("cardcode", info.getCardCode());
		values.put("city", info.getCity());
		values.put("country", info.getCountry());
		values.put("createtime", info.getCreateTime());
		values.put("hardwareid", info.getHardWareId());
		// "id" is a profile field taken from UserInfo; reads order rows by the separate "created"
		// column, which is not among these values.
		values.put("id", info.getId());
		values.put("idCard", info.getIdCard());
		values.put("LNBankCard", info.getLNBankCard());
		values.put("lockstate", info.getLockState());
		values.put("password", info.getPassWord());
		values.put("payWord", info.getPayWord());
		values.put("province", info.getProvince());
		values.put("remark", info.getRemark());
		values.put("status", info.getStatus());
		values.put("town", info.getTown());
		values.put("usertype", info.getUserType());
		values.put("village", info.getVillage());
		values.put("subphone", info.getSubUserPhone());
		// getSubUserickName is used as it stands; this column is read back as "subnickname" by
		// getSubrickname.
		values.put("subnickname", info.getSubUserickName());
		values.put("subuserrelationkey", info.getSubUserRelationKey());
		values.put("subuserrelationname",
				info.getSubUserRelationName());

		// with a name, update the stored user if one exists, else insert;
		// without a name, always insert
		if (info.getName() != null) {

			// getUserName returns the name of the newest row, or null when no row exists or the
			// newest row has no name. Example: if an earlier addUser stored a user with a null
			// name, this is null and the branch below inserts a second row instead of updating.
			String cacheUserName = getUserName();
			
			// Logged at error level under a literal tag, not TAG.
			Log.e("<==UserInfoManager==>", "cacheUserName==>>>" + cacheUserName);
			// The update passes null selection and arguments, so no name filter is applied here;
			// which rows change is decided by the provider for this URI.
			if (cacheUserName != null) {
				// a user is already stored, update it
				mContext.getContentResolver().update(
						WzPayConstract.UserTable.CONTENT_URI, values, null,
						null);
			} else {
				// no user stored yet, insert the user info
				Uri uri = mContext.getContentResolver().insert(
						WzPayConstract.UserTable.CONTENT_URI, values);
				// Logs the URI the provider returned for the new row.
				Log.i(TAG, "<<< = else == saveUser uri is: === >>>"
						+ uri.toString());
			}
		} else {
			// On the null-name path the stored name is not looked up, so each such call adds
			// another row. Later reads use whichever row sorts first by "created" descending.
			Uri uri = mContext.getContentResolver().insert(
					WzPayConstract.UserTable.CONTENT_URI, values);
			Log.i(TAG, "<<< === saveUser uri is: === >>>" + uri.toString());
		}

		// Clearing the cache after the write makes the next getUserInfos rebuild from the
		// provider, so callers see the fields just stored rather than the earlier object.
		mUserInfos = null;

	}
	
	/**
	 * Loads through getUserInfo on first use or after a write or delete cleared the cache, and
	 * otherwise returns the same object. getUserInfo always builds a new UserInfo, so with an
	 * empty table the result is an object whose fields are all null, not null itself.
	 */
	public UserInfo getUserInfos() {
		
		if (mUserInfos == null) {
			mUserInfos = getUserInfo();
		}
		
		return mUserInfos;
	}

	/**
	 * get the self-info, from the database
	 * 
	 * @return the UserInfo
	 */
	private UserInfo getUserInfo() {

		// This is query user's name, get from the database
		Cursor c = null;
		// Sorting by "created" descending and taking the first row selects the newest record.
		// Every column getter below uses the same order, so while the table is unchanged they read
		// from that same row. getColumnIndexOrThrow throws IllegalArgumentException if "name" is
		// missing, where the getters use getColumnIndex.
		c = mContext.getContentResolver().query(
				WzPayConstract.UserTable.CONTENT_URI,
				new String[] { "name" }, null, null,
				"created DESC");
		// Stays null when the query returns no cursor or the table has no rows.
		String strName = null;
		if (c != null) {
			if (c.moveToFirst()) {
				strName = c.getString(c.getColumnIndexOrThrow("name"));
			}
			// The cursor is closed whenever one was returned, before the next query opens another.
			c.close();
		}
		// Each getter runs its own query against the provider, so one full load makes 34 queries,
		// counting the name query above.
		String strUserId = getUserId();
		String strAreaId = getAreaId();
		String strMobleTel = getMobleTel();
		String strAddress = getAddress();
		String strTel = getTel();
		String strAccountType = getAccountType();
		String strActIp = getActIp();
		String strActiveCodeSerialNum = getActiveCodeSerialNum();
		String strActTime = getActTime();
		String strAddress_id = getAddressId();
		String strBubbleid = getBubbleId();
		String strBalance = getBalance();
		String strCardCode = getCardCode();
		String strCity = getCity();
		String strCountry = getCountry();
		String strCreateTime = getCreateTime();
		String strHardWareId = getHardWareId();
		String strId = getId();
		String strIdCard = getIdCard();
		String strLNBankCard = getLNBankCard();
		String strLockState = getLockState();
		String strPassWord = getPassWord();
		String strPayWord = getPayWord();
		String strProvince = getProvince();
		String strRemark = getRemark();
		String strStatus = getStatus();
		String strTown = getTown();
		String strUserType = getUserType();
		String strVillage = getVillage();
		String strSubPhone = getSubphone();
		String strSubNickName = getSubrickname();
		String strSubRelationKey = getSubrelationkey();
		String strSubRelationName = getSubRelationName();

		// The arguments are all positional strings, so their order here must match
		// createUserInfo's parameter list exactly; swapping two would still compile but fill the
		// wrong fields.
		return createUserInfo(strName, strUserId, strAreaId, strMobleTel,
				strAddress, strTel, strAccountType, strActIp,
				strActiveCodeSerialNum, strActTime, strAddress_id, strBubbleid,
				strBalance, strCardCode, strCity, strCountry, strCreateTime,
				strHardWareId, strId, strIdCard, strLNBankCard, strLockState,
				strPassWord, strPayWord, strProvince, strRemark, 
				strStatus, strTown, strUserType, strVillage, strSubPhone,
				strSubNickName, strSubRelationKey, strSubRelationName);
	}

	/**
	 * Copies each argument into a fresh UserInfo through its matching setter, one to one, with no
	 * checks, so null arguments become null fields.
	 */
	private UserInfo createUserInfo(String strName, String strUserId,
			String strAreaId, String strMobleTel, String strAddress,
			String strTel, String strAccountType, String strActIp,
			String strActiveCodeSerialNum, String strActTime,
			String strAddress_id, String strBubbleid, String strBalance,
			String strCardCode, String strCity, String strCountry,
			String strCreateTime, String strHardWareId, String strId,
			String strIdCard, String strLNBankCard, String strLockState,
			String strPassWord, String strPayWord, String strProvince,
			String strRemark, String strStatus, String strTown,
			String strUserType, String strVillage, String strSubPhone, 
			String strSubNickName, String strSubRelationKey, String strSubRelationName) {

		// A new object on each call, so reloading never changes a UserInfo that callers already
		// hold.
		UserInfo mUserInfo = new UserInfo();
		mUserInfo.setName(strName);
		mUserInfo.setUserId(strUserId);
		mUserInfo.setAreadId(strAreaId);
		mUserInfo.setMobelTel(strMobleTel);
		mUserInfo.setAddress(strAddress);
		mUserInfo.setTel(strTel);
		mUserInfo.setAccountType(strAccountType);
		mUserInfo.setActIp(strActIp);
		mUserInfo.setActiveCodeSerialNum(strActiveCodeSerialNum);
		mUserInfo.setActTime(strActTime);
		mUserInfo.setAddressId(strAddress_id);
		mUserInfo.setBubbleId(strBubbleid);
		mUserInfo.setBalance(strBalance);
		mUserInfo.setCardCode(strCardCode);
		mUserInfo.setCity(strCity);
		mUserInfo.setCountry(strCountry);
		mUserInfo.setCreateTime(strCreateTime);
		mUserInfo.setHardWareId(strHardWareId);
		mUserInfo.setId(strId);
		mUserInfo.setIdCard(strIdCard);
		mUserInfo.setLNBankCard(strLNBankCard);
		mUserInfo.setLockState(strLockState);
		mUserInfo.setPassWord(strPassWord);
		mUserInfo.setPayWord(strPayWord);
		mUserInfo.setProvince(strProvince);
		mUserInfo.setRemark(strRemark);
		mUserInfo.setStatus(strStatus);
		mUserInfo.setTown(strTown);
		mUserInfo.setUserType(strUserType);
		mUserInfo.setVillage(strVillage);
		mUserInfo.setSubUserPhone(strSubPhone);
		mUserInfo.setSubUserickName(strSubNickName);
		mUserInfo.setSubUserRelationKey(strSubRelationKey);
		mUserInfo.setSubUserRelationName(strSubRelationName);

		return mUserInfo;
	}

	/**
	 * The test of whether a user is stored, used by addUser and deleteUserInfo. It returns the
	 * name column of the newest row, or null when there is no cursor, no row, or a null name.
	 */
	private String getUserName() {
		// This is query Name, getting from the database
		String strName = null;
		Cursor c = null;
		c = mContext.getContentResolver().query(
				WzPayConstract.UserTable.CONTENT_URI,
				new String[] { "name" }, null, null,
				"created DESC");
		if (c != null) {
			// A fresh cursor sits before the first row, so moveToNext lands on row 0, the same as
			// moveToFirst in getUserInfo; only that row is read.
			if (c.moveToNext()) {
				strName = c.getString(c.getColumnIndex("name"));
			}
			c.close();
		}

		return strName;
	}

	/**
	 * Same pattern as getUserName, for "userid": one query, newest row, null when absent. The
	 * local is named strName in every getter but holds the selected column's value.
	 */
	private String getUserId() {
		String strName = null;
		Cursor c = null;
		c = mContext.getContentResolver().query(
				WzPayConstract.UserTable.CONTENT_URI,
				new String[] { "userid" }, null, null,
				"created DESC");
		if (c != null) {
			if (c.moveToNext()) {
				strName = c.getString(c.getColumnIndex("userid"));
			}
			c.close();
		}

		return strName;
	}

	/**
	 * "areaid" feeds setAreadId and matches the key addUser fills from getAreadId.
	 */
	private String getAreaId() {
		String strName = null;
		Cursor c = null;
		c = mContext.getContentResolver().query(
				WzPayConstract.UserTable.CONTENT_URI,
				new String[] { "areaid" }, null, null,
				"created DESC");
		if (c != null) {
			if (c.moveToNext()) {
				strName = c.getString(c.getColumnIndex("areaid"));
			}
			c.close();
		}

		return strName;
	}

	/**
	 * Reads "mobletel", the key addUser fills from getMobelTel.
	 */
	private String getMobleTel() {
		String strName = null;
		Cursor c = null;
		c = mContext.getContentResolver().query(
				WzPayConstract.UserTable.CONTENT_URI,
				new String[] { "mobletel" }, null, null,
				"created DESC");
		if (c != null) {
			if (c.moveToNext()) {
				strName = c.getString(c.getColumnIndex("mobletel"));
			}
			c.close();
		}

		return strName;
	}

	private String getAddress() {
		String strName = null;
		Cursor c = null;
		c = mContext.getContentResolver().query(
				WzPayConstract.UserTable.CONTENT_URI,
				new String[] { "address" }, null, null,
				"created DESC");
		if (c != null) {
			if (c.moveToNext()) {
				strName = c.getString(c.getColumnIndex("address"));
			}
			c.close();
		}

		return strName;
	}

	private String getTel() {
		String strName = null;
		Cursor c = null;
		c = mContext.getContentResolver().query(
				WzPayConstract.UserTable.CONTENT_URI,
				new String[] { "tel" }, null, null,
				"created DESC");
		if (c != null) {
			if (c.moveToNext()) {
				strName = c.getString(c.getColumnIndex("tel"));
			}
			c.close();
		}

		return strName;
	}

	private String getAccountType() {
		String strName = null;
		Cursor c = null;
		c = mContext.getContentResolver().query(
				WzPayConstract.UserTable.CONTENT_URI,
				new String[] { "accounttype" }, null, null,
				"created DESC");
		if (c != null) {
			if (c.moveToNext()) {
				strName = c.getString(c.getColumnIndex("accounttype"));
			}
			c.close();
		}

		return strName;
	}

	private String getActIp() {
		String strName = null;
		Cursor c = null;
		c = mContext.getContentResolver().query(
				WzPayConstract.UserTable.CONTENT_URI,
				new String[] { "actip" }, null, null,
				"created DESC");
		if (c != null) {
			if (c.moveToNext()) {
				strName = c.getString(c.getColumnIndex("actip"));
			}
			c.close();
		}

		return strName;
	}

	/**
	 * Keeps the mixed-case key "activeCodeSerialNum", exactly as addUser writes it.
	 */
	private String getActiveCodeSerialNum() {
		String strName = null;
		Cursor c = null;
		c = mContext.getContentResolver().query(
				WzPayConstract.UserTable.CONTENT_URI,
				new String[] { "activeCodeSerialNum" }, null, null,
				"created DESC");
		if (c != null) {
			if (c.moveToNext()) {
				strName = c.getString(c
						.getColumnIndex("activeCodeSerialNum"));
			}
			c.close();
		}

		return strName;
	}

	private String getActTime() {
		String strName = null;
		Cursor c = null;
		c = mContext.getContentResolver().query(
				WzPayConstract.UserTable.CONTENT_URI,
				new String[] { "acttime" }, null, null,
				"created DESC");
		if (c != null) {
			if (c.moveToNext()) {
				strName = c.getString(c.getColumnIndex("acttime"));
			}
			c.close();
		}

		return strName;
	}

	/**
	 * "address_id" is a separate column from "address", which getAddress reads.
	 */
	private String getAddressId() {
		String strName = null;
		Cursor c = null;
		c = mContext.getContentResolver().query(
				WzPayConstract.UserTable.CONTENT_URI,
				new String[] { "address_id" }, null, null,
				"created DESC");
		if (c != null) {
			if (c.moveToNext()) {
				strName = c.getString(c.getColumnIndex("address_id"));
			}
			c.close();
		}

		return strName;
	}

	private String getBubbleId() {
		String strName = null;
		Cursor c = null;
		c = mContext.getContentResolver().query(
				WzPayConstract.UserTable.CONTENT_URI,
				new String[] { "bubbleid" }, null, null,
				"created DESC");
		if (c != null) {
			if (c.moveToNext()) {
				strName = c.getString(c.getColumnIndex("bubbleid"));
			}
			c.close();
		}

		return strName;
	}

	/**
	 * The balance is read with getString, so UserInfo receives it as text.
	 */
	private String getBalance() {
		String strName = null;
		Cursor c = null;
		c = mContext.getContentResolver().query(
				WzPayConstract.UserTable.CONTENT_URI,
				new String[] { "balance" }, null, null,
				"created DESC");
		if (c != null) {
			if (c.moveToNext()) {
				strName = c.getString(c.getColumnIndex("balance"));
			}
			c.close();
		}

		return strName;
	}

	private String getCardCode() {
		String strName = null;
		Cursor c = null;
		c = mContext.getContentResolver().query(
				WzPayConstract.UserTable.CONTENT_URI,
				new String[] { "cardcode" }, null, null,
				"created DESC");
		if (c != null) {
			if (c.moveToNext()) {
				strName = c.getString(c.getColumnIndex("cardcode"));
			}
			c.close();
		}

		return strName;
	}

	private String getCity() {
		String strName = null;
		Cursor c = null;
		c = mContext.getContentResolver().query(
				WzPayConstract.UserTable.CONTENT_URI,
				new String[] { "city" }, null, null,
				"created DESC");
		if (c != null) {
			if (c.moveToNext()) {
				strName = c.getString(c.getColumnIndex("city"));
			}
			c.close();
		}

		return strName;
	}

	private String getCountry() {
		String strName = null;
		Cursor c = null;
		c = mContext.getContentResolver().query(
				WzPayConstract.UserTable.CONTENT_URI,
				new String[] { "country" }, null, null,
				"created DESC");
		if (c != null) {
			if (c.moveToNext()) {
				strName = c.getString(c.getColumnIndex("country"));
			}
			c.close();
		}

		return strName;
	}

	private String getCreateTime() {
		String strName = null;
		Cursor c = null;
		c = mContext.getContentResolver().query(
				WzPayConstract.UserTable.CONTENT_URI,
				new String[] { "createtime" }, null, null,
				"created DESC");
		if (c != null) {
			if (c.moveToNext()) {
				strName = c.getString(c.getColumnIndex("createtime"));
			}
			c.close();
		}

		return strName;
	}

	private String getHardWareId() {
		String strName = null;
		Cursor c = null;
		c = mContext.getContentResolver().query(
				WzPayConstract.UserTable.CONTENT_URI,
				new String[] { "hardwareid" }, null, null,
				"created DESC");
		if (c != null) {
			if (c.moveToNext()) {
				strName = c.getString(c.getColumnIndex("hardwareid"));
			}
			c.close();
		}

		return strName;
	}

	/**
	 * Reads the profile "id" column; rows are still ordered by "created", not by this value.
	 */
	private String getId() {
		String strName = null;
		Cursor c = null;
		c = mContext.getContentResolver().query(
				WzPayConstract.UserTable.CONTENT_URI,
				new String[] { "id" }, null, null,
				"created DESC");
		if (c != null) {
			if (c.moveToNext()) {
				strName = c.getString(c.getColumnIndex("id"));
			}
			c.close();
		}

		return strName;
	}

	private String getIdCard() {
		String strName = null;
		Cursor c = null;
		c = mContext.getContentResolver().query(
				WzPayConstract.UserTable.CONTENT_URI,
				new String[] { "idCard" }, null, null,
				"created DESC");
		if (c != null) {
			if (c.moveToNext()) {
				strName = c.getString(c.getColumnIndex("idCard"));
			}
			c.close();
		}

		return strName;
	}

	private String getLNBankCard() {
		String strName = null;
		Cursor c = null;
		c = mContext.getContentResolver().query(
				WzPayConstract.UserTable.CONTENT_URI,
				new String[] { "LNBankCard" }, null, null,
				"created DESC");
		if (c != null) {
			if (c.moveToNext()) {
				strName = c.getString(c.getColumnIndex("LNBankCard"));
			}
			c.close();
		}

		return strName;
	}

	private String getLockState() {
		String strName = null;
		Cursor c = null;
		c = mContext.getContentResolver().query(
				WzPayConstract.UserTable.CONTENT_URI,
				new String[] { "lockstate" }, null, null,
				"created DESC");
		if (c != null) {
			if (c.moveToNext()) {
				strName = c.getString(c.getColumnIndex("lockstate"));
			}
			c.close();
		}

		return strName;
	}

	private String getPassWord() {
		String strName = null;
		Cursor c = null;
		c = mContext.getContentResolver().query(
				WzPayConstract.UserTable.CONTENT_URI,
				new String[] { "password" }, null, null,
				"created DESC");
		if (c != null) {
			if (c.moveToNext()) {
				strName = c.getString(c.getColumnIndex("password"));
			}
			c.close();
		}

		return strName;
	}

	/**
	 * Uses the mixed-case key "payWord", as written in addUser.
	 */
	private String getPayWord() {
		String strName = null;
		Cursor c = null;
		c = mContext.getContentResolver().query(
				WzPayConstract.UserTable.CONTENT_URI,
				new String[] { "payWord" }, null, null,
				"created DESC");
		if (c != null) {
			if (c.moveToNext()) {
				strName = c.getString(c.getColumnIndex("payWord"));
			}
			c.close();
		}

		return strName;
	}

	private String getProvince() {
		String strName = null;
		Cursor c = null;
		c = mContext.getContentResolver().query(
				WzPayConstract.UserTable.CONTENT_URI,
				new String[] { "province" }, null, null,
				"created DESC");
		if (c != null) {
			if (c.moveToNext()) {
				strName = c.getString(c.getColumnIndex("province"));
			}
			c.close();
		}

		return strName;
	}

	private String getRemark() {
		String strName = null;
		Cursor c = null;
		c = mContext.getContentResolver().query(
				WzPayConstract.UserTable.CONTENT_URI,
				new String[] { "remark" }, null, null,
				"created DESC");
		if (c != null) {
			if (c.moveToNext()) {
				strName = c.getString(c.getColumnIndex("remark"));
			}
			c.close();
		}

		return strName;
	}

	private String getStatus() {
		String strName = null;
		Cursor c = null;
		c = mContext.getContentResolver().query(
				WzPayConstract.UserTable.CONTENT_URI,
				new String[] { "status" }, null, null,
				"created DESC");
		if (c != null) {
			if (c.moveToNext()) {
				strName = c.getString(c.getColumnIndex("status"));
			}
			c.close();
		}

		return strName;
	}

	private String getTown() {
		String strName = null;
		Cursor c = null;
		c = mContext.getContentResolver().query(
				WzPayConstract.UserTable.CONTENT_URI,
				new String[] { "town" }, null, null,
				"created DESC");
		if (c != null) {
			if (c.moveToNext()) {
				strName = c.getString(c.getColumnIndex("town"));
			}
			c.close();
		}

		return strName;
	}

	private String getUserType() {
		String strName = null;
		Cursor c = null;
		c = mContext.getContentResolver().query(
				WzPayConstract.UserTable.CONTENT_URI,
				new String[] { "usertype" }, null, null,
				"created DESC");
		if (c != null) {
			if (c.moveToNext()) {
				strName = c.getString(c.getColumnIndex("usertype"));
			}
			c.close();
		}

		return strName;
	}

	private String getVillage() {
		String strName = null;
		Cursor c = null;
		c = mContext.getContentResolver().query(
				WzPayConstract.UserTable.CONTENT_URI,
				new String[] { "village" }, null, null,
				"created DESC");
		if (c != null) {
			if (c.moveToNext()) {
				strName = c.getString(c.getColumnIndex("village"));
			}
			c.close();
		}

		return strName;
	}

	/**
	 * Reads "subphone", which addUser fills from getSubUserPhone.
	 */
	private String getSubphone() {
		String strName = null;
		Cursor c = null;
		c = mContext.getContentResolver().query(
				WzPayConstract.UserTable.CONTENT_URI,
				new String[] { "subphone" }, null, null,
				"created DESC");
		if (c != null) {
			if (c.moveToNext()) {
				strName = c.getString(c.getColumnIndex("subphone"));
			}
			c.close();
		}

		return strName;
	}

	/**
	 * The column queried is "subnickname"; its value goes to setSubUserickName.
	 */
	private String getSubrickname() {
		String strName = null;
		Cursor c = null;
		c = mContext.getContentResolver().query(
				WzPayConstract.UserTable.CONTENT_URI,
				new String[] { "subnickname" }, null, null,
				"created DESC");
		if (c != null) {
			if (c.moveToNext()) {
				strName = c
						.getString(c.getColumnIndex("subnickname"));
			}
			c.close();
		}

		return strName;
	}

	/**
	 * Reads "subuserrelationkey"; when several rows exist only the first in "created" descending
	 * order counts.
	 */
	private String getSubrelationkey() {
		String strName = null;
		Cursor c = null;
		c = mContext.getContentResolver()
				.query(WzPayConstract.UserTable.CONTENT_URI,
						new String[] { "subuserrelationkey" }, null,
						null, "created DESC");
		if (c != null) {
			if (c.moveToNext()) {
				strName = c.getString(c
						.getColumnIndex("subuserrelationkey"));
			}
			c.close();
		}

		return strName;
	}

	/**
	 * Last column getter, for "subuserrelationname"; its result is the final argument to
	 * createUserInfo.
	 */
	private String getSubRelationName() {
		String strName = null;
		Cursor c = null;
		c = mContext.getContentResolver().query(
				WzPayConstract.UserTable.CONTENT_URI,
				new String[] { "subuserrelationname" }, null, null,
				"created DESC");
		if (c != null) {
			if (c.moveToNext()) {
				strName = c.getString(c
						.getColumnIndex("subuserrelationname"));
			}
			c.close();
		}

		return strName;
	}
	
	/**
	 * delete user info
	 * @return number of rows deleted, or -1 if no user is stored
	 */
	public int deleteUserInfo () {
		
		// -1 marks that getUserName found no name; a delete count from the provider is never
		// negative, so the two cannot be confused.
		int result = -1;
		String strName = getUserName();
		if (strName != null) {
			// The provider is asked to delete rows whose name equals the newest row's name.
			// Example: with two rows both named "a", both match, and a provider that applies the
			// selection returns 2. Rows with other names or a null name do not match.
			result = mContext.getContentResolver().delete(UserInfoProvider.WzPayConstract.UserTable.CONTENT_URI, 
					"name=?",
					new String[] {strName});
		} 
		
		// Cleared even when nothing was deleted, so the next getUserInfos always reloads.
		mUserInfos = null;
		
		// The provider's delete count, or -1 when no named user was found.
		return result;
	}
	
}
