/*
 * Holds one image string, null when unset.
 */
package com.ralvaro.anganglicai.bean;

public class SplashBean {

    private String image;

    public String getImage() {
        return image;
    }
}
