/*
 * Immutable result holding a permission name and whether it was granted; toString prints both
 * fields.
 */
package com.elbevex.plice.widget.permission;

/**
 * 一项运行时权限的申请结果
 */
public class Permission {
    public final String name;
    public final boolean granted;

    public Permission(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }

    @Override
    public String toString() {
        return "Permission{name='" + name + "', granted=" + granted + '}';
    }
}
