/*
 * JUnit tests for ReturnCodeThreadLocal that cover the order of recorded codes and the main code
 * being the last one set. They also cover replacement and lazy creation of the two ThreadLocal
 * holders, isolation between threads, and concurrent first-time setting. Before each test both
 * holders are swapped for new ThreadLocal instances, so no test sees codes another test left on
 * the same thread.
 */
package com.daltaza.core.db.core.return_code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Before;
import org.junit.Test;

public class ReturnCodeThreadLocalTest {

    /**
     * Replacing the holders rather than clearing them drops every value that earlier tests left on
     * this thread.
     */
    @Before
    public void freshHolders() {
        ReturnCodeThreadLocal.setReturnCodeListThreadLocal(new ThreadLocal<>());
        ReturnCodeThreadLocal.setReturnCodeMainThreadLocal(new ThreadLocal<>());
    }

    @Test
    public void recordsCodesInOrder() {
        ReturnCode first = new ReturnCode(true, "连接成功");
        ReturnCodeThreadLocal.setReturnCode(first);
        // Mixes the object overload with the flag-and-message overload, and both are expected to
        // land in one list.
        ReturnCodeThreadLocal.setReturnCode(false, "同步失败");

        List<ReturnCode> codes = ReturnCodeThreadLocal.findReturnCodeList();
        assertEquals(2, codes.size());
        assertSame(first, codes.get(0));
        assertFalse(codes.get(1).getSuccess());
        assertEquals("同步失败", codes.get(1).getMsg());
    }

    @Test
    public void mainCodeIsTheLastSet() {
        ReturnCodeThreadLocal.setReturnCode(false, "同步失败");
        ReturnCodeThreadLocal.setReturnCode(true, "同步成功");

        assertEquals("同步成功", ReturnCodeThreadLocal.findReturnCodeMain().getMsg());
        assertTrue(ReturnCodeThreadLocal.isSuccess());
    }

    @Test
    public void newHoldersDropOldCodesAndMissingOnesAreCreated() {
        ReturnCodeThreadLocal.setReturnCode(true, "旧");
        ThreadLocal<List<ReturnCode>> listHolder = new ThreadLocal<>();
        ReturnCodeThreadLocal.setReturnCodeListThreadLocal(listHolder);
        // A null main holder checks that the next setReturnCode is expected to create one, while
        // listHolder is expected to receive the new code.
        ReturnCodeThreadLocal.setReturnCodeMainThreadLocal(null);

        assertTrue(ReturnCodeThreadLocal.findReturnCodeList().isEmpty());
        assertNull(ReturnCodeThreadLocal.findReturnCodeMain());
        ReturnCodeThreadLocal.setReturnCode(false, "新");
        assertEquals("新", listHolder.get().get(0).getMsg());
        assertFalse(ReturnCodeThreadLocal.getReturnCodeMainThreadLocal().get().getSuccess());
    }

    @Test
    public void threadsSeeOnlyTheirOwnCodes() throws InterruptedException {
        ReturnCodeThreadLocal.setReturnCode(true, "主线程");
        List<ReturnCode> seenByOther = new ArrayList<>();
        Thread other = new Thread(() -> {
            seenByOther.addAll(ReturnCodeThreadLocal.findReturnCodeList());
            ReturnCodeThreadLocal.setReturnCode(false, "其他线程");
        });
        other.start();
        // join makes the other thread's additions to seenByOther visible here before the asserts
        // read it.
        other.join();

        assertTrue(seenByOther.isEmpty());
        // One entry and a true flag mean the other thread's failing code reached neither this
        // thread's list nor its main code.
        assertEquals(1, ReturnCodeThreadLocal.findReturnCodeList().size());
        assertTrue(ReturnCodeThreadLocal.isSuccess());
    }

    /**
     * The fresh holders have no main code yet, so isSuccess is expected to throw rather than
     * report false.
     */
    @Test(expected = NullPointerException.class)
    public void isSuccessBeforeAnyCodeThrows() {
        ReturnCodeThreadLocal.isSuccess();
    }

    /**
     * Each of 200 rounds nulls both holders and releases 8 threads together through the barrier,
     * so all of them make their first setReturnCode while the holders are missing. Any thread that
     * then fails to find exactly its one code and a main code counts as lost.
     */
    @Test
    public void firstCodesSetAtOnceAreAllKept() throws InterruptedException {
        AtomicInteger lost = new AtomicInteger();
        for (int round = 0; round < 200; round++) {
            ReturnCodeThreadLocal.setReturnCodeListThreadLocal(null);
            ReturnCodeThreadLocal.setReturnCodeMainThreadLocal(null);
            CyclicBarrier start = new CyclicBarrier(8);
            List<Thread> threads = new ArrayList<>();
            for (int i = 0; i < 8; i++) {
                Thread thread = new Thread(() -> {
                    try {
                        start.await();
                    } catch (Exception e) {
                        throw new IllegalStateException(e);
                    }
                    ReturnCodeThreadLocal.setReturnCode(true, "第一次");
                    if (ReturnCodeThreadLocal.findReturnCodeList().size() != 1
                            || ReturnCodeThreadLocal.findReturnCodeMain() == null) {
                        lost.incrementAndGet();
                    }
                });
                threads.add(thread);
                thread.start();
            }
            for (Thread thread : threads) {
                thread.join();
            }
        }
        assertEquals(0, lost.get());
    }
}
