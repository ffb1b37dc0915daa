package com.ralvaro.anganglicai.bean;

/**
 * Adds nothing to BaseBean, so it carries only the error code and error text.
 */
public class ExChangeBean extends BaseBean {
}
