// Stand-in for HMS Core's update SDK (a host-phone service, not served): a newer version of the app.
package com.huawei.updatesdk.service.appmgr.bean;

import java.io.Serializable;

public class ApkUpgradeInfo implements Serializable {
    public String version_;
}
