/*
 * Holds a name and a checked flag, with getters only.
 */
package com.elbevex.plice.module.bean;

public class TypeCheckBean {

    private String name;
    private boolean checked;

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }
}
