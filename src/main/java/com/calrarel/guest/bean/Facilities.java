/*
 * Serializable pairing of a name with a boolean isChoice flag that starts false and changes only
 * through setChoice.
 */
package com.calrarel.guest.bean;

import java.io.Serializable;

public class Facilities implements Serializable {

    private String name;
    private boolean isChoice;

    public String getName() {
        return name;
    }

    public boolean isChoice() {
        return isChoice;
    }

    public void setChoice(boolean choice) {
        isChoice = choice;
    }

    public void setName(String name) {
        this.name = name;
    }
}
