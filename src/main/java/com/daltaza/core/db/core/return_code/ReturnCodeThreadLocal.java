/*
 * Keeps, per thread, a running list of ReturnCode results and the most recent one, so deeper code
 * can record outcomes that a caller reads later. The find methods create both ThreadLocal holders
 * lazily under the class lock. setReturnCode adds to the list and replaces the latest entry, and
 * isSuccess reads that latest entry.
 */
package com.daltaza.core.db.core.return_code;

import java.util.ArrayList;
import java.util.List;

/**
 * 封装错误码的 ThreadLocal,记录当前线程的每次返回码及最后一次返回码。
 */
public class ReturnCodeThreadLocal {

    /**
     * 用于装每次错误码的list
     */
    private static ThreadLocal<List<ReturnCode>> returnCodeListThreadLocal = null;

    /**
     * 用于装最后错误码mainCode的 ReturnCode
     */
    private static ThreadLocal<ReturnCode> returnCodeMainThreadLocal = null;

    /**
     * Returns the raw field, which stays null until a find method or the matching setter has run;
     * only the find methods create the holder.
     */
    public static ThreadLocal<List<ReturnCode>> getReturnCodeListThreadLocal() {
        return returnCodeListThreadLocal;
    }

    public static void setReturnCodeListThreadLocal(ThreadLocal<List<ReturnCode>> returnCodeThreadLocal) {
        ReturnCodeThreadLocal.returnCodeListThreadLocal = returnCodeThreadLocal;
    }

    public static ThreadLocal<ReturnCode> getReturnCodeMainThreadLocal() {
        return returnCodeMainThreadLocal;
    }

    public static void setReturnCodeMainThreadLocal(ThreadLocal<ReturnCode> returnCodeThreadLocal) {
        ReturnCodeThreadLocal.returnCodeMainThreadLocal = returnCodeThreadLocal;
    }

    /**
     * Creates the holder on first use; synchronized so two threads arriving at once share one
     * ThreadLocal instead of each making its own.
     */
    public static synchronized ThreadLocal<List<ReturnCode>> findReturnCodeListThreadLocal() {
        if (returnCodeListThreadLocal == null) {
            returnCodeListThreadLocal = new ThreadLocal<>();
        }
        return returnCodeListThreadLocal;
    }

    public static synchronized ThreadLocal<ReturnCode> findReturnCodeMainThreadLocal() {
        if (returnCodeMainThreadLocal == null) {
            returnCodeMainThreadLocal = new ThreadLocal<>();
        }
        return returnCodeMainThreadLocal;
    }

    public static void setReturnCode(ReturnCode returnCode) {
        // The list may be a fresh one the ThreadLocal does not hold yet, so it is stored back
        // after the add; on a thread's first call, a new empty list gets one entry and is then
        // set.
        List<ReturnCode> returnCodeList = findReturnCodeList();
        returnCodeList.add(returnCode);
        findReturnCodeListThreadLocal().set(returnCodeList);
        // The latest code overwrites the previous one, while the list keeps every code recorded on
        // this thread.
        findReturnCodeMainThreadLocal().set(returnCode);
    }

    public static void setReturnCode(boolean success, String msg) {
        setReturnCode(new ReturnCode(success, msg));
    }

    public static List<ReturnCode> findReturnCodeList() {

        List<ReturnCode> returnCodeList = findReturnCodeListThreadLocal().get();
        // An empty stored list is treated like a missing one and replaced by a new list, which is
        // held only once setReturnCode sets it.
        if (returnCodeList == null || returnCodeList.size() == 0) {
            returnCodeList = new ArrayList<>();
        }
        return returnCodeList;

    }

    public static ReturnCode findReturnCodeMain() {
        return findReturnCodeMainThreadLocal().get();
    }

    /**
     * A code must have been set on this thread first; otherwise findReturnCodeMain returns null
     * and this call throws NullPointerException.
     */
    public static Boolean isSuccess() {
        return findReturnCodeMain().getSuccess();
    }
}
