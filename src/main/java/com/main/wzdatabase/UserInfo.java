/*
 * Holds one user record as a set of independent String properties, each reached through a plain
 * getter and setter pair with no validation, conversion or cross-field rule. Values are stored
 * exactly as passed, so any parsing of numbers, times or flags is left to whoever reads them. Four
 * further properties describe a linked sub-account and follow the same pattern. The toString
 * method flattens every property into a single key=value text joined by ampersands.
 */
package com.main.wzdatabase;

/**
 * Only the implicit no-argument constructor exists, so a fresh instance has every property null
 * except balance, and callers fill it through the setters in any order.
 */
public class UserInfo {

	/**
	 * Every field is a String, including ones whose names suggest numbers or times, such as
	 * balance, acttime and createtime; nothing in this class checks their format.
	 */
	private String userid = null;
	private String areaid = null;   
	private String mobletel = null;         
	private String address = null;                         
	private String tel = null;                               
	private String name = null;                            
	private String accounttype = null;          
	private String actip = null;                          
	private String activeCodeSerialNum = null;   
	private String acttime = null;                  
	private String address_id = null;             
	private String bubbleid = null;              
	/**
	 * Balance is the one field with a non-null default. It starts as the text "0", so getBalance
	 * returns "0" rather than null until setBalance is called, and setBalance(null) makes it null
	 * again.
	 */
	private String balance = "0";                                 
	private String cardcode = null;               
	private String city = null;               
	private String country = null;           
	private String createtime = null;           
	private String hardwareId = null;     
	private String id = null;                           
	private String idCard = null;               
	private String LNBankCard = null;     
	private String lockstate = null;           
	private String password = null;               
	private String payWord = null; 
	private String province = null;            
	private String remark = null;                      
	private String status = null;      
	private String town = null;                           
	private String usertype = null;
	private String village = null;

	//子帐号
	private String subUserPhone = null;
	/**
	 * The sub-account fields are stored apart from the main user's tel and mobletel, so setting
	 * one never changes the other.
	 */
	private String subUserRelationName = null;
	private String subUserRelationKey = null;
	private String subUserickName = null;

	
	/**
	 * Getter names do not always match the field spelling: getAreadId returns areaid, getMobelTel
	 * returns mobletel, getHardWareId returns hardwareId and getPassWord returns password. The
	 * setters use the same spellings, while toString prints the field names.
	 */
	public String getUserId()
	{return userid;}
	
	public String getAreadId()
	{return areaid;}
	
	public String getMobelTel()
	{return mobletel;}
	
	public String getAddress()
	{return address;}
	
	public String getTel()
	{return tel;}
	
	public String getName()
	{return name;}
	
	public String getActIp()
	{return actip;}
	
	public String getActiveCodeSerialNum()
	{return activeCodeSerialNum;} 
	
	public String getActTime()
	{return acttime;} 
	
	public String getAddressId()
	{return address_id;} 
	
	public String getBubbleId()
	{return bubbleid;} 
	
	public String getAccountType()
	{return accounttype;} 
	
	public String getBalance()
	{return balance;}
	
	public String getCardCode()
	{return cardcode;}
	
	public String getCity()
	{return city;} 
	
	public String getCountry()
	{return country;} 
	
	public String getCreateTime()
	{return createtime;} 
	
	public String getHardWareId()
	{return hardwareId;} 
	
	public String getId()
	{return id;} 
	
	public String getIdCard()
	{return idCard;} 
	
	public String getLNBankCard()
	{return LNBankCard;} 
	
	public String getLockState()
	{return lockstate;} 
	
	public String getProvince()
	{return province;} 
	
	public String getRemark()
	{return remark;} 
	
	public String getStatus()
	{return status;} 
	
	public String getTown()
	{return town;} 
	
	public String getUserType()
	{return usertype;} 
	
	public String getVillage()
	{return village;} 
	
	public String getPassWord()
	{return password;} 

	public String getPayWord()
	{return payWord;} 




	/**
	 * Each setter stores its argument exactly as given, including null or an empty string, with no
	 * trimming, so a later get returns the same reference.
	 */
	public void setUserId( String _userid)
	{userid = _userid;}
	
	public void setAreadId(String _areaid)
	{areaid = _areaid;}
	
	public void setMobelTel(String _mobletel)
	{mobletel = _mobletel;}
	
	public void setAddress(String _address)
	{address = _address;}
	
	public void setTel(String _tel)
	{tel = _tel;}
	
	public void setName(String _name)
	{name = _name;}
	
	public void setActIp( String _actip)
	{actip = _actip;}
	
	public void setActiveCodeSerialNum(String _activeCodeSerialNum)
	{activeCodeSerialNum = _activeCodeSerialNum;} 
	
	public void setActTime( String _acttime)
	{acttime = _acttime;} 
	
	public void setAddressId(String _address_id)
	{address_id = _address_id;} 
	
	public void setBubbleId(String _bubbleid)
	{bubbleid = _bubbleid;} 
	
	public void setAccountType( String _accounttype)
	{accounttype = _accounttype;} 
	
	public void setBalance(String _balance)
	{balance = _balance;}
	
	public void setCardCode(String _cardcode)
	{cardcode = _cardcode;}
	
	public void setCity(String _city)
	{city = _city;} 
	
	public void setCountry(String _country)
	{country = _country;} 
	
	public void setCreateTime( String _createtime)
	{createtime = _createtime;}
	
	public void setHardWareId(String _hardwareId)
	{hardwareId = _hardwareId;} 
	
	public void setId(String _id)
	{id = _id;}
	
	public void setIdCard(String _idCard)
	{idCard = _idCard;} 
	
	public void setLNBankCard(String _LNBankCard)
	{LNBankCard = _LNBankCard;} 
	
	public void setLockState(String _lockstate)
	{lockstate = _lockstate;} 
	
	public void setProvince( String _province)
	{province = _province;} 
	
	public void setRemark(String _remark)
	{remark = _remark;} 
	
	public void setStatus(String _status)
	{status = _status;} 
	
	public void setTown(String _town)
	{town = _town;} 
	
	public void setUserType( String _usertype)
	{usertype = _usertype;} 
	
	public void setVillage(String _village)
	{village = _village;} 
	
	public void setPassWord(String _password)
	{password = _password;} 

	public void setPayWord(String _payWord)
	{payWord = _payWord;} 

	public String getSubUserPhone() {
		return subUserPhone;
	}

	/**
	 * The setter qualifies the field with this because the parameter has the same name. Without
	 * it, the parameter would be assigned to itself and the field would stay unchanged.
	 */
	public void setSubUserPhone(String subUserPhone) {
		this.subUserPhone = subUserPhone;
	}

	public String getSubUserRelationName() {
		return subUserRelationName;
	}

	public void setSubUserRelationName(String subUserRelationName) {
		this.subUserRelationName = subUserRelationName;
	}

	public String getSubUserRelationKey() {
		return subUserRelationKey;
	}

	public void setSubUserRelationKey(String subUserRelationKey) {
		this.subUserRelationKey = subUserRelationKey;
	}

	public String getSubUserickName() {
		return subUserickName;
	}

	public void setSubUserickName(String subUserickName) {
		this.subUserickName = subUserickName;
	}

	@Override
	public String toString() {
		// The text starts with the literal "[UserInfo=]", followed directly by "userid=" with no
		// separator, then each further field prefixed by "&". Null fields print as the word null,
		// and values are inserted unescaped. For example, an instance with only userid set to "7"
		// yields "[UserInfo=]userid=7&areaid=null&...&balance=0&..." and ends with the four
		// sub-account fields. Among those, subUserickName comes before subUserRelationKey and
		// subUserRelationName comes last, which differs from their declaration order.
		return "[UserInfo=]"
				+ "userid=" + userid
				+ "&areaid=" + areaid
				+ "&mobletel=" + mobletel
				+ "&address=" + address
				+ "&tel=" + tel
				+ "&name=" + name
				+ "&accounttype=" + accounttype
				+ "&actip=" + actip
				+ "&activeCodeSerialNum=" + activeCodeSerialNum
				+ "&acttime=" + acttime
				+ "&address_id=" + address_id
				+ "&bubbleid=" + bubbleid
				+ "&balance=" + balance
				+ "&cardcode=" + cardcode
				+ "&city=" + city
				+ "&country=" + country
				+ "&createtime=" + createtime
				+ "&hardwareId=" + hardwareId
				+ "&id=" + id
				+ "&idCard=" + idCard
				+ "&LNBankCard=" + LNBankCard
				+ "&lockstate=" + lockstate
				+ "&password=" + password
				+ "&payWord=" + payWord
				+ "&province=" + province
				+ "&remark=" + remark
				+ "&status=" + status
				+ "&town=" + town
				+ "&usertype=" + usertype
				+ "&village=" + village
				+ "&subUserPhone=" + subUserPhone
				+ "&subUserickName=" + subUserickName
				+ "&subUserRelationKey=" + subUserRelationKey
				+ "&subUserRelationName=" + subUserRelationName;
	}

}
