/*
 * Maps a few HTTP status codes to fixed message text. Each constant overrides both abstract
 * methods: getMsg returns the text prefixed with "en", and getMsgCn returns it without that
 * prefix. The code string is kept in a field and is what toString returns.
 */
package com.daltaza.core.db.ldap;

public enum HttpReturnCodeEnum {
    code200("200") {
        @Override
        public String getMsg() {
            return "en服务器成功返回网页   ";
        }

        @Override
        public String getMsgCn() {
            return "服务器成功返回网页   ";
        }

    },
    code304("304") {
        @Override
        public String getMsg() {
            return "en未修改 ";
        }

        @Override
        public String getMsgCn() {
            return "请未修改 ";
        }
    },
    code403("403") {
        @Override
        public String getMsg() {
            return "en服务器拒绝请求";
        }

        @Override
        public String getMsgCn() {
            return "服务器拒绝请求";
        }
    },
    code404("404") {
        @Override
        public String getMsg() {
            return "en请求的网页不存在 ";
        }

        @Override
        public String getMsgCn() {
            return "请求的网页不存在 ";
        }
    },
    code503("503") {
        @Override
        public String getMsg() {
            return "en服务器暂时不可用   ";
        }


        @Override
        public String getMsgCn() {
            return "服务器暂时不可用   ";
        }
    },
    code500("500") {
        @Override
        public String getMsg() {
            return "en服务器内部错误  ";
        }


        @Override
        public String getMsgCn() {
            return "服务器内部错误 ";
        }

    };


    private String code;

    HttpReturnCodeEnum(String codeInput) {
        this.code = codeInput;
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns the status digits, not the constant name, so String.valueOf(code503) gives "503"
     * while name() still gives "code503".
     */
    @Override
    public String toString() {
        return this.code;
    }

    /**
     * Every constant must supply its own body, so adding a constant without both methods does not
     * compile.
     */
    public abstract String getMsg();

    public abstract String getMsgCn();
}
