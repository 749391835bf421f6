/*
 * Lists LDAP entry states and change kinds, each with a label that getCode and toString both
 * return in place of the constant name.
 */
package com.daltaza.core.db.ldap;

public enum LdapStatusEnum {
    enable("激活"),
    disable("禁用"),
    add("新增"),
    del("删除"),
    update("更新");

    private String code;

    LdapStatusEnum(String codeInput) {
        this.code = codeInput;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        return this.code;
    }
}
