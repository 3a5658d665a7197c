/*
 * Request part naming the device and its OS; both are fixed at construction and have no getters.
 */
package com.lorbetro.model.beans.g.a;

/**
 * 请求参数中的设备信息：device_id 和 os
 */
public class DeviceRequest {
    private String device_id;
    private String os;

    public DeviceRequest(String device_id, String os) {
        this.device_id = device_id;
        this.os = os;
    }
}
