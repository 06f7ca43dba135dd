/*
 * Process-wide holder of user state shared by App, MainActivity and WebAppInterface. getInstance
 * creates the single instance lazily without locking. userCache is the flag App's cache gate reads
 * and MainActivity writes, and refushData fills the role and server fields from a JSON string.
 */
package com.elvano.nslmqy.huawei;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

public class UserData {
    public String fcmToken;
    public String mUserId;
    public int mRoleVip;
    public int mRoleLevel;
    public String mRoleId;
    public String mRoleName;
    public String mServerId;
    public String mServerName;
    private static UserData _ins;
    public String token="";
    /**
     * Stays false, so nothing is cached, until toLogin or openCache sets it.
     */
    public boolean userCache=false;

    public Map<String,String> enterParams;
    public static UserData getInstance()
    {
        if(_ins==null)
        {
            _ins=new UserData();
        }
        return _ins;
    }

    public void refushData(String s){

        // Null, empty and "undefined" leave the current fields unchanged. For example,
        // {"uname":"a","roleLevel":"5"} sets mUserId to "a" and mRoleLevel to 5, while the missing
        // vip becomes 0 and missing strings become null.
        if (s == null || s.equals("") || s.equals("undefined")) {
            return ;
        }
        JSONObject data = JSONObject.parseObject(s);

        mUserId = data.getString("uname");
        mRoleId = data.getString("roleId");
        mRoleName = data.getString("roleName");
        mRoleLevel = data.getIntValue("roleLevel");
        mRoleVip = data.getIntValue("vip");
        mServerId = data.getString("serverId");
        mServerName = data.getString("serverName");
    }
}
