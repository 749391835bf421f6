/*
 * Names three LDAP sync steps, each holding a success message that getCode and toString both
 * return instead of the constant name.
 */
package com.daltaza.core.db.ldap;

public enum LdapConfigEnum {
    connLdap("连接成功"),
    syncLdap("同步到中间表成功"),
    syncOrg("同步到组织架构成功");


    private String code;

    LdapConfigEnum(String codeInput) {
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
