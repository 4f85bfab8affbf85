/*
 * Single-method callback interface whose implementer reacts when setScanerPopClose is called.
 */
package com.mirero.ffeducation.module.bookcourse.module.scanner;

public interface FFIScanerPopListener {
    void setScanerPopClose();
}
