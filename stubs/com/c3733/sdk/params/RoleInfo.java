/* Stand-in for the 3733 SDK's role report. */
package com.c3733.sdk.params;

public class RoleInfo {

	public final String roleId, roleName, serverId, serverName;
	public final long level, time;

	public RoleInfo(String roleId, String roleName, String serverId, String serverName, long level, long time) {
		this.roleId = roleId;
		this.roleName = roleName;
		this.serverId = serverId;
		this.serverName = serverName;
		this.level = level;
		this.time = time;
	}
}
