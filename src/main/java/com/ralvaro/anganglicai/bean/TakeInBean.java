/*
 * Editable item with a name, an int state and a selected flag; selected starts false and state
 * starts 0 until set. Unlike most of these beans, every field here has a setter.
 */
package com.ralvaro.anganglicai.bean;

public class TakeInBean {

    private String name;
    private int state;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
