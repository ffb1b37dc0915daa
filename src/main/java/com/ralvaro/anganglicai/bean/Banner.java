/*
 * Has no fields or methods, so an instance carries no data.
 */
package com.ralvaro.anganglicai.bean;

public class Banner {
}
