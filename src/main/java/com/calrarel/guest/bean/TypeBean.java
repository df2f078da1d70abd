/*
 * A type label with a primitive selection flag that defaults to false; its getter is is_choice()
 * and its setter is setIs_choice.
 */
package com.calrarel.guest.bean;

public class TypeBean {
    public String getType() {
        return type;
    }

    public boolean is_choice() {
        return is_choice;
    }

    public void setIs_choice(boolean is_choice) {
        this.is_choice = is_choice;
    }

    public void setType(String type) {
        this.type = type;
    }

    private String type;
    private boolean is_choice;
}
