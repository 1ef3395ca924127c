/*
 * Keeps the last role the game handed to setGameRoleInfo in one static field and reads its role,
 * server and level strings back for the channel's report.
 */
package com.quicksdk.apiadapter.game3373;

import com.quicksdk.entity.GameRoleInfo;

/**
 * 保存游戏提交的角色信息，供渠道上报
 * 
 */
public class CheckGameRoleInfo {

	private static GameRoleInfo roleInfo;

	public static void setGameRoleInfo(GameRoleInfo gameRoleInfo) {
		roleInfo = gameRoleInfo;
	}

	public static String getGameRoleID() {
		// Every getter reads roleInfo, so one called before setGameRoleInfo throws
		// NullPointerException.
		return roleInfo.getGameRoleID();
	}

	public static String getGameRoleName() {
		return roleInfo.getGameRoleName();
	}

	public static String getServerID() {
		return roleInfo.getServerID();
	}

	public static String getServerName() {
		return roleInfo.getServerName();
	}

	// 角色等级
	public static String getGameRoleLevel() {
		return roleInfo.getGameUserLevel();
	}
}
