package com.tencent.mm.opensdk.modelbase;

/**
 * Stand-in for the WeChat SDK's response base: errCode 0 means success.
 */
public class BaseResp {
    /**
     * Only errCode is kept; the SDK's BaseResp is abstract and also carries errStr and openId.
     */
    public int errCode;
}
