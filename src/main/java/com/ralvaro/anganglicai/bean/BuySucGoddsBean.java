package com.ralvaro.anganglicai.bean;

/** A goods suggestion after buying: the points shop's goods item. */
public class BuySucGoddsBean extends ProductIntegralBean {
}
