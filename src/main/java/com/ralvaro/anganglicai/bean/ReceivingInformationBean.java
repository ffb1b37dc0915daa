/*
 * Editable record of six strings: name, telphone, prov, city, area and address, each with a getter
 * and a setter.
 */
package com.ralvaro.anganglicai.bean;

public class ReceivingInformationBean {

    private String name;
    private String telphone;
    private String prov;
    private String city;
    private String area;
    private String address;

    public String getName() {
        return name;
    }

    /**
     * Setters store the value as given, with no trimming or validation, so empty or null values
     * pass through unchanged.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    /**
     * prov, city and area are separate fields; nothing here checks that they belong together.
     */
    public String getProv() {
        return prov;
    }

    public void setProv(String prov) {
        this.prov = prov;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
