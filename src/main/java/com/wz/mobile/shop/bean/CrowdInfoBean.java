/*
 * Holds one team-buy entry as plain fields with paired getters and setters. It implements
 * Serializable itself, unlike the other beans here, which extend BaseBean. No accessor converts or
 * checks a value, so whatever a caller or parser sets is returned unchanged.
 */
package com.wz.mobile.shop.bean;

import java.io.Serializable;

public class CrowdInfoBean implements Serializable {
	private long id;
	private String teamBuyName;
	private String teamBuyType;
	private String status;
	/**
	 * The text stop time and teamStopTimeStamp are stored independently, and setting one never
	 * updates the other. Code that changes the deadline must set both to keep them consistent.
	 */
	private String teamStopTime;
	private long teamStopTimeStamp;
	/**
	 * The price is a double, so sums or comparisons of team prices carry binary floating-point
	 * rounding.
	 */
	private double teamPrice;
	/**
	 * The counts below are primitive ints that start at 0, so an unset count cannot be told apart
	 * from a real zero.
	 */
	private int peopleNum;
	private String originatorUserCode;
	private String originatorUserName;
	private String headIconAddress;
	private int soldNum;
	private int userNum;

	/**
	 * Like every String field here, appBisState and appBisMsg stay null until set.
	 */
	private String appBisState;
	private String appBisMsg;

	public long getTeamStopTimeStamp() {
		return teamStopTimeStamp;
	}

	public void setTeamStopTimeStamp(long teamStopTimeStamp) {
		this.teamStopTimeStamp = teamStopTimeStamp;
	}

	public double getTeamPrice() {
		return teamPrice;
	}

	public void setTeamPrice(double teamPrice) {
		this.teamPrice = teamPrice;
	}

	public int getPeopleNum() {
		return peopleNum;
	}

	public void setPeopleNum(int peopleNum) {
		this.peopleNum = peopleNum;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getTeamBuyName() {
		return teamBuyName;
	}

	public void setTeamBuyName(String teamBuyName) {
		this.teamBuyName = teamBuyName;
	}

	public String getTeamBuyType() {
		return teamBuyType;
	}

	public void setTeamBuyType(String teamBuyType) {
		this.teamBuyType = teamBuyType;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getTeamStopTime() {
		return teamStopTime;
	}

	public void setTeamStopTime(String teamStopTime) {
		this.teamStopTime = teamStopTime;
	}

	public String getOriginatorUserCode() {
		return originatorUserCode;
	}

	public void setOriginatorUserCode(String originatorUserCode) {
		this.originatorUserCode = originatorUserCode;
	}

	public String getOriginatorUserName() {
		return originatorUserName;
	}

	public void setOriginatorUserName(String originatorUserName) {
		this.originatorUserName = originatorUserName;
	}

	public String getHeadIconAddress() {
		return headIconAddress;
	}

	public void setHeadIconAddress(String headIconAddress) {
		this.headIconAddress = headIconAddress;
	}

	public int getSoldNum() {
		return soldNum;
	}

	public void setSoldNum(int soldNum) {
		this.soldNum = soldNum;
	}

	public int getUserNum() {
		return userNum;
	}

	public void setUserNum(int userNum) {
		this.userNum = userNum;
	}

	public String getAppBisState() {
		return appBisState;
	}

	public void setAppBisState(String appBisState) {
		this.appBisState = appBisState;
	}

	public String getAppBisMsg() {
		return appBisMsg;
	}

	public void setAppBisMsg(String appBisMsg) {
		this.appBisMsg = appBisMsg;
	}
}
