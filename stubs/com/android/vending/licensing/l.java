/*
 * Stand-in for the licence library's callback interface under its shortened name: a() is called
 * when access is allowed, b() when it is refused, a(result) on an error.
 */
package com.android.vending.licensing;

public interface l {
    void a();

    void b();

    void a(m result);
}
