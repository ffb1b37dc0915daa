/*
 * Adds nothing to BaseBean, so it carries only the error code and error text.
 */
package com.ralvaro.anganglicai.bean;

public class BindcardBean extends BaseBean {
}
