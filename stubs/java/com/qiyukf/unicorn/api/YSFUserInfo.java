// Stand-in for Qiyu (com.qiyukf.unicorn.api): the user handed to customer service.
package com.qiyukf.unicorn.api;

public class YSFUserInfo {
    public String userId;
    public String authToken;
    public String data;
}
