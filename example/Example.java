/*
 * Records three return codes on the current thread through ReturnCodeThreadLocal, then prints each
 * stored code, the main code and the thread's overall success. It ends by printing sample values
 * from the HTTP, LDAP config and LDAP status enums.
 */
import com.daltaza.core.db.core.return_code.ReturnCode;
import com.daltaza.core.db.core.return_code.ReturnCodeThreadLocal;
import com.daltaza.core.db.ldap.HttpReturnCodeEnum;
import com.daltaza.core.db.ldap.LdapConfigEnum;
import com.daltaza.core.db.ldap.LdapStatusEnum;

/**
 * Records a few return codes on this thread and prints them with a message from each enum.
 */
public class Example {

    public static void main(String[] args) {
        ReturnCodeThreadLocal.setReturnCode(true, LdapConfigEnum.connLdap.getCode());
        ReturnCodeThreadLocal.setReturnCode(true, LdapConfigEnum.syncLdap.getCode());
        // The message joins the enum's string form and its Chinese text with a space, and this
        // code is recorded as a failure.
        ReturnCodeThreadLocal.setReturnCode(false, HttpReturnCodeEnum.code503 + " " + HttpReturnCodeEnum.code503.getMsgCn());

        for (ReturnCode returnCode : ReturnCodeThreadLocal.findReturnCodeList()) {
            System.out.println(returnCode.getSuccess() + " " + returnCode.getMsg());
        }
        System.out.println("main: " + ReturnCodeThreadLocal.findReturnCodeMain().getMsg()
                + ", success: " + ReturnCodeThreadLocal.isSuccess());
        System.out.println(HttpReturnCodeEnum.code404 + " " + HttpReturnCodeEnum.code404.getMsg());
        System.out.println(LdapConfigEnum.syncOrg);
        // Prints the constant name beside its toString result, so both forms appear.
        System.out.println(LdapStatusEnum.disable.name() + " " + LdapStatusEnum.disable);
    }
}
