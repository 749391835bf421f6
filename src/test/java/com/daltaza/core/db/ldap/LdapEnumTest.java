/*
 * Pins the exact codes and messages of the three LDAP-package enums, including trailing spaces and
 * what toString returns.
 */
package com.daltaza.core.db.ldap;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LdapEnumTest {

    @Test
    public void httpReturnCodeMessages() {
        assertEquals("404", HttpReturnCodeEnum.code404.getCode());
        assertEquals("404", "" + HttpReturnCodeEnum.code404);
        // The expected text ends with a space, so trimming the message would fail this check.
        assertEquals("en请求的网页不存在 ", HttpReturnCodeEnum.code404.getMsg());
        assertEquals("服务器内部错误 ", HttpReturnCodeEnum.code500.getMsgCn());
    }

    @Test
    public void ldapConfigMessages() {
        assertEquals("同步到中间表成功", LdapConfigEnum.syncLdap.getCode());
        // toString is expected to equal getCode, which here holds the message text.
        assertEquals("同步到中间表成功", LdapConfigEnum.syncLdap.toString());
    }

    @Test
    public void ldapStatusLabels() {
        assertEquals("禁用", LdapStatusEnum.disable.getCode());
        assertEquals("删除", LdapStatusEnum.del.toString());
    }
}
