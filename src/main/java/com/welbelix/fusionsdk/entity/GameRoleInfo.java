/*
 * Immutable role snapshot the game submits. The server request sends dataTypeStr as the metric,
 * roleID, and the whole record as JSON from getJsonData. getParamsIsEmpty screens out records
 * missing either of the first two.
 */
package com.welbelix.fusionsdk.entity;

import android.text.TextUtils;

import com.welbelix.fusionsdk.util.MkUtil;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 角色信息，dataType：1 createRole，2 enterServer，3 roleInfo，4 levelUp
 */
public class GameRoleInfo {
	/**
	 * The numeric type is kept alongside dataTypeStr; nothing in this class ties one to the other.
	 */
	private final int dataType;
	private final String dataTypeStr;
	private final String roleID;
	private final String roleName;
	private final int serverID;
	private final String serverName;
	private final String familyName;
	private final int roleLevel;
	private final int vipLevel;
	private final long coinNum;

	public GameRoleInfo(int dataType, String dataTypeStr, String roleID, String roleName, int serverID,
						String serverName, String familyName, int roleLevel, int vipLevel, long coinNum) {
		this.dataType = dataType;
		this.dataTypeStr = dataTypeStr;
		this.roleID = roleID;
		this.roleName = roleName;
		this.serverID = serverID;
		this.serverName = serverName;
		this.familyName = familyName;
		this.roleLevel = roleLevel;
		this.vipLevel = vipLevel;
		this.coinNum = coinNum;
	}

	public int getDataType() {
		return dataType;
	}

	public String getDataTypeStr() {
		return dataTypeStr;
	}

	public String getRoleID() {
		return roleID;
	}

	public String getRoleName() {
		return roleName;
	}

	public int getServerID() {
		return serverID;
	}

	public String getServerName() {
		return serverName;
	}

	public String getFamilyName() {
		return familyName;
	}

	public int getRoleLevel() {
		return roleLevel;
	}

	public int getVipLevel() {
		return vipLevel;
	}

	public long getCoinNum() {
		return coinNum;
	}

	/**
	 * 没有metric或角色id时不报送
	 */
	public boolean getParamsIsEmpty() {
		// TextUtils.isEmpty treats null and "" alike, so a record whose roleID is "" counts as
		// empty.
		return TextUtils.isEmpty(dataTypeStr) || TextUtils.isEmpty(roleID);
	}

	public String getJsonData() {
		// A LinkedHashMap keeps the entries in insertion order when they are handed to MkUtil; the
		// output looks like {"dataType":1,"dataTypeStr":"createRole",...}.
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("dataType", dataType);
		map.put("dataTypeStr", dataTypeStr);
		map.put("roleID", roleID);
		map.put("roleName", roleName);
		map.put("serverID", serverID);
		map.put("serverName", serverName);
		map.put("familyName", familyName);
		map.put("roleLevel", roleLevel);
		map.put("vipLevel", vipLevel);
		map.put("coinNum", coinNum);
		return MkUtil.getJsonStr4Map(map);
	}

	public String printMajorGameRoleInfo() {
		// Short log form with the five fields most useful for tracing; family, VIP level and coins
		// are left out.
		return "metric=" + dataTypeStr + ", roleID=" + roleID + ", roleName=" + roleName + ", serverID=" + serverID
				+ ", roleLevel=" + roleLevel;
	}

	@Override
	public String toString() {
		// Prefixes the JSON text, giving GameRoleInfo{"dataType":1,...}.
		return "GameRoleInfo" + getJsonData();
	}
}
